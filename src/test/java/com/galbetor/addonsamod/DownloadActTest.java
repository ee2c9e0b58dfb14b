/*
 * Drives the download screen under Robolectric. The tests check that the launcher opens it in its
 * idle state, that a simulated download runs to full before a second press opens the installation
 * screen, and which ad path the stored ads switch selects. Every test builds its own activity
 * after setUp resets Picasso. The Google-path check relies on the stub AdLoader, which posts a
 * no-fill failure to the main looper instead of delivering an ad.
 */
package com.galbetor.addonsamod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.ads.helper.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadActTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so each screen's image loads go through a Picasso
        // made for this test's application.
        Host.startPicasso();
    }

    @Test
    public void launcherOpensOnTheDownloadScreen() {
        // The intent comes from the manifest's launcher entry, so the first assertion fails if
        // another activity becomes the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(download_Act.class.getName(), launch.getComponent().getClassName());
        download_Act activity = Robolectric.buildActivity(download_Act.class, launch).setup().get();
        // Before any press the button reads "Download", and both the progress bar and its text
        // stay gone.
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        assertEquals("Download", activity.downloadButton.getText().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.progressText.getVisibility());
    }

    @Test
    public void downloadRunsToFullAndTheSecondPressOpensTheInstallationScreen() throws Exception {
        download_Act activity = Robolectric.buildActivity(download_Act.class).setup().get();
        activity.downloadButton.performClick();
        assertEquals(View.GONE, activity.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // No activity has been started yet, so the first press only begins the download.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each round moves the looper clock forward 100 ms and sleeps 20 ms of real time, so at
        // most about 1000 rounds fit in the 20-second limit; if the text never changes, the
        // assertions below fail.
        Host.idleUntil(() -> activity.downloadButton.getText().toString().equals("Activating"));
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        assertEquals("Downloading 100%", activity.progressText.getText().toString());
        // This is a lower bound rather than an exact value, so the check holds whatever step the
        // last update reaches.
        assertTrue(activity.progressBar.getProgress() >= 3000);

        // The same button now leads onward, and Robolectric records the started intent instead of
        // opening the screen.
        activity.downloadButton.performClick();
        assertEquals(instalation_Act.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsSwitchTrueTakesTheGooglePathAndAFailedNativeLoadHidesItsContainer() {
        // commit writes synchronously, so onCreate reads "true" from the default preferences that
        // PreferenceStore also reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AdsHelper.keys[0], "true").commit();
        download_Act activity = Robolectric.buildActivity(download_Act.class).setup().get();
        assertTrue(activity.bannerSmartFrame.getChildAt(0) instanceof AdView);
        assertNotNull(activity.interstitialAd);
        // Running the looper delivers the stub loader's posted failure (code 3) to
        // DownloadNativeAdListener; without this step the container would still be visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.nativeFirstContainer.getVisibility());
    }

    @Test
    public void adsSwitchUnsetTakesTheContentStreamPath() {
        // With the switch unset, the Google path adds no banner, leaves the interstitial null and
        // keeps the native container visible.
        download_Act activity = Robolectric.buildActivity(download_Act.class).setup().get();
        assertEquals(0, activity.bannerSmartFrame.getChildCount());
        assertNull(activity.interstitialAd);
        assertEquals(View.VISIBLE, activity.nativeFirstContainer.getVisibility());
    }

    @Test
    public void displayNativeAdShowsTheTemplateWithTheBrightStyle() {
        download_Act activity = Robolectric.buildActivity(download_Act.class).setup().get();
        // An empty subclass is enough, because the stub TemplateView ignores the ad and only the
        // style's effect is checked.
        activity.displayNativeAd(new UnifiedNativeAd() {
        });
        assertEquals(View.VISIBLE, activity.templateView.getVisibility());
        // The stub setStyles installs the style's ColorDrawable as the background, which makes the
        // cast valid and the colour white.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.templateView.getBackground()).getColor());
    }
}
