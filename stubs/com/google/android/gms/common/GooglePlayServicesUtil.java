// Stand-in for Google Play services (not on this machine): availability is read from the device,
// whether the package com.google.android.gms is installed and enabled; an error is told in a plain
// notification.
package com.google.android.gms.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class GooglePlayServicesUtil {
    private static final String PACKAGE = "com.google.android.gms";

    /**
     * There is no version check; unlike the real method, this never answers
     * SERVICE_VERSION_UPDATE_REQUIRED.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(PACKAGE, PackageManager.MATCH_DISABLED_COMPONENTS).enabled
                    ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** The user can install or enable Play services. */
    public static boolean isUserRecoverableError(int errorCode) {
        // The real method also counts an outdated Play services as recoverable; here only missing
        // or disabled are.
        return errorCode == ConnectionResult.SERVICE_MISSING || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    public static void showErrorNotification(int errorCode, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(PACKAGE, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, PACKAGE);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText(errorCode == ConnectionResult.SERVICE_DISABLED
                        ? "Google Play services is disabled: enable it in Settings."
                        : "Google Play services is missing: install it.");
        manager.notify(errorCode, builder.build());
    }
}
