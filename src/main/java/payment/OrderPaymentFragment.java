/*
 * Shows a payment page from a URL in a WebView, on a screen with a header, a back button, an order
 * summary and a loading indicator. onCreate reads the URL and an insets flag from the arguments,
 * and onCreateView inflates the layout and builds the binding. onViewCreated then sets up insets
 * or padding, loads the URL and attaches the two web clients. Those clients read the binding and
 * the success and failure callbacks from this fragment, so the binding must exist before they
 * fire. Callers set the callbacks to learn how the payment ended.
 */
package payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.core.AppConfig;
import app.dialog.DispatchingObserver;
import app.ui.layout.FormBinding;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;
import com.bravoria.client.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

public final class OrderPaymentFragment extends BaseFragment {

    /**
     * A supervisor job, so a failed child does not cancel the other children started in scope.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    /**
     * Runs on the main dispatcher under job; it is built in the constructor from that field.
     */
    public final CoroutineScope scope;
    public FormBinding binding;
    public String paymentUrl;
    public boolean handleWindowInsets;
    /**
     * Null unless assigned; PaymentWebViewClient skips a null callback but still stops the result
     * page from loading.
     */
    public Function0<Unit> onPaymentSuccess;
    public Function0<Unit> onPaymentFailure;

    public final ScreenUiBinder paymentProgress;
    
    public static final int ZERO_VALUE= 0;

    /**
     * handleWindowInsets starts as true, and onCreate overwrites it from the arguments, still
     * defaulting to true.
     */
    public OrderPaymentFragment() {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        this.handleWindowInsets = true;
        this.paymentProgress = new ScreenUiBinder(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with no parent and not attached; the fragment framework attaches the view this
        // method returns.
        View root = inflater.inflate(R.layout.fragment_payment, null, false);
        
        // i always holds the id being looked up, so when a lookup returns null, the exception
        // below names that view. The lookups run in a fixed order and stop at the first missing
        // view.
        int i = R.id.btnBack;
        View btnBack = ParserHelpers.findViewByIdInChildren(root, R.id.btnBack);
        
        if (btnBack != null) {
            i = R.id.clvHeader;
            View clvHeader = ParserHelpers.findViewByIdInChildren(root, R.id.clvHeader);
            
            if (clvHeader != null) {
                i = R.id.clvOrderSummaryRoot;
                View clvOrderSummaryRoot = ParserHelpers.findViewByIdInChildren(root, R.id.clvOrderSummaryRoot);
                
                if (clvOrderSummaryRoot != null) {
                    i = R.id.flPaymentLoadingModal;
                    View flPaymentLoadingModal = ParserHelpers.findViewByIdInChildren(root, R.id.flPaymentLoadingModal);
                    
                    if (flPaymentLoadingModal != null) {
                        i = R.id.gdlPaymentSafeBottom;
                        View gdlPaymentSafeBottom = ParserHelpers.findViewByIdInChildren(root, R.id.gdlPaymentSafeBottom);
                        
                        if (gdlPaymentSafeBottom != null) {
                            i = R.id.lblLoadingPercentage;
                            View lblLoadingPercentage = ParserHelpers.findViewByIdInChildren(root, R.id.lblLoadingPercentage);
                            
                            if (lblLoadingPercentage != null) {
                                i = R.id.lblOrderPaymentTitle;
                                View lblOrderPaymentTitle = ParserHelpers.findViewByIdInChildren(root, R.id.lblOrderPaymentTitle);
                                
                                if (lblOrderPaymentTitle != null) {
                                    i = R.id.progressBar;
                                    View progressBar = ParserHelpers.findViewByIdInChildren(root, R.id.progressBar);
                                    
                                    if (progressBar != null) {
                                        i = R.id.viewLoginBackground;
                                        View viewLoginBackground = ParserHelpers.findViewByIdInChildren(root, R.id.viewLoginBackground);
                                        
                                        if (viewLoginBackground != null) {
                                            i = R.id.webView;
                                            View webView = ParserHelpers.findViewByIdInChildren(root, R.id.webView);
                                            
                                            if (webView != null) {
                                                // root fills both the first and the fourth slot. The
                                                // casts throw ClassCastException if the layout uses
                                                // other view types for these ids.
                                                FormBinding formBinding = new FormBinding(
                                                        (CoordinatorLayout) root,
                                                        (AppCompatImageView) btnBack,
                                                        (ConstraintLayout) clvHeader,
                                                        (CoordinatorLayout) root,
                                                        (ConstraintLayout) clvOrderSummaryRoot,
                                                        (FrameLayout) flPaymentLoadingModal,
                                                        (Guideline) gdlPaymentSafeBottom,
                                                        (AppCompatTextView) lblLoadingPercentage,
                                                        (AppCompatTextView) lblOrderPaymentTitle,
                                                        (ProgressBar) progressBar,
                                                        viewLoginBackground,
                                                        (WebView) webView
                                                );
                                                // The view returned to the framework is read back
                                                // through the binding's button field, cast to
                                                // CoordinatorLayout.
                                                binding = formBinding;
                                                return (CoordinatorLayout) getBinding().button;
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
        
        // Reached only when some lookup returned null; getResourceName turns the id held in i into
        // a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment has no arguments; a missing payment_url key
        // leaves paymentUrl null.
        this.paymentUrl = requireArguments().getString("payment_url");
        this.handleWindowInsets = requireArguments().getBoolean("handle_window_insets", true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // When insets are handled, updates go to a DispatchingObserver registered under the view's
        // lifecycle owner. Otherwise the binding's inputField is given zero padding on every side.
        if (this.handleWindowInsets) {
            AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
        } else {
            ((CoordinatorLayout) getBinding().inputField).setPadding(0, 0, 0, 0);
        }
        
        String str = this.paymentUrl;
        
        // Any exception while configuring or loading the WebView is printed and ignored, and setup
        // then continues with the progress binder and the back button.
        try {
            WebView webView = (WebView) getBinding().footerView;
            
            webView.getSettings().setJavaScriptEnabled(true);
            WebSettings settings = webView.getSettings();
            settings.setDefaultTextEncodingName("UTF-8");
            
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
            
            // loadUrl runs before the clients are set. PaymentWebViewClient handles the loading
            // dialog and the result URLs, and PaymentWebChromeClient handles the progress label
            // and bar.
            webView.loadUrl(str);
            
            ((WebView) getBinding().footerView).setWebViewClient(new PaymentWebViewClient(this));
            webView.setWebChromeClient(new PaymentWebChromeClient(this));
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Registers paymentProgress, the binder that the constructor created with this fragment.
        this.paymentProgress.register();
        
        AppCompatImageView btnBack = (AppCompatImageView) getBinding().avatarView;
        // The throttled listener forwards a back press to the host activity. If the fragment is
        // detached and getActivity returns null, the click does nothing.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnBack, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                ComponentActivity activity = OrderPaymentFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns the binding set in onCreateView, which is null before that; callers cast its fields
     * to the view types they expect.
     */
    public final FormBinding getBinding() {
        return this.binding;
    }
}
