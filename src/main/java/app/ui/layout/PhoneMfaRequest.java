/*
 * Holds the eight views of one of seven screen layouts, tagged by mKind. Each constructor takes
 * eight views and spreads them over the same eight Object fields in its own order. As a result,
 * one field can hold a TextView in one kind and a SearchView or Guideline in another. To read a
 * field, check mKind, then cast to the type that kind's constructor stored there.
 */
package app.ui.layout;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of one of several layouts, depending on {@link #mKind}. (The firebase-auth
 * phone sign-in request, kind 9, and the Material calendar styles, kind 10, are taken out.)
 */
public final class PhoneMfaRequest {

    /**
     * Records which constructor ran, and so what each Object field holds. The view holders use 0,
     * 1, 4, 5, 6, 7 and 8. Every cast
     * elsewhere depends on this value.
     */
    public final int mKind;
    /**
     * A ConstraintLayout in every kind. Kind 8 takes it as the second argument and kind 5 as the
     * third; all other kinds take it first.
     */
    public final Object mRoot;
    /**
     * Holds a TextView in kinds 8 and 4, a SearchView in kinds 0, 6 and 7, a Guideline in kind 1
     * and a TabLayout in kind 5.
     */
    public final Object mSafetyNetToken;
    /**
     * Holds the CardView in kind 8, a TextView in kind 4, a CoordinatorLayout in kind 5 and a
     * content ConstraintLayout in kinds 0, 1, 6 and 7.
     */
    public final Object mMfaPendingCredential;
    /**
     * A TextView in every kind, so it is the one Object field that can be cast the same way
     * regardless of mKind.
     */
    public final Object mMfaEnrollmentId;
    public final Object mSessionInfo;
    public final Object mPhoneNumber;
    public final Object mRecaptchaToken;
    /**
     * Unlike the other fields it is not final, so it can be reassigned after construction. It
     * takes the last constructor argument in every kind except 7, where it holds the LoadingView.
     */
    public Object mPhoneVerificationInfo;

    /**
     * Every case returns mRoot cast to ConstraintLayout. This holds for the view kinds, where
     * mRoot is a ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        switch (mKind) {
            case 0:
                return (ConstraintLayout) mRoot;
            case 1:
                return (ConstraintLayout) mRoot;
            case 2:
                return (ConstraintLayout) mRoot;
            case 3:
                return (ConstraintLayout) mRoot;
            case 4:
                return (ConstraintLayout) mRoot;
            case 6:
                return (ConstraintLayout) mRoot;
            default:
                return (ConstraintLayout) mRoot;
        }
    }

    /**
     * Kind 8 is a card row whose CardView goes to mMfaPendingCredential while the second argument
     * becomes mRoot; the two images land in mPhoneNumber and mRecaptchaToken.
     */
    public PhoneMfaRequest(CardView card, ConstraintLayout root, AppCompatImageView firstImage,
            AppCompatImageView secondImage, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        mKind = 8;
        this.mMfaPendingCredential = card;
        this.mRoot = root;
        this.mPhoneNumber = firstImage;
        this.mRecaptchaToken = secondImage;
        this.mMfaEnrollmentId = firstText;
        this.mSessionInfo = secondText;
        this.mSafetyNetToken = thirdText;
        this.mPhoneVerificationInfo = fourthText;
    }

    /**
     * In kind 4, mPhoneNumber holds a LinearLayout and mRecaptchaToken the RecyclerView.
     */
    public PhoneMfaRequest(ConstraintLayout root, TextView firstText, TextView secondText, TextView thirdText,
            LinearLayout container, RecyclerView list, TextView fourthText, View view) {
        mKind = 4;
        this.mRoot = root;
        this.mMfaEnrollmentId = firstText;
        this.mSessionInfo = secondText;
        this.mMfaPendingCredential = thirdText;
        this.mPhoneNumber = container;
        this.mRecaptchaToken = list;
        this.mSafetyNetToken = fourthText;
        this.mPhoneVerificationInfo = view;
    }

    /**
     * Kind 0 is a searchable list: mPhoneNumber is the ProgressBar, mRecaptchaToken the
     * RecyclerView and mSafetyNetToken the SearchView.
     */
    public PhoneMfaRequest(ConstraintLayout root, ConstraintLayout content, TextView firstText,
            ProgressBar progressBar, RecyclerView list, SearchView searchView, TextView secondText, View view) {
        mKind = 0;
        this.mRoot = root;
        this.mMfaPendingCredential = content;
        this.mMfaEnrollmentId = firstText;
        this.mPhoneNumber = progressBar;
        this.mRecaptchaToken = list;
        this.mSafetyNetToken = searchView;
        this.mSessionInfo = secondText;
        this.mPhoneVerificationInfo = view;
    }

    /**
     * Kinds 6, 1 and 7 share their first four argument types and slots: root, then content into
     * mMfaPendingCredential, header into mSessionInfo and image into mPhoneNumber. The fifth
     * argument's type (SearchView, Guideline or LoadingView) decides which constructor is chosen.
     */
    public PhoneMfaRequest(ConstraintLayout root, ConstraintLayout content, ConstraintLayout header,
            ImageView image, SearchView searchView, TabLayout tabs, TextView title, ViewPager2 pager) {
        mKind = 6;
        this.mRoot = root;
        this.mMfaPendingCredential = content;
        this.mSessionInfo = header;
        this.mPhoneNumber = image;
        this.mSafetyNetToken = searchView;
        this.mRecaptchaToken = tabs;
        this.mMfaEnrollmentId = title;
        this.mPhoneVerificationInfo = pager;
    }

    /**
     * In kind 1 the two Guidelines go to mRecaptchaToken and mSafetyNetToken, and the WebView to
     * mPhoneVerificationInfo.
     */
    public PhoneMfaRequest(ConstraintLayout root, ConstraintLayout content, ConstraintLayout header,
            ImageView image, Guideline firstGuide, Guideline secondGuide, TextView title, WebView webView) {
        mKind = 1;
        this.mRoot = root;
        this.mMfaPendingCredential = content;
        this.mSessionInfo = header;
        this.mPhoneNumber = image;
        this.mRecaptchaToken = firstGuide;
        this.mSafetyNetToken = secondGuide;
        this.mMfaEnrollmentId = title;
        this.mPhoneVerificationInfo = webView;
    }

    /**
     * In kind 7 the fifth argument, the LoadingView, goes to mPhoneVerificationInfo, and the
     * RecyclerView goes to mRecaptchaToken as in kinds 0 and 4.
     */
    public PhoneMfaRequest(ConstraintLayout root, ConstraintLayout content, ConstraintLayout header,
            ImageView image, LoadingView loadingView, RecyclerView list, SearchView searchView, TextView title) {
        mKind = 7;
        this.mRoot = root;
        this.mMfaPendingCredential = content;
        this.mSessionInfo = header;
        this.mPhoneNumber = image;
        this.mPhoneVerificationInfo = loadingView;
        this.mRecaptchaToken = list;
        this.mSafetyNetToken = searchView;
        this.mMfaEnrollmentId = title;
    }

    /**
     * In kind 5 the CoordinatorLayout and AppBarLayout go to mMfaPendingCredential and
     * mSessionInfo, mRoot takes the third argument, and mPhoneNumber holds a second
     * CoordinatorLayout.
     */
    public PhoneMfaRequest(CoordinatorLayout coordinator, AppBarLayout appBar, ConstraintLayout root,
            CoordinatorLayout content, ImageView image, TabLayout tabs, TextView title, ViewPager2 pager) {
        mKind = 5;
        this.mMfaPendingCredential = coordinator;
        this.mSessionInfo = appBar;
        this.mRoot = root;
        this.mPhoneNumber = content;
        this.mRecaptchaToken = image;
        this.mSafetyNetToken = tabs;
        this.mMfaEnrollmentId = title;
        this.mPhoneVerificationInfo = pager;
    }
}
