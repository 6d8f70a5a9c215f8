/*
 * Binds the loading row's views. inflate creates the row unattached and adds it to the parent only
 * when asked. bind then looks up the required progress child and wraps it. root and frame both
 * hold the same FrameLayout, because the row's root is itself the frame.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

import app.ui.layout.CropImageBinding;

/**
 * Views of item_loading, the loading row at the end of a paged list: the FrameLayout root and the
 * included app progress indicator (cl_app_progress with iv_app_progress), bound as CropImageBinding.
 */
public final class ChoiceItemBinding {
    public final FrameLayout root;
    public final FrameLayout frame;
    public final CropImageBinding progress;

    public ChoiceItemBinding(FrameLayout root, FrameLayout frame, CropImageBinding progress) {
        this.root = root;
        this.frame = frame;
        this.progress = progress;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static ChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the row itself rather than the parent, and bind
        // casts that row to FrameLayout.
        View view = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the missing id when the progress child is absent, so a
     * mismatched layout fails at bind time rather than on first use.
     */
    public static ChoiceItemBinding bind(View view) {
        int id = R.id.progress;
        View progressView = ViewBindings.findChildViewById(view, id);
        if (progressView != null) {
            FrameLayout root = (FrameLayout) view;
            return new ChoiceItemBinding(root, root, CropImageBinding.bind(progressView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
