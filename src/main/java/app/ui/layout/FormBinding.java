/*
 * Gathers the views of four form-style layouts behind one set of fields, tagged by variant. Only
 * rootLayout and formLayout are typed as ConstraintLayout. The other ten fields are Object and
 * hold different widgets per constructor: button, for example, is a Button in variant 3, a Spinner
 * in variant 2, a ConstraintLayout in variant 4 and a CoordinatorLayout in variant 0. Code that
 * reads a field must check variant before casting it.
 */
package app.ui.layout;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravoria.base.view.LoadingView;

public final class FormBinding {
    /**
     * Fixed by the constructor at 0, 2, 3 or 4 and read back to decide how to cast the Object
     * fields.
     */
    public final int variant;

    /**
     * A ConstraintLayout in every variant; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final Object button;

    /**
     * Typed as ConstraintLayout in every constructor, so reading it needs no cast.
     */
    public final ConstraintLayout formLayout;

    public final Object inputField;

    public final Object avatarView;

    /**
     * Holds a Guideline in variants 3 and 0, an ImageView in variant 2 and an AppCompatTextView in
     * variant 4.
     */
    public final Object startGuide;

    public final Object endGuide;

    public final Object topGuide;

    public final Object bottomGuide;

    public final Object titleView;

    public final Object subtitleView;

    public final Object footerView;

    /**
     * Variant 3 is a plain form whose Button, EditText, ImageView, four Guidelines and three
     * TextViews each go into the field of the matching name.
     */
    public FormBinding(ConstraintLayout rootLayout,
            Button button,
            ConstraintLayout formLayout,
            EditText inputField,
            ImageView avatarView,
            Guideline startGuide,
            Guideline endGuide,
            Guideline topGuide,
            Guideline bottomGuide,
            TextView titleView, TextView subtitleView,
            TextView footerView) {
        this.variant = 3;
        this.rootLayout = rootLayout;
        this.button = button;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.avatarView = avatarView;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Every case, including default, returns rootLayout, so the result does not depend on variant.
     */
    public ConstraintLayout getRoot() {
        switch (variant) {
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Variant 2 is a list screen. titleView holds the RecyclerView, footerView the
     * SwipeRefreshLayout, bottomGuide the loading view and button a Spinner.
     */
    public FormBinding(ConstraintLayout rootLayout,
            Spinner button,
            TextView inputField,
            ConstraintLayout formLayout,
            ConstraintLayout endGuide,
            AppCompatImageView avatarView,
            ImageView startGuide,
            LoadingView bottomGuide,
            RecyclerView titleView,
            ConstraintLayout subtitleView,
            SwipeRefreshLayout footerView,
            AppCompatTextView topGuide) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.button = button;
        this.inputField = inputField;
        this.formLayout = formLayout;
        this.endGuide = endGuide;
        this.avatarView = avatarView;
        this.startGuide = startGuide;
        this.bottomGuide = bottomGuide;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.topGuide = topGuide;
    }

    /**
     * In variant 4, button holds a nested ConstraintLayout, avatarView, inputField and endGuide
     * hold AppCompatImageViews, and the five remaining Object fields hold AppCompatTextViews.
     */
    public FormBinding(ConstraintLayout rootLayout,
            ConstraintLayout formLayout,
            ConstraintLayout button,
            AppCompatImageView avatarView,
            AppCompatImageView inputField,
            AppCompatImageView endGuide,
            AppCompatTextView topGuide,
            AppCompatTextView bottomGuide,
            AppCompatTextView startGuide,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView footerView) {
        this.variant = 4;
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.button = button;
        this.avatarView = avatarView;
        this.inputField = inputField;
        this.endGuide = endGuide;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.startGuide = startGuide;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * In variant 0 the first argument, a CoordinatorLayout, goes into button, and rootLayout takes
     * the third argument, so getRoot returns that ConstraintLayout rather than the first view
     * passed. titleView holds a ProgressBar and footerView a WebView.
     */
    public FormBinding(CoordinatorLayout button,
            AppCompatImageView avatarView,
            ConstraintLayout rootLayout,
            CoordinatorLayout inputField,
            ConstraintLayout formLayout,
            FrameLayout endGuide,
            Guideline startGuide,
            AppCompatTextView topGuide,
            AppCompatTextView bottomGuide,
            ProgressBar titleView, View subtitleView,
            WebView footerView) {
        this.variant = 0;
        this.button = button;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.formLayout = formLayout;
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
        this.bottomGuide = bottomGuide;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

}
