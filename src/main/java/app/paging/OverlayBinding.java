/*
 * Builds view holders for four layouts, one constructor per layout, each setting variant, root and
 * only that layout's fields. Only the modal panel has a factory. bind looks up its six child views
 * by id, one after another, and wraps them when all six are found. It throws as soon as a lookup
 * fails. getRoot gives the same root for every variant, so code that only needs the root can
 * ignore variant.
 */
package app.paging;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

/**
 * Holds one of four layouts, told apart by variant: 0 the modal dialog panel (bind), 1 the
 * conversations list, 2 a time-slot row, 3 the media viewer. Fields typed Object hold views of the type the callers
 * cast them to; fields a layout does not have stay null.
 */
public final class OverlayBinding {
    /**
     * Fixed by whichever constructor ran, from 0 to 3. Fields of the other variants stay null, so
     * check it before reading a variant's group.
     */
    public int variant;

    /**
     * Every constructor sets this, so root is never left unset by construction, unlike the
     * per-variant fields.
     */
    public ConstraintLayout root;

    // Modal dialog panel (variant 0)
    public View backdrop;
    public ConstraintLayout panel;
    /**
     * This field and the next four are typed Object. The variant 0 constructor stores a
     * LinearLayout here, an AppCompatImageView in avatar and AppCompatTextViews in the rest.
     */
    public Object card;
    public Object avatar;
    public Object closeButton;
    public Object tvOkay;
    public Object tvMessage;

    // Conversations list (variant 1)
    public Object loadingView;
    /**
     * Stores the RecyclerView passed to the variant 1 constructor, typed as Object like
     * loadingView.
     */
    public Object recyclerView;
    public Guideline guidelineBottom;
    public Guideline guidelineEnd;
    public Guideline guidelineStart;
    public Guideline guidelineTop;

    // Time-slot row (variant 2)
    public FrameLayout flvTick;
    public AppCompatImageView ivTick;
    public ConstraintLayout layoutRoot;
    public AppCompatTextView tvTimeFrom;
    public AppCompatTextView tvTimeTo;
    public AppCompatTextView tvTo;

    // Image and video viewers (variant 3): the back button shown over the media
    public Object imageView;

    public OverlayBinding(ConstraintLayout root, View backdrop, ConstraintLayout panel, LinearLayout card,
            AppCompatImageView avatar, AppCompatTextView tvOkay, AppCompatTextView tvMessage) {
        this.variant = 0;
        this.root = root;
        this.backdrop = backdrop;
        this.panel = panel;
        this.card = card;
        this.avatar = avatar;
        // The okay button is also the panel's close button.
        this.closeButton = tvOkay;
        this.tvOkay = tvOkay;
        this.tvMessage = tvMessage;
    }

    /**
     * The four guideline parameters arrive in the order bottom, end, start, top, and are stored in
     * that same order.
     */
    public OverlayBinding(ConstraintLayout root, View loadingView, RecyclerView recyclerView, Guideline sgb,
            Guideline sge, Guideline sgs, Guideline sgt) {
        this.variant = 1;
        this.root = root;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.guidelineBottom = sgb;
        this.guidelineEnd = sge;
        this.guidelineStart = sgs;
        this.guidelineTop = sgt;
    }

    public OverlayBinding(ConstraintLayout root, FrameLayout flvTick, AppCompatImageView ivTick,
            ConstraintLayout layoutRoot, AppCompatTextView tvTimeFrom, AppCompatTextView tvTimeTo,
            AppCompatTextView tvTo) {
        this.variant = 2;
        this.root = root;
        this.flvTick = flvTick;
        this.ivTick = ivTick;
        this.layoutRoot = layoutRoot;
        this.tvTimeFrom = tvTimeFrom;
        this.tvTimeTo = tvTimeTo;
        this.tvTo = tvTo;
    }

    /**
     * Stores nothing besides root and the image, so variant 3 has every other field null.
     */
    public OverlayBinding(ConstraintLayout root, AppCompatImageView imageView) {
        this.variant = 3;
        this.root = root;
        this.imageView = imageView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Binds the modal dialog panel (layout_modal_dialog, usually included as modal_dialog).
     */
    public static OverlayBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still names that
        // view. For example, if backdrop and panel are found but the card is not, id is
        // ll_modal_card when the throw is reached.
        int id = R.id.v_modal_backdrop;
        View backdrop = ViewBindings.findChildViewById(view, id);
        if (backdrop != null) {
            id = R.id.cl_modal_panel;
            ConstraintLayout panel = ViewBindings.findChildViewById(view, id);
            if (panel != null) {
                id = R.id.ll_modal_card;
                LinearLayout card = ViewBindings.findChildViewById(view, id);
                if (card != null) {
                    id = R.id.iv_modal_avatar;
                    AppCompatImageView avatar = ViewBindings.findChildViewById(view, id);
                    if (avatar != null) {
                        id = R.id.tv_modal_okay;
                        AppCompatTextView tvOkay = ViewBindings.findChildViewById(view, id);
                        if (tvOkay != null) {
                            id = R.id.tv_modal_message;
                            AppCompatTextView tvMessage = ViewBindings.findChildViewById(view, id);
                            if (tvMessage != null) {
                                // The cast needs view itself to be a ConstraintLayout. Any other
                                // root type fails here with ClassCastException, even after all six
                                // children were found.
                                return new OverlayBinding((ConstraintLayout) view, backdrop, panel, card, avatar, tvOkay, tvMessage);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. getResourceName turns the id
        // left from that lookup into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
