package ph.com.jalneno.brochure.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Pair;

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.utils.UtilAppDirectory;
import ph.com.jalneno.brochure.utils.UtilImage;

public class PanoramaActivity extends AppCompatActivity {

    private Context mContext = this;
    VrPanoramaView mVrView;
    /**
     * Set only by the event listener: true after the view reports a successful load, false after
     * an error.
     */
    public boolean loadImageSuccessful;

    private Uri fileUri;
    private VrPanoramaView.Options panoOptions = new VrPanoramaView.Options();
    private ImageLoaderTask backgroundImageLoaderTask;

    private String mAppDirectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);

        Intent intent = getIntent();
        String propertyName = intent.getStringExtra("propertyName");
        String mediaUrl = intent.getStringExtra("mediaUrl");

        mAppDirectory = "file://" + UtilAppDirectory.getApplicationDirectory(mContext) + "/" + propertyName + "/";

        // Initialize the VR View.
        mVrView = findViewById(R.id.pano_view);
        mVrView.setEventListener(new ActivityEventListener());

        //Disable the info, stereo mode and fullscreen buttons
        mVrView.setInfoButtonEnabled(false);
        mVrView.setStereoModeButtonEnabled(false);
        mVrView.setFullscreenButtonEnabled(false);

        initializePanorama(mAppDirectory + UtilImage.getImageNameFromUrl(mediaUrl));

    }

    /**
     * Cancels any earlier loader before starting the new one; because fileUri is set to null here,
     * the task's first pair always has a null Uri and it takes its asset branch.
     */
    private void initializePanorama(String urlImage){
        Log.i("HomeFragment", "Intent is not ACTION_VIEW. Using default pano image.");
        fileUri = null;
        panoOptions.inputType = VrPanoramaView.Options.TYPE_MONO;

        if(backgroundImageLoaderTask != null){
            backgroundImageLoaderTask.cancel(true);
        }

        backgroundImageLoaderTask =  new ImageLoaderTask(urlImage);
        backgroundImageLoaderTask.execute(Pair.create(fileUri, panoOptions));

    }

    @Override
    public void onPause() {
        // Rendering is paused before the superclass call and resumed after it, bracketing the time
        // the activity is not in the foreground.
        mVrView.pauseRendering();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVrView.resumeRendering();
    }

    @Override
    public void onDestroy() {
        mVrView.shutdown();

        if (backgroundImageLoaderTask != null) {
            backgroundImageLoaderTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Receives load results from the view; onLoadError also shows a long toast through the
     * activity's context.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {

        @Override
        public void onLoadSuccess() {
            loadImageSuccessful = true;
        }

        @Override
        public void onLoadError(String errorMessage) {
            loadImageSuccessful = false;
            android.widget.Toast.makeText(
                    PanoramaActivity.this.mContext,
                    "Error loading panorama image", android.widget.Toast.LENGTH_LONG).show();
        }
    }

    class ImageLoaderTask extends AsyncTask<Pair<Uri, VrPanoramaView.Options>, Void, Boolean> {
        String imgUrl;
        public ImageLoaderTask(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        protected Boolean doInBackground(Pair<Uri, VrPanoramaView.Options>... fileInformation) {
            VrPanoramaView.Options panoOptions = null;
            InputStream istr = null;
            if( fileInformation != null && fileInformation.length >= 1 && fileInformation[0] != null && fileInformation[0].first != null) {
                try {
                    istr = new FileInputStream(new File("file://" + imgUrl));
                    panoOptions = fileInformation[0].second;
                } catch (IOException e) {
                    Log.e("HouseFragment", "Could not load file: " + e);
                    return false;
                }
            } else {
                AssetManager assetMgr = mContext.getAssets();
                try {
                    istr = assetMgr.open("panorama_office2.png");
                    panoOptions = new VrPanoramaView.Options();
                    panoOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
                } catch (IOException e) {
                    Log.e("HouseFragment", "Could not decode default bitmap: " + e);
                    return false;
                }
            }


            // A malformed URL or read error only prints the stack trace and leaves bitmap null.
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory
                        .decodeStream(new URL(mAppDirectory + UtilImage.getImageNameFromUrl(imgUrl)).openStream());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.e("IMGURL", imgUrl);
            // Without a bitmap there is nothing to load, and the task reports failure.
            if (bitmap != null) {
                mVrView.loadImageFromBitmap(bitmap, panoOptions);
            }
            // A close failure is only logged; it does not change the task's result.
            try {
                istr.close();
            } catch (IOException e) {
                Log.e("HouseFragment", "Could not close input stream: " + e);
            }

            return bitmap != null;
        }

    }
}
