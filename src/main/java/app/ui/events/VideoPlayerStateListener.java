/*
 * Mirrors the player controls' visibility onto the overlay binding's imageView, so the image shows
 * and hides together with the controls.
 */
package app.ui.events;

import android.view.View;

import app.paging.OverlayBinding;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerStateListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {

    public final OverlayBinding binding;

    public VideoPlayerStateListener(final OverlayBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onVisibilityChange(final int visibility) {
        // GONE is mapped to INVISIBLE so the image keeps its layout space; VISIBLE and INVISIBLE
        // pass through unchanged.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        ((AppCompatImageView) binding.imageView).setVisibility(visibility == View.GONE ?
                    View.INVISIBLE : visibility);
    }
}
