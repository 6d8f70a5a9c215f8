package com.bravoria.base.globals

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A FrameLayout that, while told to, takes every touch away from its children. The first touch
 * goes to the intercept listener, whose answer tells whether the touch is consumed.
 */
class TouchInterceptingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shouldInterceptTouchEvents = false
    private var onInterceptListener: (() -> Boolean)? = null

    fun setShouldInterceptTouchEvents(intercept: Boolean) {
        shouldInterceptTouchEvents = intercept
    }

    fun setOnInterceptListener(listener: () -> Boolean) {
        onInterceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!shouldInterceptTouchEvents) {
            return super.onInterceptTouchEvent(ev)
        }
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            return onInterceptListener?.invoke() ?: true
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        shouldInterceptTouchEvents || super.onTouchEvent(event)
}
