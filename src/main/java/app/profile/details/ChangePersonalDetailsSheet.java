/*
 * Bottom sheet that lets the signed-in user change first name, last name and username, and shows
 * email and country, all first read from SessionState with null turned into empty text.
 * onCreateView builds the binding by hand, and onViewCreated fills the fields and wires three
 * click handlers: close, country picker and save. Save reads the three inputs, shows a toast for
 * the first empty one, and otherwise launches editProfile in scope. That scope is a main-thread
 * coroutine scope tied to a supervisor job, which onDestroy cancels. A picked country is stored in
 * profileData by the picker's callback.
 */
package app.profile.details;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.ScreenUiBinder;
import app.base.BaseActivity;
import app.binding.ChangePersonalDetailsBinding;
import app.core.RequestHeaders;
import app.model.Country;
import app.pref2.SessionState;
import app.ui2.ViewClickExtensionsKt;

import chat.details.EditTextUtils;

import com.bravoria.client.R;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ChangePersonalDetailsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Simple class name of this sheet, taken from its Kotlin class reference.
     */
    public static final String TAG = ((kotlin.jvm.internal.ClassReference) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChangePersonalDetailsSheet.class)).getSimpleName();
    /**
     * Describes the parentActivity property; getParentActivity passes element 0 to the delegate's
     * getValue.
     */
    public static final KProperty[] delegatedProperties = {new kotlin.jvm.internal.PropertyReference1Impl(ChangePersonalDetailsSheet.class, "parentActivity", "getParentActivity()Lcom/bravoria/base/app/BaseActivity;", 0)};
    /**
     * Assigned in onCreateView and read through getBinding, which throws while it is still null.
     */
    public ChangePersonalDetailsBinding binding;
    public kotlin.jvm.functions.Function0<Unit> dialogCallback;
    /**
     * firstName, lastName and username start from SessionState in onViewCreated and are replaced
     * by the current input on every save tap.
     */
    public String firstName;
    public String lastName;
    /**
     * A SupervisorJob, so one failed child coroutine does not cancel the job or its other
     * children; onDestroy cancels it.
     */
    public final CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    /**
     * Built in the constructor from the main dispatcher plus job, so coroutines launched here run
     * on the main thread and are cancelled together with job.
     */
    public final CoroutineScope scope;
    /**
     * Set by ProfileLoadedCallback when the user picks a country in the picker.
     */
    public Country profileData;
    /**
     * Resolves the hosting BaseActivity through ParentActivityDelegate each time getParentActivity
     * reads it.
     */
    public final kotlin.properties.ReadOnlyProperty parentActivity = ParentActivityDelegate.INSTANCE;
    /**
     * Created with this sheet and registered at the start of onViewCreated.
     */
    public final ScreenUiBinder viewHelper = new ScreenUiBinder(this);
    public String username;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public ChangePersonalDetailsSheet() {
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.job));
    }

    /**
     * DialogFragment builds its dialog with the theme returned here, so the sheet uses
     * CustomBottomSheetDialog.
     */
    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and left unattached; the sheet's dialog attaches the returned
        // root.
        View inflate = inflater.inflate(R.layout.bottom_sheet_change_personal_details, null, false);
        // Id of the view being looked up, reported if it is missing
        int i = R.id.btnChangePersonalDetails;
        // Each required child is looked up in turn, with i holding its id. The first missing one
        // drops out of every nested if and reaches the exception at the end, which names that id.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.cl_change_password_form;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                // The inflated view is itself the layout's outer ConstraintLayout; it is passed to
                // the binding both as root and as a named view.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                i = R.id.etFirstName;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
                if (editText != null) {
                    i = R.id.etLastName;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, i);
                    if (editText2 != null) {
                        i = R.id.etUsername;
                        EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, i);
                        if (editText3 != null) {
                            i = R.id.iv_close;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView != null) {
                                i = R.id.tvCountry;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    i = R.id.tvEmail;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView3 != null) {
                                        i = R.id.tvFirstNameError;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                        if (appCompatTextView != null) {
                                            i = R.id.tvLastNameError;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                            if (appCompatTextView2 != null) {
                                                i = R.id.tv_sub_header;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView4 != null) {
                                                    i = R.id.tvTitleCountry;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView5 != null) {
                                                        i = R.id.tvTitleEmail;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView6 != null) {
                                                            i = R.id.tvTitleFirstName;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView7 != null) {
                                                                i = R.id.tvTitleLastName;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView8 != null) {
                                                                    i = R.id.tvTitleUsername;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView9 != null) {
                                                                        i = R.id.tvUsernameError;
                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (appCompatTextView3 != null) {
                                                                            i = R.id.v_handle;
                                                                            View findViewByIdInChildren = ViewBindings.findChildViewById(inflate, i);
                                                                            if (findViewByIdInChildren != null) {
                                                                                // Reached only when all eighteen looked-up views
                                                                                // exist; the argument order must match the binding's
                                                                                // constructor.
                                                                                this.binding = new ChangePersonalDetailsBinding(constraintLayout2, textView, constraintLayout, constraintLayout2, editText, editText2, editText3, imageView, textView2, textView3, appCompatTextView, appCompatTextView2, textView4, textView5, textView6, textView7, textView8, textView9, appCompatTextView3, findViewByIdInChildren);
                                                                                ConstraintLayout root = getBinding().root;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if etLastName is absent, i still holds R.id.etLastName, and its resource
        // name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreateView, so getBinding works here; the handlers capture the sheet and read
     * the binding only when tapped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CharSequence charSequence;
        CharSequence charSequence2;
        CharSequence charSequence3;
        CharSequence charSequence4;
        CharSequence charSequence5;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullExpressionValue(FirebaseAuth.getInstance(), "getInstance()");
        this.viewHelper.register();
        // Session values are copied into the fields, and a null value becomes the empty string.
        String str = SessionState.firstName;
        String str2 = "";
        if (str == null) {
            charSequence = str2;
        } else {
            charSequence = str;
        }
        this.firstName = (String) charSequence;
        String str3 = SessionState.lastName;
        if (str3 == null) {
            charSequence2 = str2;
        } else {
            charSequence2 = str3;
        }
        this.lastName = (String) charSequence2;
        String str4 = SessionState.username;
        if (str4 == null) {
            charSequence3 = str2;
        } else {
            charSequence3 = str4;
        }
        this.username = (String) charSequence3;
        ChangePersonalDetailsBinding viewBinding = getBinding();
        EditText editText = viewBinding.etFirstName;
        String str5 = this.firstName;
        if (str5 == null) {
            charSequence4 = str2;
        } else {
            charSequence4 = str5;
        }
        // The edit boxes are filled with the stored values, so the user starts from the current
        // details.
        editText.setText(charSequence4);
        EditText editText2 = viewBinding.etLastName;
        String str6 = this.lastName;
        if (str6 == null) {
            charSequence5 = str2;
        } else {
            charSequence5 = str6;
        }
        editText2.setText(charSequence5);
        EditText editText3 = viewBinding.etUsername;
        String str7 = this.username;
        if (str7 == null) {
            str7 = str2;
        }
        editText3.setText(str7);
        // Email and country are shown as plain text; of these two, only the country can be
        // changed, through the picker opened by the tap handler below.
        TextView textView = viewBinding.tvEmail;
        String str8 = SessionState.email;
        if (str8 == null) {
            str8 = str2;
        }
        textView.setText(str8);
        TextView textView2 = viewBinding.tvCountry;
        String str9 = SessionState.countryName;
        if (str9 == null) {
            str9 = str2;
        }
        textView2.setText(str9);
        // Tapping the country text opens BottomSheetPickerCountry; the chosen country updates this
        // same TextView and profileData.
        ViewClickExtensionsKt.setOnThrottledClickListener(textView2, new EditFieldClickHandler(this, textView2));
        ChangePersonalDetailsBinding changePersonalDetailsBinding = getBinding();
        ImageView imageView = changePersonalDetailsBinding.ivClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");

        // Closes the sheet
        final class CloseClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            CloseClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // getDialog is null if no dialog exists, and in that case the tap does nothing.
                Dialog dialog = ChangePersonalDetailsSheet.this.getDialog();
                if (dialog != null) {
                    // Dismissing the dialog also dismisses this DialogFragment, which leads to
                    // onDestroy cancelling any save still running.
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new CloseClickHandler());
        TextView textView4 = changePersonalDetailsBinding.btnChangePersonalDetails;
        Intrinsics.checkNotNullExpressionValue(textView4, "btnChangePersonalDetails");

        // Validates the entered names and starts saving them
        final class SaveClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SaveClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String msg;
                Intrinsics.checkNotNullParameter((View) o, "it");
                ChangePersonalDetailsSheet changePersonalDetailsSheet = ChangePersonalDetailsSheet.this;
                ChangePersonalDetailsSheet.Companion companion = ChangePersonalDetailsSheet.Companion;
                // The current input overwrites the three fields on every tap, even when validation
                // then fails.
                changePersonalDetailsSheet.firstName = EditTextUtils.getTrimmedText(changePersonalDetailsSheet.getBinding().etFirstName);
                changePersonalDetailsSheet.lastName = EditTextUtils.getTrimmedText(changePersonalDetailsSheet.getBinding().etLastName);
                changePersonalDetailsSheet.username = EditTextUtils.getTrimmedText(changePersonalDetailsSheet.getBinding().etUsername);
                // Checks run in the order first name, last name, username. Only the first empty
                // field gets a toast, and nothing is saved: empty first and last names show only
                // err_first_name_empty.
                if (Intrinsics.areEqual(changePersonalDetailsSheet.firstName, "")) {
                    BaseActivity activity = changePersonalDetailsSheet.getParentActivity();
                    // Without current Resources, the toast is shown with empty text.
                    Resources currentResources = RequestHeaders.getCurrentResources();
                    if (currentResources == null) {
                        msg = "";
                    } else {
                        msg = currentResources.getString(R.string.err_first_name_empty);
                        if (msg == null) {
                            msg = "";
                        }
                    }
                    // showToast is called on the hosting BaseActivity found through
                    // parentActivity.
                    activity.showToast(msg);
                } else if (Intrinsics.areEqual(changePersonalDetailsSheet.lastName, "")) {
                    BaseActivity activity2 = changePersonalDetailsSheet.getParentActivity();
                    Resources currentResources2 = RequestHeaders.getCurrentResources();
                    if (currentResources2 == null) {
                        msg = "";
                    } else {
                        msg = currentResources2.getString(R.string.err_last_name_empty);
                        if (msg == null) {
                            msg = "";
                        }
                    }
                    activity2.showToast(msg);
                } else if (!Intrinsics.areEqual(changePersonalDetailsSheet.username, "")) {
                    // The lambda ignores its own scope argument and hands its continuation to
                    // editProfile.
                    kotlinx.coroutines.BuildersKt.launch(changePersonalDetailsSheet.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EditProfileContinuationKt.editProfile(changePersonalDetailsSheet, continuation));
                } else {
                    BaseActivity activity3 = changePersonalDetailsSheet.getParentActivity();
                    Resources currentResources3 = RequestHeaders.getCurrentResources();
                    if (currentResources3 == null) {
                        msg = "";
                    } else {
                        msg = currentResources3.getString(R.string.err_user_name_empty);
                        if (msg == null) {
                            msg = "";
                        }
                    }
                    activity3.showToast(msg);
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(textView4, new SaveClickHandler());
    }

    /**
     * binding is assigned only in onCreateView. Calling this earlier fails instead of returning null.
     */
    public final ChangePersonalDetailsBinding getBinding() {
        ChangePersonalDetailsBinding changePersonalDetailsBinding = this.binding;
        if (changePersonalDetailsBinding != null) {
            return changePersonalDetailsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Not reached, because the call above always throws; Java still needs a return or a throw
        // to end the method.
        throw null;
    }

    public final BaseActivity getParentActivity() {
        // delegatedProperties[0] is the KProperty for parentActivity; the delegate uses it
        // together with this fragment to find the activity.
        return (BaseActivity) this.parentActivity.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, which keeps the standard frame; DialogStyle is passed
        // as the theme.
        setStyle(0, R.style.DialogStyle);
    }

    @Override
    public void onDestroy() {
        // Cancelling job cancels every coroutine launched in scope, such as a pending editProfile,
        // when the fragment is destroyed.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }
}
