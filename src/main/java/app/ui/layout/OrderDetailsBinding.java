/*
 * Collects the views of the order details screen into one object. bind searches the inflated tree
 * for each of the 23 child IDs in a fixed order and passes them, with the root, to the
 * constructor, which also fills the alias fields. The first ID that findViewById cannot resolve
 * stops the binding with a NullPointerException carrying that ID's resource name, so a layout edit
 * that drops or renames a view fails at bind time rather than later. Each alias holds the same
 * object as its primary field, so acting through either name touches one view.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import com.bravoria.client.R;

/**
 * Views of fragment_order_details. The order screen, its observer and its locale binder name some
 * views differently, so those are reachable under each name: clRoot (root), userAvatar
 * (ivProfilePic), userName (tvUserName), chatButton and btnChat (tvChat), actionButtons
 * (flActionGroup), fab (fabUpload).
 */
public final class OrderDetailsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout header;
    public final ImageView ivBack;
    public final TextView tvHeader;
    public final TextView tvSubHeader;
    public final ConstraintLayout content;
    public final CardView card;
    public final ConstraintLayout detailsLayout;
    public final ImageView ivProfilePic;
    public final TextView tvUserName;
    public final ImageView gigThumbnail;
    public final TextView gigTitle;
    public final TextView rating;
    public final TextView reviewsCount;
    public final TextView tvOrderStatus;
    public final TextView tvOrderDate;
    public final TextView tvOrderPrice;
    public final TextView tvChat;
    public final TabLayout tlJobs;
    public final ViewPager2 vpJobPosts;
    public final FrameLayout flActionGroup;
    public final TextView btnPrimary;
    public final TextView btnSecondary;
    public final FloatingActionButton fabUpload;
    /**
     * The aliases start here. The constructor assigns each one from a parameter already stored
     * above and never looks it up on its own, so there is no second view behind any of these
     * names.
     */
    public final ConstraintLayout clRoot;
    public final ImageView userAvatar;
    public final TextView userName;
    public final TextView chatButton;
    public final TextView btnChat;
    public final FrameLayout actionButtons;
    public final FloatingActionButton fab;

    /**
     * Takes the 24 views by position, and many neighbours share a type (runs of TextView), so
     * swapping two arguments still compiles and binds the wrong view. Keep this order in step with
     * the call at the end of bind.
     */
    public OrderDetailsBinding(ConstraintLayout root, ConstraintLayout header, ImageView ivBack, TextView tvHeader, TextView tvSubHeader, ConstraintLayout content, CardView card, ConstraintLayout detailsLayout, ImageView ivProfilePic, TextView tvUserName, ImageView gigThumbnail, TextView gigTitle, TextView rating, TextView reviewsCount, TextView tvOrderStatus, TextView tvOrderDate, TextView tvOrderPrice, TextView tvChat, TabLayout tlJobs, ViewPager2 vpJobPosts, FrameLayout flActionGroup, TextView btnPrimary, TextView btnSecondary, FloatingActionButton fabUpload) {
        this.root = root;
        this.header = header;
        this.ivBack = ivBack;
        this.tvHeader = tvHeader;
        this.tvSubHeader = tvSubHeader;
        this.content = content;
        this.card = card;
        this.detailsLayout = detailsLayout;
        this.ivProfilePic = ivProfilePic;
        this.tvUserName = tvUserName;
        this.gigThumbnail = gigThumbnail;
        this.gigTitle = gigTitle;
        this.rating = rating;
        this.reviewsCount = reviewsCount;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderPrice = tvOrderPrice;
        this.tvChat = tvChat;
        this.tlJobs = tlJobs;
        this.vpJobPosts = vpJobPosts;
        this.flActionGroup = flActionGroup;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.fabUpload = fabUpload;
        // The alias block copies references rather than looking anything up, so it cannot fail.
        // chatButton and btnChat both receive tvChat, which gives that one view three names, and a
        // click listener set through any of them replaces one set through another.
        this.clRoot = root;
        this.userAvatar = ivProfilePic;
        this.userName = tvUserName;
        this.chatButton = tvChat;
        this.btnChat = tvChat;
        this.actionButtons = flActionGroup;
        // fab and fabUpload are one FloatingActionButton, so hiding it through either name hides
        // it under both.
        this.fab = fabUpload;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** Looks every view up in an inflated fragment_order_details; a missing one is named in the exception. */
    public static OrderDetailsBinding bind(View view) {
        // Lookups run top to bottom and the first failure wins: if both iv_back and tv_chat were
        // absent, the exception would name iv_back only. findViewById also matches the root
        // itself, and a view found with the wrong class throws ClassCastException at its
        // assignment rather than the named exception.
        ConstraintLayout header = view.findViewById(R.id.header);
        if (header == null) throw missing(view, R.id.header);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        if (ivBack == null) throw missing(view, R.id.iv_back);
        TextView tvHeader = view.findViewById(R.id.tv_header);
        if (tvHeader == null) throw missing(view, R.id.tv_header);
        TextView tvSubHeader = view.findViewById(R.id.tv_sub_header);
        if (tvSubHeader == null) throw missing(view, R.id.tv_sub_header);
        ConstraintLayout content = view.findViewById(R.id.content);
        if (content == null) throw missing(view, R.id.content);
        CardView card = view.findViewById(R.id.card);
        if (card == null) throw missing(view, R.id.card);
        ConstraintLayout detailsLayout = view.findViewById(R.id.details_layout);
        if (detailsLayout == null) throw missing(view, R.id.details_layout);
        ImageView ivProfilePic = view.findViewById(R.id.iv_profile_pic);
        if (ivProfilePic == null) throw missing(view, R.id.iv_profile_pic);
        TextView tvUserName = view.findViewById(R.id.tv_user_name);
        if (tvUserName == null) throw missing(view, R.id.tv_user_name);
        ImageView gigThumbnail = view.findViewById(R.id.gig_thumbnail);
        if (gigThumbnail == null) throw missing(view, R.id.gig_thumbnail);
        TextView gigTitle = view.findViewById(R.id.gig_title);
        if (gigTitle == null) throw missing(view, R.id.gig_title);
        TextView rating = view.findViewById(R.id.rating);
        if (rating == null) throw missing(view, R.id.rating);
        TextView reviewsCount = view.findViewById(R.id.reviews_count);
        if (reviewsCount == null) throw missing(view, R.id.reviews_count);
        TextView tvOrderStatus = view.findViewById(R.id.tv_order_status);
        if (tvOrderStatus == null) throw missing(view, R.id.tv_order_status);
        TextView tvOrderDate = view.findViewById(R.id.tv_order_date);
        if (tvOrderDate == null) throw missing(view, R.id.tv_order_date);
        TextView tvOrderPrice = view.findViewById(R.id.tv_order_price);
        if (tvOrderPrice == null) throw missing(view, R.id.tv_order_price);
        TextView tvChat = view.findViewById(R.id.tv_chat);
        if (tvChat == null) throw missing(view, R.id.tv_chat);
        TabLayout tlJobs = view.findViewById(R.id.tl_jobs);
        if (tlJobs == null) throw missing(view, R.id.tl_jobs);
        ViewPager2 vpJobPosts = view.findViewById(R.id.vp_job_posts);
        if (vpJobPosts == null) throw missing(view, R.id.vp_job_posts);
        FrameLayout flActionGroup = view.findViewById(R.id.fl_action_group);
        if (flActionGroup == null) throw missing(view, R.id.fl_action_group);
        TextView btnPrimary = view.findViewById(R.id.btn_primary);
        if (btnPrimary == null) throw missing(view, R.id.btn_primary);
        TextView btnSecondary = view.findViewById(R.id.btn_secondary);
        if (btnSecondary == null) throw missing(view, R.id.btn_secondary);
        FloatingActionButton fabUpload = view.findViewById(R.id.fab_upload);
        if (fabUpload == null) throw missing(view, R.id.fab_upload);
        // The root is cast, not searched for, so view must itself be the ConstraintLayout of
        // fragment_order_details. It becomes both root and clRoot.
        return new OrderDetailsBinding((ConstraintLayout) view, header, ivBack, tvHeader, tvSubHeader, content, card, detailsLayout, ivProfilePic, tvUserName, gigThumbnail, gigTitle, rating, reviewsCount, tvOrderStatus, tvOrderDate, tvOrderPrice, tvChat, tlJobs, vpJobPosts, flActionGroup, btnPrimary, btnSecondary, fabUpload);
    }

    /**
     * Builds the exception but does not throw it, so each call site can write throw missing(...)
     * and the compiler sees the branch end. getResourceName gives the full package:type/name form
     * of the ID.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
