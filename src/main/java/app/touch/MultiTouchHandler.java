/*
 * Turns raw touch events into pan, fling and pinch-scale actions on an ImageZoomView reached
 * through its ZoomGestureListener. onTouchEvent follows one active pointer, compares movement with
 * the system touch slop, translates the view's matrix while dragging and, on release, starts the
 * view's FlingRunnable when speed reaches the minimum fling velocity. The ScaleGestureDetector
 * hands scale factors and focus points to the listener's onScale. Pointer position, pointer id and
 * index, and the velocity tracker carry over between calls, so events must arrive in stream order,
 * starting with a down.
 */
package app.touch;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class MultiTouchHandler {

    /**
     * Its callback forwards each usable scale factor with its focus point to the listener.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * Must be an ImageZoomView.ZoomGestureListener, because onScale and onTouchEvent cast it to
     * that type.
     */
    public ZoomListener listener;
    /**
     * Obtained on down, fed on move and up, then recycled and set to null on up or cancel.
     */
    public VelocityTracker velocityTracker;
    /**
     * Becomes true once movement passes touchSlop and is reset only by the next down.
     */
    public boolean dragging;
    /**
     * Last position of the active pointer, the base for each move's delta.
     */
    public float lastX;
    public float lastY;
    public final float touchSlop;
    public final float minFlingVelocity;
    /**
     * -1 means no pointer is down.
     */
    public int activePointerId = -1;
    /**
     * Recomputed at the end of every event, so getActiveX and getActiveY read the index left by
     * the previous event.
     */
    public int activePointerIndex = 0;

    public MultiTouchHandler(Context context, ZoomListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration, already scaled for the device density.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // Returning false leaves the event unhandled, so the detector keeps accumulating
                // span until a usable factor arrives.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                } else {
                    // A negative factor is dropped without calling the listener but still counts
                    // as handled.
                    if (scaleFactor >= 0.0f) {
                        ((ImageZoomView.ZoomGestureListener) MultiTouchHandler.this.listener).onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                    }

                    return true;
                }
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            }
        });
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Masks the action to its low byte: 0 down, 1 up, 2 move, 3 cancel, 6 secondary pointer
        // up.
        int action = motionEvent.getAction() & 255;
        switch (action) {
            case 0:
                this.activePointerId = motionEvent.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                VelocityTracker downTracker = this.velocityTracker;
                if (downTracker != null) {
                    downTracker.addMovement(motionEvent);
                }
                this.lastX = getActiveX(motionEvent);
                this.lastY = getActiveY(motionEvent);
                this.dragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // A fling is considered only after a real drag, so a tap never flings.
                if (this.dragging && this.velocityTracker != null) {
                    this.lastX = getActiveX(motionEvent);
                    this.lastY = getActiveY(motionEvent);
                    this.velocityTracker.addMovement(motionEvent);
                    // Units of 1000 give velocities in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // With a minimum of 50 px/s, velocities of (-30, 120) fling because 120 is at
                    // least 50, while (20, -40) do not.
                    if (((double) Math.max(Math.abs(xVelocity), Math.abs(yVelocity))) >= ((double) this.minFlingVelocity)) {
                        ImageZoomView zoomView = ((ImageZoomView.ZoomGestureListener) this.listener).zoomView;
                        zoomView.flingRunnable = zoomView.new FlingRunnable(zoomView.imageView.getContext());
                        ImageZoomView.FlingRunnable flingRunnable = zoomView.flingRunnable;
                        int viewWidth = zoomView.getImageViewWidth(zoomView.imageView);
                        int viewHeight = zoomView.getImageViewHeight(zoomView.imageView);
                        // Negated because the scroller tracks the offset -displayRect.left, which
                        // falls when the finger moves right.
                        int velocityX = (int) -xVelocity;
                        int velocityY = (int) -yVelocity;
                        RectF displayRect = zoomView.getDisplayRect();
                        if (displayRect != null) {
                            // Limit the fling to the part of the image that lies outside the view
                            int startX = Math.round(-displayRect.left);
                            int minX;
                            int maxX;
                            // With a display width of 1500, a view width of 1000 and left at -200,
                            // startX is 200 and the range is 0 to 500; an image no wider than the
                            // view pins the range to startX.
                            if (viewWidth < displayRect.width()) {
                                maxX = Math.round(displayRect.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-displayRect.top);
                            int minY;
                            int maxY;
                            if (viewHeight < displayRect.height()) {
                                maxY = Math.round(displayRect.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunnable.currentX = startX;
                            flingRunnable.currentY = startY;
                            // The fling is skipped only when both axes already sit at their max
                            // bound.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when displayRect is null or no fling was
                        // started.
                        zoomView.imageView.post(zoomView.flingRunnable);
                    }
                }
                VelocityTracker upTracker = this.velocityTracker;
                if (upTracker != null) {
                    upTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 2:
                float activeX = getActiveX(motionEvent);
                float activeY = getActiveY(motionEvent);
                float deltaX = activeX - this.lastX;
                float deltaY = activeY - this.lastY;
                if (!this.dragging) {
                    // Deltas of 3 and 4 give a distance of 5, which starts a drag if touchSlop is
                    // 5 or less.
                    this.dragging = Math.sqrt((double) ((deltaX * deltaX) + (deltaY * deltaY))) >= ((double) this.touchSlop);
                }
                if (this.dragging) {
                    ImageZoomView zoomView = ((ImageZoomView.ZoomGestureListener) this.listener).zoomView;
                    // Pan the image, then decide whether the parent may take over the drag at an edge
                    if (!zoomView.touchHandler.isScaling()) {
                        ScrollListener scrollListener = zoomView.scrollListener;
                        if (scrollListener != null) {
                            scrollListener.onScroll(deltaX, deltaY);
                        }
                        zoomView.matrix.postTranslate(deltaX, deltaY);
                        zoomView.applyMatrix();
                        ViewParent parent = zoomView.imageView.getParent();
                        // When parent intercepting is allowed, the parent may take the gesture if
                        // the horizontal edge state is 2, if a drag of at least one pixel points
                        // toward a side matching the edge state 0 or 1, or if the vertical edge
                        // state matches in the same way; otherwise nothing is requested.
                        if (zoomView.allowParentIntercept && !zoomView.touchHandler.isScaling() && !zoomView.blockParentIntercept) {
                            int horizontalEdge = zoomView.horizontalScrollEdge;
                            if (horizontalEdge == 2
                                    || (horizontalEdge == 0 && deltaX >= 1.0f)
                                    || (horizontalEdge == 1 && deltaX <= -1.0f)
                                    || (zoomView.verticalScrollEdge == 0 && deltaY >= 1.0f)
                                    || (zoomView.verticalScrollEdge == 1 && deltaY <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastX = activeX;
                    this.lastY = activeY;
                    VelocityTracker moveTracker = this.velocityTracker;
                    if (moveTracker != null) {
                        moveTracker.addMovement(motionEvent);
                        break;
                    }
                }
                break;
            case 3:
                // A cancel clears the pointer and tracker without starting a fling.
                this.activePointerId = -1;
                VelocityTracker cancelTracker = this.velocityTracker;
                if (cancelTracker != null) {
                    cancelTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 6:
                // Bits 8 to 15 of the action hold the index of the pointer that went up.
                int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                    // The pointer that went up is replaced by the other of the first two, so
                    // lifting index 0 makes index 1 active.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                    this.lastX = motionEvent.getX(newPointerIndex);
                    this.lastY = motionEvent.getY(newPointerIndex);
                    break;
                }
                break;
        }
        // Falls back to pointer id 0 when none is active; findPointerIndex returns -1 if that id
        // is absent.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId);
        // Every event is reported as consumed.
        return true;
    }

    /**
     * An out-of-range stored index such as -1 throws inside getX, and the catch falls back to the
     * first pointer's x.
     */
    public final float getActiveX(MotionEvent motionEvent) {
        try {
            return motionEvent.getX(this.activePointerIndex);
        } catch (Exception unused) {
            return motionEvent.getX();
        }
    }

    /**
     * Uses the same fallback as getActiveX, applied to y.
     */
    public final float getActiveY(MotionEvent motionEvent) {
        try {
            return motionEvent.getY(this.activePointerIndex);
        } catch (Exception unused) {
            return motionEvent.getY();
        }
    }

    /**
     * Panning in onTouchEvent is suppressed while this returns true.
     */
    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }
}
