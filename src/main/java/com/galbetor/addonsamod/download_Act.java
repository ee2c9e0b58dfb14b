/*
 * Runs a simulated download whose progress lives in instance fields shared between a worker thread
 * and the UI thread. A first press starts the worker, which bumps progressValue and posts display
 * updates through runOnUiThread. Its last posted task sets downloadComplete, so only a press after
 * that task has run reaches instalation_Act. Which ad path onCreate takes depends on a string read
 * from PreferenceStore.
 */
package com.galbetor.addonsamod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;

import java.util.Random;

import shared.ads.helper.AdsHelper;
import shared.ads.helper.DownloadNativeAdListener;
import shared.nativead.template.style.colors.GADColorsBright;
import storage.prefs.helper.PreferenceStore;

/**
 * Download screen: the first press fills the progress bar over a few seconds. A later press opens
 * instalation_Act. Which ads are requested depends on a stored flag.
 */
public class download_Act extends AppCompatActivity {

    /**
     * Holds raw progress on a 0 to 3000 scale. Only the worker thread writes it, and the runnables
     * it posts read it. It is never reset, so once the loop ends it keeps its final value,
     * somewhere between 3000 and 3098.
     */
    public int progressValue = 0;
    public ProgressBar progressBar;
    public Random random;
    public Button downloadButton;
    public float progressPercent = 0;
    public Boolean downloadComplete;
    public TextView progressText;
    public NativeAdViewContentStream contentStreamAd;
    public FrameLayout bannerSmartFrame;
    public LinearLayout nativeFirstContainer;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public Boolean adsEnabled;


    public TemplateView templateView;

    /**
     * The AdLoader calls this through the method reference when a native ad arrives. It looks the
     * template view up again, reveals it, applies the bright style and binds the ad.
     */
    public void displayNativeAd(final UnifiedNativeAd unifiedNativeAd) {

        templateView = findViewById(R.id.templateFirst);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(new GADColorsBright());
        templateView.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.princaipalelayout);

        // Only the exact stored string "true" enables ads. A missing value returns the default,
        // which does not equal "true", so the content-stream branch is taken.
        adsEnabled = PreferenceStore.getInstance(download_Act.this).getString(AdsHelper.keys[0], "").equals("true");

        downloadComplete = false;

        contentStreamAd = findViewById(R.id.appodealwnload);

        bannerSmartFrame = findViewById(R.id.bannerSmartFirst);


        nativeFirstContainer = findViewById(R.id.native_First);

        progressText = findViewById(R.id.tvProgress);
        downloadButton = findViewById(R.id.buttonDownloadItem);
        random = new Random();


        progressBar = findViewById(R.id.pb);
        // The worker loop counts up to 3000, so the bar's maximum and the loop bound must change
        // together.
        progressBar.setMax(3000);
        progressBar.setProgress(0);


        String imageBase = "http://cdn.example/s/";
        String imageUrl = imageBase + "sample01/sans.png?dl=0";


        ImageView image = findViewById(R.id.img_first_page);
        Picasso.get().load(imageUrl).into(image, null);


        if (adsEnabled) {
            AdLoader adLoader = new AdLoader.Builder(download_Act.this, PreferenceStore.getInstance(download_Act.this).getString(AdsHelper.keys[5], ""))
                    .forUnifiedNativeAd(this::displayNativeAd)
                    .withAdListener(new DownloadNativeAdListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());

            // The banner is built in code, its unit id is read from the same PreferenceStore as
            // the native ad's, and it is added to bannerSmartFrame after loadAd is called.
            AdView adBanner = new AdView(download_Act.this);
            adBanner.setAdSize(AdSize.SMART_BANNER);
            adBanner.setAdUnitId(PreferenceStore.getInstance(download_Act.this).getString(AdsHelper.keys[2], ""));
            adBanner.loadAd(new AdRequest.Builder().build());
            bannerSmartFrame.addView(adBanner);

            adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(download_Act.this);
            interstitialAd.setAdUnitId(PreferenceStore.getInstance(download_Act.this).getString(AdsHelper.keys[4], ""));
            interstitialAd.loadAd(adRequest);
        } else {
            AdsHelper.showContentStreamAd(download_Act.this, contentStreamAd);


        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadComplete == false) {
                    // Hiding the button is what stops a second press from starting another worker
                    // thread while progress is running.
                    downloadButton.setVisibility(View.GONE);
                    progressText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);


                    // Simulated download: advance by a random step every 100 ms until the bar is full
                    new Thread(new Runnable() {
                        @Override
                        public void run() {


                            // Each step adds between 0 and 99, so the loop needs at least 31
                            // steps, about 3.1 seconds, and about 61 steps on average. A zero draw
                            // adds nothing but still costs a pass.
                            while (progressValue < 3000) {
                                try {
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                }

                                progressValue += random.nextInt(100);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        progressBar.setProgress(progressValue);

                                        // Converts the raw value to a percentage: 1500 gives 0.5
                                        // and then 50. A final value of 3098 would give about
                                        // 103.27, which the clamp below cuts to 100.
                                        progressPercent = (float) progressValue / 3000;
                                        progressPercent = progressPercent * 100.0f;
                                        if (progressPercent > 100.0f) {
                                            progressPercent = 100.0f;

                                        }

                                        progressText.setText("Downloading " + (int) progressPercent + "%");
                                    }
                                });

                            }
                            // This task is posted after every progress update, so it runs after
                            // all of them on the UI thread. It re-shows the button with its new
                            // label and sets the flag that the click handler checks.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    downloadComplete = true;
                                    downloadButton.setVisibility(View.VISIBLE);
                                    downloadButton.setText("Activating");


                                }
                            });
                        }
                    }).start();


                }
                // This check runs right after the first branch in the same click, but the worker
                // sets the flag later. So the press that starts the download never also opens
                // instalation_Act; only a later press on the revealed button does.
                if (downloadComplete == true) {

                    startActivity(new Intent(download_Act.this, instalation_Act.class));

                }

            }

        });
    }
}
