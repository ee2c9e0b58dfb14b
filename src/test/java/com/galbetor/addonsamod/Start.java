/*
 * Starts the local image server, resets Picasso, and builds whichever activity the launch intent
 * names. It then waits for the screen's images and prints every view that has an id. The server is
 * stopped in finally, so port 80 is released even if startup throws.
 */
package com.galbetor.addonsamod;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs the app in Robolectric, its Android host here, with the stand-in image
 * host up, and prints what the launcher screen shows. Run by `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        HttpServer cdn = Host.serveCdn();
        try {
            Host.startPicasso();
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            View root = activity.findViewById(android.R.id.content);
            // After 20 seconds the tree is printed anyway, and unloaded images show as "no image".
            Host.idleUntil(() -> Host.imagesShown(root));
            System.out.println(activity.getClass().getSimpleName() + ":");
            print(root);
        } finally {
            cdn.stop(0);
        }
    }

    private static void print(View view) {
        // Views without an id, and the content root itself, print no line, though their children
        // are still visited.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            // For example, a visible ImageView named first_img that holds a drawable prints two
            // spaces, then first_img visible image shown.
            String line = "  " + view.getResources().getResourceEntryName(view.getId()) + " "
                    + (view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible");
            if (view instanceof TextView) {
                line += " \"" + ((TextView) view).getText() + "\"";
            }
            if (view instanceof ImageView) {
                line += ((ImageView) view).getDrawable() != null ? " image shown" : " no image";
            }
            System.out.println(line);
        }
        // The recursion is depth-first in child order, with no extra indent for nesting.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
