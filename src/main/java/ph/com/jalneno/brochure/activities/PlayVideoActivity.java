/*
 * Plays a site's video from a local path stored in the database. onCreate reads siteId from the
 * intent and asks DbController for the path. When the path is empty or the file is absent, it
 * shows a toast and finishes; otherwise it attaches a MediaController to the VideoView and starts
 * playback.
 */
package ph.com.jalneno.brochure.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.application.JalnenoApp;
import ph.com.jalneno.brochure.database.DbController;

public class PlayVideoActivity extends AppCompatActivity {
    DbController mDbController;
    VideoView mVideovSdp;
    JalnenoApp jalnenoApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jalnenoApp = (JalnenoApp) getApplication();
        mDbController = jalnenoApp.getmDbController();

        Intent intent = getIntent();
        // Without a siteId extra the lookup uses site 1.
        int siteId = intent.getIntExtra("siteId", 1);


        setContentView(R.layout.activity_play_video);

        String proxyUrl = mDbController.getVideoToPlay(siteId);
        // An empty path means no video is recorded for the site; the return keeps onCreate from
        // going on to build a File.
        if(proxyUrl.equals(""))
        {
            android.widget.Toast.makeText(this,"Sync property again, file is corrupted", android.widget.Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File videoFile = new File(proxyUrl);
        // finish() does not stop onCreate, so playback setup sits in the else branch.
        if(!videoFile.exists())
        {
            android.widget.Toast.makeText(this,"Sync property again, file is corrupted", android.widget.Toast.LENGTH_SHORT).show();
            finish();
        }
        else
        {
            mVideovSdp = findViewById(R.id.videov_sdp);

            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(mVideovSdp);

            // Tell the MediaController what to control
            mediaController.setMediaPlayer(mVideovSdp);
            Log.e("PlayVideo", proxyUrl);

            // Tell the VideoView where to find the video
            Uri videoUrl = Uri.parse(proxyUrl);
            mVideovSdp.setMediaController(mediaController);
            mVideovSdp.setVideoURI(videoUrl);

            // Make sure VideoView is the focused control
            mVideovSdp.requestFocus();

            // Start playing the movie
            mVideovSdp.start();
        }


    }

    @Override
    public void onBackPressed() {
        // finish() is called before the superclass handler, which by default also finishes the
        // activity.
        finish();
        super.onBackPressed();
    }
}
