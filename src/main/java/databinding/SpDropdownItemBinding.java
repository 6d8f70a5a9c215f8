/*
 * Wraps a single TextView as a ViewBinding, with root and text both set to that view when built
 * through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravoria.client.R;

/**
 * Views of sp_dropdown_item: a single TextView that is both the root and the text.
 */
public final class SpDropdownItemBinding implements ViewBinding {
    public final TextView root;
    public final TextView text;

    /**
     * Accepts root and text separately; only bind guarantees they are one view.
     */
    public SpDropdownItemBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return this.root;
    }

    public static SpDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand if asked; a null parent with attachToParent true
        // throws at addView.
        View view = inflater.inflate(R.layout.sp_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SpDropdownItemBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) view;
        return new SpDropdownItemBinding(textView, textView);
    }
}
