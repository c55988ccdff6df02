/*
 * Robolectric tests for the launcher splash screen. The first test confirms that the package's
 * launch intent targets KoofySplash and that the screen shows the app name while starting nothing.
 * It then waits past two seconds and checks that the splash finishes and opens Main2Activity. The
 * second test checks that backing out and destroying the splash early leaves nothing started.
 */
package brirelin.six_koofyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KoofySplashTest {

    @Test
    public void splashShowsItsLayoutThenOpensThePlayerAfterTwoSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checking the launch component ties the test to the app's real launcher entry, not just
        // to the class.
        assertEquals(KoofySplash.class.getName(), launch.getComponent().getClassName());
        KoofySplash splash = Robolectric.buildActivity(KoofySplash.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        TextView name = (TextView) content.getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());
        assertTrue(name.isShown());
        assertFalse(splash.isFinishing());
        // peekNextStartedActivity does not consume the queued intent, so the later
        // getNextStartedActivity still sees every start.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The real 2500 ms sleep gives a 500 ms margin over the two-second wait; idling the main
        // looper then runs any tasks queued on it before the asserts.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backBeforeTwoSecondsOpensNothing() throws Exception {
        ActivityController<KoofySplash> controller = Robolectric.buildActivity(KoofySplash.class).setup();
        controller.get().onBackPressed();
        // The activity is taken through pause, stop and destroy before the wait, so the check
        // covers a screen that is already gone.
        controller.pause().stop().destroy();

        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
