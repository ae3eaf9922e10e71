/*
 * Checks NotificationAlert.sendNotification through Robolectric's shadow of the notification
 * manager. An empty image URL must post a big-text notification at once, a loadable image a
 * big-picture one once the load completes on the main looper, and a failed load nothing at all.
 */
package com.obtebex;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obtebex.activity.MainActivity;
import com.obtebex.alarmwork.NotificationAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.Callable;

import static com.obtebex.AppTest.driveUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationAlertTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow wraps the application's own notification manager, so it sees every notification
     * the code under test posts.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    /**
     * Used as the driveUntil condition in the two tests whose posting waits on an image load.
     */
    private final Callable<Boolean> posted = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return notifications.size() > 0;
        }
    };

    @Test
    public void emptyImageUrlPostsATextNotificationAtOnce() throws Exception {
        NotificationAlert.sendNotification(context, "New offer", "Earn 20 today", "", "offers");
        // Nothing drives the looper before this check, so a count of one proves the text-only path
        // posts synchronously.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Earn 20 today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(R.mipmap.ic_notification_fmr, notification.getSmallIcon().getResId());
        assertEquals(context.getResources().getColor(R.color.primary_colour), notification.color);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent gives the intent inside the PendingIntent; the last argument of
        // sendNotification comes back as its "key1" extra.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("offers", opens.getStringExtra("key1"));
    }

    @Test
    public void loadedImageIsPostedAsABigPicture() throws Exception {
        // An android.resource URI names a drawable bundled with the app, so the load succeeds with
        // no network.
        NotificationAlert.sendNotification(context, "New offer", "Earn 20 today",
                "android.resource://com.obtebex/drawable/offer_icon", "offers");
        assertTrue(driveUntil(posted));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        // In big-picture style the message travels as the summary text, not the ordinary text
        // extra.
        assertEquals("Earn 20 today", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void failedImageLoadPostsNothing() throws Exception {
        NotificationAlert.sendNotification(context, "New offer", "Earn 20 today", "file:///no/such/image.png", "offers");
        // driveUntil returns false only after its full wait, so this asserts that no notification
        // appears within about six seconds of looper time.
        assertFalse(driveUntil(posted));
    }
}
