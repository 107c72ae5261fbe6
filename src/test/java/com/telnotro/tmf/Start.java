/*
 * Prints the app as a user would walk it, taking the taps and the Play services choice from system
 * properties. A warm-up ChapterList runs first, and the recorded dialogs and toasts are then
 * cleared so they don't show on the first screen. Every service MainActivity starts is run by
 * hand, and the main looper is idled so broadcasts and posted ad loads land before printing.
 * list() and show() are shared by the tap loop. A final sleep gives the asynchronous token post
 * time to reach the server.
 */
package com.telnotro.tmf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnotro.tmf.GCM.GCMRegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host, Robolectric (not a test; the normal test run leaves it out):
 * mvn -q test -Dtest=Start -Dtaps="3 16" [-Dgms=false]
 * A device with Google Play services (-Dgms=false: without) launches MainActivity, its token upload
 * pointed at the savetoken.php stand-in, and runs the services it starts; then each tap, a one-based
 * row of the list on screen, opens the activity that the tap starts. Each screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Any value but exactly "false", unset included, installs the package.
        if (!"false".equals(System.getProperty("gms"))) {
            PlayServicesTest.installPlayServices();
        }
        // An empty section list loads the classes first, so that on a cold JVM the token still comes
        // within the second that AddToken waits before it posts, as on a device.
        Robolectric.buildActivity(ChapterList.class).setup();
        // The warm-up's ad dialog and toast would otherwise be printed as if from MainActivity.
        ShadowDialog.reset();
        ShadowToast.reset();
        AppCompatActivity screen = Launch.mainActivity();
        // Robolectric only records service starts, so the queue is drained here and each service
        // handled on this thread. This queues its broadcast on the main looper.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildIntentService(GCMRegistrationIntentService.class, service).create().handleIntent();
        }
        // Idling runs the queued broadcasts and posted callbacks, such as ad loads, before the
        // screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        show(screen);
        // "3 16" splits to ["3", "16"]. An unset property gives [""], whose empty entry ends the
        // loop at once.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            ListView list = list(screen);
            // A formula page has no list, so any remaining taps are dropped.
            if (tap.isEmpty() || list == null) {
                break;
            }
            System.out.println("-- tap row " + tap);
            // Taps are one-based, so tap "3" clicks position 2. A non-number throws
            // NumberFormatException.
            Intent next = ScreensTest.tap(screen, list, Integer.parseInt(tap) - 1);
            // A tap that starts nothing leaves the current screen in place.
            if (next != null) {
                // The activity class is loaded by name, so any screen a tap starts can be built.
                // The cast assumes it is an AppCompatActivity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = (AppCompatActivity) Robolectric.buildActivity(type, next).setup().get();
                show(screen);
            }
        }
        // AddToken posts about a second after MainActivity starts.
        Thread.sleep(1500);
        // tokens() is a CopyOnWriteArrayList, so this read sees the adds made on the server's
        // thread.
        System.out.println("savetoken.php stand-in received: " + Launch.server().tokens());
    }

    /** The list on screen: the chapters, the sections, or none on a formula page. */
    static ListView list(AppCompatActivity screen) {
        // On a formula page there is no list_set view, so findViewById gives null.
        return screen.findViewById(screen instanceof MainActivity ? R.id.list_chapter : R.id.list_set);
    }

    static void show(AppCompatActivity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": \"" + screen.getSupportActionBar().getTitle() + "\"");
        ListView list = list(screen);
        // The condition also stops on a null list or a null adapter, as for a ChapterList without
        // extras.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            System.out.println("   " + list.getAdapter().getItem(i));
        }
        ImageView page = screen.findViewById(R.id.imageView);
        if (page != null && page.getDrawable() != null) {
            System.out.println("   page: R.drawable." + screen.getResources().getResourceEntryName(shadowOf(page.getDrawable()).getCreatedFromResId()));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // Resetting keeps the same toast from being printed again on the next screen.
            ShadowToast.reset();
        }
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) {
            System.out.println("   interstitial ad shown (closed)");
            // Once dismissed, the dialog no longer reports showing, so it isn't printed again.
            // Dismissal also triggers the listener's onAdClosed.
            ad.dismiss();
        }
    }
}
