/*
 * Binds a screen's views under one set of final fields, filled by either of two constructors that
 * take differently shaped view hierarchies. The constructor used sets layoutType: 1 for the one
 * with a BottomAppBar and a CoordinatorLayout, 0 for the one with text and edit fields.
 * getRootLayout switches on that value. Fields typed Object hold views of different classes per
 * constructor, so readers should check layoutType before casting.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScreenLayoutBinding {
    public final Object amountView;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Records which constructor ran; only the two constructors below write it, so it is always 0
     * or 1.
     */
    public final int layoutType;
    public final Object dateView;
    public final ConstraintLayout footerLayout;
    public final Object inputField;
    public final Object labelView;
    public final ImageView leftIcon;
    public final Object rateView;
    public final ImageView rightIcon;
    public final ConstraintLayout rootLayout;
    public final Object secondInputField;
    public final Object statusView;
    public final Guideline startGuideline;
    public final Object subtitleView;
    public final Object titleView;
    public final Object valueView;

    /**
     * Both branches return the same field, so the result is the first ConstraintLayout passed to
     * whichever constructor ran.
     */
    public ConstraintLayout getRootLayout() {
        switch (this.layoutType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    /**
     * Variant 1: the BottomAppBar goes into titleView, the CoordinatorLayout into subtitleView,
     * the FloatingActionButton into statusView and the FrameLayout into dateView. startGuideline
     * takes leftGuide, labelView and valueView take rightGuide and bottomGuide, and the two
     * trailing text views become inputField and secondInputField.
     */
    public ScreenLayoutBinding(ConstraintLayout constraintLayout, BottomAppBar bottomAppBar, CoordinatorLayout coordinatorLayout, ConstraintLayout giftLayout, ConstraintLayout discountLayout, ConstraintLayout addressLayout, ConstraintLayout clSellerProfile, ConstraintLayout llSellerStatus, FloatingActionButton ivSellerAvatar, FrameLayout sellerCard, ImageView sellerAvatarImage, ImageView sellerAvatarOverlay, Guideline leftGuide, Guideline topGuide, Guideline rightGuide, Guideline bottomGuide, AppCompatTextView packageBadge, AppCompatTextView guestServiceFlag) {
        this.layoutType = 1;
        this.rootLayout = constraintLayout;
        this.titleView = bottomAppBar;
        this.subtitleView = coordinatorLayout;
        this.contentLayout = giftLayout;
        this.footerLayout = discountLayout;
        this.actionLayout = addressLayout;
        this.amountView = clSellerProfile;
        this.rateView = llSellerStatus;
        this.statusView = ivSellerAvatar;
        this.dateView = sellerCard;
        this.leftIcon = sellerAvatarImage;
        this.rightIcon = sellerAvatarOverlay;
        this.startGuideline = leftGuide;
        this.labelView = rightGuide;
        this.valueView = bottomGuide;
        this.inputField = packageBadge;
        this.secondInputField = guestServiceFlag;
    }

    /**
     * Variant 0: the two EditTexts fill inputField and secondInputField, the first two ImageViews
     * fill leftIcon and rightIcon, and the later TextViews fill amountView, rateView, statusView,
     * dateView, labelView and valueView in that order.
     */
    public ScreenLayoutBinding(ConstraintLayout root, TextView tvSellerGuestName, ConstraintLayout clCardExpiry, ConstraintLayout clSecurityCode, ConstraintLayout clNumberHolder, TextView tvAvailablePoints, EditText etCardNumber, EditText etInvoiceNumber, Guideline tipSelectionRing, Guideline guideline2, ImageView imageView7, ImageView ivProfileCheckIcon, TextView tvProfileName, TextView tvProfileUpdateTitle, TextView tvProfileUpdateLabel, TextView tvProfileUpdateGender, TextView labelFirstName, TextView valueFirstName) {
        this.layoutType = 0;
        this.rootLayout = root;
        this.titleView = tvSellerGuestName;
        this.contentLayout = clCardExpiry;
        this.footerLayout = clSecurityCode;
        this.actionLayout = clNumberHolder;
        this.subtitleView = tvAvailablePoints;
        this.inputField = etCardNumber;
        this.secondInputField = etInvoiceNumber;
        this.startGuideline = tipSelectionRing;
        this.leftIcon = imageView7;
        this.rightIcon = ivProfileCheckIcon;
        this.amountView = tvProfileName;
        this.rateView = tvProfileUpdateTitle;
        this.statusView = tvProfileUpdateLabel;
        this.dateView = tvProfileUpdateGender;
        this.labelView = labelFirstName;
        this.valueView = valueFirstName;
    }
}
