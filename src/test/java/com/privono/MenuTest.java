/*
 * Drives MainActivity's options menu through its window panel, as a Menu key press would. Logging
 * out must clear the saved login keys in exam_mobile, start MainActivity again and finish every
 * open screen. Exiting must stop the download service reported as running and finish all screens.
 * Each test launches two screens, so the checks also cover a screen other than the one whose menu
 * was used.
 */
package com.privono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.Window;

import com.privono.activity.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the options menu, as the Menu key opens it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static void clickMenu(MainActivity activity, int id) {
        // performPanelIdentifierAction on the options panel selects the item with this id as if it
        // were chosen from the open menu.
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
    }

    @Test
    public void logOutForgetsUserAndOpensHome() {
        MainActivity other = StartTest.launch();
        MainActivity activity = StartTest.launch();
        SharedPreferences preferences = activity.getSharedPreferences("exam_mobile", Context.MODE_PRIVATE);
        // Seeds all three login keys so the test can observe that logout removes each of them.
        preferences.edit().putString("userName", "a").putString("userPassword", "b").putString("latnId", "c").commit();

        // Menu.FIRST + 2 is the id this test uses for logout; the exit test below uses Menu.FIRST
        // + 4.
        clickMenu(activity, Menu.FIRST + 2);

        assertFalse(preferences.contains("userName") || preferences.contains("userPassword") || preferences.contains("latnId"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing() && activity.isFinishing());
    }

    @Test
    public void exitStopsDownloadServiceAndFinishesEveryScreen() {
        MainActivity other = StartTest.launch();
        ActivityManager.RunningServiceInfo download = new ActivityManager.RunningServiceInfo();
        download.service = new ComponentName(other, "com.ailk.app.fluxTutor.service.DownloadService");
        // The shadow ActivityManager now reports only this service, so a running-service check by
        // this class name finds it.
        shadowOf((ActivityManager) other.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(download));

        clickMenu(StartTest.launch(), Menu.FIRST + 4);
        // getNextStoppedService returns the recorded stop request, whose component must be the
        // faked running service.
        assertEquals(download.service, shadowOf(other.getApplication()).getNextStoppedService().getComponent());
        assertTrue(other.isFinishing());
    }
}
