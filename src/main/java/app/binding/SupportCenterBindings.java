/*
 * Holds the views of the support form for reporting an issue on an order. The form has a header
 * with a back button, an issue spinner, a description field over its background view, a send
 * button and a loading view, all inside a scroll view. The constructor only stores the views the
 * caller has already found, with no lookup or checks, and getRoot returns the outermost layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bravoria.base.view.LoadingView;

/**
 * Views of fragment_support (report an issue on an order), in the order SupportFragment looks them up.
 */
public final class SupportCenterBindings {
    public final ConstraintLayout root;
    public final TextView btnSend;
    public final ConstraintLayout clFragmentSupportCenter;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clSupportCenter;
    public final ConstraintLayout clSupportCenterForm;
    public final AppCompatEditText etDescription;
    public final ImageView ivBack;
    public final LoadingView lvLoading;
    public final Spinner spnIssue;
    public final ScrollView svSupportCenter;
    public final AppCompatTextView tvHeader;
    public final TextView tvLabelChoseIssue;
    public final TextView tvLabelDescription;
    public final TextView tvScSubTitle;
    public final View vDescriptionBg;

    /**
     * Parameters are matched by position, and several share a type, such as ConstraintLayout and
     * TextView. Two of the same type swapped still compile and bind the wrong views, so the
     * caller's order must match this list.
     */
    public SupportCenterBindings(ConstraintLayout root, TextView btnSend, ConstraintLayout clFragmentSupportCenter, ConstraintLayout clHeader, ConstraintLayout clSupportCenter, ConstraintLayout clSupportCenterForm, AppCompatEditText etDescription, ImageView ivBack, LoadingView lvLoading, Spinner spnIssue, ScrollView svSupportCenter, AppCompatTextView tvHeader, TextView tvLabelChoseIssue, TextView tvLabelDescription, TextView tvScSubTitle, View vDescriptionBg) {
        this.root = root;
        this.btnSend = btnSend;
        this.clFragmentSupportCenter = clFragmentSupportCenter;
        this.clHeader = clHeader;
        this.clSupportCenter = clSupportCenter;
        this.clSupportCenterForm = clSupportCenterForm;
        this.etDescription = etDescription;
        this.ivBack = ivBack;
        this.lvLoading = lvLoading;
        this.spnIssue = spnIssue;
        this.svSupportCenter = svSupportCenter;
        this.tvHeader = tvHeader;
        this.tvLabelChoseIssue = tvLabelChoseIssue;
        this.tvLabelDescription = tvLabelDescription;
        this.tvScSubTitle = tvScSubTitle;
        this.vDescriptionBg = vDescriptionBg;
    }

    /**
     * Returns root, which is a different parameter from clFragmentSupportCenter.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
