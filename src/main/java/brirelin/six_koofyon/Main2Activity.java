/*
 * Plays seven bundled audio resources, six single tracks and one for the whole set, each behind
 * its own button on a portrait-only screen. All seven click handlers share one int flag: the first
 * tap on a button starts its player, hides the other track buttons and shows a stop button, and
 * the next tap pauses it and brings the menu back. Each tap also points the stop button at that
 * handler's player, which stop releases and rebuilds from its resource. The players are made in
 * onCreate and freed in onDestroy.
 */
package brirelin.six_koofyon;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Holds one MediaPlayer per button rather than reusing a single player, so a paused track keeps
 * its place: pause track 1 at 0:40, play and pause track 2, then tap button 1 and track 1 resumes
 * at 0:40.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * The six track buttons, the whole-set button and the stop button, looked up in onCreate;
     * every handler changes the text or visibility of the others through these fields.
     */
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;
    Button buttonPlayAll;
    Button buttonStop;

    /**
     * The stop handlers replace these references with fresh players, so any code must read the
     * field each time rather than hold on to an earlier copy.
     */
    MediaPlayer mpTrack1;
    MediaPlayer mpTrack2;
    MediaPlayer mpTrack3;
    MediaPlayer mpTrack4;
    MediaPlayer mpTrack5;
    MediaPlayer mpTrack6;
    MediaPlayer mpPlayAll;

    /**
     * Shared by all seven handlers: 0 means nothing is running, 1 means the player of the button
     * tapped last is. It does not record which player that is; hiding the other buttons keeps
     * their handlers from being reached while it is 1.
     */
    int playing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Fixes the screen to portrait whatever the device's rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each id must exist in activity_main2, or findViewById returns null and the first call on
        // that button throws.
        button1 = findViewById(R.id.btnTrack1);
        button2 = findViewById(R.id.btnTrack2);
        button3 = findViewById(R.id.btnTrack3);
        button4 = findViewById(R.id.btnTrack4);
        button5 = findViewById(R.id.btnTrack5);
        button6 = findViewById(R.id.btnTrack6);
        buttonPlayAll = findViewById(R.id.btnPlayAll);
        buttonStop = findViewById(R.id.btnStop);


        // Stop starts hidden because it has no listener until some track button has been tapped
        // once.
        buttonStop.setVisibility(View.INVISIBLE);
        mpTrack1 = new MediaPlayer();
        mpTrack2 = new MediaPlayer();
        mpTrack3 = new MediaPlayer();
        mpTrack4 = new MediaPlayer();
        mpTrack5 = new MediaPlayer();
        mpTrack6 = new MediaPlayer();
        mpPlayAll = new MediaPlayer();


        // These replace the players built above, which are released first. Each is bound to one raw
        // resource and returned ready, so start() can be called without a prepare step.
        mpTrack1.release();
        mpTrack2.release();
        mpTrack3.release();
        mpTrack4.release();
        mpTrack5.release();
        mpTrack6.release();
        mpPlayAll.release();
        mpTrack1 = MediaPlayer.create(this, R.raw.stupid_riches);
        mpTrack2 = MediaPlayer.create(this, R.raw.tru);
        mpTrack3 = MediaPlayer.create(this, R.raw.its_comin_ft_nine_zero_four_trigga);
        mpTrack4 = MediaPlayer.create(this, R.raw.twenty_piece);
        mpTrack5 = MediaPlayer.create(this, R.raw.ready);
        mpTrack6 = MediaPlayer.create(this, R.raw.where_i_wanna_be);
        mpPlayAll = MediaPlayer.create(this, R.raw.koofy_on_six);

        // Nothing plays at first, so the first tap on any button takes the start branch.
        playing = 0;

        // Case 0 starts or resumes track 1, relabels its button as a pause control and hides every
        // control except this one and stop; case 1 pauses and restores them. A value other than 0
        // or 1 matches no case and leaves only the stop rebinding below.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (playing) {
                    case 0:
                        // After a pause, start() resumes from the paused position; after the stop
                        // handler has rebuilt the player, it starts from the beginning.
                        mpTrack1.start();
                        playing = 1;
                        button1.setText("PAUSE/PLAY STUPID RICHES");
                        button2.setVisibility(View.INVISIBLE);
                        button3.setVisibility(View.INVISIBLE);
                        button4.setVisibility(View.INVISIBLE);
                        button5.setVisibility(View.INVISIBLE);
                        button6.setVisibility(View.INVISIBLE);
                        buttonPlayAll.setVisibility(View.INVISIBLE);
                        buttonStop.setVisibility(View.VISIBLE);
                        // After stop, this button keeps its pause label and the others stay
                        // hidden, but playing is 0: one tap restarts the rebuilt track and a
                        // second pauses it and brings the menu back.
                        Toast.makeText(Main2Activity.this, "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // pause() keeps the position, so the next start branch resumes from there.
                        mpTrack1.pause();
                        playing = 0;
                        button1.setText("PLAY STUPID RICHES");
                        button2.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        button4.setVisibility(View.VISIBLE);
                        button5.setVisibility(View.VISIBLE);
                        button6.setVisibility(View.VISIBLE);
                        buttonPlayAll.setVisibility(View.VISIBLE);
                        // Hidden again while paused, yet its listener still points at this player
                        // until another button is tapped.
                        buttonStop.setVisibility(View.INVISIBLE);
                        break;
                }
                // Runs on every tap in either case, so stop always acts on the player of the
                // button tapped last; each tap installs a new listener that replaces the previous
                // one.
                buttonStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stopped player cannot start again without a new prepare, so it is
                        // released and a fresh, already prepared one is created from the same
                        // resource.
                        mpTrack1.stop();
                        mpTrack1.release();
                        // Clearing the flag sends the next tap on button 1 to the start branch;
                        // button text and visibility are left as they were.
                        playing = 0;
                        // Main2Activity.this is needed because inside the anonymous listener, this
                        // is the listener, not a Context.
                        mpTrack1 = MediaPlayer.create(Main2Activity.this, R.raw.stupid_riches);
                    }
                });
            }

        });
        // Same pattern as button 1, with track 2 and its own labels; only the toggled button and
        // the player differ.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (playing) {
                    case 0:
                        mpTrack2.start();
                        playing = 1;
                        button2.setText("PAUSE/PLAY TRU");
                        button1.setVisibility(View.INVISIBLE);
                        button3.setVisibility(View.INVISIBLE);
                        button4.setVisibility(View.INVISIBLE);
                        button5.setVisibility(View.INVISIBLE);
                        button6.setVisibility(View.INVISIBLE);
                        buttonPlayAll.setVisibility(View.INVISIBLE);
                        buttonStop.setVisibility(View.VISIBLE);
                        Toast.makeText(Main2Activity.this, "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        mpTrack2.pause();
                        playing = 0;
                        button2.setText("PLAY TRU");
                        button1.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        button4.setVisibility(View.VISIBLE);
                        button5.setVisibility(View.VISIBLE);
                        button6.setVisibility(View.VISIBLE);
                        buttonPlayAll.setVisibility(View.VISIBLE);
                        buttonStop.setVisibility(View.INVISIBLE);
                        break;
                }
                buttonStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mpTrack2.stop();
                        mpTrack2.release();
                        playing = 0;
                        // The new player replaces the field, so a later tap on button 2 starts it
                        // from the beginning.
                        mpTrack2 = MediaPlayer.create(Main2Activity.this, R.raw.tru);
                    }
                });
            }

        });
        // Same pattern for track 3; here button 1 is hidden and restored along with the others.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (playing) {
                    case 0:
                        mpTrack3.start();
                        playing = 1;
                        // The two literals form one label; the paused label further down must
                        // match it apart from the prefix.
                        button3.setText("PAUSE/PLAY ITS COMIN " +
                                "FT. 904 TRIGGA");
                        button2.setVisibility(View.INVISIBLE);
                        button1.setVisibility(View.INVISIBLE);
                        button4.setVisibility(View.INVISIBLE);
                        button5.setVisibility(View.INVISIBLE);
                        button6.setVisibility(View.INVISIBLE);
                        buttonPlayAll.setVisibility(View.INVISIBLE);
                        buttonStop.setVisibility(View.VISIBLE);
                        Toast.makeText(Main2Activity.this, "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        mpTrack3.pause();
                        playing = 0;
                        button3.setText("PLAY ITS COMIN FT. 904 TRIGGA");
                        button2.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.VISIBLE);
                        button4.setVisibility(View.VISIBLE);
                        button5.setVisibility(View.VISIBLE);
                        button6.setVisibility(View.VISIBLE);
                        buttonPlayAll.setVisibility(View.VISIBLE);
                        buttonStop.setVisibility(View.INVISIBLE);
                        break;
                }
                buttonStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mpTrack3.stop();
                        mpTrack3.release();
                        playing = 0;
                        mpTrack3 = MediaPlayer.create(Main2Activity.this, R.raw.its_comin_ft_nine_zero_four_trigga);
                    }
                });
            }

        });
        // Same pattern for track 4.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (playing) {
                    case 0:
                        mpTrack4.start();
                        playing = 1;
                        button4.setText("PAUSE/PLAY 20 PIECE");
                        button2.setVisibility(View.INVISIBLE);
                        button3.setVisibility(View.INVISIBLE);
                        button1.setVisibility(View.INVISIBLE);
                        button5.setVisibility(View.INVISIBLE);
                        button6.setVisibility(View.INVISIBLE);
                        buttonPlayAll.setVisibility(View.INVISIBLE);
                        buttonStop.setVisibility(View.VISIBLE);
                        Toast.makeText(Main2Activity.this, "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        mpTrack4.pause();
                        playing = 0;
                        button4.setText("PLAY 20 PIECE");
                        button2.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.VISIBLE);
                        button5.setVisibility(View.VISIBLE);
                        button6.setVisibility(View.VISIBLE);
                        buttonPlayAll.setVisibility(View.VISIBLE);
                        buttonStop.setVisibility(View.INVISIBLE);
                        break;
                }
                buttonStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mpTrack4.stop();
                        mpTrack4.release();
                        playing = 0;
                        mpTrack4 = MediaPlayer.create(Main2Activity.this, R.raw.twenty_piece);
                    }
                });
            }

        });
        // Same pattern for track 5.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (playing) {
                    case 0:
                        mpTrack5.start();
                        playing = 1;
                        button5.setText("PAUSE/PLAY READY FT. SKEEZO");
                        button2.setVisibility(View.INVISIBLE);
                        button3.setVisibility(View.INVISIBLE);
                        button4.setVisibility(View.INVISIBLE);
                        button1.setVisibility(View.INVISIBLE);
                        button6.setVisibility(View.INVISIBLE);
                        buttonPlayAll.setVisibility(View.INVISIBLE);
                        buttonStop.setVisibility(View.VISIBLE);
                        Toast.makeText(Main2Activity.this, "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        mpTrack5.pause();
                        playing = 0;
                        button5.setText("PLAY READY FT. SKEEZO");
                        button2.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        button4.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.VISIBLE);
                        button6.setVisibility(View.VISIBLE);
                        buttonPlayAll.setVisibility(View.VISIBLE);
                        buttonStop.setVisibility(View.INVISIBLE);
                        break;
                }
                buttonStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mpTrack5.stop();
                        mpTrack5.release();
                        playing = 0;
                        mpTrack5 = MediaPlayer.create(Main2Activity.this, R.raw.ready);
                    }
                });
            }

        });
        // Same pattern for track 6.
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (playing) {
                    case 0:
                        mpTrack6.start();
                        playing = 1;
                        button6.setText("PAUSE/PLAY WHERE I WANNA BE");
                        button2.setVisibility(View.INVISIBLE);
                        button3.setVisibility(View.INVISIBLE);
                        button4.setVisibility(View.INVISIBLE);
                        button5.setVisibility(View.INVISIBLE);
                        button1.setVisibility(View.INVISIBLE);
                        buttonPlayAll.setVisibility(View.INVISIBLE);
                        buttonStop.setVisibility(View.VISIBLE);
                        Toast.makeText(Main2Activity.this, "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        mpTrack6.pause();
                        playing = 0;
                        button6.setText("PLAY WHERE I WANNA BE");
                        button2.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        button4.setVisibility(View.VISIBLE);
                        button5.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.VISIBLE);
                        buttonPlayAll.setVisibility(View.VISIBLE);
                        buttonStop.setVisibility(View.INVISIBLE);
                        break;
                }
                buttonStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mpTrack6.stop();
                        mpTrack6.release();
                        playing = 0;
                        mpTrack6 = MediaPlayer.create(Main2Activity.this, R.raw.where_i_wanna_be);
                    }
                });
            }

        });
        // Toggles the whole-set player the same way, but hides only the six track buttons; this
        // button is never hidden, so it stays reachable as its own pause control.
        buttonPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (playing) {
                    case 0:
                        mpPlayAll.start();
                        playing = 1;
                        buttonPlayAll.setText("PAUSE/PLAY KoofyOn-Six");
                        button2.setVisibility(View.INVISIBLE);
                        button3.setVisibility(View.INVISIBLE);
                        button4.setVisibility(View.INVISIBLE);
                        button5.setVisibility(View.INVISIBLE);
                        button6.setVisibility(View.INVISIBLE);
                        button1.setVisibility(View.INVISIBLE);
                        buttonStop.setVisibility(View.VISIBLE);
                        Toast.makeText(Main2Activity.this, "WHEN STOPPED!!!\nDOUBLE tap pause/play to exit", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        mpPlayAll.pause();
                        playing = 0;
                        buttonPlayAll.setText("PLAY KoofyOn-Six");
                        button2.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        button4.setVisibility(View.VISIBLE);
                        button5.setVisibility(View.VISIBLE);
                        button6.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.VISIBLE);
                        buttonStop.setVisibility(View.INVISIBLE);
                        break;
                }
                // From here on, stop acts on mpPlayAll until a different button is tapped.
                buttonStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mpPlayAll.stop();
                        mpPlayAll.release();
                        playing = 0;
                        // A rebuilt whole-set player starts at the top of the set on the next tap,
                        // not where the stopped one was.
                        mpPlayAll = MediaPlayer.create(Main2Activity.this, R.raw.koofy_on_six);
                    }
                });
            }

        });
    }

    /**
     * Each field is read at destroy time, so a player rebuilt by a stop handler is the one
     * released here, not the one made in onCreate.
     */
    @Override
    protected void onDestroy() {
        // Leaving the screen stops any track that plays and frees all seven players.
        mpTrack1.release();
        mpTrack2.release();
        mpTrack3.release();
        mpTrack4.release();
        mpTrack5.release();
        mpTrack6.release();
        mpPlayAll.release();
        super.onDestroy();
    }
}
