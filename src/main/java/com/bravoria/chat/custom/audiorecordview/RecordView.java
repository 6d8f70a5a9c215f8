package com.bravoria.chat.custom.audiorecordview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.animation.ActionRunnable;
import app.ui.animation.PermissionChecker;
import app.ui.animation.RecordBasketAnimator;
import app.ui.animation.RecordCallbacks;

/**
 * The voice-message strip of the chat: while its RecordButton is held it shows a mic indicator, the
 * elapsed time and a "slide to cancel" hint. Sliding the finger left past the cancel distance
 * cancels the recording; lifting it finishes the recording; reaching the time limit finishes it
 * too (ActionRunnable mode 0). The events go to the listener set with setOnRecordListener.
 */
public class RecordView extends LinearLayout {
    /** The interval of the elapsed-time display, in milliseconds. */
    public static final int TIME_INTERVAL = 1000;
    /** How far left, in pixels, the finger must slide to cancel. */
    private static final float CANCEL_DISTANCE = 200f;

    public RecordCallbacks recordEvents;
    public PermissionChecker permissionHandler;
    public boolean recordLocked;
    public long recordStartTimeMillis;
    public RecordBasketAnimator basketAnimator;
    public RecordButton recordButton;
    /** The x of the slide hint before any slide, restored by resetState. */
    public float defaultState;
    /** Zero means no limit. */
    public long timeLimitMillis;

    private final ImageView indicatorView;
    private final ImageView basketView;
    private final Chronometer counterView;
    private final TextView slideToCancelView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActionRunnable limitRunnable;
    private float downRawX;
    private float buttonStartX;
    private boolean swiped;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        indicatorView = new ImageView(context);
        indicatorView.setImageResource(android.R.drawable.ic_btn_speak_now);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        basketView = new ImageView(context);
        basketView.setImageResource(android.R.drawable.ic_menu_delete);
        basketView.setVisibility(View.INVISIBLE);
        addView(basketView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        counterView = new Chronometer(context);
        addView(counterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        slideToCancelView = new TextView(context);
        slideToCancelView.setText(com.bravoria.client.R.string.slide_to_cancel);
        slideToCancelView.setGravity(Gravity.CENTER);
        addView(slideToCancelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        basketAnimator = new RecordBasketAnimator(context, basketView, indicatorView, false);
        setVisibility(View.GONE);
    }

    public void setOnRecordListener(RecordCallbacks listener) {
        this.recordEvents = listener;
    }

    public void setRecordPermissionHandler(PermissionChecker handler) {
        this.permissionHandler = handler;
    }

    public void setTimeLimit(long millis) {
        this.timeLimitMillis = millis;
    }

    boolean isPermissionGranted() {
        return permissionHandler == null || permissionHandler.hasAudioPermission();
    }

    void onActionDown(RecordButton button, MotionEvent event) {
        recordButton = button;
        recordLocked = false;
        swiped = false;
        downRawX = event.getRawX();
        buttonStartX = button.getX();
        defaultState = slideToCancelView.getX();
        recordStartTimeMillis = SystemClock.elapsedRealtime();
        setVisibility(View.VISIBLE);
        basketView.setVisibility(View.INVISIBLE);
        indicatorView.setVisibility(View.VISIBLE);
        counterView.setBase(SystemClock.elapsedRealtime());
        counterView.start();
        if (recordEvents != null) {
            recordEvents.onRecordStart();
        }
        if (timeLimitMillis > 0) {
            limitRunnable = new ActionRunnable(this);
            handler.postDelayed(limitRunnable, timeLimitMillis);
        }
    }

    void onActionMove(RecordButton button, MotionEvent event) {
        if (swiped || recordLocked) {
            return;
        }
        float dx = event.getRawX() - downRawX;
        if (dx < -CANCEL_DISTANCE) {
            // Slid far enough: the recording is dropped.
            swiped = true;
            removeLimit();
            if (recordEvents != null) {
                recordEvents.onRecordCancel();
            }
            revertLayouts();
            resetState(defaultState);
            resetRecordButton(button);
        } else if (dx < 0) {
            button.setX(buttonStartX + dx);
            slideToCancelView.setX(defaultState + dx);
        }
    }

    void onActionUp(RecordButton button) {
        removeLimit();
        if (!swiped && !recordLocked) {
            long elapsed = SystemClock.elapsedRealtime() - recordStartTimeMillis;
            if (recordEvents != null) {
                recordEvents.onRecordFinish(elapsed, false);
            }
            revertLayouts();
            resetState(defaultState);
            resetRecordButton(button);
        }
        swiped = false;
    }

    private void removeLimit() {
        if (limitRunnable != null) {
            handler.removeCallbacks(limitRunnable);
            limitRunnable = null;
        }
    }

    /** Hides the strip and stops the elapsed-time display. */
    public void revertLayouts() {
        counterView.stop();
        setVisibility(View.GONE);
    }

    /** Puts the slide hint back at x. */
    public void resetState(float x) {
        slideToCancelView.setX(x);
    }

    /** Moves the button back to where the press started. */
    public void resetRecordButton(RecordButton button) {
        button.animate().x(buttonStartX).scaleX(1f).scaleY(1f).setDuration(100L).start();
    }
}
