// Stand-in for daimajia's SwipeLayout (com.daimajia.swipe): a FrameLayout whose last child is the surface and
// whose other child is the bottom view; a horizontal drag or open()/close() slides the surface aside to reveal
// the bottom view (edge from the bottom view's layout_gravity: start/left = Left, otherwise Right).
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status {
        Middle, Open, Close
    }

    /**
     * Top and Bottom are accepted but handled here like Right, as a horizontal slide to the left;
     * the library moves the surface vertically for those edges.
     */
    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge;
    private boolean swipeEnabled = true;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    /** Horizontal offset of the surface: 0 = closed, -bottomWidth (Right edge) or +bottomWidth (Left edge) = open. */
    private float offset;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void removeAllSwipeListener() {
        swipeListeners.clear();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setDragEdge(DragEdge edge) {
        dragEdge = edge;
        close(false, false);
    }

    public DragEdge getDragEdge() {
        if (dragEdge != null) {
            return dragEdge;
        }
        View bottom = getCurrentBottomView();
        if (bottom != null && bottom.getLayoutParams() instanceof LayoutParams) {
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity, getLayoutDirection());
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return DragEdge.Left;
            }
        }
        return DragEdge.Right;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Only the child just under the surface counts as the bottom view here; the library can keep a
     * separate bottom view for each edge, set through addDrag.
     */
    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    public Status getOpenStatus() {
        float open = openOffset();
        if (offset == 0.0f || open == 0.0f) {
            return Status.Close;
        }
        if (offset == open) {
            return Status.Open;
        }
        return Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth) {
        open(smooth, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveTo(openOffset(), smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(0.0f, smooth, notify);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean smooth) {
        if (getOpenStatus() == Status.Open) {
            close(smooth);
        } else if (getOpenStatus() == Status.Close) {
            open(smooth);
        }
    }

    private float openOffset() {
        View bottom = getCurrentBottomView();
        int width = bottom == null ? 0 : bottom.getWidth();
        return getDragEdge() == DragEdge.Left ? width : -width;
    }

    /**
     * Slides with a fixed 200 ms ValueAnimator, where the library settles the surface with
     * ViewDragHelper.
     */
    private void moveTo(float target, boolean smooth, final boolean notify) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!smooth || !isLaidOut()) {
            setOffset(target, notify);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200L);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue(), notify));
        animator.start();
    }

    private void setOffset(float value, boolean notify) {
        Status before = lastStatus;
        offset = value;
        applyOffset();
        Status now = getOpenStatus();
        if (notify) {
            if (before == Status.Close && now != Status.Close) {
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onStartOpen(this);
                }
            } else if (before == Status.Open && now != Status.Open) {
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onStartClose(this);
                }
            }
            View surface = getSurfaceView();
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onUpdate(this, surface == null ? 0 : surface.getLeft() + Math.round(offset), surface == null ? 0 : surface.getTop());
            }
            if (now == Status.Open && before != Status.Open) {
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onOpen(this);
                }
            } else if (now == Status.Close && before != Status.Close) {
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onClose(this);
                }
            }
        }
        lastStatus = now;
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        View bottom = getCurrentBottomView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        if (bottom != null) {
            if (showMode == ShowMode.PullOut) {
                // The bottom view waits just outside the edge and is pulled in with the surface.
                float hidden = -openOffset();
                bottom.setTranslationX(hidden + offset);
            } else {
                bottom.setTranslationX(0.0f);
            }
            bottom.setVisibility(offset == 0.0f ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getCurrentBottomView();
        if (bottomView != null && showMode == ShowMode.PullOut) {
            // Place the bottom view against the drag edge so that it slides in beside the surface.
            int width = bottomView.getMeasuredWidth();
            int l = getDragEdge() == DragEdge.Left ? getPaddingLeft() : right - left - getPaddingRight() - width;
            bottomView.layout(l, bottomView.getTop(), l + width, bottomView.getBottom());
        }
        if (getOpenStatus() == Status.Open || lastStatus == Status.Open) {
            offset = openOffset();
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getCurrentBottomView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                trackVelocity(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getCurrentBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(ev, false);
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float open = openOffset();
                    float next = startOffset + dx;
                    next = open < 0 ? Math.max(open, Math.min(0.0f, next)) : Math.min(open, Math.max(0.0f, next));
                    setOffset(next, true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                trackVelocity(ev, false);
                float xvel = 0.0f;
                float yvel = 0.0f;
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    xvel = velocityTracker.getXVelocity();
                    yvel = velocityTracker.getYVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                if (dragging) {
                    for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                        l.onHandRelease(this, xvel, yvel);
                    }
                    float open = openOffset();
                    boolean towardOpen = open < 0 ? xvel < -minFlingVelocity : xvel > minFlingVelocity;
                    boolean towardClose = open < 0 ? xvel > minFlingVelocity : xvel < -minFlingVelocity;
                    if (towardOpen || (!towardClose && Math.abs(offset) > Math.abs(open) / 2.0f)) {
                        open();
                    } else {
                        close();
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                dragging = false;
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (reset && velocityTracker != null) {
            velocityTracker.clear();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }
}
