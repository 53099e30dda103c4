/*
 * Handles incoming push messages: one without a "url" data entry is dropped. Otherwise the link
 * goes into Global_class.WebUrl with flagNotification set, and a notification showing the link is
 * posted. Tapping it starts Homepage in a new task, clearing any screens above an existing
 * Homepage.
 */
package myapp.coffeemugphotoframe.custom;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.activity.Homepage;

/**
 * Takes a push message whose data carries a link under "url": Homepage opens that link once it
 * starts, and the notification posted here starts it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "messages";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String url = remoteMessage.getData().get("url");
        if (url == null) {
            return;
        }
        // Set before the notification is posted, so the flag is set whether or not the user taps
        // it.
        Global_class.WebUrl = url;
        Global_class.flagNotification = true;

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android 8.0 on and are required there; creating an existing
            // channel again changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, Homepage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(url)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding one.
        manager.notify(0, builder.build());
    }
}
