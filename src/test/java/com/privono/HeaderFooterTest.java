/*
 * Exercises the shared header and footer of screens built on RootBaseFragmentActivity. The first
 * test checks that MainActivity's header shows the app name and that its back area finishes the
 * screen, and that a screen whose layout lacks a header can still call setHeaderName and stay
 * open. The second test clicks footer items found by tag: one shows a toast, an untagged view does
 * nothing, and the home item starts MainActivity and finishes the current screen.
 */
package com.privono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privono.activity.MainActivity;
import com.privono.base.RootBaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: the header and the footer navigation of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HeaderFooterTest {

    /** A screen whose layout has no header. */
    public static class BareActivity extends RootBaseFragmentActivity {
        /**
         * BareActivity sets no content view and passes a null listener, so setHeaderName must cope
         * with absent header views.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHeaderName("bare", null);
        }
    }

    @Test
    public void headerShowsNameAndBackFinishes() {
        MainActivity activity = StartTest.launch();
        assertEquals("Privono", ((TextView) activity.findViewById(R.id.header_name)).getText().toString());
        activity.findViewById(R.id.global_backLinear).performClick();
        assertTrue(activity.isFinishing());

        // setup drives BareActivity through create, start and resume; if setHeaderName threw on
        // the missing header, setup would fail before this check.
        assertFalse(Robolectric.buildActivity(BareActivity.class).setup().get().isFinishing());
    }

    @Test
    public void footerOpensHomeOrShowsToast() {
        MainActivity activity = StartTest.launch();
        activity.getWindow().getDecorView().findViewWithTag("zhuangshi").performClick();
        assertEquals("功能开发中...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A plain View with no tag stands for an unknown footer item: it must neither start an
        // activity nor finish the screen.
        activity.switchFooterIcon(new View(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.getWindow().getDecorView().findViewWithTag("shouye").performClick();
        // Only the home item leads to a started activity, and it must be MainActivity itself with
        // the current screen finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
