/*
 * Follows the token end to end: launch, the registration service run by hand, the success
 * broadcast, then MainActivity's delayed POST to the shared SaveTokenServer. The expected token is
 * recomputed, and the server's list is polled for it. Separate tests send a bare error broadcast
 * and check its toast. A last test checks JSONParser against a JSON reply and an HTML reply.
 */
package com.telnotro.tmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;
import com.sun.net.httpserver.HttpServer;
import com.telnotro.tmf.GCM.GCMRegistrationIntentService;
import com.telnotro.tmf.utils.JSONParser;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    @Test
    public void registrationTokenReachesTheServer() throws Exception {
        PlayServicesTest.installPlayServices();
        // A first launch loads the classes, so that the second one's token comes well within the
        // second that AddToken waits before it posts.
        Launch.mainActivity();
        Launch.mainActivity();
        // The start is only recorded, so the service is built and onHandleIntent is run directly
        // on this thread.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(GCMRegistrationIntentService.class, service).create().handleIntent();
        // Idling delivers the success broadcast to MainActivity's receiver, which starts the
        // delayed upload.
        shadowOf(Looper.getMainLooper()).idle();

        // InstanceID keeps its id in preferences and derives the token from id, sender id and
        // scope. The same inputs here, with "GCM" as the scope, give the same token the service
        // got.
        String token = InstanceID.getInstance(RuntimeEnvironment.getApplication())
                .getToken(RuntimeEnvironment.getApplication().getString(R.string.gcm_defaultSenderId), "GCM");
        // The POST runs off this thread, so this polls for up to 100 × 100 ms, ten seconds, before
        // the final assert.
        for (int i = 0; i < 100 && !Launch.server().tokens().contains(token); i++) {
            Thread.sleep(100);
        }
        assertTrue(Launch.server().tokens().contains(token));
    }

    @Test
    public void registrationErrorIsToasted() throws Exception {
        MainActivity main = Launch.mainActivity();
        // The error broadcast is sent directly, with no service involved, to test only
        // MainActivity's receiver.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("RegistrationError"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GCM registration error!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jsonPostGivesTheReplyOrNull() throws Exception {
        // A space and '&' must survive encoding. They are sent as "a+b%26c", and the server
        // decodes and echoes them back.
        List<NameValuePair> params = Collections.<NameValuePair>singletonList(new BasicNameValuePair("tokenid", "a b&c"));
        JSONObject reply = new JSONParser().jsonPOST(Launch.server().url(), params);
        assertEquals("a b&c", reply.getString("tokenid"));

        // A second loopback server on a free port answers 200 with HTML, so only the JSON parse
        // can fail.
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        html.createContext("/", exchange -> {
            byte[] page = "<html>saved</html>".getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        html.start();
        try {
            assertNull(new JSONParser().jsonPOST("http://127.0.0.1:" + html.getAddress().getPort() + "/", params));
        } finally {
            // The server is stopped in finally, so a failed assert still frees its port and
            // thread.
            html.stop(0);
        }
    }
}
