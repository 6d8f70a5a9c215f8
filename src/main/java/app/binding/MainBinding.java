/*
 * Holds the views of the main activity. The side menu carries the user's picture, greeting, name
 * and e-mail plus its menu rows, and the main panel holds the content frame. inflate builds the
 * view tree from activity_main, and the private constructor finds each view by id through
 * required, which fails at once on a missing one. The btn* fields are not looked up again but
 * copied from the matching menu* rows, so a listener set through either field lands on the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravoria.base.globals.TouchInterceptingFrameLayout;
import com.bravoria.client.R;

/**
 * Views of activity_main: the side menu (nav_content) behind the main panel
 * (cl_activity_main_inner, holding fl_main_content). Each menu row is its own button, so the btn*
 * fields name the same views as the menu* rows.
 */
public final class MainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout drawerLayout;
    public final ConstraintLayout navContent;
    public final ImageView ivClientPic;
    public final TextView tvGreeting;
    public final TextView tvUserName;
    public final TextView tvUserEmail;
    public final LinearLayout menuContainer;
    public final LinearLayout menuProfile;
    public final ImageView ivProfile;
    public final TextView tvProfile;
    public final LinearLayout menuMyOrders;
    public final ImageView ivMyOrders;
    public final TextView tvMyOrders;
    public final LinearLayout menuMyJobPosts;
    public final ImageView ivMyJobPosts;
    public final TextView tvMyJobPosts;
    public final TextView textMyJobPostsCount;
    public final LinearLayout menuSavedGigs;
    public final ImageView ivSavedGigs;
    public final TextView tvSavedGigs;
    public final LinearLayout menuContactUs;
    public final ImageView ivContactUs;
    public final TextView tvContactUs;
    public final LinearLayout menuTerms;
    public final ImageView ivTerms;
    public final TextView tvTerms;
    public final LinearLayout menuSettings;
    public final ImageView ivSettings;
    public final TextView tvSettings;
    public final LinearLayout menuFooter;
    public final LinearLayout menuSignOut;
    public final ImageView ivSignOut;
    public final TextView tvSignOut;
    public final View vFrameBg;
    public final ConstraintLayout clActivityMainInner;
    public final Guideline sgcVMain;
    public final TouchInterceptingFrameLayout flMainContent;
    public final LinearLayout btnMyOrders;
    public final LinearLayout btnMyJobPosts;
    public final LinearLayout btnSavedGigs;
    public final LinearLayout btnContactUs;
    public final LinearLayout btnTermsAndConditions;
    public final LinearLayout btnSettings;
    public final LinearLayout btnSignOut;

    /**
     * Each required call searches the whole tree from root, so these lookups could run in any
     * order. Only the btn* assignments at the end depend on order, because they read menu* fields
     * that must already be set.
     */
    private MainBinding(ConstraintLayout root) {
        this.root = root;
        this.drawerLayout = required(root, R.id.drawer_layout);
        this.navContent = required(root, R.id.nav_content);
        this.ivClientPic = required(root, R.id.iv_client_pic);
        this.tvGreeting = required(root, R.id.tv_greeting);
        this.tvUserName = required(root, R.id.tv_user_name);
        this.tvUserEmail = required(root, R.id.tv_user_email);
        this.menuContainer = required(root, R.id.menu_container);
        this.menuProfile = required(root, R.id.menu_profile);
        this.ivProfile = required(root, R.id.iv_profile);
        this.tvProfile = required(root, R.id.tv_profile);
        this.menuMyOrders = required(root, R.id.menu_my_orders);
        this.ivMyOrders = required(root, R.id.iv_my_orders);
        this.tvMyOrders = required(root, R.id.tv_my_orders);
        this.menuMyJobPosts = required(root, R.id.menu_my_job_posts);
        this.ivMyJobPosts = required(root, R.id.iv_my_job_posts);
        this.tvMyJobPosts = required(root, R.id.tv_my_job_posts);
        this.textMyJobPostsCount = required(root, R.id.text_my_job_posts_count);
        this.menuSavedGigs = required(root, R.id.menu_saved_gigs);
        this.ivSavedGigs = required(root, R.id.iv_saved_gigs);
        this.tvSavedGigs = required(root, R.id.tv_saved_gigs);
        this.menuContactUs = required(root, R.id.menu_contact_us);
        this.ivContactUs = required(root, R.id.iv_contact_us);
        this.tvContactUs = required(root, R.id.tv_contact_us);
        this.menuTerms = required(root, R.id.menu_terms);
        this.ivTerms = required(root, R.id.iv_terms);
        this.tvTerms = required(root, R.id.tv_terms);
        this.menuSettings = required(root, R.id.menu_settings);
        this.ivSettings = required(root, R.id.iv_settings);
        this.tvSettings = required(root, R.id.tv_settings);
        this.menuFooter = required(root, R.id.menu_footer);
        this.menuSignOut = required(root, R.id.menu_sign_out);
        this.ivSignOut = required(root, R.id.iv_sign_out);
        this.tvSignOut = required(root, R.id.tv_sign_out);
        this.vFrameBg = required(root, R.id.v_frame_bg);
        this.clActivityMainInner = required(root, R.id.cl_activity_main_inner);
        this.sgcVMain = required(root, R.id.sgc_v_main);
        this.flMainContent = required(root, R.id.fl_main_content);
        // Each btn* field is the same LinearLayout as its menu* row; none of them is a separate
        // view.
        this.btnMyOrders = this.menuMyOrders;
        this.btnMyJobPosts = this.menuMyJobPosts;
        this.btnSavedGigs = this.menuSavedGigs;
        this.btnContactUs = this.menuContactUs;
        // The names differ here: btnTermsAndConditions is menuTerms.
        this.btnTermsAndConditions = this.menuTerms;
        this.btnSettings = this.menuSettings;
        this.btnSignOut = this.menuSignOut;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root is returned unattached and the caller
        // must add it. The cast requires the layout's top view to be a ConstraintLayout.
        return new MainBinding((ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * T is erased, so the unchecked cast does no runtime check inside this method. A view of the
     * wrong class fails instead with ClassCastException at the field assignment in the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        // An id that names the root returns the root itself. Otherwise the subtree is searched,
        // and null means no view there has the id.
        View view = root.getId() == id ? root : root.findViewById(id);
        if (view == null) {
            // The message gives the full resource name of the missing id, so the absent view can
            // be identified.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
