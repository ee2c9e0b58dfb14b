package shared.ads.helper;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.List;

import storage.prefs.helper.PreferenceStore;

public class AdsHelper {

    /**
     * Preference keys: 0 the ads switch ("true" turns the Google ads on), 1 the content-stream
     * app key, 2 the banner unit id, 3 read by no screen, 4 the interstitial unit id, 5 the native
     * ad unit id.
     */
    public static final String[] keys = {"ads_enabled", "appodeal_app_key", "banner_unit_id",
            "reserved", "interstitial_unit_id", "native_unit_id"};

    /**
     * Sets up the content-stream network for native ads and, when it has one, shows it in view.
     */
    public static void showContentStreamAd(Activity activity, NativeAdViewContentStream view) {
        Appodeal.initialize(activity, PreferenceStore.getInstance(activity).getString(keys[1], ""), Appodeal.NATIVE);
        List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
        if (!nativeAds.isEmpty()) {
            view.setNativeAd(nativeAds.get(0));
            view.setVisibility(View.VISIBLE);
        }
    }
}
