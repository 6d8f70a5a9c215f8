/*
 * Shows a bottom-sheet dialog where the user enters the old password, a new one and its
 * confirmation, and checks them before starting a password change. onCreateView inflates the
 * layout and builds ChangePasswordBinding. onViewCreated then fetches the FirebaseAuth instance,
 * registers loadingHelper and wires a close button and a submit button, so getBinding works only
 * once onCreateView has run. The submit handler reports the first failed check through the parent
 * BaseActivity's showToast. When every check passes, it launches changePasswordContinuation on
 * scope, a main-dispatcher scope whose SupervisorJob is cancelled in onDestroy.
 */
package app.changepassword;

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
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.bravoria.client.R;

import app.auth.ScreenUiBinder;
import app.base.BaseActivity;
import app.binding.ChangePasswordBinding;
import app.core.RequestHeaders;
import app.checkout.FragmentHelper;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;

import chat.details.EditTextUtils;

import kotlin.Unit;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
public final class ChangePasswordSheet extends BottomSheetDialogFragment {
    /**
     * Holds no members; its constructor ignores the marker argument it is given.
     */
    public static final ChangePasswordSheet$Companion Companion = new ChangePasswordSheet$Companion(null);
    /**
     * The simple name of this class, read through its Kotlin class reference.
     */
    public static final String TAG = ((ClassReference) Reflection.getOrCreateKotlinClass(ChangePasswordSheet.class)).getSimpleName();
    /**
     * One-element array; getParentActivity passes PROPERTIES[0] as the property argument to the
     * delegate.
     */
    public static final KProperty[] PROPERTIES;

    static {
        // Built once in the static initializer and shared by every instance as the KProperty
        // describing parentActivity.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(ChangePasswordSheet.class, "parentActivity", "getParentActivity()Lcom/bravoria/base/app/BaseActivity;", 0);
        PROPERTIES = new KProperty[]{propertyReference};
    }

    /**
     * Assigned in onCreateView and read through getBinding, which throws while it is still null.
     */
    public ChangePasswordBinding binding;
    /**
     * Assigned from FirebaseAuth.getInstance() each time onViewCreated runs, so it is null until a
     * view has been created.
     */
    public FirebaseAuth firebaseAuth;
    public Function0<Unit> onResult;
    /**
     * ParentActivityProperty has no fields, so each getParentActivity call goes back to
     * FragmentHelper.getViewModel rather than reusing an earlier result.
     */
    public final ReadOnlyProperty parentActivityDelegate = ParentActivityProperty.INSTANCE;
    /**
     * Parent of every coroutine launched on scope; cancelled as a whole in onDestroy.
     */
    public final CompletableJob job;
    public final ScreenUiBinder loadingHelper;
    public final CoroutineScope scope;

    public static final class ChangePasswordSheet$Companion {
        public ChangePasswordSheet$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Stateless, so one INSTANCE serves every sheet. thisRef must be an Fragment, or the cast throws
     * ClassCastException.
     */
    public static final class ParentActivityProperty<T, V> implements ReadOnlyProperty {
        public static final ParentActivityProperty INSTANCE = new ParentActivityProperty<>();

        @Override
        public Object getValue(Object thisRef, KProperty kProperty) {
            // Passes the fragment, the property and BaseActivity.class to
            // FragmentHelper.getViewModel, each value paired with its parameter name;
            // getParentActivity casts whatever comes back.
            return FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", kProperty, "property", BaseActivity.class);
        }
    }

    public ChangePasswordSheet() {
        // A SupervisorJob lets one failed child coroutine end without cancelling its siblings or
        // the job itself.
        CompletableJob newJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.job = newJob;
        // Main dispatcher plus the job: launched work starts on the main thread and lives no
        // longer than job.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(newJob));
        // Created here but registered only in onViewCreated, once the view exists.
        this.loadingHelper = new ScreenUiBinder(this);
    }

    public final BaseActivity getParentActivity() {
        // The cast throws ClassCastException if the delegate returns anything other than a
        // BaseActivity.
        return (BaseActivity) this.parentActivityDelegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with a null parent, so the root's layout_ attributes are not turned into layout
        // params at this point.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_change_password_v2, (ViewGroup) null, false);
        // i2 always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that view; lookups stop at the first miss.
        int i2 = R.id.btn_change_password;
        TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, i2);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i2 = R.id.cl_change_password_form;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(inflate, i2);
            if (constraintLayout2 != null) {
                i2 = R.id.et_password_new;
                EditText editText = (EditText) ParserHelpers.findViewByIdInChildren(inflate, i2);
                if (editText != null) {
                    i2 = R.id.et_password_new_confirm;
                    EditText editText2 = (EditText) ParserHelpers.findViewByIdInChildren(inflate, i2);
                    if (editText2 != null) {
                        i2 = R.id.et_password_old;
                        EditText editText3 = (EditText) ParserHelpers.findViewByIdInChildren(inflate, i2);
                        if (editText3 != null) {
                            i2 = R.id.iv_close;
                            ImageView imageView = (ImageView) ParserHelpers.findViewByIdInChildren(inflate, i2);
                            if (imageView != null) {
                                i2 = R.id.tv_sub_header;
                                TextView textView2 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, i2);
                                if (textView2 != null) {
                                    i2 = R.id.tv_title_password_new;
                                    TextView textView3 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, i2);
                                    if (textView3 != null) {
                                        i2 = R.id.tv_title_password_new_confirm;
                                        TextView textView4 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, i2);
                                        if (textView4 != null) {
                                            i2 = R.id.tv_title_password_old;
                                            TextView textView5 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, i2);
                                            if (textView5 != null) {
                                                i2 = R.id.v_handle;
                                                View view = ParserHelpers.findViewByIdInChildren(inflate, i2);
                                                if (view != null) {
                                                    // inflate appears twice, as the binding root and as
                                                    // the ConstraintLayout argument that follows
                                                    // btn_change_password; the other views follow in
                                                    // lookup order.
                                                    this.binding = new ChangePasswordBinding((ConstraintLayout) inflate, textView, constraintLayout, constraintLayout2, editText, editText2, editText3, imageView, textView2, textView3, textView4, textView5, view, 1);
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
        }
        // Reached only when a lookup returned null; getResourceName expands i2 into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; setStyle has to run here, before the dialog is
        // created.
        setStyle(0, R.style.DialogStyle);
    }

    @Override
    public void onDestroy() {
        // Cancels job itself, not just its children, so running coroutines stop and scope can
        // start nothing afterwards; this happens when the fragment is destroyed, not when its view
        // is.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.firebaseAuth = instance;
        // Runs after firebaseAuth is set and before either click handler is attached.
        this.loadingHelper.register();
        ChangePasswordBinding binding2 = getBinding();
        ImageView imageView = (ImageView) binding2.ivClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
        // Closing goes through the dialog; getDialog() can return null, for example when the
        // fragment is not shown as a dialog, and then the click does nothing.
        final class CloseClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "it");
                Dialog dialog = ChangePasswordSheet.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }

            public CloseClickHandler() {
                super(1);
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new CloseClickHandler());
        TextView textView = binding2.btnChangePassword;
        Intrinsics.checkNotNullExpressionValue(textView, "btnChangePassword");
        final class SubmitClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "it");
                String str;
                // All three values are read at click time, so the checks see the fields' current
                // contents.
                String trimmedText = EditTextUtils.getTrimmedText((EditText) getBinding().etPasswordOld);
                String trimmedText2 = EditTextUtils.getTrimmedText((EditText) getBinding().etPasswordNew);
                String trimmedText3 = EditTextUtils.getTrimmedText((EditText) getBinding().etPasswordNewConfirm);
                // Checks run in this order and stop at the first failure, each failure showing one
                // toast: empty old, empty new, empty confirmation, old equal to new, then new
                // differing from confirmation. For example, old "a1", new "a1", confirm "b2"
                // reports the old/new match, not the confirmation mismatch.
                if (Intrinsics.areEqual(trimmedText, "")) {
                    BaseActivity parentActivity = getParentActivity();
                    Resources currentResources = RequestHeaders.getCurrentResources();
                    // When getCurrentResources() returns null, showToast receives null instead of
                    // a message; every error branch below follows the same pattern.
                    parentActivity.showToast(currentResources == null ? null : currentResources.getString(R.string.err_old_password_empty));
                } else if (Intrinsics.areEqual(trimmedText2, "")) {
                    BaseActivity parentActivity2 = getParentActivity();
                    Resources currentResources2 = RequestHeaders.getCurrentResources();
                    parentActivity2.showToast(currentResources2 == null ? null : currentResources2.getString(R.string.err_new_password_empty));
                } else if (Intrinsics.areEqual(trimmedText3, "")) {
                    BaseActivity parentActivity3 = getParentActivity();
                    Resources currentResources3 = RequestHeaders.getCurrentResources();
                    parentActivity3.showToast(currentResources3 == null ? null : currentResources3.getString(R.string.err_confirm_password_empty));
                } else if (Intrinsics.areEqual(trimmedText, trimmedText2)) {
                    BaseActivity parentActivity4 = getParentActivity();
                    Resources currentResources4 = RequestHeaders.getCurrentResources();
                    if (currentResources4 == null) {
                        str = null;
                    } else {
                        str = currentResources4.getString(R.string.err_old_new_password_match);
                    }
                    parentActivity4.showToast(str);
                } else if (Intrinsics.areEqual(trimmedText2, trimmedText3)) {
                    // Only path that starts work: with old "a1", new "b2", confirm "b2", the three
                    // strings go to changePasswordContinuation in a coroutine on scope. It runs on
                    // the main dispatcher and is stopped by onDestroy; the click handler returns
                    // without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch(ChangePasswordSheet.this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ChangePasswordContinuationKt.changePasswordContinuation(ChangePasswordSheet.this, trimmedText, trimmedText2, trimmedText3, continuation));
                } else {
                    BaseActivity parentActivity5 = getParentActivity();
                    Resources currentResources5 = RequestHeaders.getCurrentResources();
                    // Reached when no field is empty, old differs from new, and new differs from
                    // the confirmation.
                    parentActivity5.showToast(currentResources5 == null ? null : currentResources5.getString(R.string.err_confirm_password_not_match));
                }
                return Unit.INSTANCE;
            }

            public SubmitClickHandler() {
                super(1);
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new SubmitClickHandler());
    }

    /**
     * Valid only after onCreateView has stored binding; otherwise Intrinsics.throwUninitializedPropertyAccessException runs, and throw null raises a
     * NullPointerException if it returns.
     */
    public final ChangePasswordBinding getBinding() {
        ChangePasswordBinding changePasswordBinding = this.binding;
        if (changePasswordBinding != null) {
            return changePasswordBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public int getTheme() {
        // BottomSheetDialogFragment builds its dialog with the theme this method returns.
        return R.style.CustomBottomSheetDialog;
    }
}
