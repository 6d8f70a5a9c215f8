/*
 * Lets three screens share one binding type: two change-password sheet layouts and the chats tab.
 * Each constructor fills one group of fields and leaves the other group null. variant records
 * which group is set, so readers check it before touching a field. Fields are public and not
 * final, so any of them can be replaced after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the change-password sheets. variant 0 is bottom_sheet_change_password (profile),
 * variant 1 is bottom_sheet_change_password_v2 (settings); both layouts hold the same views.
 * variant 2 is fragment_chats (the chats tab): there root and clRoot are the root layout; the
 * sheet-only fields stay null, and the chats fields stay null for the sheets.
 */
public final class ChangePasswordBinding {
    /**
     * The sheet constructor stores its last argument as given, with no check, so the caller keeps
     * it to 0 or 1; the chats constructor always stores 2.
     */
    public int variant;
    public ConstraintLayout root;
    public TextView btnChangePassword;
    public ConstraintLayout clRoot;
    public ConstraintLayout clChangePasswordForm;
    public EditText etPasswordNew;
    public EditText etPasswordNewConfirm;
    public EditText etPasswordOld;
    public ImageView ivClose;
    public TextView tvSubHeader;
    public TextView tvTitlePasswordNew;
    public TextView tvTitlePasswordNewConfirm;
    public TextView tvTitlePasswordOld;
    public View vHandle;

    // fragment_chats (variant 2)
    public AppBarLayout appBarLayout;
    public AppCompatImageView btnAppbarMenu;
    public FragmentContainerView containerChats;
    /**
     * Typed Object and set to the same view as containerChats, so reading it as a view needs a
     * cast; it stays null for the sheets, as containerChats does.
     */
    public Object fragmentContainer;
    public CoordinatorLayout coordinator;
    public Guideline guidelineBottom;
    public Guideline guidelineEnd;
    public Guideline guidelineStart;
    public Guideline guidelineTop;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public TextView tvHeader;

    /**
     * Sheet constructor: it leaves every chats field null, and its variant is the last parameter,
     * after the views, which come in field order.
     */
    public ChangePasswordBinding(ConstraintLayout root, TextView btnChangePassword, ConstraintLayout clRoot,
            ConstraintLayout clChangePasswordForm, EditText etPasswordNew, EditText etPasswordNewConfirm,
            EditText etPasswordOld, ImageView ivClose, TextView tvSubHeader, TextView tvTitlePasswordNew,
            TextView tvTitlePasswordNewConfirm, TextView tvTitlePasswordOld, View vHandle, int variant) {
        this.variant = variant;
        this.root = root;
        this.btnChangePassword = btnChangePassword;
        this.clRoot = clRoot;
        this.clChangePasswordForm = clChangePasswordForm;
        this.etPasswordNew = etPasswordNew;
        this.etPasswordNewConfirm = etPasswordNewConfirm;
        this.etPasswordOld = etPasswordOld;
        this.ivClose = ivClose;
        this.tvSubHeader = tvSubHeader;
        this.tvTitlePasswordNew = tvTitlePasswordNew;
        this.tvTitlePasswordNewConfirm = tvTitlePasswordNewConfirm;
        this.tvTitlePasswordOld = tvTitlePasswordOld;
        this.vHandle = vHandle;
    }

    /**
     * Chats constructor: it takes no variant and fixes it at 2. It leaves null btnChangePassword,
     * the form, the three password inputs and their titles, ivClose, tvSubHeader and vHandle.
     */
    public ChangePasswordBinding(ConstraintLayout root, AppBarLayout appBarLayout, AppCompatImageView btnAppbarMenu,
            ConstraintLayout clRoot, FragmentContainerView containerChats, CoordinatorLayout coordinator,
            Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
            TabLayout tabLayout, Toolbar toolbar, TextView tvHeader) {
        this.variant = 2;
        this.root = root;
        this.clRoot = clRoot;
        this.appBarLayout = appBarLayout;
        this.btnAppbarMenu = btnAppbarMenu;
        this.containerChats = containerChats;
        this.fragmentContainer = containerChats;
        this.coordinator = coordinator;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvHeader = tvHeader;
    }

    /**
     * Returns root in every variant; callers that need any other field check variant first, since
     * a field from the other group is null.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
