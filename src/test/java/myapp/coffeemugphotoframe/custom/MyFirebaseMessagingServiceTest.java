/*
 * Follows a push message end to end. A data message with a "url" makes the service post a
 * notification whose tap intent targets Homepage. A later Homepage launch then opens that link
 * with ACTION_VIEW and clears the static Global_class.flagNotification.
 */
package myapp.coffeemugphotoframe.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import myapp.coffeemugphotoframe.Screens;
import myapp.coffeemugphotoframe.activity.Homepage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aMessageWithALink_postsANotification_andTheStartScreenOpensTheLink() throws Exception {
        Screens.reset("1.0");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The message carries only a "url" data entry, with no notification payload.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("url", "https://example.com/offer").build());

        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is read, and its content intent must name Homepage.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Homepage.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        Homepage home = Screens.launch();
        // Polls the static flag up to 100 times, 50 ms apart (about 5 s), without idling the main
        // looper, and stops once it is false.
        for (int i = 0; i < 100 && Global_class.flagNotification; i++) {
            Thread.sleep(50);
        }
        assertFalse(Global_class.flagNotification);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/offer", link.getDataString());
    }
}
