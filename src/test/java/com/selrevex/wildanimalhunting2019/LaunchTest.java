/*
 * Checks that launching the app's package opens the player activity with the expected label and
 * theme. It then drives that activity through its lifecycle under Robolectric and checks that it
 * ends resumed, full-screen and showing a single surface view.
 */
package com.selrevex.wildanimalhunting2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentStartsThePlayerActivityFullScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Gets the manifest's launcher intent; a package without one gives null, and the next line
        // then fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
        assertEquals(UnityPlayerActivity.class.getName(), info.name);
        assertEquals("wildanimalhunting2019", info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.style.UnityThemeSelector, info.getThemeResource());

        // setup() runs create, start and resume and makes the activity visible, so the window and
        // content view exist for the checks below.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        assertTrue(activity.isResumed());
        // A nonzero masked result means the theme turned the full-screen window flag on.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof SurfaceView);
    }
}
