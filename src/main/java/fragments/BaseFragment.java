package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.layout.CropImageBinding;
import com.bravoria.client.R;

/**
 * Views of item_empty, the row a list shows when it has nothing to show: the FrameLayout root and
 * the included message layout (layout_empty_text, bound as CropImageBinding). layoutType is 5 for
 * this layout.
 */
public final class BaseFragment {
    public final int layoutType;
    public final Object root;
    public final Object content;

    public BaseFragment(FrameLayout root, CropImageBinding content) {
        this.layoutType = 5;
        this.root = root;
        this.content = content;
    }

    public FrameLayout getRoot() {
        return (FrameLayout) this.root;
    }

    public static BaseFragment inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BaseFragment bind(View view) {
        int id = R.id.empty_content;
        View contentView = ViewBindings.findChildViewById(view, id);
        if (contentView != null) {
            return new BaseFragment((FrameLayout) view, CropImageBinding.bindEmpty(contentView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
