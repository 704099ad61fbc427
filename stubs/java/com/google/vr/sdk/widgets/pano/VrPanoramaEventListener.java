package com.google.vr.sdk.widgets.pano;

/**
 * Stand-in for the Google VR SDK's panorama event listener (not served): the two load callbacks
 * that VrPanoramaView calls.
 */
public abstract class VrPanoramaEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }
}
