// Stand-in for Google Mobile Ads' AdListener: the one event the project listens for.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
