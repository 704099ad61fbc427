package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the Google VR SDK's VrPanoramaView (a renderer and device view, not served): it
 * shows the loaded panorama flat, as a plain image, and renders nothing in VR. Its buttons and
 * rendering controls do nothing.
 */
public class VrPanoramaView extends ImageView {

    private VrPanoramaEventListener mEventListener;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrPanoramaEventListener eventListener) {
        mEventListener = eventListener;
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
    }

    /**
     * May be called from any thread: the bitmap is shown on the main thread, then the listener
     * hears that it loaded.
     */
    public void loadImageFromBitmap(final Bitmap bitmap, Options options) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(bitmap);
                if (mEventListener != null) {
                    mEventListener.onLoadSuccess();
                }
            }
        });
    }

    public static class Options {
        public static final int TYPE_MONO = 1;
        public int inputType;
    }
}
