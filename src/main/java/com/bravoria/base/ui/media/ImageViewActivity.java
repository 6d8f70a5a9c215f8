package com.bravoria.base.ui.media;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows one portfolio image full screen, zoomable. The image address comes in the "url" extra.
 */
public final class ImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The shared-element transition of the grid targets this view.
        photoView.setTransitionName(getIntent().getStringExtra("url"));
        setContentView(photoView);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(photoView);
    }
}
