/*
 * Runs a sign-up form inside an authentication activity. onCreateView looks up every required view
 * and packs them into an OrderDetailsBinding, and onViewCreated wires the click handlers and the
 * locale and inset observers and signs out any Firebase user. SignUpClick validates the inputs and
 * then launches signUpUser on the fragment's coroutine scope. Country and language choices are
 * held in selectedCountry and selectedLanguages, which SignUpClick reads both to judge validity
 * and to build the request. getBinding throws until onCreateView has run, so every handler depends
 * on that order, and onDestroy cancels the shared job so a pending request stops with the
 * fragment.
 */
package app.signup;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.authentication.ResendEmailFragment;
import app.base.BaseFragment;
import app.binding.OrderDetailsBinding;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.countrypicker.BottomSheetPickerCountry;
import app.dialog.DispatchingObserver;
import app.model.Country;
import app.model.Language;
import app.ui2.EmailValidator;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;

import com.bravoria.client.R;
import com.bravoria.client.ui.authentication.AuthenticationActivity;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashSet;
import java.util.Iterator;

import ui.touch.ViewTouchListener;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * dismissLoadingDialog and showToast are called unqualified and are not defined here, so they come
 * from BaseFragment; every view access goes through getBinding.
 */
public final class SignUpFragment extends BaseFragment {
    public static final int NONE = 0;
    /**
     * Null until onCreateView builds it. It is read through getBinding, which throws
     * IllegalStateException rather than returning null, so a handler that runs too early fails at
     * once.
     */
    public OrderDetailsBinding binding;
    /**
     * Stays null until a country is chosen. SignUpClick treats null as the country error, and once
     * all checks pass it sends String.valueOf(id) as the country id, so an id of 42 is sent as
     * "42".
     */
    public Country selectedCountry;
    /**
     * Because this is a set, a language added twice (by equals) counts once and yields one JSON
     * entry. An empty set shows the preferred-languages error and blocks submission, and HashSet
     * iteration order is not fixed, so request entries may not follow the order of selection.
     */
    public HashSet<Language> selectedLanguages;
    /**
     * Null until onViewCreated stores FirebaseAuth.getInstance() here and signs it out straight
     * away.
     */
    public FirebaseAuth firebaseAuth;
    /**
     * Parent of every coroutine launched on scope. As a SupervisorJob, it does not cancel sibling
     * children or itself when one child fails.
     */
    public final CompletableJob job;
    /**
     * Built on the main dispatcher, so work launched here, such as the signUpUser call, starts on
     * the UI thread. Cancelling job in onDestroy cancels everything in this scope.
     */
    public final CoroutineScope scope;
    /**
     * Final and created once per fragment instance, so one localizer serves every view this
     * fragment creates; onViewCreated registers it as an observer of AppConfig.localeLiveData.
     */
    public final SignUpLocalizer signUpLocalizer;
    /**
     * Created at the end of onViewCreated. SignUpClick throws IllegalStateException if this is
     * still null when the form is valid.
     */
    public SignUpApiDelegate signUpApiDelegate;

    public SignUpFragment() {
        // job must be assigned before scope, because scope is built from Dispatchers.getMain() combined with
        // this job.
        this.job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.job));
        // The localizer receives this fragment, and its owner field later serves as the lifecycle
        // owner for the locale observer.
        this.signUpLocalizer = new SignUpLocalizer(this);
        // Starts empty, so submission stays blocked until at least one language has been added to
        // the set.
        this.selectedLanguages = new HashSet<>();
    }

    /**
     * The loading dialog is hidden before anything else. A non-null message, even an empty one, is
     * shown as given. A null message falls back to the localized something_went_wrong text, or to
     * "" when no current Resources are available, so showMessage never receives null.
     */
    public final void onSignUpError(String str) {
        hideLoading();
        if (str == null) {
            // A null Resources skips the lookup and leads to the empty-string fallback below.
            Resources resources = RequestHeaders.getCurrentResources();
            if (resources != null) {
                str = resources.getString(R.string.something_went_wrong);
            } else {
                str = null;
            }
            // Covers both a missing Resources and a null getString result, so at least "" reaches
            // showMessage.
            if (str == null) {
                str = "";
            }
        }
        showMessage(str);
    }

    /**
     * Opens the resend-email screen for the address typed into zipInput (edtEmail). This is the
     * same field that SignUpClick checks with EmailValidator. It does nothing when the fragment is not
     * attached to an activity. The cast assumes the host is an AuthenticationActivity.
     */
    public final void resendVerificationEmail() {
        AuthenticationActivity authenticationActivity = (AuthenticationActivity) getActivity();
        if (authenticationActivity != null) {
            // The text is read as it is at call time and is not checked again here, so whatever
            // the field holds, valid or not, is what the resend screen receives.
            String email = String.valueOf(((AppCompatEditText) getBinding().zipInput).getText());
            Fragment resendFragment = new ResendEmailFragment();
            Bundle resendBundle = new Bundle();
            // The address is handed over under the key "arg_email", and the receiving screen must
            // read that same key or it gets no address.
            resendBundle.putString("arg_email", email);
            resendFragment.setArguments(resendBundle);
            // The resend screen is requested before the sign-up fragment is looked up, so the form
            // is removed only after its replacement has been asked for.
            authenticationActivity.showFragment(resendFragment, true, "ResendEmailFragment", false, false);
            // The lookup uses the tag "SignUpFragment" rather than this reference. If no fragment
            // carries that tag, nothing is removed and the method ends after showing the resend
            // screen.
            Fragment signUpFragment = authenticationActivity.getSupportFragmentManager().findFragmentByTag("SignUpFragment");
            if (signUpFragment == null) {
                return;
            }
            FragmentManager manager = authenticationActivity.getSupportFragmentManager();
            // Builds a separate transaction on the activity's fragment manager for the fragment
            // found by tag, and commits it.
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(signUpFragment);
            // commit schedules the removal rather than running it immediately. The transaction is
            // not added to the back stack, so removing the fragment leads to its onDestroy, which
            // cancels job and any request still running on scope.
            transaction.commit();
        }
    }

    /**
     * Shows a sign-up error, like onSignUpError.
     */
    public final void showError(String message) {
        // Follows the same path as onSignUpError, including the fallback to something_went_wrong
        // when message is null.
        onSignUpError(message);
    }

    /**
     * Hides the loading indicator and lets Back work again.
     */
    public final void hideLoading() {
        dismissLoadingDialog();
    }

    public final void showMessage(String message) {
        // Every message this fragment shows, whether from onSignUpError or showError, reaches the
        // user through BaseFragment's showToast here.
        showToast(message);
    }

    /**
     * Returns the binding that onCreateView stored. A call made before then, from a handler or an
     * observer, throws IllegalStateException with "binding has not been initialized".
     */
    public final OrderDetailsBinding getBinding() {
        OrderDetailsBinding orderDetailsBinding = this.binding;
        if (orderDetailsBinding != null) {
            return orderDetailsBinding;
        }
        throw new IllegalStateException("binding has not been initialized");
    }

    /**
     * Binds the views by hand. Each required id is looked up in turn, and the first one that is
     * missing stops the method with a NullPointerException that names it. The binding is stored
     * and a view returned only when every lookup has found its view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the fragment's own getLayoutInflater instead of the inflater parameter.
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_sign_up, viewGroup, false);
        // id always holds the id currently being looked up and is set just before each lookup, so
        // the exception below names the view that was missing. For example, if cbTAC is absent, id
        // equals R.id.cbTAC when control falls through, and the message carries cbTAC's resource
        // name.
        int id = R.id.btnSignUp;
        AppCompatTextView btnSignUp = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.btnSignUp);
        if (btnSignUp != null) {
            id = R.id.cbTAC;
            CheckBox checkBox = (CheckBox) ParserHelpers.findViewByIdInChildren(view, R.id.cbTAC);
            if (checkBox != null) {
                id = R.id.cgPLang;
                ChipGroup chipGroup = (ChipGroup) ParserHelpers.findViewByIdInChildren(view, R.id.cgPLang);
                if (chipGroup != null) {
                    id = R.id.clTermsAndConditions;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.clTermsAndConditions);
                    if (constraintLayout != null) {
                        id = R.id.clvSignUpContainer;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.clvSignUpContainer);
                        if (constraintLayout2 != null) {
                            // The root is cast to ConstraintLayout without a check, so the
                            // layout's root must be one. It is passed to the binding twice, as the
                            // first and the seventh argument.
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                            id = R.id.edtConfirmPassword;
                            AppCompatEditText appCompatEditText = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(view, R.id.edtConfirmPassword);
                            if (appCompatEditText != null) {
                                id = R.id.edtCountry;
                                TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.edtCountry);
                                if (textView != null) {
                                    id = R.id.edtEmail;
                                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(view, R.id.edtEmail);
                                    if (appCompatEditText2 != null) {
                                        id = R.id.edtFirstName;
                                        AppCompatEditText appCompatEditText3 = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(view, R.id.edtFirstName);
                                        if (appCompatEditText3 != null) {
                                            id = R.id.edtLastName;
                                            AppCompatEditText appCompatEditText4 = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(view, R.id.edtLastName);
                                            if (appCompatEditText4 != null) {
                                                id = R.id.edtPassword;
                                                AppCompatEditText appCompatEditText5 = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(view, R.id.edtPassword);
                                                if (appCompatEditText5 != null) {
                                                    id = R.id.edtUserName;
                                                    AppCompatEditText appCompatEditText6 = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(view, R.id.edtUserName);
                                                    if (appCompatEditText6 != null) {
                                                        id = R.id.gdlSignUpSafeBottom;
                                                        Guideline guideline = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.gdlSignUpSafeBottom);
                                                        if (guideline != null) {
                                                            id = R.id.gdlSignUpSafeEnd;
                                                            Guideline guideline2 = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.gdlSignUpSafeEnd);
                                                            if (guideline2 != null) {
                                                                id = R.id.gdlSignUpSafeStart;
                                                                Guideline guideline3 = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.gdlSignUpSafeStart);
                                                                if (guideline3 != null) {
                                                                    id = R.id.gdlSignUpSafeTop;
                                                                    Guideline guideline4 = (Guideline) ParserHelpers.findViewByIdInChildren(view, R.id.gdlSignUpSafeTop);
                                                                    if (guideline4 != null) {
                                                                        id = R.id.ivAddPLang;
                                                                        ImageView imageView = (ImageView) ParserHelpers.findViewByIdInChildren(view, R.id.ivAddPLang);
                                                                        if (imageView != null) {
                                                                            id = R.id.lblConfPasswordTitle;
                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblConfPasswordTitle);
                                                                            if (appCompatTextView2 != null) {
                                                                                id = R.id.lblCountryTitle;
                                                                                TextView textView2 = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblCountryTitle);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.lblEmailTitle;
                                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblEmailTitle);
                                                                                    if (appCompatTextView4 != null) {
                                                                                        id = R.id.lblFirstNameTitle;
                                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblFirstNameTitle);
                                                                                        if (appCompatTextView5 != null) {
                                                                                            id = R.id.lblLastNameTitle;
                                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblLastNameTitle);
                                                                                            if (appCompatTextView6 != null) {
                                                                                                id = R.id.lblPLang;
                                                                                                TextView textView3 = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblPLang);
                                                                                                if (textView3 != null) {
                                                                                                    id = R.id.lblPasswordTitle;
                                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblPasswordTitle);
                                                                                                    if (appCompatTextView8 != null) {
                                                                                                        id = R.id.lblRegisterPrompt;
                                                                                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblRegisterPrompt);
                                                                                                        if (appCompatTextView9 != null) {
                                                                                                            id = R.id.lblSignUpTitle;
                                                                                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblSignUpTitle);
                                                                                                            if (appCompatTextView10 != null) {
                                                                                                                id = R.id.lblUserNameTitle;
                                                                                                                AppCompatTextView appCompatTextView11 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.lblUserNameTitle);
                                                                                                                if (appCompatTextView11 != null) {
                                                                                                                    id = R.id.rlvHeader;
                                                                                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(view, R.id.rlvHeader);
                                                                                                                    if (appCompatImageView != null) {
                                                                                                                        id = R.id.scrollViewRegister;
                                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ParserHelpers.findViewByIdInChildren(view, R.id.scrollViewRegister);
                                                                                                                        if (nestedScrollView != null) {
                                                                                                                            id = R.id.tvConfirmPasswordError;
                                                                                                                            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvConfirmPasswordError);
                                                                                                                            if (appCompatTextView12 != null) {
                                                                                                                                id = R.id.tvCountryError;
                                                                                                                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvCountryError);
                                                                                                                                if (appCompatTextView13 != null) {
                                                                                                                                    id = R.id.tvEmailError;
                                                                                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvEmailError);
                                                                                                                                    if (appCompatTextView14 != null) {
                                                                                                                                        id = R.id.tvFirstNameError;
                                                                                                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvFirstNameError);
                                                                                                                                        if (appCompatTextView15 != null) {
                                                                                                                                            id = R.id.tvLastNameError;
                                                                                                                                            AppCompatTextView appCompatTextView16 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvLastNameError);
                                                                                                                                            if (appCompatTextView16 != null) {
                                                                                                                                                id = R.id.tvPLangError;
                                                                                                                                                AppCompatTextView appCompatTextView17 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvPLangError);
                                                                                                                                                if (appCompatTextView17 != null) {
                                                                                                                                                    id = R.id.tvPasswordError;
                                                                                                                                                    AppCompatTextView appCompatTextView18 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvPasswordError);
                                                                                                                                                    if (appCompatTextView18 != null) {
                                                                                                                                                        id = R.id.tvTAC;
                                                                                                                                                        TextView textView4 = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvTAC);
                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                            id = R.id.tvUserNameError;
                                                                                                                                                            AppCompatTextView appCompatTextView20 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(view, R.id.tvUserNameError);
                                                                                                                                                            if (appCompatTextView20 != null) {
                                                                                                                                                                id = R.id.viewBackground;
                                                                                                                                                                View viewBackground = ParserHelpers.findViewByIdInChildren(view, R.id.viewBackground);
                                                                                                                                                                if (viewBackground != null) {
                                                                                                                                                                    // The arguments are positional and must follow
                                                                                                                                                                    // OrderDetailsBinding's constructor order. Swapping
                                                                                                                                                                    // two views of the same type would still compile but
                                                                                                                                                                    // would bind each field to the other view.
                                                                                                                                                                    OrderDetailsBinding orderDetailsBinding = new OrderDetailsBinding(constraintLayout3, btnSignUp, checkBox, chipGroup, constraintLayout, constraintLayout2, constraintLayout3, appCompatEditText, textView, appCompatEditText2, appCompatEditText3, appCompatEditText4, appCompatEditText5, appCompatEditText6, guideline, guideline2, guideline3, guideline4, imageView, appCompatTextView2, textView2, appCompatTextView4, appCompatTextView5, appCompatTextView6, textView3, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatImageView, nestedScrollView, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18, textView4, appCompatTextView20, viewBackground);
                                                                                                                                                                    // The binding is stored before headerLayout is read,
                                                                                                                                                                    // because getBinding throws while this field is
                                                                                                                                                                    // still null.
                                                                                                                                                                    this.binding = orderDetailsBinding;
                                                                                                                                                                    ConstraintLayout constraintLayout4 = getBinding().headerLayout;
                                                                                                                                                                    // The returned view is whichever view the binding
                                                                                                                                                                    // holds as headerLayout, and the fragment manager
                                                                                                                                                                    // attaches that view to the container.
                                                                                                                                                                    return constraintLayout4;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs after onCreateView has stored the binding, so every getBinding call here succeeds. It
     * runs each time the view is created, so the observers, listeners, sign-out and a new
     * SignUpApiDelegate are all set up again for each new view.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Observed with the view's lifecycle owner, so LiveData drops this observer when the view
        // is destroyed and a recreated view registers a fresh one.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
        OrderDetailsBinding binding = getBinding();
        // shippingView carries the back action. BackPressClick does nothing when the fragment has
        // no activity.
        AppCompatTextView appCompatTextView = binding.shippingView;
        ViewClickExtensionsKt.setOnThrottledClickListener(appCompatTextView, new BackPressClick());
        ((ConstraintLayout) binding.detailsLayout).setOnTouchListener(new ViewTouchListener(this));
        SignUpLocalizer signUpLocalizer = this.signUpLocalizer;
        // The lifecycle owner is signUpLocalizer.owner, not getViewLifecycleOwner, so how long
        // this observer stays registered depends on that owner.
        AppConfig.localeLiveData.observe(signUpLocalizer.owner, signUpLocalizer);
        AppCompatTextView appCompatTextView2 = getBinding().titleView;
        // titleView carries the sign-up action, and all validation and the network request start
        // from SignUpClick.
        ViewClickExtensionsKt.setOnThrottledClickListener(appCompatTextView2, new SignUpClick());
        TextView textView = (TextView) getBinding().nameLabel;
        // nameLabel opens the country picker, and each tap builds a new BottomSheetPickerCountry.
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new CountryPickClick());
        ((ImageView) getBinding().phoneInput).setOnClickListener(new ChipClickListener(this, 0));
        // The FirebaseAuth instance is stored before signOut() is called on it.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        this.firebaseAuth = auth;
        // Any current Firebase user is signed out each time the view is created, so the form
        // starts with no Firebase session.
        auth.signOut();
        // Created last, after the binding exists and the sign-out is done. A recreated view
        // replaces the previous delegate with a new one.
        this.signUpApiDelegate = new SignUpApiDelegate(this);
    }

    @Override
    public void onDestroy() {
        // Cancels job and with it every coroutine on scope, such as an unfinished signUpUser call.
        // The job is never replaced, so anything launched on scope after this point is cancelled
        // at once.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }

    /**
     * Adapts the Kotlin Function1 callback that setOnThrottledClickListener expects. The clicked
     * view argument is ignored, and Unit is returned as Kotlin's void value.
     */
    private final class BackPressClick implements kotlin.jvm.functions.Function1 {
        @Override
        public Object invoke(Object o) {
            // getActivity returns null once the fragment is detached, and in that case the tap has
            // no effect.
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    // Validates every field, shows the matching errors and submits the form when all are valid
    private final class SignUpClick implements kotlin.jvm.functions.Function1 {
        /**
         * Every check runs whether or not an earlier one failed, so one tap shows every current
         * error and hides any error that now passes. setVisibility(0) is View.VISIBLE and 8 is
         * View.GONE.
         */
        @Override
        public Object invoke(Object o) {
            try {
                // The texts are read once and captured as Strings, so edits made after the tap do
                // not change this submission. Which binding field refers to which on-screen input
                // depends on the argument order in onCreateView.
                String firstName = String.valueOf(((AppCompatEditText) getBinding().emailInput).getText());
                String lastName = String.valueOf(((AppCompatEditText) getBinding().cardNumberInput).getText());
                String username = String.valueOf(((AppCompatEditText) getBinding().cityInput).getText());
                String email = String.valueOf(((AppCompatEditText) getBinding().zipInput).getText());
                String password = String.valueOf(((AppCompatEditText) getBinding().endGuideline).getText());
                String confirmPassword = String.valueOf(((AppCompatEditText) getBinding().nameInput).getText());
                // Starts true and is only ever set to false, so the request is sent only when no
                // check failed.
                boolean isValid = true;
                // firstName fails when it is blank. The same test is used for every text field
                // below.
                if (kotlin.text.StringsKt.isBlank(firstName)) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().noteView;
                    textHelper.setTextFromResource(errorView, R.string.err_first_name_empty, 2);
                    getBinding().noteView.setVisibility(0);
                    isValid = false;
                } else {
                    // Hiding the error on success clears any error left over from a previous tap.
                    getBinding().noteView.setVisibility(8);
                }
                if (kotlin.text.StringsKt.isBlank(lastName)) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().referenceView;
                    textHelper.setTextFromResource(errorView, R.string.err_last_name_empty, 2);
                    getBinding().referenceView.setVisibility(0);
                    isValid = false;
                } else {
                    getBinding().referenceView.setVisibility(8);
                }
                if (kotlin.text.StringsKt.isBlank(username)) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().footerView;
                    textHelper.setTextFromResource(errorView, R.string.err_user_name_empty, 2);
                    getBinding().footerView.setVisibility(0);
                    isValid = false;
                } else {
                    getBinding().footerView.setVisibility(8);
                }
                // email has two error texts: one when it is blank, and one when EmailValidator
                // rejects its format. The format check only runs if the first test passes.
                if (kotlin.text.StringsKt.isBlank(email)) {
                    // Whitespace-only input such as "   " is caught by this blank test and never
                    // reaches EmailValidator.
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().statusView;
                    textHelper.setTextFromResource(errorView, R.string.err_email_address_empty, 2);
                    getBinding().statusView.setVisibility(0);
                    isValid = false;
                } else if (EmailValidator.isValid(email)) {
                    getBinding().statusView.setVisibility(8);
                } else {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().statusView;
                    textHelper.setTextFromResource(errorView, R.string.err_email_address_invalid_format, 2);
                    getBinding().statusView.setVisibility(0);
                    isValid = false;
                }
                // No text field is involved here: validity depends only on whether selectedCountry
                // has been set.
                if (selectedCountry == null) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().timeView;
                    textHelper.setTextFromResource(errorView, R.string.err_country_empty, 2);
                    getBinding().timeView.setVisibility(0);
                    isValid = false;
                } else {
                    getBinding().timeView.setVisibility(8);
                }
                // Checks the set rather than the chip group, so only languages added to
                // selectedLanguages count.
                if (selectedLanguages.size() == 0) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().paymentView;
                    textHelper.setTextFromResource(errorView, R.string.err_preferred_languages, 2);
                    getBinding().paymentView.setVisibility(0);
                    isValid = false;
                } else {
                    getBinding().paymentView.setVisibility(8);
                }
                // The blank test runs first and the length test second. "abc1234" (7 chars) gets
                // err_password_min_8 and "abcd1234" (8) passes. length counts UTF-16 units, spaces
                // included, so "a" followed by seven spaces also passes.
                if (kotlin.text.StringsKt.isBlank(password)) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().paymentLabel;
                    textHelper.setTextFromResource(errorView, R.string.err_password_empty, 2);
                    getBinding().paymentLabel.setVisibility(0);
                    isValid = false;
                } else if (password.length() >= 8) {
                    getBinding().paymentLabel.setVisibility(8);
                } else {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().paymentLabel;
                    textHelper.setTextFromResource(errorView, R.string.err_password_min_8, 2);
                    getBinding().paymentLabel.setVisibility(0);
                    isValid = false;
                }
                // Checked independently of the password result. With password "short" and
                // confirmation "short", the password error shows while this one is hidden. equals
                // is exact and case-sensitive, so "Secret123" against "secret123" shows the
                // not-match error.
                if (kotlin.text.StringsKt.isBlank(confirmPassword)) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().dateView;
                    textHelper.setTextFromResource(errorView, R.string.err_confirm_password_empty, 2);
                    getBinding().dateView.setVisibility(0);
                    isValid = false;
                } else if (!password.equals(confirmPassword)) {
                    TextHelper textHelper = TextHelper.INSTANCE;
                    AppCompatTextView errorView = getBinding().dateView;
                    textHelper.setTextFromResource(errorView, R.string.err_confirm_password_not_match, 2);
                    getBinding().dateView.setVisibility(0);
                    isValid = false;
                } else {
                    getBinding().dateView.setVisibility(8);
                }
                if (isValid) {
                    // Built only after every check has passed, so the array has one object per
                    // selected language; two selected languages give a two-element array.
                    JSONArray objLanguages = new JSONArray();
                    Iterator<Language> it = selectedLanguages.iterator();
                    while (it.hasNext()) {
                        objLanguages.put(new JSONObject().put("language_id", it.next().id).put("type", (Object) null));
                    }
                    // Read into a local so that the null check and the launch both use the same
                    // delegate.
                    SignUpApiDelegate delegate = signUpApiDelegate;
                    if (delegate == null) {
                        throw new IllegalStateException("signUpApiDelegate has not been initialized");
                    }
                    // selectedCountry is non-null here, because a null country would have set
                    // isValid to false.
                    String countryId = String.valueOf(selectedCountry.id);
                    // The request is only launched when delegate.fragment.getContext() returns non-null.
                    // Otherwise the click ends with no message shown.
                    if (delegate.fragment.getContext() != null) {
                        // The strings are passed positionally in this order: firstName, lastName,
                        // username, email, password. signUpUser expects the same order.
                        kotlinx.coroutines.BuildersKt.launch(delegate.fragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SignUpUserCoroutineKt.signUpUser(delegate, firstName, lastName, username, email, password, countryId, objLanguages, continuation));
                    }
                }
                // Returns Unit whether or not a request was launched.
                return kotlin.Unit.INSTANCE;
            } catch (JSONException e) {
                // JSONException is checked, and Function1.invoke cannot declare it, so rethrow
                // lets it escape unchanged instead of wrapped.
                throw rethrow(e);
            }
        }

        // Rethrows the checked exception unchanged
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original exception object is what gets
            // thrown. The RuntimeException return type only lets callers write throw rethrow(e),
            // so the compiler sees that branch end.
            throw (T) thrown;
        }
    }

    private final class CountryPickClick implements kotlin.jvm.functions.Function1 {
        @Override
        public Object invoke(Object o) {
            // A new picker is built on each tap, so no selection state carries over from an
            // earlier sheet.
            BottomSheetPickerCountry bottomSheetPickerCountry = new BottomSheetPickerCountry();
            // The callback is set before show, so the sheet already holds its SignUpStateBinder
            // for this fragment when the user picks a country.
            bottomSheetPickerCountry.onCountrySelected = new SignUpStateBinder(SignUpFragment.this);
            // Using the child fragment manager ties the sheet to this fragment rather than to the
            // activity.
            bottomSheetPickerCountry.show(getChildFragmentManager(), BottomSheetPickerCountry.TAG);
            return kotlin.Unit.INSTANCE;
        }
    }
}
