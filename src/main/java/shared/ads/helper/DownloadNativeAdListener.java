package shared.ads.helper;

import android.view.View;

import com.galbetor.addonsamod.download_Act;
import com.google.android.gms.ads.AdListener;

/** Hides the download screen's native ad container when its native ad fails to load. */
public class DownloadNativeAdListener extends AdListener {
    private final download_Act activity;

    public DownloadNativeAdListener(download_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.nativeFirstContainer.setVisibility(View.GONE);
    }
}
