/*
 * Builds and runs the contact form screen. onCreateView inflates the layout, looks up each
 * required child view and wraps them in a ScreenLayoutBinding, throwing when any is absent.
 * onViewCreated then registers the lifecycle helper, observes window insets and attaches the two
 * ContactClickListener instances. Those listeners read the fields through getBinding() and launch
 * the send in scope.
 */
package app.contactus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseFragment;

import app.auth.ScreenUiBinder;

import app.binding.ScreenLayoutBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.core.AppConfig;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;

import kotlin.properties.ReadOnlyProperty;

import app.dialog.DispatchingObserver;

import kotlinx.coroutines.SupervisorKt;

import kotlin.reflect.KProperty;



import app.util.ParserHelpers;

import com.bravoria.client.R;

import java.util.Objects;

/**
 * This is the contact form screen. The binding is built in onCreateView, and the coroutines run in a scope
 * this fragment owns until onDestroy() cancels the job.
 */
public final class ContactUsFragment extends BaseFragment {
    /**
     * Holds the single property reference for parentActivity, built once in the static block and
     * shared by every instance.
     */
    public static final KProperty[] properties;
    /**
     * This stays null until onCreateView builds it, and getBinding() throws if it is read before then.
     */
    public ScreenLayoutBinding binding;
    public final CompletableJob job;
    /**
     * Runs on the main dispatcher, so launched work can touch views directly. The SupervisorJob
     * keeps one failing child coroutine from cancelling its siblings or the scope.
     */
    public final CoroutineScope scope;
    /**
     * Created with the fragment and registered in onViewCreated.
     */
    public final ScreenUiBinder lifecycleHelper;
    /**
     * Delegate object behind parentActivity; the one shared resolver keeps no state of its own.
     */
    public final ReadOnlyProperty parentActivity;

    static {
        // The name and JVM getter signature describe parentActivity to Kotlin reflection, and
        // properties[0] is this reference.
        PropertyReference1Impl parentActivityReference = new PropertyReference1Impl(ContactUsFragment.class, "parentActivity", "getParentActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        properties = new KProperty[]{parentActivityReference};
    }

    public ContactUsFragment() {
        // This is kept in a field so onDestroy() can cancel everything launched in scope.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        this.job = supervisorJob;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(supervisorJob));
        this.lifecycleHelper = new ScreenUiBinder(this);
        this.parentActivity = ParentActivityResolver.INSTANCE;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With attachToRoot false the layout root itself is returned, and this method must hand it
        // back for the fragment manager to attach.
        final View inflate = layoutInflater.inflate(R.layout.fragment_contact_us, viewGroup, false);
        // missingId is set to each view's id just before that view is looked up, so a null lookup
        // falls through to the throw carrying the first missing id. If et_message is absent, every
        // earlier check passes, missingId ends as R.id.et_message, and the exception names that
        // resource.
        int missingId = R.id.btn_send;
        TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.btn_send);
        if (textView != null) {
            missingId = R.id.clConstraint;
            ConstraintLayout constraintLayout = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(inflate, R.id.clConstraint);
            if (constraintLayout != null) {
                missingId = R.id.cl_header;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(inflate, R.id.cl_header);
                if (constraintLayout2 != null) {
                    // The root is the binding's root and is also passed in another argument slot,
                    // so those two arguments are the same object.
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                    missingId = R.id.description_error_tv;
                    TextView textView2 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.description_error_tv);
                    if (textView2 != null) {
                        missingId = R.id.et_message;
                        EditText editText = (EditText) ParserHelpers.findViewByIdInChildren(inflate, R.id.et_message);
                        if (editText != null) {
                            missingId = R.id.et_subject;
                            EditText editText2 = (EditText) ParserHelpers.findViewByIdInChildren(inflate, R.id.et_subject);
                            if (editText2 != null) {
                                missingId = R.id.g_end;
                                Guideline guideline = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.g_end);
                                if (guideline != null) {
                                    missingId = R.id.g_start;
                                    Guideline guideline2 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.g_start);
                                    if (guideline2 != null) {
                                        missingId = R.id.iv_app_logo;
                                        ImageView imageView = (ImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.iv_app_logo);
                                        if (imageView != null) {
                                            missingId = R.id.iv_back;
                                            ImageView imageView2 = (ImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.iv_back);
                                            if (imageView2 != null) {
                                                missingId = R.id.subject_error_tv;
                                                TextView textView3 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.subject_error_tv);
                                                if (textView3 != null) {
                                                    missingId = R.id.tv_form_sub_title;
                                                    TextView textView4 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_form_sub_title);
                                                    if (textView4 != null) {
                                                        missingId = R.id.tv_form_title;
                                                        TextView textView5 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_form_title);
                                                        if (textView5 != null) {
                                                            missingId = R.id.tv_header;
                                                            TextView textView6 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_header);
                                                            if (textView6 != null) {
                                                                missingId = R.id.tv_message;
                                                                TextView textView7 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_message);
                                                                if (textView7 != null) {
                                                                    missingId = R.id.tv_subject;
                                                                    TextView textView8 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_subject);
                                                                    if (textView8 != null) {
                                                                        ScreenLayoutBinding screenLayoutBinding = new ScreenLayoutBinding(constraintLayout3, textView, constraintLayout, constraintLayout2, constraintLayout3, textView2, editText, editText2, guideline, guideline2, imageView, imageView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                        Intrinsics.checkNotNullParameter(screenLayoutBinding, "<set-?>");
                                                                        this.binding = screenLayoutBinding;
                                                                        ConstraintLayout contactUs = getBinding().getRootLayout();
                                                                        Intrinsics.checkNotNullExpressionValue(contactUs, "binding.root");
                                                                        return contactUs;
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
        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // full package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.lifecycleHelper.register();
        AppConfig appConfig = AppConfig.INSTANCE;
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new DispatchingObserver(this));
        // The back icon (rightIcon) gets kind 0, which goes back, and the send button (titleView)
        // gets kind 1, which validates and sends.
        getBinding().rightIcon.setOnClickListener(new ContactClickListener(this, 0));
        ((TextView) getBinding().titleView).setOnClickListener(new ContactClickListener(this, 1));
    }

    /**
     * Returns the stored binding, or throws Kotlin's UninitializedPropertyAccessException naming
     * "binding". The throw null after that call is never reached; it only shows the compiler the
     * method cannot end without returning.
     */
    public final ScreenLayoutBinding getBinding() {
        ScreenLayoutBinding screenLayoutBinding = this.binding;
        if (screenLayoutBinding != null) {
            return screenLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling after super.onDestroy() also stops any send still in progress, so it cannot touch the
        // views afterwards.
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }
}
