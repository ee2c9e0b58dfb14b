/*
 * Shows a screen of four remote images, which download_Act opens once its simulated download is
 * done. onCreate binds the layout views and starts Picasso loads for the images, then reads the
 * stored flag. When the flag is "true", it requests a native ad, shown through displayNativeAd,
 * and a large banner placed in bannerInfoFrame. Otherwise AdsHelper fills the content-stream view.
 */
package com.galbetor.addonsamod;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;

import shared.ads.helper.AdsHelper;
import shared.ads.helper.InstallationNativeAdListener;
import shared.nativead.template.style.colors.GADColorsBright;
import storage.prefs.helper.PreferenceStore;

public class instalation_Act extends AppCompatActivity {
    public LinearLayout mainNativeInfo;
    public TemplateView templateView;
    public FrameLayout infoRectangleBanner;
    public FrameLayout bannerInfoFrame;
    public Boolean adsEnabled;

    public NativeAdViewContentStream activateContentStreamAd;

    /**
     * Receives each loaded native ad from the AdLoader below. Like the download screen's version,
     * it reveals and styles R.id.my_template before binding the ad to it.
     */
    public void displayNativeAd(final UnifiedNativeAd unifiedNativeAd) {

        templateView = findViewById(R.id.my_template);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(new GADColorsBright());
        templateView.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lastacticvate);

        bannerInfoFrame = findViewById(R.id.banner_info);
        mainNativeInfo = findViewById(R.id.mainNativeInfo);
        activateContentStreamAd = findViewById(R.id.appodeativate);
        infoRectangleBanner = findViewById(R.id.infoRecatngleBanner);
        // All four URLs share this one base string and differ only in the appended path, so
        // changing the host for this screen means editing this line.
        String imageBase = "http://cdn.example/s/";
        String firstImageUrl = imageBase + "sample02/first_img.png?dl=0";
        String secondImageUrl = imageBase + "sample03/second_img.png?dl=0";
        String thirdImageUrl = imageBase + "sample04/third_img.png?dl=0";
        String lastImageUrl = imageBase + "sample05/lest_img.png?dl=0";

        ImageView firstImage = findViewById(R.id.first_img);

        ImageView secondImage = findViewById(R.id.socond_img);

        ImageView thirdImage = findViewById(R.id.third_img);

        ImageView lastImage = findViewById(R.id.last_img);

        // Picasso loads run asynchronously with no callback, so onCreate goes on to the ad setup
        // without waiting for any image.
        Picasso.get().load(firstImageUrl).into(firstImage, null);

        Picasso.get().load(secondImageUrl).into(secondImage, null);

        Picasso.get().load(thirdImageUrl).into(thirdImage, null);

        Picasso.get().load(lastImageUrl).into(lastImage, null);
        // As in download_Act, only the stored string "true" enables the ad requests; any other
        // value takes the content-stream branch.
        adsEnabled = PreferenceStore.getInstance(instalation_Act.this).getString(AdsHelper.keys[0], "").equals("true");
        if (adsEnabled) {
            AdLoader adLoader = new AdLoader.Builder(instalation_Act.this, PreferenceStore.getInstance(instalation_Act.this).getString(AdsHelper.keys[5], ""))
                    .forUnifiedNativeAd(this::displayNativeAd)
                    .withAdListener(new InstallationNativeAdListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());

            AdView adView = new AdView(this);
            // Unlike the smart banner on the download screen, this one uses LARGE_BANNER, though
            // its unit id comes from the same key as that banner.
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(PreferenceStore.getInstance(instalation_Act.this).getString(AdsHelper.keys[2], ""));
            adView.loadAd(new AdRequest.Builder().build());

            bannerInfoFrame.addView(adView);
        } else {
            AdsHelper.showContentStreamAd(instalation_Act.this, activateContentStreamAd);


        }


    }

}
