package com.bravoria.base.ui.media;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravoria.client.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.paging.OverlayBinding;
import app.ui.events.ImageViewClickListener;
import app.ui.events.ImageViewRunnable;

/**
 * Shows one portfolio image full screen, zoomable. The image address comes in the "url" extra.
 * The back button (imageView) closes the screen; a tap on the image shows or hides it, a second
 * tap within 300 ms being handled at once.
 */
public final class ImageViewActivity extends AppCompatActivity {

    private OverlayBinding binding;
    public boolean clickPending;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pendingClickRunnable = new ImageViewRunnable(this, 1);

    public OverlayBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = new ConstraintLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhotoView photoView = new PhotoView(this);
        photoView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        // The shared-element transition of the grid targets this view.
        photoView.setTransitionName(getIntent().getStringExtra("url"));
        root.addView(photoView);
        AppCompatImageView ivBack = new AppCompatImageView(this);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ivBack.setLayoutParams(params);
        ivBack.setImageResource(R.drawable.ic_close);
        ivBack.setVisibility(View.INVISIBLE);
        root.addView(ivBack);
        binding = new OverlayBinding(root, ivBack);
        setContentView(root);
        ivBack.setOnClickListener(new ImageViewClickListener(this, 0));
        photoView.setOnClickListener(new ImageViewClickListener(this, 1));
        // The back button appears once the image screen is laid out.
        root.post(new ImageViewRunnable(this, 0));
        Glide.with(this).load(getIntent().getStringExtra("url")).into(photoView);
    }

    /**
     * Ends the pending click, if any, and shows or hides the back button.
     */
    public void handleClick() {
        clickPending = false;
        handler.removeCallbacks(pendingClickRunnable);
        AppCompatImageView ivBack = (AppCompatImageView) binding.imageView;
        ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(pendingClickRunnable);
        super.onDestroy();
    }
}
