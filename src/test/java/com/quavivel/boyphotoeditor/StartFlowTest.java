/*
 * Follows the app from its launcher intent through the splash screen and the first splash to home,
 * which the start button opens.
 */
package com.quavivel.boyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.quavivel.boyphotoeditor.SplashExit.activities.FirstSplashActivity;
import com.quavivel.boyphotoeditor.SplashExit.activities.SecondSplashActivity;
import com.quavivel.boyphotoeditor.SplashExit.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** The launcher intent opens the splash, which moves on 3 s after its ad loaded. */
    @Test
    public void launcherReachesHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent names SplashScreen as the activity to start.
        SplashScreen splash = TestSupport.start(launch);
        ImageView image = splash.findViewById(R.id.image);
        // Polls the looper until the splash image has a drawable.
        TestSupport.waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        // After 2.5 s of looper time the splash is still open, and after another 0.5 s it is
        // finishing, so the hand-off falls between the two.
        TestSupport.idle(2500);
        assertTrue(!splash.isFinishing());
        TestSupport.idle(500);
        assertTrue(splash.isFinishing());
        FirstSplashActivity first = TestSupport.next(splash);

        first.findViewById(R.id.start_button).performClick();
        SecondSplashActivity home = TestSupport.next(first);
        assertEquals(SecondSplashActivity.class, home.getClass());
    }
}
