/*
 * Screen with two actions for one email address: resend the email, or continue to the login
 * screen. onCreate reads the address from the fragment arguments, and onCreateView builds a
 * CardRowBinding from the inflated layout. onViewCreated then observes window insets, registers
 * the resend helper and installs both click handlers. The resend handler launches resendEmail on a
 * scope made of the main dispatcher plus this fragment's supervisor job, and onDestroy cancels
 * that job. The continue handler asks the host AuthenticationActivity to show a LoginFragment for
 * the same address.
 */
package app.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravoria.client.R;
import com.bravoria.client.ui.authentication.AuthenticationActivity;

import app.auth.ScreenUiBinder;
import app.auth.login.LoginFragment;
import app.base.BaseFragment;
import app.core.AppConfig;
import app.dialog.DispatchingObserver;
import app.ui.layout.CardRowBinding;
import app.ui2.ViewClickExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
public final class ResendEmailFragment extends BaseFragment {
    public static final int $stable;
    public CardRowBinding binding;
    /**
     * Read from the arg_email argument in onCreate. It is null when there are no arguments or the
     * key is absent; then resend does nothing and continue passes an empty string.
     */
    public String email;
    /**
     * Supervisor job that parents every coroutine launched through scope. Under a supervisor, one
     * failed child does not cancel its siblings, and cancelling this job in onDestroy stops them
     * all.
     */
    public final CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    public final ScreenUiBinder resendTimer;
    public final CoroutineScope scope;

    static {
        $stable = 0;
    }

    public ResendEmailFragment() {
        // Launched work runs on the main thread and is bound to job, so it ends when onDestroy
        // cancels the job.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.job));
        this.resendTimer = new ScreenUiBinder(this);
    }

    /**
     * Returns the binding that onCreateView sets. Calling it earlier throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final CardRowBinding getBinding() {
        CardRowBinding cardRowBinding = this.binding;
        if (cardRowBinding != null) {
            return cardRowBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle w = getArguments();
        this.email = w == null ? null : w.getString("arg_email");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_resend_email, viewGroup, false);
        // Holds the id of the view being looked up, for the error below
        int i = R.id.btn_continue;
        // Each required child is looked up in turn. The first one missing skips straight to the
        // throw at the end, so the layout must contain all eight looked-up ids.
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_continue);
        if (textView != null) {
            i = R.id.btn_resend;
            TextView findViewById = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_resend);
            if (findViewById != null) {
                i = R.id.cl_header;
                ConstraintLayout findViewById2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cl_header);
                if (findViewById2 != null) {
                    // The inflated root is itself the ConstraintLayout, and it is passed to the
                    // binding twice: as the root and as a layout view.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.iv_auth_app_logo;
                    ImageView findViewById3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_auth_app_logo);
                    if (findViewById3 != null) {
                        i = R.id.iv_resend_email;
                        AppCompatImageView findViewById4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_resend_email);
                        if (findViewById4 != null) {
                            i = R.id.llc_text_group;
                            LinearLayoutCompat findViewById5 = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llc_text_group);
                            if (findViewById5 != null) {
                                i = R.id.tv_resend_desc;
                                TextView findViewById6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_resend_desc);
                                if (findViewById6 != null) {
                                    i = R.id.tv_resend_title;
                                    TextView findViewById7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_resend_title);
                                    if (findViewById7 != null) {
                                        CardRowBinding cardRowBinding = new CardRowBinding(constraintLayout, textView, findViewById, findViewById2, constraintLayout, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7);
                                        Intrinsics.checkNotNullParameter(cardRowBinding, "<set-?>");
                                        this.binding = cardRowBinding;
                                        Intrinsics.checkNotNullExpressionValue(getBinding().getRoot(), "binding.root");
                                        return getBinding().getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the first missing view; for example, a layout without
        // btn_resend fails with a message naming btn_resend.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here, at fragment destroy rather than view destroy, lets a running resend
        // survive view recreation but not the end of the fragment.
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observation is tied to the view lifecycle owner, so it follows each view instance rather
        // than the fragment.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
        // The resend helper was built with this fragment in the constructor and is registered here
        // each time a view is created.
        this.resendTimer.register();
        TextView textView = (TextView) getBinding().subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnResend");
        final class ResendClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                ResendEmailFragment fragment = ResendEmailFragment.this;
                // Without an address the tap is ignored. Otherwise each tap launches its own
                // resendEmail coroutine on scope.
                if (fragment.email != null) {
                    kotlinx.coroutines.BuildersKt.launch(fragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ResendEmailContinuationKt.resendEmail(fragment, continuation));
                }
                return kotlin.Unit.INSTANCE;
            }

            public ResendClickListener() {
                super(1);
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new ResendClickListener());
        TextView textView2 = (TextView) getBinding().titleView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnContinue");
        final class ContinueClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The cast assumes the host is an AuthenticationActivity, and any other host
                // throws ClassCastException. A detached fragment, whose activity is null, simply
                // ignores the tap.
                AuthenticationActivity r = (AuthenticationActivity) ResendEmailFragment.this.getActivity();
                if (r != null) {
                    ResendEmailFragment resendEmailFragment = ResendEmailFragment.this;
                    LoginFragment.Factory companion = LoginFragment.companion;
                    String str = resendEmailFragment.email;
                    if (str == null) {
                        str = "";
                    }
                    // LoginFragment receives the same address, or an empty string when none was
                    // passed. "LoginFragment" is the tag given to the new fragment.
                    r.showFragment(companion.newInstance(str), false, "LoginFragment", true, true);
                }
                return kotlin.Unit.INSTANCE;
            }

            public ContinueClickListener() {
                super(1);
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView2, new ContinueClickListener());
    }
}
