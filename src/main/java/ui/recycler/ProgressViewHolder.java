/*
 * Holds a progress row built from a ChoiceItemBinding. The constructor sets the frame background,
 * then gives the progress container and its image view the same outline through
 * TextHelper.applyOutline, using AppConfig's getVopCircle value. All work happens at construction;
 * the holder keeps no state of its own.
 */
package ui.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.RequestHeaders;

import com.bravoria.client.R;

import app.ui.layout.CropImageBinding;

import app.ui2.TextHelper;

import app.core.AppConfig;


import items.ChoiceItemBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(ChoiceItemBinding binding) {
        super(binding.getRoot());
        FrameLayout frame = (FrameLayout) binding.frame;
        Context context = binding.getRoot().getContext();
        Resources resources = RequestHeaders.getCurrentResources();
        Integer backgroundColor;
        // When RequestHeaders has no current resources, the frame falls back to the lavender color
        // read from the view's own context. Otherwise it gets the transparent color from those
        // resources.
        if (resources == null) {
            backgroundColor = null;
        } else {
            Resources.Theme theme = context.getTheme();
            // The theme-aware getColor overload exists from API 23; older devices use the
            // one-argument form.
            backgroundColor = Build.VERSION.SDK_INT >= 23 ? resources.getColor(R.color.transparent, theme)
                    : resources.getColor(R.color.transparent);
        }
        frame.setBackgroundColor(backgroundColor == null ? context.getColor(R.color.lavender) : backgroundColor.intValue());
        TextHelper textHelper = TextHelper.INSTANCE;
        ConstraintLayout clAppProgress = (ConstraintLayout) ((CropImageBinding) binding.progress).clAppProgress;
        AppConfig appConfig = AppConfig.INSTANCE;
        // Both outline calls pass identical arguments, so the container and the image stay
        // visually matched only while they are changed together.
        TextHelper.applyOutline(textHelper, clAppProgress, appConfig.getVopCircle(), 0, false, 6);
        AppCompatImageView ivAppProgress = (AppCompatImageView) ((CropImageBinding) binding.progress).ivAppProgress;
        TextHelper.applyOutline(textHelper, ivAppProgress, appConfig.getVopCircle(), 0, false, 6);
    }

}
