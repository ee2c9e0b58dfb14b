// Stand-in for Appodeal's native ad.
package com.appodeal.ads;

public interface NativeAd {
}
