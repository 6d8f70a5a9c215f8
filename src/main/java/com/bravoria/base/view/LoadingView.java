package com.bravoria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state overlay of the list screens: a progress spinner while a page loads, and a centred
 * message when there is nothing to show or a load failed. The view is visible while either part is
 * shown.
 */
public final class LoadingView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView messageView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the spinner over the content. */
    public void showLoading() {
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /** Same as showLoading; used for the first page of a list. */
    public void showRefreshing() {
        showLoading();
    }

    /** Same as showLoading; used when the whole screen waits. */
    public void showFullScreenLoading() {
        showLoading();
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        updateVisibility();
    }

    public void show() {
        showLoading();
    }

    /** Stops the spinner only; a message set before stays shown. */
    public void hide() {
        hideLoading();
    }

    /** Clears the message so the next state starts from the spinner only. */
    public void reset() {
        messageView.setText("");
        messageView.setVisibility(View.GONE);
        updateVisibility();
    }

    /** Keeps the overlay shown over the content. */
    public void hideContent() {
        setVisibility(View.VISIBLE);
    }

    public void showMessage(String message) {
        progressBar.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    public void hideMessage() {
        messageView.setVisibility(View.GONE);
        updateVisibility();
    }

    public void showEmpty(String message) {
        showMessage(message);
    }

    public void showEmptyState(String message) {
        showMessage(message);
    }

    public void hideEmptyState() {
        hideMessage();
    }

    public void showError(String message) {
        showMessage(message);
    }

    private void updateVisibility() {
        boolean shown = progressBar.getVisibility() == View.VISIBLE || messageView.getVisibility() == View.VISIBLE;
        setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
