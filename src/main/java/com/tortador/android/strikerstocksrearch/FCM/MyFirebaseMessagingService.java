/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived logs the data
 * payload and passes its "message" entry to sendNotification, which builds a notification whose
 * tap opens MainActivity with a "fragment" extra of "tips".
 */
package com.tortador.android.strikerstocksrearch.FCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tortador.android.strikerstocksrearch.MainActivity;
import com.tortador.android.strikerstocksrearch.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private Intent intent;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("notificationDAATA", "From: " + remoteMessage.getData().toString());
        Log.d("notification", "From: " + remoteMessage.getData().get("message"));

        // Only the data map is read, so if the payload has no "message" key, get returns null and
        // the notification shows no body text.
        sendNotification(remoteMessage.getData().get("message"));
    }

    private void sendNotification(String messageBody) {
        intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("fragment", "tips");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras with those of the latest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.strikerlogo)
                .setContentTitle("Striker Stock Research")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the one already shown instead of
        // stacking beside it.
        notificationManager.notify(0 /* ID of notification */ , notificationBuilder.build());
    }
}
