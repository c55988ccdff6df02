package brirelin.six_koofyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KoofySplashTest {

    @Test
    public void splashShowsItsLayoutThenOpensThePlayerAfterTwoSeconds() throws Exception {
        KoofySplash splash = Robolectric.buildActivity(KoofySplash.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        TextView name = (TextView) content.getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());
        assertTrue(name.isShown());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
    }
}
