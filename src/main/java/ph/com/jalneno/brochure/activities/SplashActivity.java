package ph.com.jalneno.brochure.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ph.com.jalneno.brochure.R;

/**
 * The launcher: hosts AnimationFragment, the splash that moves on to the library.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
