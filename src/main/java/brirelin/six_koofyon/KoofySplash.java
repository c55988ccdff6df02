package brirelin.six_koofyon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Two seconds after the layout shows, a one-shot task closes this splash and opens Main2Activity,
 * so Back from there does not return here.
 */
public class KoofySplash extends AppCompatActivity {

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
        Timer opening = new Timer();
        opening.schedule(task, 2000); //2000 milliseconds == 2 sec
    }
}
