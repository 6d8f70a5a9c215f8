/*
 * Builds the questionnaire screen by inflating its layout, resolving each required child view into
 * a binding, then setting up the question list, a rounded submit button and a loading coroutine.
 * Coroutines run on the main dispatcher under one supervisor job. onDestroyView cancels that job's
 * children, so work started for one view stops with it while the scope stays usable for the next
 * view. The dialog helpers close any loading dialog before showing a message with an OK button.
 * getBinding throws until onCreateView has succeeded, so every view-dependent call must come after
 * it.
 */
package app.questionnaire;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.overlay.ClickListener;
import app.ui.layout.QuestionnaireBinding;
import app.ui.observers.ObserverDispatcher;
import app.util.ApiHelpers;
import app.util.ParserHelpers;
import com.bravoria.client.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import ui.recycler.RoundedOutlineProvider;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import kotlin.reflect.KProperty;

/**
 * The questionnaire shown after a successful payment. userId and sessionId (the order and the
 * package) pick the questions, retryCount is the order id the answers are sent for, and callback
 * runs once there is nothing (left) to answer.
 */
public final class QuestionnaireHomeFragment extends BaseFragment {

    /*============*/
    /* Properties */
    /*============*/

    public static final KProperty[] properties;

    static {
        // A one-element array holding a reflective reference to the "activity" property getter;
        // index 0 is its only entry.
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl activityProperty = new PropertyReference1Impl(QuestionnaireHomeFragment.class, "activity", "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        delegatedProperties[0] = activityProperty;
        properties = delegatedProperties;
    }

    /**
     * Assigned only in onCreateView and read through getBinding, which fails while it is still
     * null.
     */
    public QuestionnaireBinding binding;
    public final QuestionnaireAdapter questionAdapter = new QuestionnaireAdapter();
    public final ScreenUiBinder screenUiBinder = new ScreenUiBinder(this);
    public Function0<Unit> callback;
    public int userId;
    public int sessionId;
    public int retryCount;
    /**
     * With no parent job, a failing child coroutine does not cancel its siblings or this job
     * itself.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
    /**
     * Coroutines launched here run on the main thread and become children of job, which is what
     * lets onDestroyView stop them all at once.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    // Other

    public Job loadJob;

    public Job pendingJob;

    public kotlin.jvm.functions.Function0<?> unusedPlaceholder_doNotUse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_questionnaire, container, false);
        // missingId always holds the id about to be looked up, and each nested check advances it
        // before the lookup. The exception below therefore names the first view not found: if
        // btn_submit is found but rv_questions is not, the message names rv_questions.
        int missingId = R.id.btn_submit;
        AppCompatTextView btnSubmit = ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (btnSubmit != null) {
            missingId = R.id.rv_questions;
            RecyclerView rvQuestions = ViewBindings.findChildViewById(view, R.id.rv_questions);
            if (rvQuestions != null) {
                missingId = R.id.guideline_bottom;
                Guideline guidelineBottom = ViewBindings.findChildViewById(view, R.id.guideline_bottom);
                if (guidelineBottom != null) {
                    missingId = R.id.barrier_header;
                    Barrier barrierHeader = ViewBindings.findChildViewById(view, R.id.barrier_header);
                    if (barrierHeader != null) {
                        missingId = R.id.guideline_top;
                        Guideline guidelineTop = ViewBindings.findChildViewById(view, R.id.guideline_top);
                        if (guidelineTop != null) {
                            missingId = R.id.barrier_submit;
                            Barrier barrierSubmit = ViewBindings.findChildViewById(view, R.id.barrier_submit);
                            if (barrierSubmit != null) {
                                missingId = R.id.tv_title;
                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    missingId = R.id.view_header;
                                    View viewHeader = ViewBindings.findChildViewById(view, R.id.view_header);
                                    if (viewHeader != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with a
                                        // ClassCastException.
                                        this.binding = new QuestionnaireBinding((ConstraintLayout) view, btnSubmit, rvQuestions,
                                                guidelineBottom, barrierHeader, guidelineTop, barrierSubmit, tvTitle, viewHeader);
                                        return getBinding().getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The observer is bound to the view lifecycle, so it stops receiving updates once this
        // view is destroyed, even if the fragment lives on.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        this.screenUiBinder.register();
        RecyclerView list = getBinding().clRoot;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(this.questionAdapter);
        // The corner radius is 8 dp converted to pixels, so a screen density of 2.0 gives a 16 px
        // radius. The following setClipToOutline call makes the button's drawing follow that
        // rounded shape.
        getBinding().btnSubmit.setOutlineProvider(new RoundedOutlineProvider(8.0f * ApiHelpers.getScreenDensity(requireContext())));
        getBinding().btnSubmit.setClipToOutline(true);
        getBinding().btnSubmit.setOnClickListener(new ClickListener(this));
        // The load runs inside scope, so onDestroyView cancels it; the handle is kept in loadJob.
        this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchQuestionnaireCoroutine(this, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the children are cancelled, not job itself. A cancelled parent job would make every
        // later launch in scope start already cancelled, so a recreated view could load nothing.
        JobKt.cancelChildren(this.job, (CancellationException) null);
    }

    public final QuestionnaireBinding getBinding() {
        QuestionnaireBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // throwUninitializedPropertyAccessException always throws. The throw null after it is
        // never reached and only lets the method end without returning a value.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void showNoInternetDialog() {
        dismissLoadingDialog();
        showMessageDialog(localizedText(R.string.no_internet_connection));
    }

    public final void showGenericErrorDialog() {
        dismissLoadingDialog();
        showMessageDialog(localizedText(R.string.something_went_wrong));
    }

    /**
     * Returns silently when the fragment has no context, since requireContext would throw in that
     * state.
     */
    public final void showMessageDialog(String message) {
        dismissLoadingDialog();
        if (getContext() == null) {
            return;
        }
        // The positive button has a null listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(localizedText(R.string.okay), null)
                .show();
    }

    private String localizedText(int resId) {
        Resources resources = RequestHeaders.getCurrentResources();
        // Falls back to an empty string when no current resources are available, so the message or
        // button label can show blank rather than failing.
        return resources == null ? "" : resources.getString(resId);
    }
}
