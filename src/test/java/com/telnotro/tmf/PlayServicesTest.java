/*
 * Drives MainActivity's Play services check both ways. With no com.google.android.gms package
 * there is a toast, one notification and no service. With the package installed,
 * GCMRegistrationIntentService is started and there is no toast. It also opens ChapterList many
 * times to check that every interstitial shown is still up, meaning it was shown once loaded.
 */
package com.telnotro.tmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.telnotro.tmf.GCM.GCMRegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

    /** Puts Google Play services on the device. */
    static void installPlayServices() {
        // GooglePlayServicesUtil here reads availability from this package on the device, so
        // installing it makes the check succeed.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    @Test
    public void interstitialShowsFromItsLoadCallback() throws Exception {
        Launch.mainActivity();
        Intent intent = new Intent().putExtra("algebra", true);
        // showAds shows each screen's loaded ad on about half of the visits.
        for (int i = 0; i < 30; i++) {
            Robolectric.buildActivity(ChapterList.class, intent).setup();
        }
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog ad : ShadowDialog.getShownDialogs()) {
            // The interstitial opens its dialog only after its load callback has set loaded, and
            // no dialog is dismissed here, so each recorded one must still be showing.
            assertTrue(ad.isShowing());
        }
    }

    @Test
    public void withoutPlayServicesToastAndNoService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Launch.mainActivity();
        assertEquals("Google Play Service is not install/enabled in this device!", ShadowToast.getTextOfLatestToast());
        // With nothing installed, availability is SERVICE_MISSING, which counts as recoverable.
        // That yields exactly one error notification.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // No Play services means the registration service is never started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withPlayServicesRegistrationStarts() throws Exception {
        installPlayServices();
        Launch.mainActivity();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GCMRegistrationIntentService.class.getName(), service.getComponent().getClassName());
        // The success path shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
