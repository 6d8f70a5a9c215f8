package app.touch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Makes an ImageView zoomable: pinch to scale between minScale and maxScale, drag to pan and fling
 * to keep panning. Gestures come from MultiTouchHandler; the image is drawn through a matrix made
 * of the fit-to-view base matrix and the user's zoom and pan (matrix). The scroll edges tell
 * MultiTouchHandler when the parent may take over a drag: 0 start edge reached, 1 end edge
 * reached, 2 both (image fits), -1 neither.
 */
public class ImageZoomView implements View.OnTouchListener, View.OnLayoutChangeListener {
    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix matrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final MultiTouchHandler touchHandler;
    public FlingRunnable flingRunnable;
    public ScrollListener scrollListener;
    public ScaleListener scaleListener;
    public boolean allowParentIntercept = true;
    public boolean blockParentIntercept;
    public int horizontalScrollEdge = 2;
    public int verticalScrollEdge = 2;
    public float minScale = 1.0f;
    public float maxScale = 3.0f;

    public ImageZoomView(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        this.touchHandler = new MultiTouchHandler(imageView.getContext(), new ZoomGestureListener(this));
        update();
    }

    /**
     * The pinch listener handed to MultiTouchHandler; it keeps the zoom view it works on.
     */
    public static final class ZoomGestureListener implements ZoomListener {
        public final ImageZoomView zoomView;

        public ZoomGestureListener(ImageZoomView zoomView) {
            this.zoomView = zoomView;
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            ImageZoomView view = this.zoomView;
            float scale = view.getScale();
            // A step is applied only while it moves towards the allowed range.
            if ((scale < view.maxScale || scaleFactor < 1.0f) && (scale > view.minScale || scaleFactor > 1.0f)) {
                if (view.scaleListener != null) {
                    view.scaleListener.onScale(scaleFactor, focusX, focusY);
                }
                view.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                view.applyMatrix();
            }
        }
    }

    /**
     * Continues a fling: each frame moves the image by the scroller's step until it stops.
     */
    public class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            this.scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                matrix.postTranslate(currentX - newX, currentY - newY);
                applyMatrix();
                currentX = newX;
                currentY = newY;
                imageView.postOnAnimation(this);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (view.getParent() != null) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (flingRunnable != null) {
                flingRunnable.scroller.forceFinished(true);
                flingRunnable = null;
            }
        }
        touchHandler.scaleDetector.onTouchEvent(event);
        return touchHandler.onTouchEvent(event);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    /**
     * Fits the drawable into the view (centred) and drops any zoom and pan.
     */
    public final void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = getImageViewWidth(imageView);
        int viewHeight = getImageViewHeight(imageView);
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        matrix.reset();
        applyMatrix();
    }

    public final float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public final int getImageViewWidth(ImageView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    public final int getImageViewHeight(ImageView view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    /**
     * The drawable's bounds after base matrix, zoom and pan, or null without a drawable.
     */
    public final RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(matrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the image inside the view (centred where it is smaller), records which edges are
     * reached and draws it.
     */
    public final void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = getImageViewWidth(imageView);
            int viewHeight = getImageViewHeight(imageView);
            float deltaX = 0;
            float deltaY = 0;
            if (rect.width() <= viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
                horizontalScrollEdge = 2;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
                horizontalScrollEdge = 0;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
                horizontalScrollEdge = 1;
            } else {
                horizontalScrollEdge = -1;
            }
            if (rect.height() <= viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
                verticalScrollEdge = 2;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
                verticalScrollEdge = 0;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
                verticalScrollEdge = 1;
            } else {
                verticalScrollEdge = -1;
            }
            matrix.postTranslate(deltaX, deltaY);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(matrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
