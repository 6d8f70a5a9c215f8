/*
 * Holds the views of the gig detail screen and gives many of them a second or third name. The
 * constructor takes the 38 layout views and stores each in its own field, then points every alias
 * field at one of those same objects. Because all fields are final, an alias can never drift from
 * its source: a text, visibility or listener set through any name acts on the one shared view.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import xyz.hanks.library.bang.SmallBangView;

/**
 * Views of the gig detail screen (fragment_gig_detail). Its readers (the fragment, the loader and
 * the locale binder) use different names for some views; each such name holds the same view.
 */
public final class GigDetailBinding {
    /**
     * Also reachable as clRoot. It is a different parameter from coordinatorLayout, though both
     * are CoordinatorLayout, so the two need not be the same view.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appbar;
    public final Barrier barrierLocation;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView btnChooseGig;
    public final ConstraintLayout clvGigContainer;
    public final ConstraintLayout clvOnsiteDetailsContainer;
    public final ConstraintLayout clvPackageContainer;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final SmallBangView favouriteAnimation;
    public final AppCompatImageView ivFavourite;
    public final AppCompatImageView ivProfilePic;
    public final AppCompatImageView ivProfilePicToolbar;
    public final AppCompatTextView lblChat;
    public final AppCompatTextView lblCity;
    public final AppCompatTextView lblCityTitle;
    public final AppCompatTextView lblCountry;
    public final AppCompatTextView lblCountryTitle;
    public final AppCompatTextView lblGigDescription;
    public final AppCompatTextView lblGigDetail;
    public final AppCompatTextView lblGigTitle;
    public final AppCompatTextView lblPackageDeliveryDays;
    public final AppCompatTextView lblPackageDeliveryTitle;
    public final AppCompatTextView lblPackageDescription;
    public final AppCompatTextView lblPackageTitle;
    public final AppCompatTextView lblRating;
    public final AppCompatTextView lblUserName;
    public final MaterialRatingBar ratingBar;
    public final ConstraintLayout relativeLayout3;
    public final RecyclerView rvBanners;
    public final RecyclerView rvGigFeatures;
    public final RecyclerView rvGigPackages;
    public final NestedScrollView scrollViewGigDetail;
    public final Space spBottom;
    public final Toolbar toolbar;
    public final View viewHomeAnchor;
    public final View viewPackageAnchor;
    /**
     * Every field from here on is an alias with no constructor parameter of its own. clRoot is
     * root, sellerName and tvSellerName are lblUserName, title and tvGigTitle are lblGigTitle,
     * description and tvDescription are lblGigDescription, and reviewCount is lblRating.
     */
    public final CoordinatorLayout clRoot;
    public final AppCompatTextView sellerName;
    public final AppCompatTextView tvSellerName;
    public final AppCompatTextView title;
    public final AppCompatTextView tvGigTitle;
    public final AppCompatTextView description;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView reviewCount;
    /**
     * favouriteIcon is ivFavourite and favouriteBang is its SmallBangView favouriteAnimation;
     * packagesList is the ConstraintLayout clvPackageContainer, not the RecyclerView
     * rvGigPackages.
     */
    public final AppCompatImageView favouriteIcon;
    public final SmallBangView favouriteBang;
    public final ConstraintLayout packagesList;
    /**
     * Country and city each have two names for the value, countryText and tvCountry from
     * lblCountry, cityText and tvCity from lblCity, and one for the title, tvCountryLbl and
     * tvCityLbl.
     */
    public final AppCompatTextView countryText;
    public final AppCompatTextView tvCountry;
    public final AppCompatTextView tvCountryLbl;
    public final AppCompatTextView cityText;
    public final AppCompatTextView tvCity;
    public final AppCompatTextView tvCityLbl;
    /**
     * tvHeader is lblGigDetail and btnChat is lblChat.
     */
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView btnChat;
    /**
     * tvPrice and tvAboutLbl are both lblPackageTitle, so they are one view. If code sets tvPrice
     * to a price and then tvAboutLbl to a heading, only the heading shows; the reverse order
     * leaves only the price.
     */
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvAboutLbl;
    /**
     * tvAbout is lblPackageDescription; tvDeliveryDaysLbl and tvDeliveryDays are
     * lblPackageDeliveryTitle and lblPackageDeliveryDays.
     */
    public final AppCompatTextView tvAbout;
    public final AppCompatTextView tvDeliveryDaysLbl;
    public final AppCompatTextView tvDeliveryDays;
    /**
     * btnContinue is btnChooseGig. rvImages is rvBanners and rvPackages is rvGigPackages, so an
     * adapter set through either name replaces the one set through the other.
     */
    public final AppCompatTextView btnContinue;
    public final RecyclerView rvImages;
    public final RecyclerView rvPackages;

    /**
     * Takes only the 38 layout views, in field order. Long runs of AppCompatTextView parameters
     * mean a swapped argument still compiles, and it also moves every alias of that view. Nothing
     * is checked for null.
     */
    public GigDetailBinding(CoordinatorLayout root, AppBarLayout appbar, Barrier barrierLocation, AppCompatImageView btnBack, AppCompatTextView btnChooseGig, ConstraintLayout clvGigContainer, ConstraintLayout clvOnsiteDetailsContainer, ConstraintLayout clvPackageContainer, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, SmallBangView favouriteAnimation, AppCompatImageView ivFavourite, AppCompatImageView ivProfilePic, AppCompatImageView ivProfilePicToolbar, AppCompatTextView lblChat, AppCompatTextView lblCity, AppCompatTextView lblCityTitle, AppCompatTextView lblCountry, AppCompatTextView lblCountryTitle, AppCompatTextView lblGigDescription, AppCompatTextView lblGigDetail, AppCompatTextView lblGigTitle, AppCompatTextView lblPackageDeliveryDays, AppCompatTextView lblPackageDeliveryTitle, AppCompatTextView lblPackageDescription, AppCompatTextView lblPackageTitle, AppCompatTextView lblRating, AppCompatTextView lblUserName, MaterialRatingBar ratingBar, ConstraintLayout relativeLayout3, RecyclerView rvBanners, RecyclerView rvGigFeatures, RecyclerView rvGigPackages, NestedScrollView scrollViewGigDetail, Space spBottom, Toolbar toolbar, View viewHomeAnchor, View viewPackageAnchor) {
        this.root = root;
        this.appbar = appbar;
        this.barrierLocation = barrierLocation;
        this.btnBack = btnBack;
        this.btnChooseGig = btnChooseGig;
        this.clvGigContainer = clvGigContainer;
        this.clvOnsiteDetailsContainer = clvOnsiteDetailsContainer;
        this.clvPackageContainer = clvPackageContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.favouriteAnimation = favouriteAnimation;
        this.ivFavourite = ivFavourite;
        this.ivProfilePic = ivProfilePic;
        this.ivProfilePicToolbar = ivProfilePicToolbar;
        this.lblChat = lblChat;
        this.lblCity = lblCity;
        this.lblCityTitle = lblCityTitle;
        this.lblCountry = lblCountry;
        this.lblCountryTitle = lblCountryTitle;
        this.lblGigDescription = lblGigDescription;
        this.lblGigDetail = lblGigDetail;
        this.lblGigTitle = lblGigTitle;
        this.lblPackageDeliveryDays = lblPackageDeliveryDays;
        this.lblPackageDeliveryTitle = lblPackageDeliveryTitle;
        this.lblPackageDescription = lblPackageDescription;
        this.lblPackageTitle = lblPackageTitle;
        this.lblRating = lblRating;
        this.lblUserName = lblUserName;
        this.ratingBar = ratingBar;
        this.relativeLayout3 = relativeLayout3;
        this.rvBanners = rvBanners;
        this.rvGigFeatures = rvGigFeatures;
        this.rvGigPackages = rvGigPackages;
        this.scrollViewGigDetail = scrollViewGigDetail;
        this.spBottom = spBottom;
        this.toolbar = toolbar;
        this.viewHomeAnchor = viewHomeAnchor;
        this.viewPackageAnchor = viewPackageAnchor;
        // Each alias is assigned from the constructor parameter rather than the field, after all
        // the layout fields are stored.
        this.clRoot = root;
        this.sellerName = lblUserName;
        this.tvSellerName = lblUserName;
        this.title = lblGigTitle;
        this.tvGigTitle = lblGigTitle;
        this.description = lblGigDescription;
        this.tvDescription = lblGigDescription;
        this.reviewCount = lblRating;
        this.favouriteIcon = ivFavourite;
        this.favouriteBang = favouriteAnimation;
        this.packagesList = clvPackageContainer;
        this.countryText = lblCountry;
        this.tvCountry = lblCountry;
        this.tvCountryLbl = lblCountryTitle;
        this.cityText = lblCity;
        this.tvCity = lblCity;
        this.tvCityLbl = lblCityTitle;
        this.tvHeader = lblGigDetail;
        this.btnChat = lblChat;
        this.tvPrice = lblPackageTitle;
        this.tvAboutLbl = lblPackageTitle;
        this.tvAbout = lblPackageDescription;
        this.tvDeliveryDaysLbl = lblPackageDeliveryTitle;
        this.tvDeliveryDays = lblPackageDeliveryDays;
        this.btnContinue = btnChooseGig;
        this.rvImages = rvBanners;
        this.rvPackages = rvGigPackages;
    }

    /**
     * Returns root, the same object as clRoot.
     */
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
