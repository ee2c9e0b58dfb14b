// Stand-in for Appodeal's SDK entry point. There is no ad network here, so it never has a native ad to give.
package com.appodeal.ads;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public class Appodeal {
    public static final int NATIVE = 512;

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }
}
