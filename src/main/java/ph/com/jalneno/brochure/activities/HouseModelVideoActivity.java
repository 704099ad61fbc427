/*
 * Plays a house-model video from the app directory, in a folder named after the property. onCreate
 * builds the local path from the propertyName extra and the file name taken from the mediaUrl
 * extra. If the name is unusable or the file is absent, it shows a toast and finishes. Otherwise
 * it wires a MediaController to the VideoView and starts playback.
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
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilImage;

public class HouseModelVideoActivity extends AppCompatActivity {
    DbController mDbController;
    VideoView mVideovSdp;
    private String mAppDirectory;
    JalnenoApp jalnenoApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_model_video);
        jalnenoApp = (JalnenoApp) getApplication();
        mDbController = jalnenoApp.getmDbController();

        Intent intent = getIntent();
        String propertyName = intent.getStringExtra("propertyName");
        String mediaUrl = intent.getStringExtra("mediaUrl");

        // This second setContentView replaces the layout set just above, so the video view is
        // looked up in activity_play_video.
        setContentView(R.layout.activity_play_video);

        mAppDirectory = UtilAppDirectory.getApplicationDirectory(this) + "/" + propertyName + "/";

        String proxyUrl = mAppDirectory + UtilImage.getImageNameFromUrl(mediaUrl);
        // The path equals the bare directory when the extracted file name adds nothing to it;
        // returning after finish() stops the rest of onCreate from running.
        if(proxyUrl.equals(mAppDirectory))
        {
            android.widget.Toast.makeText(this,"Sync property again, file is corrupted", android.widget.Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File videoFile = new File(proxyUrl);
        // finish() does not end onCreate, so the player setup sits in the else branch and a
        // missing file never reaches it.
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
}
