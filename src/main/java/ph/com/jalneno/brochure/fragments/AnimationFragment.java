/*
 * Plays an intro animation and then hands off to the library screen. The world, cloud and logo
 * images start their animations together, and this fragment listens to all three. Only the end of
 * the cloud rotation triggers the switch. The world and logo animations keep their final frame.
 */
package ph.com.jalneno.brochure.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.library.LibraryActivity;

public class AnimationFragment extends Fragment implements Animation.AnimationListener {

    ImageView mImgWorld;
    ImageView mImgCloud;
    ImageView mImgLogo;
    Animation animRotateWorld;
    Animation animZoom;
    Animation animRotateCloud;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_animation, container, false);

        mImgWorld = rootView.findViewById(R.id.imgv_world);
        mImgCloud = rootView.findViewById(R.id.imgv_cloud);
        mImgLogo = rootView.findViewById(R.id.imgv_ar_logo);

        animRotateWorld = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_world);
        animRotateWorld.setAnimationListener(this);
        // Fill-after keeps the world at its last rotation instead of snapping back. The cloud
        // animation does not set this.
        animRotateWorld.setFillAfter(true);

        animRotateCloud = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cloud);
        animRotateCloud.setAnimationListener(this);

        animZoom = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        animZoom.setAnimationListener(this);
        animZoom.setFillAfter(true);

        // All three start at once. The library is opened when the cloud rotation ends, so its
        // duration sets how long the intro lasts.
        mImgWorld.startAnimation(animRotateWorld);
        mImgCloud.startAnimation(animRotateCloud);
        mImgLogo.startAnimation(animZoom);

        return rootView;
    }

    private void goToLibrary(){

        mImgWorld.setVisibility(View.GONE);
        mImgLogo.setVisibility(View.GONE);
        mImgCloud.setVisibility(View.GONE);

        // This static flag is set before the library activity starts, so that activity can read it
        // on startup.
        LibraryActivity.delayInitData = true;
        getActivity().startActivity(new Intent(getActivity(), LibraryActivity.class));
        // Finishing the host activity takes it off the back stack, so Back from the library does
        // not replay the intro.
        getActivity().finish();
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Leave for the library once the cloud rotation has finished
        if(animation == animRotateCloud){
            goToLibrary();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
