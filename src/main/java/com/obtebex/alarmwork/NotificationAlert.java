/*
 * Builds and posts a notification that opens MainActivity, with the push type passed along as
 * extra "key1". With an empty image URL it is posted at once in big-text style. Otherwise Picasso
 * fetches the image, and the notification is posted only from onBitmapLoaded, in big-picture
 * style; if the fetch fails, nothing is posted. The static pendingTargets set holds each Target
 * between onPrepareLoad and its result callback.
 */
package com.obtebex.alarmwork;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obtebex.R;
import com.obtebex.activity.MainActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class NotificationAlert {

    // Picasso holds a Target only weakly: each one waiting for its image is kept here until its
    // callback, so that a garbage collection can't drop the notification.
    private static final Set<Target> pendingTargets = new HashSet<>();


    public static void sendNotification(final Context mContext, String title, final String message, final String imageurl, String pushtyp)

    {
        final Intent resultIntent = new Intent(mContext, MainActivity.class);
        resultIntent.putExtra("key1",pushtyp);
        // Masking with 0xfffffff keeps the low 28 bits of the time, which gives a non-negative
        // request code. Each call therefore gets its own PendingIntent rather than matching one
        // made earlier for the same intent.
        final int iUniqueId = (int) (System.currentTimeMillis() & 0xfffffff);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, iUniqueId, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        final NotificationManager mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mNotifyBuilder;

        // The accent colour is set only from Lollipop on; older versions get the same notification
        // without it.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
            mNotifyBuilder = new NotificationCompat.Builder(mContext)
                    .setContentTitle(title)
                    .setContentText(message).setSmallIcon(R.mipmap.ic_notification_fmr);

        }else {
            mNotifyBuilder = new NotificationCompat.Builder(mContext)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_notification_fmr)
                    .setColor(mContext.getApplicationContext().getResources().getColor(R.color.primary_colour));
            }



        mNotifyBuilder.setContentIntent(resultPendingIntent);

        // Combines the device's default light, vibration and sound.
        int defaults = 0;
        defaults = defaults | android.app.Notification.DEFAULT_LIGHTS;
        defaults = defaults | android.app.Notification.DEFAULT_VIBRATE;
        defaults = defaults | android.app.Notification.DEFAULT_SOUND;

        mNotifyBuilder.setDefaults(defaults);
        mNotifyBuilder.setContentText(message);
        mNotifyBuilder.setAutoCancel(true);
        System.out.println("rechargeanddata test notificationarea   ");


        // imageurl must not be null, since equals is called on it; an empty URL takes the
        // text-only path.
        if (imageurl.equals("")) {


            NotificationCompat.BigTextStyle bigtext = new NotificationCompat.BigTextStyle().bigText(message);

            mNotifyBuilder.setStyle(bigtext);
            Random rand = new Random();

            // nextInt(8999) gives 0 to 8998, so the ID falls between 1000 and 9998. Random IDs
            // keep notifications from replacing one another, except when two happen to match.
            int notifyID = 1000 + rand.nextInt(9999 - 1000);
            mNotificationManager.notify(notifyID, mNotifyBuilder.build());

        }

        else {
                // The builder and manager are captured by this Target and used only once the image
                // arrives, so posting waits for the download.
                Picasso.with(mContext).load(imageurl).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Below Jelly Bean the bitmap goes unused and the notification is posted
                        // with its base style.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                             NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();
                            notiStyle.bigPicture(bitmap);  //Here is where we are going to add the our picture to the Notification
                            notiStyle.setSummaryText(message);
                            mNotifyBuilder.setStyle(notiStyle);       //Add our  cool picture to Notification
                        }

                        Random rand = new Random();                   int notifyID = 1000 + rand.nextInt(9999 - 1000);
                        mNotificationManager.notify(notifyID, mNotifyBuilder.build());
                        System.out.println("rechargeanddata test onBitmapLoaded 0  ");
                        // Releases the strong reference now that the notification has been posted.
                        pendingTargets.remove(this);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                        System.out.println("rechargeanddata test onBitmapFailed   " + errorDrawable);
                        // A failed download posts no notification at all; only the reference is
                        // released.
                        pendingTargets.remove(this);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        System.out.println("rechargeanddata test onPrepareLoad   ");
                        // Added before the download finishes, so the Target stays reachable until
                        // one of the result callbacks removes it.
                        pendingTargets.add(this);

                    }
                });

        }

    }


}
