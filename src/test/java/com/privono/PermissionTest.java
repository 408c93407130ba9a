/*
 * Checks MainActivity's runtime permission flow through getInstance().requestPermission and the
 * permission callback. Only permissions not yet granted are requested, under the caller's request
 * code. A result with another code or with a denial must not call back, a full grant calls back
 * once, and a denial for which a rationale should be shown finishes the screen. When every
 * permission is already held, the callback fires at once with the caller's own array.
 */
package com.privono;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.privono.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 5: runtime permissions of a screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * Collects the permissions array passed to each callback, so the tests can count calls and
     * check which array arrived.
     */
    private final List<String[]> granted = new ArrayList<>();

    private MainActivity launch() {
        MainActivity activity = StartTest.launch();
        activity.setPermissionCallBack((requestCode, permissions) -> granted.add(permissions));
        return activity;
    }

    @Test
    public void requestsMissingAndCallsBackOnlyWhenAllGranted() {
        // CAMERA is granted beforehand, so asking for CAMERA and RECORD_AUDIO should request only
        // RECORD_AUDIO.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        MainActivity activity = launch();
        assertTrue(activity.isVersion());
        activity.getInstance().requestPermission(new String[] {CAMERA, RECORD_AUDIO}, 7);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {RECORD_AUDIO}, request.requestedPermissions);
        assertEquals(7, request.requestCode);

        String[] asked = {RECORD_AUDIO};
        // Code 8 does not match request code 7, so this grant must not trigger the callback.
        activity.onRequestPermissionsResult(8, asked, new int[] {PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(7, asked, new int[] {PERMISSION_DENIED});
        assertTrue(granted.isEmpty());
        assertFalse(activity.isFinishing());

        // Matching code 7 with a grant: the callback must run exactly once.
        activity.onRequestPermissionsResult(7, asked, new int[] {PERMISSION_GRANTED});
        assertEquals(1, granted.size());

        // With a rationale flagged for RECORD_AUDIO, the next denial is expected to finish the
        // screen while still not calling back.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        activity.onRequestPermissionsResult(7, asked, new int[] {PERMISSION_DENIED});
        assertEquals(1, granted.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allGrantedCallsBackAtOnceWithTheOriginalArray() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        MainActivity activity = launch();
        String[] asked = {CAMERA, RECORD_AUDIO};
        activity.getInstance().requestPermission(asked, 9);
        assertTrue(activity.getInstance().hasPermission(CAMERA));
        // assertSame checks that the very array passed in is handed back, not a filtered copy.
        assertSame(asked, granted.get(0));
    }
}
