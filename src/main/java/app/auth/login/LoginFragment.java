/*
 * Runs the login screen: onCreateView inflates the layout into a LoginBinding, and onViewCreated
 * signs out of Firebase, pre-fills the email argument, attaches throttled listeners for login,
 * sign-up, forgot password, Facebook and Google, and wires both social delegates to handler
 * classes bound to this fragment. The email and password path validates both fields, then runs
 * loginUser as a coroutine through LoginApiDelegate. All coroutines share one main-dispatcher
 * scope on a SupervisorJob that onDestroy cancels. binding, firebaseAuth and loginApiDelegate are
 * only set during the view lifecycle, so their getters and the login click throw if used earlier.
 */
package app.auth.login;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import app.auth.ScreenUiBinder;
import app.auth.login2.DispatchableTask;
import app.auth.login2.FacebookLoginDelegate;
import app.auth.login2.GoogleLoginCoroutineKt;
import app.auth.login2.GoogleLoginDelegate;
import app.base.BaseFragment;
import app.binding.LoginBinding;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.dialog.DispatchingObserver;
import app.forgotpassword.ForgotPasswordFragment;
import app.signup.SignUpFragment;
import app.ui2.EmailValidator;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;

import com.bravoria.client.R;
import com.bravoria.client.ui.authentication.AuthenticationActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class LoginFragment extends BaseFragment {
    /**
     * Holds one property reference, for "activity", handed to the delegate as the KProperty
     * argument whenever getAuthActivity runs.
     */
    public static final kotlin.reflect.KProperty[] PROPERTIES;
    /**
     * Built in the static block; newInstance on it creates fragments with the email argument
     * already set.
     */
    public static final Factory companion;

    static {
        // Filled once when the class loads; index 0 is the only entry and the only one read.
        kotlin.reflect.KProperty[] kPropertyArr = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl propertyReference1impl = new PropertyReference1Impl(LoginFragment.class, "activity", "getActivity()Lcom/bravoria/client/ui/authentication/AuthenticationActivity;", 0);
        kPropertyArr[0] = propertyReference1impl;
        PROPERTIES = kPropertyArr;
        companion = new Factory(null);
    }

    /**
     * The same delegate object serves every LoginFragment; it has no fields, so each lookup
     * depends only on the fragment passed as thisRef.
     */
    public final kotlin.properties.ReadOnlyProperty activityProperty = ActivityProperty.INSTANCE;

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the others; as a field
     * initializer it exists before the constructor body builds scope from it.
     */
    public final CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    /**
     * Main dispatcher plus job, shared with both social delegates and the login button's
     * coroutine, so onDestroy cancels all of them together.
     */
    public final CoroutineScope scope;

    /**
     * Null until onCreateView assigns it; read it through getBinding, which throws instead of
     * returning null.
     */
    public LoginBinding binding;
    /**
     * Created in the constructor but only registered at the start of onViewCreated.
     */
    public final ScreenUiBinder progressHelper;

    /**
     * Assigned in onViewCreated from FirebaseAuth.getInstance(); read it through getFirebaseAuth.
     */
    public FirebaseAuth firebaseAuth;

    /**
     * Constructed with this fragment and scope; its listeners, login manager and Firebase instance
     * are only filled in during onViewCreated.
     */
    public final FacebookLoginDelegate facebookLoginHelper;
    public final GoogleLoginDelegate googleSignInHelper;
    /**
     * Null until onViewCreated; the login click throws UninitializedPropertyAccessException if it
     * is still null.
     */
    public LoginApiDelegate loginApiDelegate;

    /**
     * Casts whatever the delegate returns, so a null stays null and callers check for it; a value
     * of another activity type would throw ClassCastException.
     */
    public final AuthenticationActivity getAuthActivity() {
        return (AuthenticationActivity) activityProperty.getValue(this, PROPERTIES[0]);
    }

    public final LoginBinding getBinding() {
        LoginBinding loginBinding = binding;
        if (loginBinding == null) {
            // Acts like a Kotlin lateinit read: this call always throws
            // UninitializedPropertyAccessException naming binding, and the throw null after it
            // exists only so the compiler sees the branch end.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return loginBinding;
    }

    public final FirebaseAuth getFirebaseAuth() {
        FirebaseAuth firebaseAuth2 = firebaseAuth;
        if (firebaseAuth2 == null) {
            // Same pattern as getBinding, naming firebaseAuth in the exception.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAuth");
            throw null;
        }
        return firebaseAuth2;
    }

    public LoginFragment() {
        // Built here so job is already set; the two delegates below receive this scope, so it has
        // to be assigned before they are constructed.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
        this.progressHelper = new ScreenUiBinder(this);
        this.facebookLoginHelper = new FacebookLoginDelegate(this, this.scope);
        this.googleSignInHelper = new GoogleLoginDelegate(this, this.scope);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every coroutine started through scope, including a pending login request or
        // social success continuation; a null cause means the default CancellationException.
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }

    /**
     * Back handling goes through dismissLoadingDialog() before the toast. A null message falls back
     * to the generic string.
     */
    public final void showError(String message) {
        String str;
        dismissLoadingDialog();
        if (message == null) {
            Resources currentResources = RequestHeaders.getCurrentResources();
            // When no current Resources exist, or the lookup yields null, the toast text falls to
            // the empty string; for example showError(null) with no resources ends in
            // showToast("").
            if (currentResources == null || (str = currentResources.getString(R.string.something_went_wrong)) == null) {
                str = "";
            }
        } else {
            str = message;
        }
        showToast(str);
    }

    /**
     * Google sign-in returns through the launcher registered in onViewCreated, so this override
     * only has to serve the Facebook flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Facebook callback registered for this request code
        this.facebookLoginHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws for a null inflater even though inflation below uses getLayoutInflater() instead
        // of this argument.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to container here; the returned root is added to the container by the
        // fragment framework.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_login, container, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        // id always holds the view currently being looked up, so a failed lookup leaves the throw
        // naming that view; for example a missing password_et leaves id at R.id.password_et.
        int id = R.id.email_error_tv;
        // Each lookup sits inside the previous one's null check, so the first null skips every
        // later lookup and falls through to the throw.
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.email_error_tv);
        if (textView != null) {
            id = R.id.email_et;
            AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.email_et);
            if (appCompatEditText != null) {
                id = R.id.email_tv;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.email_tv);
                if (textView2 != null) {
                    id = R.id.facebook_cl;
                    ConstraintLayout facebookCl = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.facebook_cl);
                    if (facebookCl != null) {
                        id = R.id.facebook_iv;
                        AppCompatImageView facebookIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.facebook_iv);
                        if (facebookIv != null) {
                            id = R.id.facebook_tv;
                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.facebook_tv);
                            if (textView3 != null) {
                                id = R.id.forgot_password_tv;
                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.forgot_password_tv);
                                if (textView4 != null) {
                                    id = R.id.google_cl;
                                    ConstraintLayout googleCl = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.google_cl);
                                    if (googleCl != null) {
                                        id = R.id.google_iv;
                                        AppCompatImageView googleIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.google_iv);
                                        if (googleIv != null) {
                                            id = R.id.google_tv;
                                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.google_tv);
                                            if (textView5 != null) {
                                                id = R.id.iv_auth_app_logo;
                                                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_auth_app_logo);
                                                if (imageView != null) {
                                                    id = R.id.login_btn;
                                                    TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.login_btn);
                                                    if (textView6 != null) {
                                                        id = R.id.login_header_tv;
                                                        TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.login_header_tv);
                                                        if (textView7 != null) {
                                                            id = R.id.login_sub_header_2_tv;
                                                            TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.login_sub_header_2_tv);
                                                            if (textView8 != null) {
                                                                id = R.id.login_sub_header_3_tv;
                                                                TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.login_sub_header_3_tv);
                                                                if (textView9 != null) {
                                                                    id = R.id.login_sub_header_tv;
                                                                    TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.login_sub_header_tv);
                                                                    if (textView10 != null) {
                                                                        id = R.id.password_error_tv;
                                                                        TextView textView11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.password_error_tv);
                                                                        if (textView11 != null) {
                                                                            id = R.id.password_et;
                                                                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.password_et);
                                                                            if (appCompatEditText2 != null) {
                                                                                id = R.id.password_tv;
                                                                                TextView textView12 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.password_tv);
                                                                                if (textView12 != null) {
                                                                                    id = R.id.progress_bar;
                                                                                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                                                                                    if (progressBar != null) {
                                                                                        id = R.id.register_btn;
                                                                                        TextView textView13 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.register_btn);
                                                                                        if (textView13 != null) {
                                                                                            id = R.id.sgb_fp;
                                                                                            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.sgb_fp);
                                                                                            if (guideline != null) {
                                                                                                id = R.id.sge_fp;
                                                                                                Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.sge_fp);
                                                                                                if (guideline2 != null) {
                                                                                                    id = R.id.sgs_fp;
                                                                                                    Guideline guideline3 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.sgs_fp);
                                                                                                    if (guideline3 != null) {
                                                                                                        id = R.id.sgt_fp;
                                                                                                        Guideline guideline4 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.sgt_fp);
                                                                                                        if (guideline4 != null) {
                                                                                                            // Reached only when all 25 child lookups succeeded;
                                                                                                            // root fills both of the first two constructor
                                                                                                            // slots.
                                                                                                            LoginBinding loginBinding = new LoginBinding(root, root, textView, appCompatEditText, textView2, facebookCl, facebookIv, textView3, textView4, googleCl, googleIv, textView5, imageView, textView6, textView7, textView8, textView9, textView10, textView11, appCompatEditText2, textView12, progressBar, textView13, guideline, guideline2, guideline3, guideline4);
                                                                                                            Intrinsics.checkNotNullParameter(loginBinding, "<set-?>");
                                                                                                            this.binding = loginBinding;
                                                                                                            // Returned through getBinding, so the view handed
                                                                                                            // back is the root of the binding just stored.
                                                                                                            ConstraintLayout constraintLayout = getBinding().root;
                                                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                                                                            return constraintLayout;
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
        // getResourceName gives the full package:type/name form, so the message ends in id/
        // followed by the missing view's name, such as id/email_et.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        this.progressHelper.register();
        // Must be stored before the getFirebaseAuth calls below for the sign-out, the Facebook
        // setup and the Google setup.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.firebaseAuth = instance;
        // Signs out any current Firebase user each time the view is created, so this screen starts
        // without a signed-in Firebase session.
        getFirebaseAuth().signOut();
        // Created before any click listener is attached, so in the normal flow a login click never
        // finds it null.
        this.loginApiDelegate = new LoginApiDelegate(this);
        AppConfig appConfig = AppConfig.INSTANCE;
        // Observed with the view lifecycle owner, so the observer's lifetime follows this view
        // rather than the whole fragment.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
        LoginBinding loginBinding = getBinding();
        Bundle bundle = getArguments();
        // Bundle.getString with a "" default returns "" for a missing or null key, so whenever
        // arguments exist the field is set, possibly to empty text.
        if (bundle != null && (string = bundle.getString("email", "")) != null) {
            loginBinding.emailEt.setText(string);
        }
        TextView textView = loginBinding.loginBtn;
        Intrinsics.checkNotNullExpressionValue(textView, "loginBtn");
        // A local class so it can reach LoginFragment.this; the throttled click helper calls
        // invoke with the clicked view.
        final class LoginClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            LoginClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // String.valueOf turns a null Editable into the four-letter string "null", which
                // is not blank and so goes on to the format check.
                final String value = String.valueOf(LoginFragment.this.getBinding().emailEt.getText());
                final String value2 = String.valueOf(LoginFragment.this.getBinding().passwordEt.getText());
                // Both fields are always checked, so both error labels update on the same click
                // even when the email is already wrong.
                if (validateInputs(value, value2)) {
                    LoginApiDelegate delegate = LoginFragment.this.loginApiDelegate;
                    if (delegate != null) {
                        // When getContext() returns null the click does nothing and shows no message.
                        if (delegate.view.getContext() != null) {
                            // value and value2 are captured as finals; the request runs on
                            // delegate.view's scope, so cancelling that scope's job stops it.
                            kotlinx.coroutines.BuildersKt.launch(delegate.view.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoginUserContinuationKt.loginUser(delegate, value, value2, continuation));
                        }
                    } else {
                        // Only reachable if a click arrives before onViewCreated has assigned the
                        // delegate.
                        Intrinsics.throwUninitializedPropertyAccessException("loginApiDelegate");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            // Shows the field errors and tells whether both email and password are acceptable
            private final boolean validateInputs(String email, String password) {
                TextHelper textHelper;
                TextView textView;
                int i;
                // z records email validity and becomes true only in the valid-format branch; blank
                // and badly formed emails leave it false.
                boolean z = false;
                // Blank covers empty and whitespace-only input, so "   " gets the empty-address
                // message, not the format one.
                if (kotlin.text.StringsKt.isBlank(email)) {
                    TextHelper textHelper2 = TextHelper.INSTANCE;
                    TextView textView2 = LoginFragment.this.getBinding().emailErrorTv;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.emailErrorTv");
                    textHelper2.setTextFromResource(textView2, R.string.err_email_address_empty, 2);
                    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden error labels
                    // keep their space and the form does not shift when they toggle.
                    LoginFragment.this.getBinding().emailErrorTv.setVisibility(0);
                } else if (EmailValidator.isValid(email)) {
                    LoginFragment.this.getBinding().emailErrorTv.setVisibility(4);
                    z = true;
                } else {
                    TextHelper textHelper3 = TextHelper.INSTANCE;
                    TextView textView3 = LoginFragment.this.getBinding().emailErrorTv;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.emailErrorTv");
                    textHelper3.setTextFromResource(textView3, R.string.err_email_address_invalid_format, 2);
                    LoginFragment.this.getBinding().emailErrorTv.setVisibility(0);
                }
                boolean valid = false;
                if (kotlin.text.StringsKt.isBlank(password)) {
                    textHelper = TextHelper.INSTANCE;
                    textView = LoginFragment.this.getBinding().passwordErrorTv;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.passwordErrorTv");
                    i = R.string.err_password_empty;
                    textHelper.setTextFromResource(textView, i, 2);
                    LoginFragment.this.getBinding().passwordErrorTv.setVisibility(0);
                } else if (password.length() >= 8) {
                    LoginFragment.this.getBinding().passwordErrorTv.setVisibility(4);
                    // Only this branch can make the result true, and only if the email also
                    // passed; for example a valid password with a badly formed email still returns
                    // false.
                    valid = z;
                } else {
                    textHelper = TextHelper.INSTANCE;
                    textView = LoginFragment.this.getBinding().passwordErrorTv;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.passwordErrorTv");
                    i = R.string.err_password_min_8;
                    textHelper.setTextFromResource(textView, i, 2);
                    LoginFragment.this.getBinding().passwordErrorTv.setVisibility(0);
                }
                return valid;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new LoginClickListener());
        TextView textView2 = loginBinding.registerBtn;
        Intrinsics.checkNotNullExpressionValue(textView2, "registerBtn");
        final class RegisterClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            RegisterClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // getAuthActivity can return null, in which case the click does nothing; otherwise
                // SignUpFragment opens under its own tag.
                AuthenticationActivity authActivity = LoginFragment.this.getAuthActivity();
                if (authActivity != null) {
                    authActivity.openFragment(new SignUpFragment(), true, "SignUpFragment", false, false);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView2, new RegisterClickListener());
        TextView textView3 = loginBinding.forgotPasswordTv;
        Intrinsics.checkNotNullExpressionValue(textView3, "forgotPasswordTv");
        final class ForgotPasswordClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            ForgotPasswordClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // Same null guard as the register button, opening ForgotPasswordFragment under its
                // own tag.
                AuthenticationActivity authActivity = LoginFragment.this.getAuthActivity();
                if (authActivity != null) {
                    authActivity.openFragment(new ForgotPasswordFragment(), true, "ForgotPasswordFragment", false, false);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView3, new ForgotPasswordClickListener());
        ConstraintLayout constraintLayout = loginBinding.facebookCl;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "facebookCl");
        // Starts the Facebook read-permission login from this fragment
        final class FacebookClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            FacebookClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                FacebookLoginDelegate facebookLoginDelegate = LoginFragment.this.facebookLoginHelper;
                // Logging out of the Facebook SDK first clears any current access token, so each
                // click starts a new login instead of reusing the previous one.
                facebookLoginDelegate.getLoginManager().logOut();
                com.facebook.login.LoginManager loginManager = facebookLoginDelegate.getLoginManager();
                // This field holds a Fragment, and starting the login from a fragment routes the
                // result to that fragment's onActivityResult.
                Fragment fragment = facebookLoginDelegate.activity;
                Collection collection = facebookLoginDelegate.permissions;
                loginManager.logInWithReadPermissions(fragment, (Collection<String>) collection);
                return kotlin.Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(constraintLayout, new FacebookClickListener());
        ConstraintLayout constraintLayout2 = loginBinding.googleCl;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "googleCl");
        final class GoogleClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            GoogleClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                GoogleLoginDelegate googleLoginDelegate = LoginFragment.this.googleSignInHelper;
                // Runs GoogleLoginCoroutine on the delegate's scope; the delegate was constructed
                // with this fragment's scope, which onDestroy cancels.
                kotlinx.coroutines.BuildersKt.launch(googleLoginDelegate.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GoogleLoginCoroutineKt.GoogleLoginCoroutine(googleLoginDelegate, continuation));
                return kotlin.Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(constraintLayout2, new GoogleClickListener());
        // Each handler is a function reference bound to this fragment: both failure handlers reset
        // SocialLoginState.inProgress and show the error, both success handlers launch the shared
        // success continuation.
        this.facebookLoginHelper.successListener = new FacebookSuccessHandler(this);
        this.facebookLoginHelper.errorListener = new FacebookFailureHandler(this);
        this.googleSignInHelper.successListener = new GoogleSuccessHandler(this);
        this.googleSignInHelper.errorListener = new GoogleFailureHandler(this);
        FacebookLoginDelegate facebookLoginDelegate = this.facebookLoginHelper;
        FirebaseAuth firebaseAuth2 = getFirebaseAuth();
        // The Facebook delegate shares the Firebase instance that was just signed out above.
        facebookLoginDelegate.firebaseAuth = firebaseAuth2;
        com.facebook.login.LoginManager managerInstance = com.facebook.login.LoginManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(managerInstance, "getInstance()");
        // Must be stored before registerCallback below and before any Facebook click, since both
        // read it back through getLoginManager.
        facebookLoginDelegate.loginManager = managerInstance;
        com.facebook.login.LoginManager loginManager = facebookLoginDelegate.getLoginManager();
        com.facebook.CallbackManager callbackManager = facebookLoginDelegate.callbackManager;
        // The delegate itself receives the Facebook callbacks, routed through the callback manager
        // that onActivityResult feeds.
        loginManager.registerCallback(callbackManager, facebookLoginDelegate);
        GoogleLoginDelegate googleLoginDelegate = this.googleSignInHelper;
        // The same Firebase instance again, handed to DispatchableTask below rather than stored on
        // the Google delegate.
        FirebaseAuth firebaseAuth3 = getFirebaseAuth();
        // The Google ID token is requested for this client id taken from string resources.
        String clientId = getString(R.string.default_web_client_id);
        Intrinsics.checkNotNullExpressionValue(clientId, "getString(R.string.default_web_client_id)");
        // Default sign-in options plus an ID token for the web client id, the e-mail and the profile
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId).requestEmail().requestProfile().build();
        // requireContext throws IllegalStateException when the fragment is detached; during
        // onViewCreated it is attached.
        Context context = googleLoginDelegate.activity.requireContext();
        googleLoginDelegate.authHelper = GoogleSignIn.getClient(context, signInOptions);
        // Activity result registration has to happen before the fragment reaches STARTED, which
        // onViewCreated satisfies; DispatchableTask receives the result together with the Firebase
        // instance.
        googleLoginDelegate.signInLauncher = googleLoginDelegate.activity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new DispatchableTask(googleLoginDelegate, firebaseAuth3));
    }

    /**
     * Takes the place of a Kotlin companion object; the marker parameter is ignored.
     */
    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Throws for a null email; the value is stored under the email key that onViewCreated
         * copies into the email field, and fragment arguments survive recreation of the fragment.
         */
        public final LoginFragment newInstance(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            LoginFragment fragment = new LoginFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("email", email)));
            return fragment;
        }
    }
}
