package app.auth.login;

import a3.s_2;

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
import app.auth.login2.GoogleLoginCoroutine;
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

import com.facebook.FacebookActivity;
import com.facebook.login.o_2;
import com.bravoria.client.R;
import com.bravoria.client.ui.authentication.AuthenticationActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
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

import app.collections.j_2;
import app.collections.k_2;
import app.collections.n_2;

import org.json.JSONException;
import org.json.JSONObject;

import wh.p_2;
import wh.y_2;

import yh.l_2;

import z2.d0_2;

/**
 * Login screen offering email/password, Facebook and Google sign-in. Work is launched on scope,
 * whose parent is job, so all of it shares one lifetime.
 */
public final class LoginFragment extends BaseFragment {
    public static final th.f_2[] PROPERTIES;
    public static final Factory companion;

    static {
        // This array holds one property descriptor, for "activity". getAuthActivity() reads index
        // 0, so new entries must keep it first.
        th.f_2[] kPropertyArr = new th.f_2[1];
        n_2 propertyReference1impl = new n_2(LoginFragment.class, "activity", "getActivity()Lcom/bravoria/client/ui/authentication/AuthenticationActivity;", 0);
        kPropertyArr[0] = propertyReference1impl;
        PROPERTIES = kPropertyArr;
        companion = new Factory(null);
    }

    /**
     * One shared instance resolves the host AuthenticationActivity on every call instead of
     * caching it.
     */
    public final ph.a_2 activityProperty = ActivityProperty.INSTANCE;

    /**
     * This is the parent of scope. Every task launched on scope hangs off it.
     */
    public final p_2 job = sb.a_2.a(null, 1, null);
    /**
     * Built in the constructor from job, before the delegates that capture it.
     */
    public final y_2 scope;

    /**
     * Set in onCreateView. Read it through getBinding(), which never returns null.
     */
    public LoginBinding binding;
    public final ScreenUiBinder progressHelper;

    /**
     * Assigned in onViewCreated. getFirebaseAuth() exits by exception until then.
     */
    public FirebaseAuth firebaseAuth;

    public final FacebookLoginDelegate facebookLoginHelper;
    public final GoogleLoginDelegate googleSignInHelper;
    /**
     * Created in onViewCreated before the login button's listener is installed.
     */
    public LoginApiDelegate loginApiDelegate;

    /**
     * Can return null, so each caller checks it before opening another screen.
     */
    public final AuthenticationActivity getAuthActivity() {
        return (AuthenticationActivity) activityProperty.a(this, PROPERTIES[0]);
    }

    /**
     * An unset binding never yields null here; the method ends in an exception instead. Call it
     * only after onCreateView.
     */
    public final LoginBinding getBinding() {
        LoginBinding loginBinding = binding;
        if (loginBinding == null) {
            j_2.j("binding");
            throw null;
        }
        return loginBinding;
    }

    /**
     * Like getBinding(), this ends in an exception rather than returning null before
     * onViewCreated.
     */
    public final FirebaseAuth getFirebaseAuth() {
        FirebaseAuth firebaseAuth2 = firebaseAuth;
        if (firebaseAuth2 == null) {
            j_2.j("firebaseAuth");
            throw null;
        }
        return firebaseAuth2;
    }

    /**
     * Keep this order: scope must exist before the two delegates are built, because each takes it
     * as a constructor argument.
     */
    public LoginFragment() {
        this.scope = hh.b_2.a(l_2.a.plus(this.job));
        this.progressHelper = new ScreenUiBinder(this);
        this.facebookLoginHelper = new FacebookLoginDelegate(this, this.scope);
        this.googleSignInHelper = new GoogleLoginDelegate(this, this.scope);
    }

    @Override
    public void Y() {
        super.Y();
        // After the base call, job is passed on. It is the parent of everything launched on scope.
        wh.v0_2.a_2.a(this.job, null, 1, null);
    }

    /**
     * Back handling goes through disableActivityBack() before the toast. A null message falls back
     * to the generic string.
     */
    public final void showError(String message) {
        String str;
        disableActivityBack();
        if (message == null) {
            Resources currentResources = RequestHeaders.getCurrentResources();
            // With no current resources, or a null string, the toast shows empty text rather than
            // failing.
            if (currentResources == null || (str = currentResources.getString(R.string.something_went_wrong)) == null) {
                str = "";
            }
        } else {
            str = message;
        }
        showToast(str);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Facebook callback registered for this request code
        n3.d_2.a_2 callback = ((n3.d_2) this.facebookLoginHelper.callbackManager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            // With no instance callback for this code, fall back to the shared static map. Read it
            // under the same lock the Facebook click uses when registering.
            n3.d_2.a_2 staticCallback;
            synchronized (n3.d_2.c) {
                Map<Integer, n3.d_2.a_2> callbacks = n3.d_2.b;
                Integer key = requestCode;
                staticCallback = (n3.d_2.a_2) ((HashMap) callbacks).get(key);
            }
            // A request code found in neither map is dropped without any message.
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
    }

    /**
     * Each required view is looked up in layout order. The first null lookup stops the chain and
     * falls through to the exception below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j_2.d(inflater, "inflater");
        View inflate = C().inflate(R.layout.fragment_login, container, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        // id is updated before every lookup, so the final exception names the view that was
        // actually missing.
        int id = R.id.email_error_tv;
        TextView textView = (TextView) e.i_2.d(inflate, R.id.email_error_tv);
        if (textView != null) {
            id = R.id.email_et;
            AppCompatEditText appCompatEditText = (AppCompatEditText) e.i_2.d(inflate, R.id.email_et);
            if (appCompatEditText != null) {
                id = R.id.email_tv;
                TextView textView2 = (TextView) e.i_2.d(inflate, R.id.email_tv);
                if (textView2 != null) {
                    id = R.id.facebook_cl;
                    ConstraintLayout facebookCl = (ConstraintLayout) e.i_2.d(inflate, R.id.facebook_cl);
                    if (facebookCl != null) {
                        id = R.id.facebook_iv;
                        AppCompatImageView facebookIv = (AppCompatImageView) e.i_2.d(inflate, R.id.facebook_iv);
                        if (facebookIv != null) {
                            id = R.id.facebook_tv;
                            TextView textView3 = (TextView) e.i_2.d(inflate, R.id.facebook_tv);
                            if (textView3 != null) {
                                id = R.id.forgot_password_tv;
                                TextView textView4 = (TextView) e.i_2.d(inflate, R.id.forgot_password_tv);
                                if (textView4 != null) {
                                    id = R.id.google_cl;
                                    ConstraintLayout googleCl = (ConstraintLayout) e.i_2.d(inflate, R.id.google_cl);
                                    if (googleCl != null) {
                                        id = R.id.google_iv;
                                        AppCompatImageView googleIv = (AppCompatImageView) e.i_2.d(inflate, R.id.google_iv);
                                        if (googleIv != null) {
                                            id = R.id.google_tv;
                                            TextView textView5 = (TextView) e.i_2.d(inflate, R.id.google_tv);
                                            if (textView5 != null) {
                                                id = R.id.iv_auth_app_logo;
                                                ImageView imageView = (ImageView) e.i_2.d(inflate, R.id.iv_auth_app_logo);
                                                if (imageView != null) {
                                                    id = R.id.login_btn;
                                                    TextView textView6 = (TextView) e.i_2.d(inflate, R.id.login_btn);
                                                    if (textView6 != null) {
                                                        id = R.id.login_header_tv;
                                                        TextView textView7 = (TextView) e.i_2.d(inflate, R.id.login_header_tv);
                                                        if (textView7 != null) {
                                                            id = R.id.login_sub_header_2_tv;
                                                            TextView textView8 = (TextView) e.i_2.d(inflate, R.id.login_sub_header_2_tv);
                                                            if (textView8 != null) {
                                                                id = R.id.login_sub_header_3_tv;
                                                                TextView textView9 = (TextView) e.i_2.d(inflate, R.id.login_sub_header_3_tv);
                                                                if (textView9 != null) {
                                                                    id = R.id.login_sub_header_tv;
                                                                    TextView textView10 = (TextView) e.i_2.d(inflate, R.id.login_sub_header_tv);
                                                                    if (textView10 != null) {
                                                                        id = R.id.password_error_tv;
                                                                        TextView textView11 = (TextView) e.i_2.d(inflate, R.id.password_error_tv);
                                                                        if (textView11 != null) {
                                                                            id = R.id.password_et;
                                                                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) e.i_2.d(inflate, R.id.password_et);
                                                                            if (appCompatEditText2 != null) {
                                                                                id = R.id.password_tv;
                                                                                TextView textView12 = (TextView) e.i_2.d(inflate, R.id.password_tv);
                                                                                if (textView12 != null) {
                                                                                    id = R.id.progress_bar;
                                                                                    ProgressBar progressBar = (ProgressBar) e.i_2.d(inflate, R.id.progress_bar);
                                                                                    if (progressBar != null) {
                                                                                        id = R.id.register_btn;
                                                                                        TextView textView13 = (TextView) e.i_2.d(inflate, R.id.register_btn);
                                                                                        if (textView13 != null) {
                                                                                            id = R.id.sgb_fp;
                                                                                            Guideline guideline = (Guideline) e.i_2.d(inflate, R.id.sgb_fp);
                                                                                            if (guideline != null) {
                                                                                                id = R.id.sge_fp;
                                                                                                Guideline guideline2 = (Guideline) e.i_2.d(inflate, R.id.sge_fp);
                                                                                                if (guideline2 != null) {
                                                                                                    id = R.id.sgs_fp;
                                                                                                    Guideline guideline3 = (Guideline) e.i_2.d(inflate, R.id.sgs_fp);
                                                                                                    if (guideline3 != null) {
                                                                                                        id = R.id.sgt_fp;
                                                                                                        Guideline guideline4 = (Guideline) e.i_2.d(inflate, R.id.sgt_fp);
                                                                                                        if (guideline4 != null) {
                                                                                                            // root fills the first two parameters. The remaining
                                                                                                            // 25 views follow in the order they were looked up.
                                                                                                            LoginBinding loginBinding = new LoginBinding(root, root, textView, appCompatEditText, textView2, facebookCl, facebookIv, textView3, textView4, googleCl, googleIv, textView5, imageView, textView6, textView7, textView8, textView9, textView10, textView11, appCompatEditText2, textView12, progressBar, textView13, guideline, guideline2, guideline3, guideline4);
                                                                                                            j_2.d(loginBinding, "<set-?>");
                                                                                                            this.binding = loginBinding;
                                                                                                            ConstraintLayout constraintLayout = getBinding().root;
                                                                                                            j_2.c(constraintLayout, "binding.root");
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
        // Reached only when a lookup returned null. For example, a layout without login_btn
        // reports its resource name, such as "...:id/login_btn".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Order matters here. FirebaseAuth is assigned before the delegate setup below reads it, and
     * loginApiDelegate is assigned before the login listener exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String string;
        j_2.d(view, "view");
        this.progressHelper.register();
        FirebaseAuth instance = FirebaseAuth.getInstance();
        j_2.c(instance, "getInstance()");
        this.firebaseAuth = instance;
        getFirebaseAuth().e();
        this.loginApiDelegate = new LoginApiDelegate(this);
        AppConfig appConfig = AppConfig.INSTANCE;
        AppConfig.events.e(O(), new DispatchingObserver(this));
        LoginBinding loginBinding = getBinding();
        Bundle bundle = w;
        // Prefills the email from the bundle's "email" entry. A missing key yields "", which sets
        // empty text.
        if (bundle != null && (string = bundle.getString("email", "")) != null) {
            loginBinding.emailEt.setText(string);
        }
        TextView textView = loginBinding.loginBtn;
        j_2.c(textView, "loginBtn");
        // Reads both fields, shows field errors, and starts the API login only when both inputs
        // pass.
        final class LoginClickListener extends k_2 implements mh.l_2 {
            LoginClickListener() {
                super(1);
            }

            @Override
            public Object a(Object p1) {
                j_2.d((View) p1, "it");
                final String value = String.valueOf(LoginFragment.this.getBinding().emailEt.getText());
                final String value2 = String.valueOf(LoginFragment.this.getBinding().passwordEt.getText());
                // Both checks always run, so the email and password error labels update together
                // on every click.
                if (validateInputs(value, value2)) {
                    LoginApiDelegate delegate = LoginFragment.this.loginApiDelegate;
                    if (delegate != null) {
                        // When u() returns null the click does nothing and shows no message.
                        if (delegate.fragment.u() != null) {
                            mb.a_2.r(delegate.fragment.scope, null, 0, new LoginContinuation(delegate, value, value2, null), 3, null);
                        }
                    } else {
                        // loginApiDelegate is assigned before this listener is installed, so this
                        // throwing branch is not reached during normal setup.
                        j_2.j("loginApiDelegate");
                        throw null;
                    }
                }
                return dh.k_2.a;
            }

            // Shows the field errors and tells whether both email and password are acceptable
            private final boolean validateInputs(String email, String password) {
                TextHelper textHelper;
                TextView textView;
                int i;
                // z holds email validity. The password branch folds it into valid, so the result
                // is true only when both checks pass.
                boolean z = false;
                if (vh.g_2.o(email)) {
                    TextHelper textHelper2 = TextHelper.INSTANCE;
                    TextView textView2 = LoginFragment.this.getBinding().emailErrorTv;
                    j_2.c(textView2, "binding.emailErrorTv");
                    textHelper2.setTextFromResource(textView2, R.string.err_email_address_empty, 2);
                    // 0 is View.VISIBLE. 4 is View.INVISIBLE, which hides the label but keeps its
                    // space, so the fields do not shift.
                    LoginFragment.this.getBinding().emailErrorTv.setVisibility(0);
                } else if (EmailValidator.isValid(email)) {
                    LoginFragment.this.getBinding().emailErrorTv.setVisibility(4);
                    z = true;
                } else {
                    TextHelper textHelper3 = TextHelper.INSTANCE;
                    TextView textView3 = LoginFragment.this.getBinding().emailErrorTv;
                    j_2.c(textView3, "binding.emailErrorTv");
                    textHelper3.setTextFromResource(textView3, R.string.err_email_address_invalid_format, 2);
                    LoginFragment.this.getBinding().emailErrorTv.setVisibility(0);
                }
                boolean valid = false;
                if (vh.g_2.o(password)) {
                    textHelper = TextHelper.INSTANCE;
                    textView = LoginFragment.this.getBinding().passwordErrorTv;
                    j_2.c(textView, "binding.passwordErrorTv");
                    i = R.string.err_password_empty;
                    textHelper.setTextFromResource(textView, i, 2);
                    LoginFragment.this.getBinding().passwordErrorTv.setVisibility(0);
                } else if (password.length() >= 8) {
                    LoginFragment.this.getBinding().passwordErrorTv.setVisibility(4);
                    // A good password alone is not enough; this carries the email result forward.
                    valid = z;
                } else {
                    textHelper = TextHelper.INSTANCE;
                    textView = LoginFragment.this.getBinding().passwordErrorTv;
                    j_2.c(textView, "binding.passwordErrorTv");
                    i = R.string.err_password_min_8;
                    textHelper.setTextFromResource(textView, i, 2);
                    LoginFragment.this.getBinding().passwordErrorTv.setVisibility(0);
                }
                return valid;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new LoginClickListener());
        TextView textView2 = loginBinding.registerBtn;
        j_2.c(textView2, "registerBtn");
        final class RegisterClickListener extends k_2 implements mh.l_2 {
            RegisterClickListener() {
                super(1);
            }

            @Override
            public Object a(Object p1) {
                j_2.d((View) p1, "it");
                AuthenticationActivity authActivity = LoginFragment.this.getAuthActivity();
                // If the host activity is gone, the click is ignored.
                if (authActivity != null) {
                    AuthenticationActivity.openFragment(authActivity, new SignUpFragment(), true, "SignUpFragment", false, false, 24);
                }
                return dh.k_2.a;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView2, new RegisterClickListener());
        TextView textView3 = loginBinding.forgotPasswordTv;
        j_2.c(textView3, "forgotPasswordTv");
        final class ForgotPasswordClickListener extends k_2 implements mh.l_2 {
            ForgotPasswordClickListener() {
                super(1);
            }

            @Override
            public Object a(Object p1) {
                j_2.d((View) p1, "it");
                AuthenticationActivity authActivity = LoginFragment.this.getAuthActivity();
                if (authActivity != null) {
                    AuthenticationActivity.openFragment(authActivity, new ForgotPasswordFragment(), true, "ForgotPasswordFragment", false, false, 24);
                }
                return dh.k_2.a;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView3, new ForgotPasswordClickListener());
        ConstraintLayout constraintLayout = loginBinding.facebookCl;
        j_2.c(constraintLayout, "facebookCl");
        // Starts the Facebook read-permission login from this fragment
        final class FacebookClickListener extends k_2 implements mh.l_2 {
            FacebookClickListener() {
                super(1);
            }

            @Override
            public Object a(Object p1) {
                j_2.d((View) p1, "it");
                FacebookLoginDelegate facebookLoginDelegate = LoginFragment.this.facebookLoginHelper;
                facebookLoginDelegate.getLoginManager().d();
                com.facebook.login.p_2 loginManager = facebookLoginDelegate.getLoginManager();
                Fragment fragment = facebookLoginDelegate.fragment;
                Collection collection = facebookLoginDelegate.permissions;
                n3.w_2.f(fragment, "fragment");
                boolean z = false;
                // Any publish or manage permission aborts the click with an exception before
                // anything is logged, registered or launched.
                if (collection != null) {
                    for (String str : (Collection<String>) collection) {
                        if (com.facebook.login.p_2.b(str)) {
                            throw new z2.j_2(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", str));
                        }
                    }
                }
                // Null permissions become an empty set. Duplicates collapse, and the result cannot
                // be modified afterwards.
                Set<String> unmodifiableSet = Collections.unmodifiableSet(collection != null ? new HashSet<String>(collection) : new HashSet<String>());
                com.facebook.login.b_2 audience = com.facebook.login.b_2.FRIENDS;
                n3.w_2.h();
                String applicationId = z2.n_2.c;
                // A fresh id for each attempt, so repeated clicks build distinct requests.
                String uuid = UUID.randomUUID().toString();
                com.facebook.login.l_2.d_2 request = new com.facebook.login.l_2.d_2(1, unmodifiableSet, audience, "rerequest", applicationId, uuid);
                request.w = z2.b_2.c();
                com.facebook.login.n_2 logger = com.facebook.login.p_2.a_2.a(fragment.r());
                // Logging is best effort. JSON errors are ignored, and any other failure goes to
                // r3.a_2.a instead of stopping the login.
                if (logger != null && !r3.a_2.b(logger)) {
                    try {
                        Bundle b = com.facebook.login.n_2.b(request.v);
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("login_behavior", "NATIVE_WITH_FALLBACK");
                            // This is the same request code later passed to
                            // startActivityForResult.
                            jSONObject.put("request_code", com.facebook.login.l_2.k());
                            jSONObject.put("permissions", TextUtils.join(",", request.s));
                            jSONObject.put("default_audience", request.t_3.toString());
                            jSONObject.put("isReauthorize", request.w);
                            String version = logger.c;
                            if (version != null) {
                                jSONObject.put("facebookVersion", version);
                            }
                            b.putString("6_extras", jSONObject.toString());
                        } catch (JSONException ignored) {
                        }
                        s_2 eventsLogger = logger.a;
                        if (d0_2.c()) {
                            eventsLogger.a.f("fb_mobile_login_start", null, b);
                        }
                    } catch (Throwable th) {
                        r3.a_2.a(th, logger);
                    }
                }
                // The first callback registered for this code is kept. Repeated clicks never
                // replace it, because the put only happens when the key is absent.
                int requestCode = t.g_2.i(1);
                o_2 callback = new o_2(loginManager);
                // The map lock matches the one onActivityResult takes when it reads this registry.
                synchronized (n3.d_2.class) {
                    synchronized (n3.d_2.c) {
                        Map<Integer, n3.d_2.a_2> callbacks = n3.d_2.b;
                        Integer key = requestCode;
                        if (!((HashMap) callbacks).containsKey(key)) {
                            ((HashMap) callbacks).put(key, callback);
                        }
                    }
                }
                Intent intent = new Intent();
                n3.w_2.h();
                intent.setClass(z2.n_2.i, FacebookActivity.class);
                intent.setAction(t.g_2.k(request.r));
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                n3.w_2.h();
                // The launch is tried only if FacebookActivity resolves. A missing activity and an
                // ActivityNotFoundException both lead to the failure path below.
                if (z2.n_2.i.getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        fragment.startActivityForResult(intent, com.facebook.login.l_2.k());
                        z = true;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // On failure the login manager records the error first. The exception is then
                // thrown out of the click handler.
                if (!z) {
                    z2.j_2 exception = new z2.j_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    loginManager.c(fragment.r(), com.facebook.login.l_2.e_2.b_2.ERROR, null, exception, false, request);
                    throw exception;
                }
                return dh.k_2.a;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(constraintLayout, new FacebookClickListener());
        ConstraintLayout constraintLayout2 = loginBinding.googleCl;
        j_2.c(constraintLayout2, "googleCl");
        final class GoogleClickListener extends k_2 implements mh.l_2 {
            GoogleClickListener() {
                super(1);
            }

            @Override
            public Object a(Object p1) {
                j_2.d((View) p1, "it");
                GoogleLoginDelegate googleLoginDelegate = LoginFragment.this.googleSignInHelper;
                mb.a_2.r(googleLoginDelegate.scope, null, 0, new GoogleLoginCoroutine(googleLoginDelegate, null), 3, null);
                return dh.k_2.a;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(constraintLayout2, new GoogleClickListener());
        // These are set in this same call on the main thread, so they are in place before any
        // queued click runs.
        this.facebookLoginHelper.onSuccess = new FacebookSuccessHandler(this);
        this.facebookLoginHelper.onFailure = new FacebookFailureHandler(this);
        this.googleSignInHelper.onSuccess = new GoogleSuccessHandler(this);
        this.googleSignInHelper.onFailure = new GoogleFailureHandler(this);
        FacebookLoginDelegate facebookLoginDelegate = this.facebookLoginHelper;
        FirebaseAuth firebaseAuth2 = getFirebaseAuth();
        facebookLoginDelegate.firebaseAuth = firebaseAuth2;
        // The delegate gets the login manager before its callback is registered below.
        com.facebook.login.p_2 managerInstance = com.facebook.login.p_2.a();
        j_2.c(managerInstance, "getInstance()");
        facebookLoginDelegate.loginManager = managerInstance;
        com.facebook.login.p_2 loginManager = facebookLoginDelegate.getLoginManager();
        z2.f_2 callbackManager = facebookLoginDelegate.callbackManager;
        // Only n3.d_2 is accepted. Any other callback manager throws below, and Google sign-in is
        // then never configured.
        if (callbackManager instanceof n3.d_2) {
            n3.d_2 callbackManagerImpl = (n3.d_2) callbackManager;
            boolean z = true;
            int requestCode = t.g_2.i(1);
            v3.e_2 loginCallback = new v3.e_2(loginManager, facebookLoginDelegate);
            // This instance-level callback is what onActivityResult checks first for this request
            // code.
            callbackManagerImpl.a.put(requestCode, loginCallback);
            GoogleLoginDelegate googleLoginDelegate = this.googleSignInHelper;
            FirebaseAuth firebaseAuth3 = getFirebaseAuth();
            String clientId = getString(R.string.default_web_client_id);
            j_2.c(clientId, "getString(R.string.default_web_client_id)");
            // Default sign-in options plus an ID token for the web client id
            GoogleSignInOptions options = GoogleSignInOptions.G;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(options, "null reference");
            HashSet set = new HashSet<>(options.s);
            boolean serverAuthCodeRequested = options.v;
            boolean forceCodeForRefreshToken = options.w;
            String serverClientId = options.x;
            Account account = options.t;
            String hostedDomain = options.y;
            Map<Integer, ea.a_2> extensions = GoogleSignInOptions.g0(options.z);
            String logSessionId = options.A;
            com.google.android.gms.common.internal.a_2.f(clientId);
            // Fails only when the defaults carry a different server client id. A matching or
            // absent one passes, since z is true here.
            com.google.android.gms.common.internal.a_2.b(serverClientId != null && !serverClientId.equals(clientId) ? false : z,
                    "two different server client ids provided");
            // Both scopes are added unconditionally. The set ignores duplicates.
            set.add(GoogleSignInOptions.C);
            set.add(GoogleSignInOptions.B);
            // When F is present, E is dropped, so the two never go out together.
            if (set.contains(GoogleSignInOptions.F)) {
                Scope scope = GoogleSignInOptions.E;
                if (set.contains(scope)) {
                    set.remove(scope);
                }
            }
            // C and B were just added, so the set is never empty here and D is always added.
            if (account == null || !set.isEmpty()) {
                set.add(GoogleSignInOptions.D);
            }
            // true is the ID-token flag. clientId takes the place of serverClientId, which the
            // check above allows only when they match or it was unset.
            GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(set), account, true, serverAuthCodeRequested,
                    forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
            Context context = googleLoginDelegate.fragment.s0();
            googleLoginDelegate.signInClient = new da.b_2(context, signInOptions);
            // The launcher's results go to DispatchableTask, which holds this delegate and
            // firebaseAuth3.
            googleLoginDelegate.signInLauncher = googleLoginDelegate.fragment.p0(new d.d_2(), new DispatchableTask(googleLoginDelegate, firebaseAuth3));
            return;
        }
        // Thrown only when the callback manager is not n3.d_2; the Facebook and Google setup above
        // is then skipped.
        throw new z2.j_2("Unexpected CallbackManager, please use the provided Factory.");
    }

    /**
     * Builds the fragment with its "email" argument, which onViewCreated later reads to prefill
     * the field.
     */
    public static final class Factory {
        /**
         * marker is not used.
         */
        public Factory(nh.e_2 marker) {
        }

        public final LoginFragment newInstance(String email) {
            // email must be non-null. An empty string is allowed and leaves the field empty.
            j_2.d(email, "email");
            LoginFragment fragment = new LoginFragment();
            fragment.y0(e.d_2.a(new dh.f_2<>("email", email)));
            return fragment;
        }
    }
}
