/*
 * Shows a bottom sheet with up to three order actions, reorder, rate and report, and passes the
 * picked one to onOptionSelected as 3, 2 or 1 before dismissing itself. The caller sets orderInfo
 * and onOptionSelected before the view is created; onCreateView builds the binding, and
 * onViewCreated reads it, the order's status and the fragment arguments to decide which rows
 * appear. Reorder is always bound, rate needs status id 4 and a show_rating argument that is not
 * false, and report needs show_reporting not false. A supervisor job backs a main-thread scope and
 * is cancelled in onDestroy.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import java.util.Objects;

import kotlin.Unit;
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
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.ui.layout.DrateVioBinding;

import app.model2.Order;

import app.model3.OrderStatus;

import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;

import app.util.ParserHelpers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;

public final class OptionsBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Holds one entry, the pActivity property reference, which getPActivity hands to
     * activityProperty on each read.
     */
    public static final KProperty<?>[] propertyReferences;
    public static final Companion Companion;
    /**
     * Parent of every coroutine started in scope; cancelling it in onDestroy stops them all, and
     * as a supervisor job a failing child does not cancel its siblings.
     */
    public final CompletableJob job;
    public final CoroutineScope scope;
    /**
     * Shared delegate instance; it keeps no state and resolves the host each time it is read.
     */
    public final ReadOnlyProperty activityProperty = ActivityProperty.INSTANCE;
    /**
     * Null until onCreateView succeeds; onViewCreated throws if it is still null.
     */
    public DrateVioBinding binding;
    /**
     * Read only in onViewCreated, so it must be set before the view is created for the rate row to
     * show; changing it later does not change the rows.
     */
    public Order orderInfo;
    /**
     * Receives 3 for reorder, 2 for rate and 1 for report; when null, a tap only dismisses the
     * sheet.
     */
    public Function1<? super Integer, Unit> onOptionSelected;

    static {
        KProperty<?>[] properties = new KProperty[1];
        // Describes the pActivity property that getPActivity reads through the delegate.
        PropertyReference1Impl reference = new PropertyReference1Impl(OptionsBottomSheet.class, "pActivity",
                "getPActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        properties[0] = reference;
        propertyReferences = properties;
        Companion = new Companion(null);
        ((ClassReference) Reflection.getOrCreateKotlinClass(OptionsBottomSheet.class)).getSimpleName();
    }

    /**
     * On a reorder tap the callback runs first, with 3, and then the dialog is dismissed; a
     * missing dialog skips the dismissal.
     */
    public final class ReorderClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public ReorderClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            Function1<? super Integer, Unit> function1 = OptionsBottomSheet.this.onOptionSelected;
            if (function1 != null) {
                function1.invoke(3);
            }
            Dialog dialog = OptionsBottomSheet.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    public OptionsBottomSheet() {
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        this.job = supervisorJob;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope runs on the main dispatcher under the supervisor job, so work launched from it
        // runs on the main thread and ends when job is cancelled.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(supervisorJob));
    }

    @Override
    public void onDestroy() {
        // A null cause lets the job create its own default CancellationException.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        super.onDestroy();
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root of the layout must be a ConstraintLayout, or the cast below fails.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_options, viewGroup, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id always holds the view being looked for, so when a lookup returns null and the chain
        // falls through, the exception names that view. Example: if tv_rate is missing, id is
        // R.id.tv_rate and the message carries its resource name.
        int id = R.id.cl_rate;
        ConstraintLayout clRate = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_rate);
        if (clRate != null) {
            id = R.id.cl_reorder;
            ConstraintLayout clReorder = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_reorder);
            if (clReorder != null) {
                id = R.id.cl_report;
                ConstraintLayout clReport = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(view, R.id.cl_report);
                if (clReport != null) {
                    id = R.id.tv_rate;
                    TextView tvRate = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_rate);
                    if (tvRate != null) {
                        id = R.id.tv_reorder;
                        TextView tvReorder = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_reorder);
                        if (tvReorder != null) {
                            id = R.id.tv_report;
                            TextView tvReport = (TextView) ParserHelpers.findViewByIdInChildren(view, R.id.tv_report);
                            if (tvReport != null) {
                                id = R.id.v_rate;
                                View vRate = ParserHelpers.findViewByIdInChildren(view, R.id.v_rate);
                                if (vRate != null) {
                                    id = R.id.v_reorder;
                                    View vReorder = ParserHelpers.findViewByIdInChildren(view, R.id.v_reorder);
                                    if (vReorder != null) {
                                        id = R.id.v_report;
                                        View vReport = ParserHelpers.findViewByIdInChildren(view, R.id.v_report);
                                        if (vReport != null) {
                                            DrateVioBinding drateVioBinding = new DrateVioBinding(root, root, clRate, clReorder, clReport, tvRate, tvReorder, tvReport, vRate, vReorder, vReport);
                                            this.binding = drateVioBinding;
                                            ConstraintLayout rootLayout = drateVioBinding.getRoot();
                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        OrderStatus orderStatus;
        Integer statusId;
        Intrinsics.checkNotNullParameter(view, "view");
        DrateVioBinding drateVioBinding = this.binding;
        boolean showReporting = false;
        if (drateVioBinding != null) {
            TextView reorderText = (TextView) drateVioBinding.reorderText;
            TextHelper textHelper = TextHelper.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(reorderText, "");
            // All three rows are bound through this same bindText call with the same extra
            // arguments.
            TextHelper.bindText(textHelper, reorderText, R.string.label_reorder, 4, null, false, false, 28);
            ViewClickExtensionsKt.setOnThrottledClickListener(reorderText, new ReorderClickListener());
            Order order = this.orderInfo;
            // The rate branch needs a non-null order, status and status id, with the id equal to
            // 4; any missing link or another id, such as 3, hides the rate row whatever the
            // arguments say.
            if (!(order == null || (orderStatus = order.status) == null || (statusId = orderStatus.id) == null || statusId.intValue() != 4)) {
                Bundle ratingArguments = getArguments();
                // When the arguments are null or lacks show_rating, the value defaults to true and the row
                // is shown.
                if (ratingArguments == null || ratingArguments.getBoolean("show_rating", true)) {
                    ConstraintLayout rateLayout = (ConstraintLayout) drateVioBinding.rateLayout;
                    Intrinsics.checkNotNullExpressionValue(rateLayout, "clRate");
                    textHelper.setVisibleOrGone(rateLayout, Boolean.TRUE);
                    TextView rateText = (TextView) drateVioBinding.rateText;
                    Intrinsics.checkNotNullExpressionValue(rateText, "");
                    TextHelper.bindText(textHelper, rateText, R.string.label_rate_gig, 4, null, false, false, 28);
                    // Only this branch attaches the rate listener, so a hidden rate row never gets
                    // one.
                    ViewClickExtensionsKt.setOnThrottledClickListener(rateText, new RateClickListener());
                } else {
                    ConstraintLayout rateLayout = (ConstraintLayout) drateVioBinding.rateLayout;
                    Intrinsics.checkNotNullExpressionValue(rateLayout, "clRate");
                    textHelper.setVisibleOrGone(rateLayout, Boolean.FALSE);
                }
            } else {
                ConstraintLayout rateLayout = (ConstraintLayout) drateVioBinding.rateLayout;
                Intrinsics.checkNotNullExpressionValue(rateLayout, "clRate");
                textHelper.setVisibleOrGone(rateLayout, Boolean.FALSE);
            }
            // Read apart from the rating flag; missing arguments or a missing key count as true,
            // so reporting is on by default.
            Bundle reportingArguments = getArguments();
            if (reportingArguments == null || reportingArguments.getBoolean("show_reporting", true)) {
                showReporting = true;
            }
            // When reporting is off, the report row is hidden.
            if (showReporting) {
                TextView reportText = (TextView) drateVioBinding.reportText;
                Intrinsics.checkNotNullExpressionValue(reportText, "");
                TextHelper.bindText(textHelper, reportText, R.string.label_report_an_issue, 4, null, false, false, 28);
                ViewClickExtensionsKt.setOnThrottledClickListener(reportText, new ReportClickListener());
                return;
            }
            // Only the report row is hidden here, and its text keeps no listener.
            textHelper.setVisibleOrGone((ConstraintLayout) drateVioBinding.reportLayout, Boolean.FALSE);
            return;
        }
        // binding is set only in onCreateView, so reaching this line means it did not complete.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so this call only sets the theme.
        setStyle(0, R.style.DialogStyle);
    }

    public final MainActivity getPActivity() {
        // Reads through the delegate on each call, so the fragment must have a MainActivity host;
        // ActivityProperty casts the result.
        return (MainActivity) this.activityProperty.getValue(this, propertyReferences[0]);
    }

    /**
     * A rate tap sends 2 and then dismisses; this listener is attached only when the rate row is
     * shown.
     */
    public final class RateClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public RateClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            Function1<? super Integer, Unit> function1 = OptionsBottomSheet.this.onOptionSelected;
            if (function1 != null) {
                function1.invoke(2);
            }
            Dialog dialog = OptionsBottomSheet.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * A report tap sends 1 and then dismisses; this listener is attached only when show_reporting
     * is not false.
     */
    public final class ReportClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public ReportClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            Function1<? super Integer, Unit> function1 = OptionsBottomSheet.this.onOptionSelected;
            if (function1 != null) {
                function1.invoke(1);
            }
            Dialog dialog = OptionsBottomSheet.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no members, and its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
