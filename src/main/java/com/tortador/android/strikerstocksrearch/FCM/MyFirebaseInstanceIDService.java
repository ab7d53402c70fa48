/*
 * Handles Firebase instance-ID token refresh callbacks: each refresh builds a new SessionManagment
 * from the application context, reads the current registration token and passes it to setFCM.
 */
package com.tortador.android.strikerstocksrearch.FCM;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";

    SessionManagment sessionManagment;

    @Override
    public void onTokenRefresh() {
        sessionManagment = new SessionManagment(getApplicationContext());
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        sessionManagment.setFCM(refreshedToken);
        Log.e("FCM SESSION", "FCM token stored");
    }
}
