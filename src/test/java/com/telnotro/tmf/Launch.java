/*
 * Keeps one SaveTokenServer for the whole JVM, made lazily on a free port. It writes that server's
 * URL into MainActivity before setup() runs onCreate, so the token upload reaches it.
 */
package com.telnotro.tmf;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import savetoken.SaveTokenServer;

/** Starts MainActivity as the launcher does, its token upload pointed at the savetoken.php stand-in. */
class Launch {
    private static SaveTokenServer server;

    static SaveTokenServer server() throws IOException {
        if (server == null) {
            server = new SaveTokenServer(0);
        }
        return server;
    }

    static MainActivity mainActivity() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // This must happen on the instance before setup(), which runs onCreate and whatever it
        // schedules.
        controller.get().AddToken_URL = server().url();
        return controller.setup().get();
    }
}
