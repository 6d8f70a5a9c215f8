package app.ui.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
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

import auth.AutoRetrievalInfo;
import auth.JsonRequest;

import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views of one of several layouts, the item styles of a calendar, or a request for a
 * second factor phone sign-in flow, depending on {@link #mKind}.
 */
public final class PhoneMfaRequest implements JsonRequest {

    /**
     * Records which constructor ran, and so what each Object field holds. The view holders use 0,
     * 1, 4, 5, 6, 7 and 8, the sign-in request uses 9 and the calendar styles use 10. Every cast
     * elsewhere depends on this value.
     */
    public final int mKind;
    public final Object mRoot;
    public final Object mSafetyNetToken;
    public final Object mMfaPendingCredential;
    public final Object mMfaEnrollmentId;
    public final Object mSessionInfo;
    public final Object mPhoneNumber;
    public final Object mRecaptchaToken;
    public Object mPhoneVerificationInfo;

    /**
     * Reads the calendar's item styles and range fill color from the theme's calendar style.
     */
    public PhoneMfaRequest(Context context) {
        mKind = 10;
        // The indices read below refer to the CALENDAR styleable array. getResourceId returns 0
        // when an attribute is not set.
        TypedArray array = context.obtainStyledAttributes(styling.ThemeAttributes.resolve(context,
                R.attr.materialCalendarStyle, com.google.android.material.datepicker.f_2.class.getCanonicalName()),
                styleable.Styleables.CALENDAR);
        mRoot = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(3, 0));
        mSafetyNetToken = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(1, 0));
        mMfaPendingCredential = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(2, 0));
        mMfaEnrollmentId = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(4, 0));
        // Only the default color of this list reaches the paint below. Colors for other states are
        // dropped.
        ColorStateList colors = styling.StyledResources.getColorStateList(context, array, 6);
        mSessionInfo = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(8, 0));
        mPhoneNumber = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(7, 0));
        mRecaptchaToken = com.google.android.material.datepicker.b_2.a(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        // This field is not final, so this kind can hold a Paint here. The other kinds store a
        // view or leave it null.
        mPhoneVerificationInfo = paint;
        paint.setColor(colors.getDefaultColor());
        // The TypedArray goes back to the platform here, so every read from it must come before
        // this line.
        array.recycle();
    }

    /**
     * Every case returns mRoot cast to ConstraintLayout. This holds for the view kinds, where
     * mRoot is a ConstraintLayout. For kind 9 mRoot is the String "phone", so the call throws
     * ClassCastException.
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
     * Kind 8: the CardView goes into mMfaPendingCredential and the inner layout into mRoot.
     * getRoot therefore returns the inner layout, not the card.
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
     * Kind 4: the field names do not describe the views. For example, mPhoneNumber holds the
     * LinearLayout and mRecaptchaToken holds the list.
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
     * Kind 0: mSafetyNetToken holds the SearchView and mPhoneNumber holds the ProgressBar.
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
     * Kind 1: the two Guidelines go into the token fields, and the WebView goes into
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
     * Kind 5: mRoot is the ConstraintLayout passed third. The outer CoordinatorLayout goes into
     * mMfaPendingCredential.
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

    /**
     * Creates a phone second factor sign-in request.
     * @param credential The MFA pending credential for the flow
     * @param mfaEnrollmentId The user's second factor enrollment.
     * @param phoneNumber A phone number saved as MFA during enrollment.
     * @param sessionInfo The sessionInfo for verification.
     * @param recaptchaToken The recaptcha response token.
     * @param safetyNetToken The SafetyNet token.
     */
    public PhoneMfaRequest(String credential,
            String mfaEnrollmentId, String phoneNumber,
            String sessionInfo, String recaptchaToken,
            String safetyNetToken) {
        // Kind 9. credential and mfaEnrollmentId pass through a_2.f. phoneNumber, sessionInfo and
        // both tokens are stored unchecked and may be null. mPhoneVerificationInfo starts out
        // null.
        mKind = 9;
        com.google.android.gms.common.internal.a_2.f("phone");
        this.mRoot = "phone";
        com.google.android.gms.common.internal.a_2.f(credential);
        this.mMfaPendingCredential = credential;
        com.google.android.gms.common.internal.a_2.f(mfaEnrollmentId);
        this.mMfaEnrollmentId = mfaEnrollmentId;
        this.mPhoneNumber = phoneNumber;
        this.mSessionInfo = sessionInfo;
        this.mRecaptchaToken = recaptchaToken;
        this.mSafetyNetToken = safetyNetToken;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject paramsJson = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null credential leaves no
        // mfaPendingCredential entry.
        paramsJson.put("mfaPendingCredential", (String) this.mMfaPendingCredential);
        paramsJson.put(
                "mfaEnrollmentId",
                (String) this.mMfaEnrollmentId);
        // Throws NullPointerException if mRoot is null. Its text is not written, and the provider
        // is always sent as 1.
        Objects.requireNonNull((String) this.mRoot);
        paramsJson.put("mfaProvider", 1);
        // phoneSignInInfo appears only when a phone number was given. Without one, the request
        // carries just the credential, the enrollment id and the provider.
        if ((String) mPhoneNumber != null) {
            JSONObject phoneVerificationJson = new JSONObject();
            phoneVerificationJson.put("phoneNumber", (String) this.mPhoneNumber);
            // TextUtils.isEmpty treats null and "" alike, so neither kind of token is written.
            if (!TextUtils.isEmpty((String) this.mRecaptchaToken)) {
                phoneVerificationJson.put("recaptchaToken", (String) this.mRecaptchaToken);
            }
            if (!TextUtils.isEmpty((String) this.mSafetyNetToken)) {
                phoneVerificationJson.put("safetyNetToken", (String) this.mSafetyNetToken);
            }
            AutoRetrievalInfo phoneVerificationInfo = (AutoRetrievalInfo) this.mPhoneVerificationInfo;
            // This is non-null only if it was assigned after construction, because the kind 9
            // constructor never sets it.
            if (phoneVerificationInfo != null) {
                phoneVerificationJson.put("autoRetrievalInfo",
                                phoneVerificationInfo.toJsonObject());
            }
            paramsJson.put("phoneSignInInfo", phoneVerificationJson);
        }
        return paramsJson.toString();
    }
}
