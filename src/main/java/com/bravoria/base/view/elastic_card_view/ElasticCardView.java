package com.bravoria.base.view.elastic_card_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

import ui.touch.CardRunnable;

/**
 * A CardView that tilts towards the touch point while pressed and springs back to flat when the
 * touch ends. While a tilt is in progress (settled is false) a release only requests the reset;
 * CardRunnable kind 1 performs it, and kind 0 marks the card settled again afterwards.
 */
public class ElasticCardView extends CardView {
    public boolean resetRequested;
    public boolean settled = true;
    public long animationDuration = 200L;
    public float maxRotation = 8.0f;

    public ElasticCardView(Context context) {
        super(context);
    }

    public ElasticCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        int height = getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (width > 0 && height > 0) {
                    float dx = (event.getX() - width / 2f) / (width / 2f);
                    float dy = (event.getY() - height / 2f) / (height / 2f);
                    resetRequested = false;
                    settled = false;
                    animate().rotationY(Math.max(-1f, Math.min(1f, dx)) * maxRotation)
                            .rotationX(-Math.max(-1f, Math.min(1f, dy)) * maxRotation)
                            .setDuration(animationDuration / 2)
                            .withEndAction(new CardRunnable(this, 1))
                            .start();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetRequested = true;
                if (!settled) {
                    post(new CardRunnable(this, 1));
                }
                postDelayed(new CardRunnable(this, 0), animationDuration);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event) || isClickable();
    }
}
