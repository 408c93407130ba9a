/*
 * Launches MainActivity from the package's launcher intent and checks its start-up effects; the
 * other tests reuse launch to open the home screen. The test captures standard output to find the
 * not-logged-in message and checks that the screen registered itself with ExitUtils. It then
 * checks the theme: dayMode by default, and nightMode once night_mode is "0" in exam_mobile.
 */
package com.privono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import com.privono.activity.MainActivity;
import com.privono.utils.ExitUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher intent opens the home screen with the theme from exam_mobile. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the screen starts with the same intent a
        // tap on the app icon would give.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensHomeScreenWithThemeFromPreferences() {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer only during launch and restored in finally, so a
        // failed launch does not leave later output going into the buffer.
        System.setOut(new PrintStream(printed, true));
        MainActivity activity;
        try {
            activity = launch();
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString().contains("未登录"));
        assertTrue(ExitUtils.getInstance().activityList.contains(activity));
        assertEquals((Integer) R.style.dayMode, shadowOf(activity).callGetThemeResId());

        activity.getSharedPreferences("exam_mobile", Context.MODE_PRIVATE).edit().putString("night_mode", "0").commit();
        // After night_mode is committed as "0", a fresh launch must pick up nightMode, so the
        // preference has to be read on each start.
        assertEquals((Integer) R.style.nightMode, shadowOf(launch()).callGetThemeResId());
    }
}
