/*
 * Checks the launched app under Robolectric: start() launches the launcher activity, page() takes
 * one tab's list, and each row's four texts are compared with the bundled offers data. Image loads
 * finish on the main looper, so the icon check, and NotificationAlertTest, wait through
 * driveUntil, which pumps that looper until a condition holds.
 */
package com.obtebex;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.obtebex.RunApp.page;
import static com.obtebex.RunApp.start;
import static com.obtebex.RunApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Drives the main looper until done holds, for at most about six seconds, and returns done. Each
     * pass collects garbage, so that a callback held only weakly (as Picasso holds a Target) is lost.
     */
    static boolean driveUntil(Callable<Boolean> done) throws Exception {
        ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        // Up to 100 passes, each idling 50 ms of looper time and sleeping 10 ms of real time, make
        // the roughly six-second bound; the sleep gives background loader threads time to post
        // back. A condition already true costs no pass.
        for (int i = 0; i < 100 && !done.call(); i++) {
            System.gc();
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The last check is what callers assert on, so a timeout returns false rather than
        // throwing.
        return done.call();
    }

    static void assertRow(View row, String name, String description, String payout, String button) {
        assertEquals(name, text(row, R.id.textview_appname));
        assertEquals(description, text(row, R.id.textview_description));
        assertEquals(payout, text(row, R.id.textview_payout));
        assertEquals(button, text(row, R.id.button_install));
    }

    @Test
    public void startShowsTwoPagesWithTheirTitles() throws Exception {
        FragmentActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // PagerTitleStrip keeps previous, current and next titles as its three text children; on
        // page 0 child 1 is the current title and child 2 the next page's.
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        assertEquals("Offers", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("Share and Earn", ((TextView) strip.getChildAt(2)).getText().toString());
    }

    @Test
    public void offersTabAddsThePendingAmountOnlyWhenPending() throws Exception {
        final ListView list = page(start(), 0);
        // getChildCount counts only laid-out rows, so this holds only while all three offers fit
        // on the test screen.
        assertEquals(3, list.getChildCount());
        assertRow(list.getChildAt(0), "Daily Quiz", "Answer five questions", " ₹ 25", "Start");
        assertRow(list.getChildAt(1), "Shopping Survey", "Tell us how you shop", " ₹ 15", "Take survey");
        // The first row's icon drawable is set only after its image load completes, so this passes
        // only once the looper has delivered it.
        assertTrue(driveUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) list.getChildAt(0).findViewById(R.id.imageview_icon)).getDrawable() != null;
            }
        }));
    }

    @Test
    public void shareTabShowsThePayoutAsGiven() throws Exception {
        ListView list = page(start(), 1);
        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "Music Player", "Install and open once", " ₹ 12", "Install");
        assertRow(list.getChildAt(1), "Photo Editor", "Install and edit a photo", " ₹ 8", "Install");
    }

    @Test
    public void installButtonOpensEachRowsStorePage() throws Exception {
        FragmentActivity activity = start();
        ListView list = page(activity, 1);
        list.getChildAt(0).findViewById(R.id.button_install).performClick();
        // getNextStartedActivity removes and returns the oldest started intent, so each click's
        // intent is read in click order.
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("market://details?id=com.example.musicplayer", first.getDataString());
        list.getChildAt(1).findViewById(R.id.button_install).performClick();
        assertEquals("market://details?id=com.example.photoeditor", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void recycledShareRowOpensItsNewOffersPage() throws Exception {
        FragmentActivity activity = start();
        ListView list = page(activity, 1);
        // Passing row 0's view as convertView for position 1 copies what ListView does on scroll;
        // the adapter must rebind the texts and the button's package, so the click opens
        // photoeditor and not musicplayer.
        View row = list.getAdapter().getView(1, list.getChildAt(0), list);
        assertRow(row, "Photo Editor", "Install and edit a photo", " ₹ 8", "Install");
        row.findViewById(R.id.button_install).performClick();
        assertEquals("market://details?id=com.example.photoeditor", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
