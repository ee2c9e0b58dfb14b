package shared.ads.helper;

import android.view.View;

import com.galbetor.addonsamod.instalation_Act;
import com.google.android.gms.ads.AdListener;

/** Hides the installation screen's native ad container when its native ad fails to load. */
public class InstallationNativeAdListener extends AdListener {
    private final instalation_Act activity;

    public InstallationNativeAdListener(instalation_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.mainNativeInfo.setVisibility(View.GONE);
    }
}
