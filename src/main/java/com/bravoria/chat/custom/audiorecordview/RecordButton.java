/*
 * Forwards each touch to its RecordView: a press calls onActionDown, a move calls onActionMove,
 * and a lift or cancel calls onActionUp. The RecordView decides whether a gesture cancels or
 * finishes the recording. Until setRecordView is called, every touch is refused and nothing
 * records.
 */
package com.bravoria.chat.custom.audiorecordview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import record.RecordIconHolder;

/**
 * The hold-to-record button of the chat. Pressing it starts a recording in its RecordView (when the
 * view's permission handler allows it), sliding left cancels and lifting finishes.
 */
public class RecordButton extends AppCompatImageView implements View.OnTouchListener {
    public RecordView recordView;
    public RecordIconHolder iconHolder;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the platform mic icon only when no drawable was already set, for example from the
        // layout.
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_btn_speak_now);
        }
        // Registers the button as its own touch listener, so the handling below replaces the
        // normal click handling.
        setOnTouchListener(this);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        RecordView rv = recordView;
        if (rv == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Refusing the press means this gesture sends no further events here: nothing
                // starts, and no move or lift reaches the RecordView.
                if (!rv.isPermissionGranted()) {
                    return false;
                }
                // Grows the button to 1.5 times its size over 100 ms. RecordView.resetRecordButton
                // scales it back to 1.
                animate().scaleX(1.5f).scaleY(1.5f).setDuration(100L).start();
                rv.onActionDown(this, event);
                return true;
            case MotionEvent.ACTION_MOVE:
                rv.onActionMove(this, event);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is treated as a lift, so it finishes the recording unless the
            // slide had already cancelled it.
            case MotionEvent.ACTION_CANCEL:
                rv.onActionUp(this);
                return true;
            default:
                // Other actions, such as a second finger, are not consumed.
                return false;
        }
    }
}
