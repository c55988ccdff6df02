/*
 * Robolectric tests for the player screen, which has six track buttons, a play-all button and a
 * Stop button, each tied to a MediaPlayer field. Each test clicks buttons and reads player states
 * from the shadows. A first tap starts a player, shows only that button and Stop, and raises the
 * toast; a second tap pauses and shows all seven again. Stop releases the last tapped player and
 * puts a prepared one on the same source in its field. Destroying the screen releases all seven.
 */
package brirelin.six_koofyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * Expected toast text, matched exactly, including the line break.
     */
    private static final String TOAST = "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit";

    private ActivityController<Main2Activity> controller;
    private Main2Activity activity;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer reads no file: it needs media info for each track's source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildActivity(Main2Activity.class).setup();
        activity = controller.get();
    }

    /**
     * The array is rebuilt on each call so it reads the current fields; Stop swaps in new player
     * objects. Index i pairs button i with mpTrack i+1.
     */
    private Button[] tracks() {
        return new Button[] {activity.button1, activity.button2, activity.button3,
                activity.button4, activity.button5, activity.button6};
    }

    private MediaPlayer[] players() {
        return new MediaPlayer[] {activity.mpTrack1, activity.mpTrack2, activity.mpTrack3,
                activity.mpTrack4, activity.mpTrack5, activity.mpTrack6};
    }

    private static void assertSource(int rawId, MediaPlayer player) {
        // Expects the android.resource URI built from the package name and the raw resource id.
        assertEquals(DataSource.toDataSource("android.resource://brirelin.six_koofyon/" + rawId),
                shadowOf(player).getDataSource());
    }

    /** Asserts that only {@code shown} and Stop show, or with Stop hidden that every button shows. */
    private void assertOnlyShown(Button shown, boolean stopShown) {
        Button[] all = {activity.button1, activity.button2, activity.button3, activity.button4,
                activity.button5, activity.button6, activity.buttonPlayAll};
        for (Button b : all) {
            // For example, with shown = button3 and stopShown true, only button3 is VISIBLE; with
            // stopShown false, all seven are VISIBLE whatever shown is.
            assertEquals(b == shown || !stopShown ? View.VISIBLE : View.INVISIBLE, b.getVisibility());
        }
        assertEquals(stopShown ? View.VISIBLE : View.INVISIBLE, activity.buttonStop.getVisibility());
    }

    @Test
    public void eachTrackButtonPlaysPausesAndResumesItsOwnTrack() {
        int[] raws = {R.raw.stupid_riches, R.raw.tru, R.raw.its_comin_ft_nine_zero_four_trigga,
                R.raw.twenty_piece, R.raw.ready, R.raw.where_i_wanna_be};
        String[] names = {"STUPID RICHES", "TRU", "ITS COMIN FT. 904 TRIGGA", "20 PIECE",
                "READY FT. SKEEZO", "WHERE I WANNA BE"};
        // Each pass starts, pauses, restarts and then pauses its track, so the next pass begins
        // with every button visible.
        for (int i = 0; i < 6; i++) {
            Button button = tracks()[i];
            MediaPlayer player = players()[i];
            assertSource(raws[i], player);
            assertEquals("PLAY " + names[i], button.getText().toString());

            button.performClick();
            assertEquals(State.STARTED, shadowOf(player).getState());
            assertEquals("PAUSE/PLAY " + names[i], button.getText().toString());
            assertOnlyShown(button, true);
            assertEquals(TOAST, ShadowToast.getTextOfLatestToast());

            button.performClick();
            assertEquals(State.PAUSED, shadowOf(player).getState());
            assertEquals("PLAY " + names[i], button.getText().toString());
            assertOnlyShown(button, false);

            button.performClick();
            assertEquals(State.STARTED, shadowOf(player).getState());
            // Earlier tracks were left paused, so only the current player may be STARTED.
            for (MediaPlayer other : players()) {
                assertEquals(other == player, shadowOf(other).getState() == State.STARTED);
            }
            button.performClick();
        }
    }

    @Test
    public void playAllPlaysItsOwnTrackAndHidesTheSix() {
        assertSource(R.raw.koofy_on_six, activity.mpPlayAll);

        activity.buttonPlayAll.performClick();
        assertEquals(State.STARTED, shadowOf(activity.mpPlayAll).getState());
        assertEquals("PAUSE/PLAY KoofyOn-Six", activity.buttonPlayAll.getText().toString());
        assertOnlyShown(activity.buttonPlayAll, true);
        assertEquals(TOAST, ShadowToast.getTextOfLatestToast());

        activity.buttonPlayAll.performClick();
        assertEquals(State.PAUSED, shadowOf(activity.mpPlayAll).getState());
        assertEquals("PLAY KoofyOn-Six", activity.buttonPlayAll.getText().toString());
        assertOnlyShown(activity.buttonPlayAll, false);
    }

    @Test
    public void stopReplacesThePlayerThenTheDoubleTapBringsTheListBack() {
        // The reference is taken before Stop because Stop replaces the mpTrack3 field.
        MediaPlayer first = activity.mpTrack3;
        activity.button3.performClick();
        activity.buttonStop.performClick();

        assertEquals(State.END, shadowOf(first).getState());
        MediaPlayer fresh = activity.mpTrack3;
        assertNotSame(first, fresh);
        assertSource(R.raw.its_comin_ft_nine_zero_four_trigga, fresh);
        assertEquals(State.PREPARED, shadowOf(fresh).getState());
        // After Stop, the layout stays in its playing form until the next double tap.
        assertOnlyShown(activity.button3, true);

        activity.button3.performClick();
        assertEquals(State.STARTED, shadowOf(fresh).getState());
        // The fresh player starts from position 0, not from where the released one stopped.
        assertEquals(0, fresh.getCurrentPosition());
        activity.button3.performClick();
        assertEquals(State.PAUSED, shadowOf(fresh).getState());
        assertOnlyShown(activity.button3, false);
    }

    @Test
    public void stopActsOnTheLastTappedButtonOnly() {
        MediaPlayer track1 = activity.mpTrack1;
        MediaPlayer playAll = activity.mpPlayAll;
        activity.button1.performClick();
        activity.button1.performClick();
        // Stop follows this tap, so it targets mpPlayAll; track1, already paused, must keep its
        // object and state.
        activity.buttonPlayAll.performClick();
        activity.buttonStop.performClick();

        assertSame(track1, activity.mpTrack1);
        assertEquals(State.PAUSED, shadowOf(track1).getState());
        assertEquals(State.END, shadowOf(playAll).getState());
        assertSource(R.raw.koofy_on_six, activity.mpPlayAll);
    }

    @Test
    public void leavingTheScreenReleasesEveryPlayer() {
        activity.button2.performClick();
        // The players are captured before destroy, since END on each shows it was released.
        MediaPlayer[] all = {activity.mpTrack1, activity.mpTrack2, activity.mpTrack3,
                activity.mpTrack4, activity.mpTrack5, activity.mpTrack6, activity.mpPlayAll};
        controller.pause().stop().destroy();

        for (MediaPlayer player : all) {
            assertEquals(State.END, shadowOf(player).getState());
        }
    }
}
