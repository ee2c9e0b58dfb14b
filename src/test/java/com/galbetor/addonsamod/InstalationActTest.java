/*
 * Runs the installation screen under Robolectric. It checks that the screen's four images load
 * through Picasso from the local HTTP server, which ad path the stored switch selects, and how the
 * native template is styled. Picasso is reset before each test, and the server runs only during
 * the image test.
 */
package com.galbetor.addonsamod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.ads.helper.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class InstalationActTest {

    @Before
    public void setUp() throws Exception {
        Host.startPicasso();
    }

    @Test
    public void showsTheFourImagesFromTheStandInHost() throws Exception {
        // The server binds loopback port 80.
        HttpServer cdn = Host.serveCdn();
        try {
            instalation_Act activity = Robolectric.buildActivity(instalation_Act.class).setup().get();
            // The ids are used exactly as the layout declares them.
            ImageView[] images = {activity.findViewById(R.id.first_img), activity.findViewById(R.id.socond_img),
                    activity.findViewById(R.id.third_img), activity.findViewById(R.id.last_img)};
            // Picasso loads asynchronously, so the looper runs until every ImageView under the
            // content root holds a drawable, or until 20 seconds pass.
            Host.idleUntil(() -> Host.imagesShown(activity.findViewById(android.R.id.content)));
            for (ImageView image : images) {
                assertNotNull(image.getDrawable());
            }
        } finally {
            // Stopping the server in finally frees port 80 even when an assertion fails, so a
            // later serveCdn call can bind it again.
            cdn.stop(0);
        }
    }

    @Test
    public void adsSwitchTrueTakesTheGooglePathAndAFailedNativeLoadHidesItsContainer() {
        // The switch is written before the activity is built so that onCreate sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AdsHelper.keys[0], "true").commit();
        instalation_Act activity = Robolectric.buildActivity(instalation_Act.class).setup().get();
        assertTrue(activity.bannerInfoFrame.getChildAt(0) instanceof AdView);
        // Idling delivers the posted no-fill failure, and InstallationNativeAdListener then hides
        // mainNativeInfo.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.mainNativeInfo.getVisibility());
    }

    @Test
    public void adsSwitchUnsetTakesTheContentStreamPath() {
        instalation_Act activity = Robolectric.buildActivity(instalation_Act.class).setup().get();
        // On the unset path no banner child is added and the native container stays visible.
        assertEquals(0, activity.bannerInfoFrame.getChildCount());
        assertEquals(View.VISIBLE, activity.mainNativeInfo.getVisibility());
    }

    @Test
    public void displayNativeAdShowsTheTemplateWithTheBrightStyle() {
        instalation_Act activity = Robolectric.buildActivity(instalation_Act.class).setup().get();
        activity.displayNativeAd(new UnifiedNativeAd() {
        });
        assertEquals(View.VISIBLE, activity.templateView.getVisibility());
        // The white colour comes from the style's ColorDrawable, which the stub TemplateView sets
        // as its background.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.templateView.getBackground()).getColor());
    }
}
