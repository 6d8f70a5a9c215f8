/*
 * Shows a forgot-password form with an email field and a send button. onCreate creates the
 * ScreenDelegate and ForgotPasswordHolder once per fragment instance, and onCreateView inflates
 * the layout into FormBinding. onViewCreated then observes AppConfig.windowInsets for the view's
 * lifetime, calls setUp on the delegate and gives the send button a ClickListener built from this
 * fragment. Coroutines on scope run on the main dispatcher under a SupervisorJob whose children
 * are cancelled in onDestroyView. The calls must come in the order onCreate, onCreateView,
 * onViewCreated so that delegate and binding are set when they are used.
 */
package app.forgotpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseFragment;
import app.core.AppConfig;
import app.delegate.ScreenDelegate;
import app.dialog.DispatchingObserver;
import app.overlay.ClickListener;
import app.ui.layout.FormBinding;
import app.util.ParserHelpers;

import com.bravoria.client.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
public final class ForgotPasswordFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    public FormBinding binding;
    public ScreenDelegate delegate;
    public ForgotPasswordHolder delegateHolder;
    /**
     * Supervisor parent for work on scope; only its children are ever cancelled, never the job
     * itself.
     */
    public final CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    /**
     * Built at construction from job, so scope exists before onCreate runs.
     */
    public final CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.job));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Made in onCreate, not with the view, so both outlive view recreation and each new view
        // reuses them.
        this.delegate = new ScreenDelegate(this);
        this.delegateHolder = new ForgotPasswordHolder(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with a null parent; the binding root is this same view.
        View inflate = layoutInflater.inflate(R.layout.fragment_forgot_password, (ViewGroup) null, false);
        // viewId follows each lookup, so the exception below reports the first view that is
        // missing.
        int viewId = R.id.btn_send;
        Button button = (Button) ParserHelpers.findViewByIdInChildren(inflate, viewId);
        if (button != null) {
            // The root is also passed as the binding's third argument.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            viewId = R.id.et_email;
            EditText editText = (EditText) ParserHelpers.findViewByIdInChildren(inflate, viewId);
            if (editText != null) {
                viewId = R.id.iv_fp_app_logo;
                ImageView imageView = (ImageView) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                if (imageView != null) {
                    viewId = R.id.sgb_fp;
                    // The four guidelines are required like every other view; any null one ends
                    // inflation with the exception.
                    Guideline guideline = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                    if (guideline != null) {
                        viewId = R.id.sge_fp;
                        Guideline guideline2 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                        if (guideline2 != null) {
                            viewId = R.id.sgs_fp;
                            Guideline guideline3 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                            if (guideline3 != null) {
                                viewId = R.id.sgt_fp;
                                Guideline guideline4 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                                if (guideline4 != null) {
                                    viewId = R.id.tv_hint_email;
                                    TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                                    if (textView != null) {
                                        viewId = R.id.tv_subtitle_forgot_password;
                                        TextView textView2 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                                        if (textView2 != null) {
                                            viewId = R.id.tv_title_forgot_password;
                                            TextView textView3 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, viewId);
                                            if (textView3 != null) {
                                                // Arguments follow lookup order, after the root and
                                                // the root passed again as the container.
                                                this.binding = new FormBinding((ConstraintLayout) inflate, button, constraintLayout, editText, imageView, guideline, guideline2, guideline3, guideline4, textView, textView2, textView3);
                                                return getBinding().getRoot();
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
        // Reached only on a missing view; getResourceName expands viewId to its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Throws right away if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        // A new DispatchingObserver is registered each time onViewCreated runs.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
        ScreenDelegate screenDelegate = this.delegate;
        // setUp runs before the click listener is attached. A null delegate falls through to
        // Intrinsics.throwUninitializedPropertyAccessException with its name.
        if (screenDelegate != null) {
            screenDelegate.setUp();
            ((Button) getBinding().button).setOnClickListener(new ClickListener(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    /**
     * Same rule as the other screens: usable only after onCreateView has stored binding.
     */
    public final FormBinding getBinding() {
        FormBinding formBinding = this.binding;
        if (formBinding != null) {
            return formBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Requests started for this view end with it; the scope stays usable for the next view.
        kotlinx.coroutines.JobKt.cancelChildren(this.job, (java.util.concurrent.CancellationException) null);
        // Children are cancelled first; the base class then tears down the view.
        super.onDestroyView();
    }
}
