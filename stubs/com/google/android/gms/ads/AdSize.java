// Stand-in for Google Mobile Ads' AdSize: the two sizes that the screens ask for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
}
