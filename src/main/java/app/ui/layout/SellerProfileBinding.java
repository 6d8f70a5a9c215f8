/*
 * Gathers the views of the seller profile screen into one object: the app bar and header, the
 * profile image card and rating, the settings rows for currency, language and notifications, the
 * about and languages sections, and the tab layout with its pager. The constructor only stores
 * references. Each alias is filled from the same parameter as its primary field, so the two names
 * always refer to one view. layoutId is fixed to 0 no matter what the caller passes, since no
 * parameter feeds it.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Views of fragment_seller_profile. Some views are also reachable under a second name that other
 * screens use for them: ivAvatar (ivProfileImage), ratingBar (rbProfile), tvAbout and tvAboutLabel
 * (tvAboutMe, tvAboutMeLbl), tvLanguagesLabel (tvLanguagesLbl), swNotifications
 * (swhNotifications), tvCurrency and currencyValueView (tvCurrencyValue), tvLanguage
 * (tvLanguageValue).
 */
public final class SellerProfileBinding {
    /** The layout variant; fragment_seller_profile is the only one, 0. */
    public final int layoutId;
    public final ConstraintLayout root;
    public final AppBarLayout ablSellerProfile;
    public final ImageView bottomArc;
    public final AppCompatImageView btnBack;
    public final TextView btnEdit;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clRoot;
    public final ConstraintLayout clSettingsCurrency;
    public final ConstraintLayout clSettingsLanguage;
    public final ConstraintLayout clSettingsNotifications;
    public final CoordinatorLayout coordinator;
    public final CardView cvProfileImage;
    public final Guideline gEnd;
    public final Guideline gStart;
    public final ImageView ivCurrency;
    public final ImageView ivLanguage;
    public final AppCompatImageView ivProfileImage;
    public final AppCompatImageView ivAvatar;
    public final MaterialRatingBar rbProfile;
    public final MaterialRatingBar ratingBar;
    public final RecyclerView rvLanguages;
    public final Guideline sgbProfile;
    public final Guideline sgeProfile;
    public final Guideline sgsProfile;
    public final Guideline sgtProfile;
    public final SwitchCompat swhNotifications;
    public final SwitchCompat swNotifications;
    public final TabLayout tlSeller;
    public final TextView tvAboutMe;
    public final TextView tvAbout;
    public final TextView tvAboutMeLbl;
    public final TextView tvAboutLabel;
    public final TextView tvCurrencyValue;
    public final TextView tvCurrency;
    public final TextView currencyValueView;
    public final TextView tvHeader;
    public final TextView tvLabelCurrency;
    public final TextView tvLabelLanguage;
    public final TextView tvLabelNotifications;
    public final TextView tvLabelSettings;
    public final TextView tvLanguageValue;
    public final TextView tvLanguage;
    public final TextView tvLanguagesLbl;
    public final TextView tvLanguagesLabel;
    public final TextView tvMyPortfolio;
    public final TextView tvName;
    public final TextView tvNotificationStatusOff;
    public final TextView tvNotificationStatusOn;
    public final TextView tvRating;
    public final View vCurrency;
    public final View vLanguage;
    public final ViewPager2 vpSeller;

    /**
     * Takes 43 views by position, many of the same type in long runs (fifteen TextViews from
     * tvAboutMe on, four Guidelines in the sg group). A swapped pair therefore compiles and
     * silently binds the wrong view, so every caller must match this order exactly.
     */
    public SellerProfileBinding(ConstraintLayout root, AppBarLayout ablSellerProfile, ImageView bottomArc,
            AppCompatImageView btnBack, TextView btnEdit, ConstraintLayout clHeader, ConstraintLayout clRoot,
            ConstraintLayout clSettingsCurrency, ConstraintLayout clSettingsLanguage,
            ConstraintLayout clSettingsNotifications, CoordinatorLayout coordinator, CardView cvProfileImage,
            Guideline gEnd, Guideline gStart, ImageView ivCurrency, ImageView ivLanguage,
            AppCompatImageView ivProfileImage, MaterialRatingBar rbProfile, RecyclerView rvLanguages,
            Guideline sgbProfile, Guideline sgeProfile, Guideline sgsProfile, Guideline sgtProfile,
            SwitchCompat swhNotifications, TabLayout tlSeller, TextView tvAboutMe, TextView tvAboutMeLbl,
            TextView tvCurrencyValue, TextView tvHeader, TextView tvLabelCurrency, TextView tvLabelLanguage,
            TextView tvLabelNotifications, TextView tvLabelSettings, TextView tvLanguageValue,
            TextView tvLanguagesLbl, TextView tvMyPortfolio, TextView tvName, TextView tvNotificationStatusOff,
            TextView tvNotificationStatusOn, TextView tvRating, View vCurrency, View vLanguage, ViewPager2 vpSeller) {
        this.layoutId = 0;
        this.root = root;
        this.ablSellerProfile = ablSellerProfile;
        this.bottomArc = bottomArc;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.clHeader = clHeader;
        this.clRoot = clRoot;
        this.clSettingsCurrency = clSettingsCurrency;
        this.clSettingsLanguage = clSettingsLanguage;
        this.clSettingsNotifications = clSettingsNotifications;
        this.coordinator = coordinator;
        this.cvProfileImage = cvProfileImage;
        this.gEnd = gEnd;
        this.gStart = gStart;
        this.ivCurrency = ivCurrency;
        this.ivLanguage = ivLanguage;
        this.ivProfileImage = ivProfileImage;
        // ivAvatar is not a separate view: it receives ivProfileImage, so an image loaded through
        // either name shows in the same place.
        this.ivAvatar = ivProfileImage;
        this.rbProfile = rbProfile;
        // ratingBar and rbProfile are one MaterialRatingBar, so a rating set through one name is
        // read back through the other.
        this.ratingBar = rbProfile;
        this.rvLanguages = rvLanguages;
        this.sgbProfile = sgbProfile;
        this.sgeProfile = sgeProfile;
        this.sgsProfile = sgsProfile;
        this.sgtProfile = sgtProfile;
        this.swhNotifications = swhNotifications;
        // swNotifications shares the switch object with swhNotifications, so a checked-change
        // listener set through either name replaces one set through the other.
        this.swNotifications = swhNotifications;
        this.tlSeller = tlSeller;
        this.tvAboutMe = tvAboutMe;
        // tvAbout, and tvAboutLabel two lines below, reuse the about text and its label, so both
        // sets of names point at the same pair of TextViews.
        this.tvAbout = tvAboutMe;
        this.tvAboutMeLbl = tvAboutMeLbl;
        this.tvAboutLabel = tvAboutMeLbl;
        this.tvCurrencyValue = tvCurrencyValue;
        // tvCurrencyValue gets two more names here, tvCurrency and currencyValueView, so three
        // fields hold one TextView, and text set through any of them is what all three show.
        this.tvCurrency = tvCurrencyValue;
        this.currencyValueView = tvCurrencyValue;
        this.tvHeader = tvHeader;
        this.tvLabelCurrency = tvLabelCurrency;
        this.tvLabelLanguage = tvLabelLanguage;
        this.tvLabelNotifications = tvLabelNotifications;
        this.tvLabelSettings = tvLabelSettings;
        this.tvLanguageValue = tvLanguageValue;
        // The singular tvLanguage is the value view, and tvLanguagesLabel is the label of the
        // languages section; both are aliases of existing fields.
        this.tvLanguage = tvLanguageValue;
        this.tvLanguagesLbl = tvLanguagesLbl;
        this.tvLanguagesLabel = tvLanguagesLbl;
        this.tvMyPortfolio = tvMyPortfolio;
        this.tvName = tvName;
        this.tvNotificationStatusOff = tvNotificationStatusOff;
        this.tvNotificationStatusOn = tvNotificationStatusOn;
        this.tvRating = tvRating;
        this.vCurrency = vCurrency;
        this.vLanguage = vLanguage;
        this.vpSeller = vpSeller;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
