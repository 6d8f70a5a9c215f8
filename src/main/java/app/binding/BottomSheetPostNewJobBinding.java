/*
 * Holds direct references to the views of the post-new-job bottom sheet, so its code reaches each
 * one by field rather than by lookup. The constructor only stores what it is given, in parameter
 * order. It then points tvGigsLink at the same view as tvBrowseLink. Every field is final, so the
 * set of views is fixed for the life of the binding. getRoot hands back the first view passed in.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of bottom_sheet_post_new_job, in the order BottomSheetPostNewJob looks them up. The browse link text is also reachable as tvGigsLink.
 */
public final class BottomSheetPostNewJobBinding {
    /**
     * Returned by getRoot. It is a separate parameter from bottomSheet, so the two are the same
     * view only if the caller passes the same object for both.
     */
    public final ConstraintLayout root;
    public final Barrier bDeadlineErrors;
    public final ConstraintLayout bottomSheet;
    public final TextView btnPostAJob;
    public final ConstraintLayout clJobDescription;
    public final ConstraintLayout clJobTitle;
    public final ConstraintLayout clPostNewJobSvInner;
    public final EditText etJobBudget;
    /**
     * etJobCity and etJobCountry are typed TextView, unlike the other et fields, which are
     * EditText; code that needs EditText methods on them must cast.
     */
    public final TextView etJobCity;
    public final TextView etJobCountry;
    public final EditText etJobDeadline;
    public final EditText etJobDescription;
    public final EditText etJobTitle;
    public final ImageView ivBrowseLink;
    public final ImageView ivSheetClose;
    public final RecyclerView rvJobTags;
    public final Guideline sgbPnj;
    public final Guideline sgePnj;
    public final Guideline sgsPnj;
    public final Guideline sgtPnj;
    public final Spinner spnJobDeadline;
    public final ScrollView svPostNewJob;
    public final TextView tvBrowseLink;
    /**
     * Each input has its own error view, and the deadline has two, one for its value and one for
     * its unit; the binding only holds them and sets no visibility.
     */
    public final TextView tvErrorJobBudget;
    public final TextView tvErrorJobCity;
    public final TextView tvErrorJobCountry;
    public final TextView tvErrorJobDeadlineUnit;
    public final TextView tvErrorJobDeadlineValue;
    public final TextView tvErrorJobDescription;
    public final TextView tvErrorJobTitle;
    public final TextView tvJobBudgetCurrency;
    public final TextView tvJobDescriptionCount;
    public final TextView tvJobTitlePrefix;
    public final TextView tvLabelJobBudget;
    public final TextView tvLabelJobCity;
    public final TextView tvLabelJobCountry;
    public final TextView tvLabelJobDeadline;
    public final TextView tvLabelJobDescription;
    public final TextView tvLabelJobTags;
    public final TextView tvLabelJobTagsDesc;
    public final TextView tvLabelJobTitle;
    public final TextView tvLabelTagsOptional;
    public final TextView tvPnjSubtitle;
    public final TextView tvPnjTitle;
    public final TextView tvShareWarning;
    public final View vLine;
    /**
     * Has no constructor parameter of its own and no separate view behind it, so text or listeners
     * set through tvGigsLink or tvBrowseLink act on the one view.
     */
    public final TextView tvGigsLink;

    /**
     * Takes 46 views positionally, in field order. Most are TextView, so swapping two of them
     * still compiles and silently binds the wrong view. Nothing is checked for null.
     */
    public BottomSheetPostNewJobBinding(ConstraintLayout root, Barrier bDeadlineErrors, ConstraintLayout bottomSheet, TextView btnPostAJob, ConstraintLayout clJobDescription, ConstraintLayout clJobTitle, ConstraintLayout clPostNewJobSvInner, EditText etJobBudget, TextView etJobCity, TextView etJobCountry, EditText etJobDeadline, EditText etJobDescription, EditText etJobTitle, ImageView ivBrowseLink, ImageView ivSheetClose, RecyclerView rvJobTags, Guideline sgbPnj, Guideline sgePnj, Guideline sgsPnj, Guideline sgtPnj, Spinner spnJobDeadline, ScrollView svPostNewJob, TextView tvBrowseLink, TextView tvErrorJobBudget, TextView tvErrorJobCity, TextView tvErrorJobCountry, TextView tvErrorJobDeadlineUnit, TextView tvErrorJobDeadlineValue, TextView tvErrorJobDescription, TextView tvErrorJobTitle, TextView tvJobBudgetCurrency, TextView tvJobDescriptionCount, TextView tvJobTitlePrefix, TextView tvLabelJobBudget, TextView tvLabelJobCity, TextView tvLabelJobCountry, TextView tvLabelJobDeadline, TextView tvLabelJobDescription, TextView tvLabelJobTags, TextView tvLabelJobTagsDesc, TextView tvLabelJobTitle, TextView tvLabelTagsOptional, TextView tvPnjSubtitle, TextView tvPnjTitle, TextView tvShareWarning, View vLine) {
        this.root = root;
        this.bDeadlineErrors = bDeadlineErrors;
        this.bottomSheet = bottomSheet;
        this.btnPostAJob = btnPostAJob;
        this.clJobDescription = clJobDescription;
        this.clJobTitle = clJobTitle;
        this.clPostNewJobSvInner = clPostNewJobSvInner;
        this.etJobBudget = etJobBudget;
        this.etJobCity = etJobCity;
        this.etJobCountry = etJobCountry;
        this.etJobDeadline = etJobDeadline;
        this.etJobDescription = etJobDescription;
        this.etJobTitle = etJobTitle;
        this.ivBrowseLink = ivBrowseLink;
        this.ivSheetClose = ivSheetClose;
        this.rvJobTags = rvJobTags;
        this.sgbPnj = sgbPnj;
        this.sgePnj = sgePnj;
        this.sgsPnj = sgsPnj;
        this.sgtPnj = sgtPnj;
        this.spnJobDeadline = spnJobDeadline;
        this.svPostNewJob = svPostNewJob;
        this.tvBrowseLink = tvBrowseLink;
        this.tvErrorJobBudget = tvErrorJobBudget;
        this.tvErrorJobCity = tvErrorJobCity;
        this.tvErrorJobCountry = tvErrorJobCountry;
        this.tvErrorJobDeadlineUnit = tvErrorJobDeadlineUnit;
        this.tvErrorJobDeadlineValue = tvErrorJobDeadlineValue;
        this.tvErrorJobDescription = tvErrorJobDescription;
        this.tvErrorJobTitle = tvErrorJobTitle;
        this.tvJobBudgetCurrency = tvJobBudgetCurrency;
        this.tvJobDescriptionCount = tvJobDescriptionCount;
        this.tvJobTitlePrefix = tvJobTitlePrefix;
        this.tvLabelJobBudget = tvLabelJobBudget;
        this.tvLabelJobCity = tvLabelJobCity;
        this.tvLabelJobCountry = tvLabelJobCountry;
        this.tvLabelJobDeadline = tvLabelJobDeadline;
        this.tvLabelJobDescription = tvLabelJobDescription;
        this.tvLabelJobTags = tvLabelJobTags;
        this.tvLabelJobTagsDesc = tvLabelJobTagsDesc;
        this.tvLabelJobTitle = tvLabelJobTitle;
        this.tvLabelTagsOptional = tvLabelTagsOptional;
        this.tvPnjSubtitle = tvPnjSubtitle;
        this.tvPnjTitle = tvPnjTitle;
        this.tvShareWarning = tvShareWarning;
        this.vLine = vLine;
        this.tvGigsLink = tvBrowseLink;
    }

    /**
     * Returns the stored root field, the first constructor argument, with no lookup.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
