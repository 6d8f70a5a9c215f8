/*
 * Fragment that shows the terms and conditions page in a WebView. onCreateView inflates the layout
 * and builds the view binding by looking up each required child view, failing with the id of the
 * first one missing. onViewCreated needs that binding: it subscribes to window insets, wires the
 * back icon, and launches a coroutine on a main-dispatcher scope. That coroutine shows a loading
 * dialog, builds the terms URL and loads it with the current locale as Content-Language. The
 * WebViewClient dismisses the dialog when the page finishes, and onDestroy cancels the job behind
 * the scope.
 */
package app.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.core.AppConfig;
import app.dialog.DispatchingObserver;
import app.ui.layout.PhoneMfaRequest;
import app.ui2.ViewClickExtensionsKt;

import com.bravoria.client.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class TermsAndConditionsFragment extends BaseFragment {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * A SupervisorJob, so one failing child does not cancel the scope. It lives as long as the
     * fragment object, not its view, and is cancelled only in onDestroy.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);

    /**
     * The main dispatcher is used because the coroutine touches the WebView and the loading
     * dialog, which belong to the UI thread.
     */
    public final CoroutineScope coroutineScope2 =
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    public final ScreenUiBinder pageController = new ScreenUiBinder(this);

    /**
     * Null until onCreateView completes; getBinding throws UninitializedPropertyAccessException
     * before that.
     */
    public PhoneMfaRequest binding; // ViewBinding

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflated = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        // id is advanced before each lookup, so when one returns null it names the missing view
        // for the message below. For example, if iv_back is absent, id holds R.id.iv_back and the
        // exception carries that view's resource name.
        int id = R.id.cl_header;

        ConstraintLayout leadingConstraint =
            (ConstraintLayout) ViewBindings.findChildViewById(inflated, R.id.cl_header);
        if (leadingConstraint != null) {

            // The inflated root is itself the ConstraintLayout and is passed twice: as the
            // binding's root and as a second layout argument.
            ConstraintLayout rootLayout = (ConstraintLayout) inflated;

            id = R.id.iv_back;
            ImageView backLeadingIcon =
                (ImageView) ViewBindings.findChildViewById(inflated, R.id.iv_back);
            if (backLeadingIcon != null) {

                id = R.id.safe_bottom;
                Guideline safeBottomGuide =
                    (Guideline) ViewBindings.findChildViewById(inflated, R.id.safe_bottom);
                if (safeBottomGuide != null) {

                    id = R.id.safe_top;
                    Guideline safeTopGuide =
                        (Guideline) ViewBindings.findChildViewById(inflated,
                            R.id.safe_top);

                    if (safeTopGuide != null) {

                        id = R.id.tv_header;
                        TextView headerLabel =
                            (TextView) ViewBindings.findChildViewById(inflated,
                                R.id.tv_header);

                        if (headerLabel != null) {

                            id = R.id.wv_terms;
                            WebView webView =
                                (WebView) ViewBindings.findChildViewById(inflated,
                                    R.id.wv_terms);

                            if (webView != null) {
                                // Built only when all six child lookups succeeded, so every view
                                // handed to the binding is non-null.
                                PhoneMfaRequest newBinding = new PhoneMfaRequest(
                                    rootLayout,
                                    leadingConstraint,
                                    rootLayout,
                                    backLeadingIcon,
                                    safeBottomGuide,
                                    safeTopGuide,
                                    headerLabel,
                                    webView
                                );

                                this.binding = newBinding;

                                ConstraintLayout rootViewRef = getBinding().getRoot();
                                return rootViewRef;
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup failed. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // Fragment lifecycle
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppConfig appConfig = AppConfig.INSTANCE;

        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again on the next onViewCreated.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));

        this.pageController.register();

        // A final local, so the back-click and loading lambdas below can capture the binding of
        // this view.
        final PhoneMfaRequest binding = getBinding();

        ImageView ivBack = (ImageView) binding.mPhoneNumber;

        // The click goes back through the activity, and does nothing if the fragment is no longer
        // attached, because getActivity then returns null.
        final class BackClick extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View v) {
                ComponentActivity activity = TermsAndConditionsFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(1);
            }
        }

        ViewClickExtensionsKt.setOnThrottledClickListener(ivBack, new BackClick());

        @DebugMetadata(
            c = "com.bravoria.base.ui.fragments.terms_and_conditions.TermsAndConditionsFragment$onViewCreated$1$2",
            f = "TermsAndConditionsFragment.kt",
            l = {},
            m = "invokeSuspend"
        )
        final class LoadTerms extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // invoke builds a fresh instance and runs its body directly with Unit, while launch
            // below goes through create and then invokeSuspend. The body has no suspension points,
            // so it runs start to finish in one invokeSuspend call.
            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                LoadTerms instance = new LoadTerms((Continuation) continuation);

                Unit result = Unit.INSTANCE;
                instance.invokeSuspend(result);
                return result;
            }

            public LoadTerms(Continuation<? super LoadTerms> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation) new LoadTerms((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object suspendMarker) {
                // Rethrows if the coroutine was resumed with a failure; with Unit as input it
                // passes through.
                ResultKt.throwOnFailure(suspendMarker);

                // Paired with dismissLoadingDialog in onPageFinished, so the first call stays in
                // force until the page has loaded.
                showLoadingDialog();

                // URL building
                HttpUrl.Builder builder = new HttpUrl.Builder();
                // HTTPS plus the host and the two segments give the path
                // /api/terms_and_conditions; HttpUrl.Builder.build throws IllegalStateException if
                // the scheme or host is missing.
                builder.scheme("https");
                builder.host("app.example");
                builder.addPathSegment("api");
                builder.addPathSegment("terms_and_conditions");

                HttpUrl url = builder.build();

                // Hides the loading state once the page has been rendered
                final class MyWebViewClient extends WebViewClient {
                    /**
                     * This client is installed before the loadUrl below, so the first load's
                     * onPageFinished already reaches it and closes the dialog.
                     */
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        dismissLoadingDialog();
                    }
                }

                ((WebView) binding.mPhoneVerificationInfo).setWebViewClient(new MyWebViewClient());

                AppConfig appConfig = AppConfig.INSTANCE;
                // WebView requests do not pass through the OkHttp client, so AuthInterceptor adds
                // nothing here and no Authorization or Currency header is sent. The locale,
                // defaulting to "en" as in the interceptor, is passed explicitly as the only extra
                // header.
                String localeCode = AppConfig.localeLiveData.getValue();
                if (localeCode == null) {
                    localeCode = "en";
                }

                Map headerMap = Collections.singletonMap("Content-Language", localeCode);

                ((WebView) binding.mPhoneVerificationInfo).loadUrl(url.toString(), headerMap);

                // Returning Unit completes the coroutine at once. The page keeps loading in the
                // WebView outside the job, so cancelling the job in onDestroy does not stop that
                // load.
                return Unit.INSTANCE;
            }
        }

        // With the default start on Dispatchers.Main, the body is dispatched to the main thread's
        // queue rather than run inline inside onViewCreated.
        BuildersKt.launch(coroutineScope2,
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTerms(null));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * binding.
     */
    public final PhoneMfaRequest getBinding() {
        PhoneMfaRequest phoneMfaRequest = this.binding;
        if (phoneMfaRequest != null) {
            return phoneMfaRequest;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null; // unreachable
    }

    @Override // BaseFragment
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the parent job cancels a LoadTerms still waiting for dispatch. Coroutines
        // launched in the scope afterwards start already cancelled.
        this.job.cancel((CancellationException) null);
    }
}
