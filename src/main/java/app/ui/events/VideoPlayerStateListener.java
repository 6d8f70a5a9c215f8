package app.ui.events;

import android.view.View;

import app.paging.OverlayBinding;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerStateListener implements com.google.android.exoplayer2.ui.b_2.e_2 {

    public final OverlayBinding binding;

    public VideoPlayerStateListener(final OverlayBinding binding) {
        this.binding = binding;
    }

    @Override
    public void i(final int visibility) {
        // GONE becomes INVISIBLE so the image keeps its layout space. VISIBLE and INVISIBLE pass
        // through unchanged.
        Intrinsics.d(binding, "$this_apply");
        ((AppCompatImageView) binding.imageView).setVisibility(visibility == View.GONE ?
                    View.INVISIBLE : visibility);
    }
}
