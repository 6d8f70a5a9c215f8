/*
 * Shows a bottom-sheet dialog with old, new and confirm password fields, plus close and submit
 * buttons. onCreateView inflates the layout and binds its views into binding. onViewCreated then
 * uses binding to store the FirebaseAuth instance, register dismissHelper and attach click
 * handlers. Submitting checks the three entries in a fixed order; when all checks pass, it
 * launches ChangePasswordJob in scope, a main-dispatcher coroutine scope whose parent is job.
 * onDestroy cancels job, so work started there stops with the fragment.
 */
package app.changepassword2;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.ScreenUiBinder;
import app.base.BaseActivity;
import app.binding.ChangePasswordBinding;
import app.core.RequestHeaders;
import app.ui2.ViewClickExtensionsKt;

import chat.details.EditTextUtils;

import com.bravoria.client.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;


import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
public final class ChangePasswordSheet extends BottomSheetDialogFragment {
    public static final Companion Companion;
    /**
     * Holds the KProperty for parentActivity, which getParentActivity passes to the delegate; the
     * static block fills it before any instance exists.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The static block sets this to the class's simple name, "ChangePasswordSheet".
     */
    public static final String TAG;
    /**
     * Set once in onCreateView and read through getBinding, which throws while it is still null.
     */
    public ChangePasswordBinding binding;

    public final CoroutineScope scope;
    public final kotlin.properties.ReadOnlyProperty parentActivityDelegate = ParentActivityDelegate.INSTANCE;
    public final ScreenUiBinder dismissHelper = new ScreenUiBinder(this);
    /**
     * Parent of every coroutine launched in scope. Because it is a SupervisorJob, one failing
     * child does not cancel the scope or its other children.
     */
    public final CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    public FirebaseAuth firebaseAuth;

    public ChangePasswordSheet() {
        // The scope is built in the constructor because it needs job, and field initializers have
        // already run by the time the constructor body runs. Dispatchers.getMain() keeps launched
        // work on the main thread, where it can touch views.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.job));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is DialogFragment's normal style constant; only the theme argument differs from the
        // default.
        setStyle(0, R.style.DialogStyle);
    }

    @Override
    public void onDestroy() {
        // Cancelling job cancels every coroutine launched in scope, such as a ChangePasswordJob
        // still running, so none keeps working after the fragment is destroyed.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }

    @Override
    public int getTheme() {
        // BottomSheetDialogFragment builds its dialog with the theme returned here.
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent and attachToRoot false; the dialog attaches the
        // returned root itself.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_change_password, (ViewGroup) null, false);
        // i always holds the ID currently being looked up, so if a lookup below returns null, the
        // exception at the end names that view. For example, a layout without et_password_old
        // leaves i at R.id.et_password_old.
        int i = R.id.btn_change_password;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_change_password);
        if (textView != null) {
            // The inflated root must be a ConstraintLayout. It is passed to the binding twice:
            // once as root and once as a second field.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.cl_change_password_form;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cl_change_password_form);
            if (constraintLayout2 != null) {
                i = R.id.et_password_new;
                EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.et_password_new);
                if (editText != null) {
                    i = R.id.et_password_new_confirm;
                    EditText editText2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.et_password_new_confirm);
                    if (editText2 != null) {
                        i = R.id.et_password_old;
                        EditText editText3 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.et_password_old);
                        if (editText3 != null) {
                            i = R.id.iv_close;
                            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_close);
                            if (imageView != null) {
                                i = R.id.tv_sub_header;
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_sub_header);
                                if (textView2 != null) {
                                    i = R.id.tv_title_password_new;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_title_password_new);
                                    if (textView3 != null) {
                                        i = R.id.tv_title_password_new_confirm;
                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_title_password_new_confirm);
                                        if (textView4 != null) {
                                            i = R.id.tv_title_password_old;
                                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_title_password_old);
                                            if (textView5 != null) {
                                                i = R.id.v_handle;
                                                View handleView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.v_handle);
                                                if (handleView != null) {
                                                    // Reached only after all eleven child views were
                                                    // found.
                                                    ChangePasswordBinding changePasswordBinding = new ChangePasswordBinding(constraintLayout, textView, constraintLayout, constraintLayout2, editText, editText2, editText3, imageView, textView2, textView3, textView4, textView5, handleView, 0);
                                                    Intrinsics.checkNotNullParameter(changePasswordBinding, "<set-?>");
                                                    this.binding = changePasswordBinding;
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
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the failed ID held in i into
        // its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The auth object is stored before either click handler is attached, so it is set by the
        // time a tap can occur.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        Intrinsics.checkNotNullParameter(instance, "<set-?>");
        this.firebaseAuth = instance;
        Intrinsics.checkNotNullParameter(instance, "firebaseAuth");
        this.dismissHelper.register();
        ChangePasswordBinding binding = getBinding();
        ImageView imageView = (ImageView) binding.ivClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
        // The close icon dismisses the dialog; the button below runs the checks in
        // SubmitClickAction.
        ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new DismissClickAction());
        TextView textView = binding.btnChangePassword;
        Intrinsics.checkNotNullExpressionValue(textView, "btnChangePassword");
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new SubmitClickAction());
    }

    /**
     * Reads the hosting activity through parentActivityDelegate, using the KProperty built in the
     * static block. The delegate's result is cast to BaseActivity, so the host must be one.
     */
    public final BaseActivity getParentActivity() {
        kotlin.properties.ReadOnlyProperty propertyDelegate = this.parentActivityDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (BaseActivity) propertyDelegate.getValue(this, kProperty);
    }

    /**
     * Returns binding, or throws UninitializedPropertyAccessException when called before
     * onCreateView has set it.
     */
    public final ChangePasswordBinding getBinding() {
        ChangePasswordBinding changePasswordBinding = this.binding;
        if (changePasswordBinding != null) {
            return changePasswordBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl parentActivityProperty = new PropertyReference1Impl(ChangePasswordSheet.class, "parentActivity", "getParentActivity()Lcom/bravoria/base/app/BaseActivity;", 0);
        properties[0] = parentActivityProperty;
        delegatedProperties = properties;
        Companion companion = new Companion(null);
        Companion = companion;
        TAG = ((ClassReference) Reflection.getOrCreateKotlinClass(ChangePasswordSheet.class)).getSimpleName();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * Submit handler: it applies the rules in order and stops at the first one that fails, showing
     * a toast through the parent activity. Only when every rule passes does it start the change.
     */
    public final class SubmitClickAction extends Lambda implements Function1 {
        public SubmitClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ChangePasswordSheet changePasswordSheet = ChangePasswordSheet.this;
            Companion companion = ChangePasswordSheet.Companion;
            // All three values are read once here, so edits made after the tap do not affect this
            // submission.
            String trimmedText = EditTextUtils.getTrimmedText((EditText) changePasswordSheet.getBinding().etPasswordOld);
            String trimmedText2 = EditTextUtils.getTrimmedText((EditText) changePasswordSheet.getBinding().etPasswordNew);
            String trimmedText3 = EditTextUtils.getTrimmedText((EditText) changePasswordSheet.getBinding().etPasswordNewConfirm);
            // The checks run in this order: old empty, new empty, confirm empty, old equal to new,
            // then new equal to confirm. For example, old "a1", new "a1" and confirm "b2" reports
            // the old/new match, not the confirm mismatch, because that rule comes first.
            if (Intrinsics.areEqual(trimmedText, "")) {
                BaseActivity parentActivity = changePasswordSheet.getParentActivity();
                // When getCurrentResources returns null, showToast receives null instead of a
                // message.
                Resources resources = RequestHeaders.getCurrentResources();
                parentActivity.showToast(resources != null ? resources.getString(R.string.err_old_password_empty) : null);
            } else if (Intrinsics.areEqual(trimmedText2, "")) {
                BaseActivity parentActivity2 = changePasswordSheet.getParentActivity();
                Resources resources2 = RequestHeaders.getCurrentResources();
                parentActivity2.showToast(resources2 != null ? resources2.getString(R.string.err_new_password_empty) : null);
            } else if (Intrinsics.areEqual(trimmedText3, "")) {
                BaseActivity parentActivity3 = changePasswordSheet.getParentActivity();
                Resources resources3 = RequestHeaders.getCurrentResources();
                parentActivity3.showToast(resources3 != null ? resources3.getString(R.string.err_confirm_password_empty) : null);
            } else if (Intrinsics.areEqual(trimmedText, trimmedText2)) {
                BaseActivity parentActivity4 = changePasswordSheet.getParentActivity();
                Resources resources4 = RequestHeaders.getCurrentResources();
                parentActivity4.showToast(resources4 != null ? resources4.getString(R.string.err_old_new_password_match) : null);
            } else if (Intrinsics.areEqual(trimmedText2, trimmedText3)) {
                // This is the only branch that changes anything. The three values go to
                // ChangePasswordJob, run as a coroutine in scope, so it uses the main dispatcher
                // and is cancelled by onDestroy.
                kotlinx.coroutines.BuildersKt.launch(changePasswordSheet.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ChangePasswordJob(changePasswordSheet, trimmedText, trimmedText2, trimmedText3).execute(continuation));
            } else {
                // Reached when every field is filled and old differs from new, but confirm differs
                // from new, e.g. new "x1" with confirm "x2".
                BaseActivity parentActivity5 = changePasswordSheet.getParentActivity();
                Resources resources5 = RequestHeaders.getCurrentResources();
                parentActivity5.showToast(resources5 != null ? resources5.getString(R.string.err_confirm_password_not_match) : null);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Close handler. getDialog is null when the fragment is not currently showing as a dialog, and
     * then the tap does nothing.
     */
    public final class DismissClickAction extends Lambda implements Function1 {
        public DismissClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            Dialog dialog = ChangePasswordSheet.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
