package com.obtebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: launches MainActivity through its launcher intent, then prints
 * each tab's title and rows, and the page that each row's button opens, if any. Its name keeps it
 * out of the test run; run it with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    static FragmentActivity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** The list on page i of the activity's pager. */
    static ListView page(FragmentActivity activity, int i) {
        return (ListView) activity.getSupportFragmentManager().getFragments().get(i).getView();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void run() throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        FragmentActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(activity.getMainLooper()).idle();
            PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
            out.println("== " + ((TextView) strip.getChildAt(1)).getText());
            ListView list = page(activity, i);
            for (int r = 0; r < list.getChildCount(); r++) {
                View row = list.getChildAt(r);
                row.findViewById(R.id.button_install).performClick();
                Intent opened = shadowOf(activity).getNextStartedActivity();
                out.println(text(row, R.id.textview_appname) + " | " + text(row, R.id.textview_description) + " |"
                        + text(row, R.id.textview_payout) + " | " + text(row, R.id.button_install)
                        + (opened == null ? "" : " -> opens " + opened.getData()));
            }
        }
    }
}
