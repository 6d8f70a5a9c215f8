/*
 * Hosts a screen with a resend button and a continue button. onCreateView inflates the layout,
 * finds each required child and builds a CardRowBinding; onViewCreated then uses that binding to
 * attach throttled click handlers. Resend starts resendEmailCoroutine on a main-thread scope tied
 * to job, but only when resendEmail is set, while continue behaves like a back press on the host
 * activity. Coroutines live until onDestroy cancels job, and getBinding works only after
 * onCreateView has stored the binding.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.core.AppConfig;
import app.dialog.DispatchingObserver;
import app.ui.layout.CardRowBinding;
import app.ui2.ViewClickExtensionsKt;

import com.bravoria.client.R;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class GotEmailFragment extends BaseFragment {

    /**
     * Cancelling this job in onDestroy() cancels every coroutine launched on scope.
     */
    public final CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    /**
     * Combines the main dispatcher with job, so work launched here runs on the main thread and
     * stops when job is cancelled.
     */
    public final CoroutineScope scope;
    /**
     * Assigned only in onCreateView; other code reads it through getBinding.
     */
    public CardRowBinding binding;
    /**
     * Built with this fragment in the constructor and registered in onViewCreated.
     */
    public final ScreenUiBinder sheetHelper;
    /**
     * Of the email, resend and user fields, this class reads only resendEmail.
     */
    public String email;
    /**
     * While null, a click on the resend button launches nothing.
     */
    public String resendEmail;
    public Integer resendCount;
    public Integer userType;
    /**
     * Starts as false in the constructor.
     */
    public Boolean completed;

    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public GotEmailFragment() {
        // Field initializers run before the constructor body, so job already exists when the scope
        // is built from it.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.job));
        this.sheetHelper = new ScreenUiBinder(this);
        this.completed = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the fragment's own inflater instead of the parameter; attachToRoot is false because
        // the caller attaches the returned view.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_got_email, viewGroup, false);

        // missingId is set before each lookup, so the exception at the end names the first child
        // that was not found.
        int missingId = R.id.btn_continue;
        TextView btnContinue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_continue);
        if (btnContinue != null) {
            missingId = R.id.btn_resend;
            TextView btnResend = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_resend);
            if (btnResend != null) {
                missingId = R.id.cl_header;
                ConstraintLayout clHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cl_header);
                if (clHeader != null) {
                    // The inflated root is cast once and passed in two slots of CardRowBinding.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingId = R.id.iv_auth_app_logo;
                    ImageView ivAuthAppLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_auth_app_logo);
                    if (ivAuthAppLogo != null) {
                        missingId = R.id.iv_resend_email;
                        ImageView ivResendEmail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_resend_email);
                        if (ivResendEmail != null) {
                            missingId = R.id.llc_text_group;
                            LinearLayoutCompat llcTextGroup = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llc_text_group);
                            if (llcTextGroup != null) {
                                missingId = R.id.tv_resend_desc;
                                TextView tvResendDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_resend_desc);
                                if (tvResendDesc != null) {
                                    missingId = R.id.tv_resend_title;
                                    TextView tvResendTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_resend_title);
                                    if (tvResendTitle != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        CardRowBinding cardRowBinding = new CardRowBinding(constraintLayout, btnContinue, btnResend, clHeader, constraintLayout, ivAuthAppLogo, ivResendEmail, llcTextGroup, tvResendDesc, tvResendTitle);
                                        Intrinsics.checkNotNullParameter(cardRowBinding, "<set-?>");
                                        this.binding = cardRowBinding;
                                        ConstraintLayout root = getBinding().getRoot();
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, for example a layout without btn_resend reports
        // that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observes with the view lifecycle owner and passes this fragment to DispatchingObserver.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
        this.sheetHelper.register();
        // The view stored in the binding's subtitleView slot gets the resend handler.
        TextView textView = (TextView) getBinding().subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnResend");
        final class ResendClick extends Lambda implements kotlin.jvm.functions.Function1 {
            public ResendClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                if (GotEmailFragment.this.resendEmail != null) {
                    // Launched on scope, so it runs on the main dispatcher and is cancelled by
                    // onDestroy; the clicked view is handed to the coroutine.
                    kotlinx.coroutines.BuildersKt.launch(GotEmailFragment.this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ResendEmailCoroutineKt.resendEmailCoroutine(GotEmailFragment.this, view, continuation));
                }

                return kotlin.Unit.INSTANCE;
            }
        }
        // Throttling comes from setOnThrottledClickListener.
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new ResendClick());
        // The view stored in the titleView slot gets the continue handler.
        TextView textView2 = (TextView) getBinding().titleView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnContinue");
        final class ContinueClick extends Lambda implements kotlin.jvm.functions.Function1 {
            public ContinueClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ComponentActivity activity = GotEmailFragment.this.getActivity();
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView2, new ContinueClick());
    }

    /**
     * Never returns null: when binding is unset, Intrinsics.throwUninitializedPropertyAccessException runs and throw null ends the call.
     */
    public final CardRowBinding getBinding() {
        // Set only by onCreateView, so a call before the view exists takes the throw path below.
        CardRowBinding cardBinding = this.binding;
        if (cardBinding != null) {
            return cardBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and cancels every coroutine still running on scope, including
        // a pending resend.
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }
}
