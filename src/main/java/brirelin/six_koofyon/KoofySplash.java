package brirelin.six_koofyon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Two seconds after the layout shows, a one-shot task closes this splash and opens Main2Activity,
 * so Back from there does not return here. Destroying the splash first cancels the task.
 */
public class KoofySplash extends AppCompatActivity {

    private Timer opening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koofy_splash);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                finish();
                Intent mainIntent = new Intent(KoofySplash.this, Main2Activity.class);
                KoofySplash.this.startActivity(mainIntent);
            }
        };
        opening = new Timer();
        opening.schedule(task, 2000); //2000 milliseconds == 2 sec
    }

    @Override
    protected void onDestroy() {
        // Leaving or recreating the splash before two seconds cancels the task; once the task has
        // run, this ends the timer's thread.
        opening.cancel();
        super.onDestroy();
    }
}
