package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds one of three layouts: fragment_crop_image (the crop screen), layout_app_progress (the
 * round progress indicator of a loading row, bind) and layout_empty_text (the message of an empty
 * list row, bindEmpty). Fields typed Object hold views of the type the callers cast them to; fields
 * a layout does not have stay null.
 */
public final class CropImageBinding {
    public final ConstraintLayout root;

    // fragment_crop_image
    public Object sendButton;
    public Object cropImageView;
    public Object bottomGuideline;
    public Object topGuideline;

    // layout_app_progress (the root is the progress container)
    public Object clAppProgress;
    public Object ivAppProgress;

    // layout_empty_text
    public Object textView;

    public CropImageBinding(ConstraintLayout root, ImageView sendButton, CropImageView cropImageView,
            Guideline bottomGuideline, Guideline topGuideline) {
        this.root = root;
        this.sendButton = sendButton;
        this.cropImageView = cropImageView;
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
    }

    public CropImageBinding(ConstraintLayout clAppProgress, AppCompatImageView ivAppProgress) {
        this.root = clAppProgress;
        this.clAppProgress = clAppProgress;
        this.ivAppProgress = ivAppProgress;
    }

    public CropImageBinding(ConstraintLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /** Binds layout_app_progress, whose root is cl_app_progress. */
    public static CropImageBinding bind(View view) {
        int id = R.id.iv_app_progress;
        AppCompatImageView ivAppProgress = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivAppProgress != null) {
            return new CropImageBinding((ConstraintLayout) view, ivAppProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Binds layout_empty_text: the message of an empty list. */
    public static CropImageBinding bindEmpty(View view) {
        int id = R.id.tv_empty_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new CropImageBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
