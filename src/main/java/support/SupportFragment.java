/*
 * Runs the support-center screen. onCreateView inflates the layout and gathers its views into one
 * binding. onViewCreated then wires the language, the insets, the send button and the first load
 * of issue titles. Work runs in coroutines on a main-dispatcher scope whose supervisor job lasts
 * as long as the fragment, and onDestroyView cancels only that job's children so a recreated view
 * can launch again. The send listener reads order and issueTypes from this fragment, so the
 * spinner's positions must line up with issueTypes, and getBinding may only be called after
 * onCreateView.
 */
package support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.base.BaseFragment;
import app.binding.SupportCenterBindings;
import app.core.AppConfig;
import app.model.ReportTitle;
import app.model2.Order;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;
import com.bravoria.base.view.LoadingView;
import com.bravoria.client.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Locale;

public final class SupportFragment extends BaseFragment {
    /**
     * Always 0; it is set once in the static block at the end of the class.
     */
    public static final int DEFAULT_FLAG;
    /**
     * A supervisor job keeps one failed child coroutine from cancelling its siblings or the job
     * itself.
     */
    public final CompletableJob supervisorJob;
    public final CoroutineScope scope;
    /**
     * Null until onCreateView; read it through getBinding.
     */
    public SupportCenterBindings binding;
    /**
     * May stay null, in which case the send listener sends order id 0.
     */
    public Order order;
    /**
     * Starts empty; the send listener indexes it by the issue spinner's selected position.
     */
    public ArrayList<ReportTitle> issueTypes;
    public SupportLanguageBinder languageHelper;

    public SupportFragment() {
        this.languageHelper = new SupportLanguageBinder(this);
        // The job and the scope are made once per fragment instance and reused by every view the
        // fragment creates.
        this.supervisorJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        // Coroutines launched here start on the main thread, because the scope combines the main
        // dispatcher with the supervisor job.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.supervisorJob));
        this.issueTypes = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SupportCenterBindings binding;
        // Inflated with no parent and attachToRoot false, so the root's layout params are not
        // resolved against container.
        View rScOne = inflater.inflate(R.layout.fragment_support, (ViewGroup) null, false);
        // i2 always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names that id.
        int i2 = R.id.btnSend;
        TextView textViewRBtnSend = (TextView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.btnSend);
        // Each lookup runs only if every earlier one succeeded, so the lookup order decides which
        // missing id is reported first.
        if (textViewRBtnSend != null) {
            ConstraintLayout constraintLayoutRScOne = (ConstraintLayout) rScOne;
            i2 = R.id.cl_header;
            ConstraintLayout constraintLayoutClHeader = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(rScOne, R.id.cl_header);
            if (constraintLayoutClHeader != null) {
                i2 = R.id.cl_support_center;
                ConstraintLayout constraintLayoutClSupportCenter = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(rScOne, R.id.cl_support_center);
                if (constraintLayoutClSupportCenter != null) {
                    i2 = R.id.cl_support_center_form;
                    ConstraintLayout constraintLayoutClSupportCenterForm = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(rScOne, R.id.cl_support_center_form);
                    if (constraintLayoutClSupportCenterForm != null) {
                        i2 = R.id.et_description;
                        AppCompatEditText appCompatEditTextEtDescription = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(rScOne, R.id.et_description);
                        if (appCompatEditTextEtDescription != null) {
                            i2 = R.id.iv_back;
                            ImageView imageViewIvBack = (ImageView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.iv_back);
                            if (imageViewIvBack != null) {
                                i2 = R.id.lv_loading;
                                LoadingView loadingViewLvLoading = (LoadingView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.lv_loading);
                                if (loadingViewLvLoading != null) {
                                    i2 = R.id.spn_issue;
                                    Spinner spinnerSpnIssue = (Spinner) ParserHelpers.findViewByIdInChildren(rScOne, R.id.spn_issue);
                                    if (spinnerSpnIssue != null) {
                                        i2 = R.id.sv_support_center;
                                        ScrollView scrollViewSvSupportCenter = (ScrollView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.sv_support_center);
                                        if (scrollViewSvSupportCenter != null) {
                                            i2 = R.id.tv_header;
                                            AppCompatTextView appCompatTextViewTvHeader = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.tv_header);
                                            if (appCompatTextViewTvHeader != null) {
                                                i2 = R.id.tv_label_chose_issue;
                                                TextView textViewTvLabelChoseIssue = (TextView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.tv_label_chose_issue);
                                                if (textViewTvLabelChoseIssue != null) {
                                                    i2 = R.id.tv_label_description;
                                                    TextView textViewTvLabelDescription = (TextView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.tv_label_description);
                                                    if (textViewTvLabelDescription != null) {
                                                        i2 = R.id.tv_sc_sub_title;
                                                        TextView textViewTvScSubTitle = (TextView) ParserHelpers.findViewByIdInChildren(rScOne, R.id.tv_sc_sub_title);
                                                        if (textViewTvScSubTitle != null) {
                                                            i2 = R.id.v_description_bg;
                                                            View viewVDescriptionBg = ParserHelpers.findViewByIdInChildren(rScOne, R.id.v_description_bg);
                                                            if (viewVDescriptionBg != null) {

                                                                // The root ConstraintLayout is passed in both the
                                                                // first and the third position.
                                                                binding = new SupportCenterBindings(constraintLayoutRScOne, textViewRBtnSend, constraintLayoutRScOne, constraintLayoutClHeader, constraintLayoutClSupportCenter, constraintLayoutClSupportCenterForm, appCompatEditTextEtDescription, imageViewIvBack, loadingViewLvLoading, spinnerSpnIssue, scrollViewSvSupportCenter, appCompatTextViewTvHeader, textViewTvLabelChoseIssue, textViewTvLabelDescription, textViewTvScSubTitle, viewVDescriptionBg);
                                                                this.binding = binding;
                                                                ConstraintLayout root = getBinding().root;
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
        // Reached only when a required view is missing. For example, a layout without spn_issue
        // yields a message ending in id/spn_issue.
        String resourceName = rScOne.getResources().getResourceName(i2);
        // This throws a NullPointerException, so onCreateView never returns without a full
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SupportLanguageBinder supportLanguageBinder = this.languageHelper;
        AppConfig appConfig = AppConfig.INSTANCE;
        LiveData localeLiveData = AppConfig.localeLiveData;
        // The locale observer is tied to the fragment itself, not to the view lifecycle owner used
        // for the insets below.
        localeLiveData.observe(supportLanguageBinder.fragment, supportLanguageBinder.languageObserver);
        Observer<String> languageObserver = supportLanguageBinder.languageObserver;
        // Current language: live value, else the stored code, else the device language, else English.
        String languageCode = (String) localeLiveData.getValue();
        if (languageCode == null) {
            // The stored code is read from the app preferences under language_code with a null
            // default, so a missing key gives null.
            String storedCode = appConfig.getAppPreferences().getString("language_code", null);
            languageCode = storedCode == null ? Locale.getDefault().getLanguage() : storedCode;
            if (languageCode == null) {
                languageCode = "en";
            }
        }
        // The observer is called directly so that a language is applied even when the live value
        // is null. When the value is set, LiveData also delivers it once the owner is started, so
        // the observer can run twice.
        languageObserver.onChanged(languageCode);
        SupportCenterBindings bindings = getBinding();
        // Kind 1 pads only the header's top, and this observer stops with the view's lifecycle.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new InsetsPaddingObserver(bindings, 1));
        TextView sendButton = bindings.btnSend;
        // Taps go through the throttled click helper, with this fragment and the same bindings
        // that getBinding returns.
        ViewClickExtensionsKt.setOnThrottledClickListener(sendButton, new SendClickListener(this, bindings));
        // The loading view is shown before ReportTitlesCoroutine is launched on the fragment's
        // scope.
        getBinding().lvLoading.show();
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ReportTitlesCoroutine(this).run(continuation));
    }

    @Override
    public void onDestroyView() {
        // Requests started for this view end with it; the scope stays usable for the next view.
        kotlinx.coroutines.JobKt.cancelChildren(this.supervisorJob, (java.util.concurrent.CancellationException) null);
        super.onDestroyView();
    }

    /**
     * Returns the binding set by onCreateView; before that, it throws an uninitialized-property
     * exception naming binding. onDestroyView leaves the field set.
     */
    public final SupportCenterBindings getBinding() {
        SupportCenterBindings bindings = this.binding;
        if (bindings != null) {
            return bindings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    static
    {
        DEFAULT_FLAG = 0;
    }
}
