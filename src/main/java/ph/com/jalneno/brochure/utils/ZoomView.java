package ph.com.jalneno.brochure.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a brochure page's content: a pinch zooms it between normal scale and MAX_SCALE, and a drag
 * pans it while zoomed. Taps still reach the content.
 */
public class ZoomView extends FrameLayout {

    private static final float NORMAL_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private float mScale = NORMAL_SCALE;
    private float mTranslateX, mTranslateY;
    private float mLastX, mLastY;
    private ScaleGestureDetector mScaleDetector;
    private ZoomNormalListener mZoomNormalListener;

    /**
     * onZoomed is called when the content leaves normal scale, onZoomNormal when it is back.
     */
    public interface ZoomNormalListener {
        void onZoomNormal();

        void onZoomed();
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnZoomNormalListener(ZoomNormalListener zoomNormalListener) {
        mZoomNormalListener = zoomNormalListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        }
        // Pinches, and drags while zoomed, belong to the zoom.
        return event.getPointerCount() > 1
                || (mScale > NORMAL_SCALE && event.getActionMasked() == MotionEvent.ACTION_MOVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) {
            // Keeps the pager from taking the pinch as a swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && mScale > NORMAL_SCALE) {
                    mTranslateX += event.getX() - mLastX;
                    mTranslateY += event.getY() - mLastY;
                    applyTransform();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            default:
                mLastX = event.getX();
                mLastY = event.getY();
        }
        return true;
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(NORMAL_SCALE, Math.min(MAX_SCALE, scale));
        boolean wasNormal = mScale == NORMAL_SCALE;
        // Keeps the point between the fingers where it is.
        mTranslateX = focusX - (focusX - mTranslateX) * scale / mScale;
        mTranslateY = focusY - (focusY - mTranslateY) * scale / mScale;
        mScale = scale;
        applyTransform();

        if (mZoomNormalListener != null) {
            if (wasNormal && scale > NORMAL_SCALE) {
                mZoomNormalListener.onZoomed();
            } else if (!wasNormal && scale == NORMAL_SCALE) {
                mZoomNormalListener.onZoomNormal();
            }
        }
    }

    private void applyTransform() {
        View content = getChildAt(0);
        if (content == null) {
            return;
        }
        // The scaled content keeps covering this view: it pans no further than its edges.
        mTranslateX = Math.min(0, Math.max(getWidth() - content.getWidth() * mScale, mTranslateX));
        mTranslateY = Math.min(0, Math.max(getHeight() - content.getHeight() * mScale, mTranslateY));
        content.setPivotX(0);
        content.setPivotY(0);
        content.setScaleX(mScale);
        content.setScaleY(mScale);
        content.setTranslationX(mTranslateX);
        content.setTranslationY(mTranslateY);
    }
}
