/*
 * Fetches the registration token on the IntentService worker thread, where blocking is allowed,
 * and reports the outcome as a local broadcast. Every intent ends in exactly one broadcast,
 * success with the token or error. The action names and the "tokenid" extra key must match what
 * the receiver registers for and reads.
 */
package com.telnotro.tmf.GCM;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.telnotro.tmf.R;

/**
 * Gets the GCM registration token for the app's sender id and tells MainActivity through a local
 * broadcast: "RegistrationSuccess" with the token as "tokenid", or "RegistrationError".
 */
public class GCMRegistrationIntentService extends IntentService {

    public GCMRegistrationIntentService() {
        // The name labels the worker thread, which handles intents one at a time, so
        // onHandleIntent may block on getToken.
        super("GCMRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent registrationComplete;
        try {
            String token = InstanceID.getInstance(getApplicationContext())
                    .getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            registrationComplete = new Intent("RegistrationSuccess");
            registrationComplete.putExtra("tokenid", token);
        } catch (Exception e) {
            Log.w("GCMRegistration", "Registration error", e);
            registrationComplete = new Intent("RegistrationError");
        }
        // LocalBroadcastManager delivers only to receivers in this app's process, on the main
        // thread.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
