/*
 * Shows a custom order summary and lets the user pick card or PayPal before paying. onCreateView
 * inflates the layout, resolves every required child view by id and wraps them in an
 * OrderSummaryBinding, which getBinding hands out afterwards. onViewCreated then reads the
 * "custom_gig" argument map into melsaVo, attaches the back, pay, card and PayPal click listeners,
 * and launches GigDetailsCoroutine on the fragment's own main-thread scope. The option listeners
 * call selectPaymentMethod, which records the choice in selectedPayment for PayClickListener to
 * check later. onDestroyView cancels the details job before the view goes away.
 */
package chat.customorder;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import app.base.BaseFragment;
import app.ui2.ViewClickExtensionsKt;
import app.util.ParserHelpers;

import com.bravoria.client.R;

import databinding.OrderSummaryBinding;

import app.auth.ScreenUiBinder;


import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;




/**
 * The fragment instance is handed to each listener it creates. The listeners read and write its
 * public fields directly, except binding and melsaVo, which are reached through getBinding and
 * getMelsaVo so that an unset value fails with the property's name.
 */
public final class CustomOrderSummaryFragment extends BaseFragment {
    /**
     * Built with this fragment when the fragment is constructed; onViewCreated calls its
     * register() before it does anything else with the view.
     */
    public final ScreenUiBinder delegate = new ScreenUiBinder(this);
    /**
     * A SupervisorJob with no parent, so a failing child coroutine does not cancel this job or its
     * other children; it is the Job element of scope.
     */
    public final CompletableJob job;
    /**
     * Combines Dispatchers.Main with job, so coroutines launched here (GigDetailsCoroutine and
     * SubmitOrderCoroutine) start on the main thread and are children of job.
     */
    public final CoroutineScope scope;
    public String summaryTitle;
    public String orderId;
    public String paypalUrl;
    public String stripeUrl;
    /**
     * Read by PaymentSuccessCallback, which passes orderId to it; if either this or orderId is
     * still null at that point, that callback throws UninitializedPropertyAccessException.
     */
    public Function1<? super String, Unit> onSuccess;
    public String orderNote;
    /**
     * Holds the "custom_gig" argument map, set in onViewCreated; PayClickListener reads its
     * "gig_id" and "id" entries.
     */
    public HashMap<String, String> melsaVo;
    /**
     * Set only in onCreateView; read through getBinding, which throws while it is still null.
     */
    public OrderSummaryBinding binding;
    /**
     * Empty means no method chosen yet. selectPaymentMethod stores the caller's string here
     * ("card" or "paypal" from the shown listeners), and PayClickListener will not submit while it
     * is empty.
     */
    public String selectedPayment = "";
    /**
     * Handle of the coroutine started at the end of onViewCreated, kept so onDestroyView can
     * cancel it; null before the launch and after cancellation.
     */
    private Job gigDetailsJob;

    public CustomOrderSummaryFragment() {
        // The job is created first so the same instance can be both stored in job and added to the
        // main dispatcher's context for scope; cancelling job would therefore cancel everything
        // launched on scope.
        CompletableJob newJob = SupervisorKt.SupervisorJob(null);
        this.job = newJob;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(newJob));
    }

    /**
     * Static so the click listeners can call it with the fragment as an argument. The choice is
     * stored before any drawable changes, whatever the string; only "paypal" and "card" also
     * update the radio images. For "card", img_option_paypal gets the unchecked drawable and
     * img_option_card the checked one; any other value leaves both images as they were. It goes
     * through getBinding, so it must not run before onCreateView has built the binding.
     */
    public static final void selectPaymentMethod(CustomOrderSummaryFragment customOrderSummaryFragment, String str) {
        customOrderSummaryFragment.selectedPayment = str;
        // Intrinsics.areEqual compares with equals and tolerates a null str, which then matches
        // neither branch.
        if (Intrinsics.areEqual(str, "paypal")) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) customOrderSummaryFragment.getBinding().imgOptionCard;
            Resources resources = customOrderSummaryFragment.getResources();
            // The other option is unchecked before this one is checked, so after a "paypal" or
            // "card" call exactly one of the two images shows the checked drawable.
            appCompatImageView.setImageDrawable(resources.getDrawable(R.drawable.questionnaire_radio_unchecked, null));
            ((AppCompatImageView) customOrderSummaryFragment.getBinding().imgOptionPaypal).setImageDrawable(customOrderSummaryFragment.getResources().getDrawable(R.drawable.questionnaire_radio_checked, null));
        } else if (Intrinsics.areEqual(str, "card")) {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) customOrderSummaryFragment.getBinding().imgOptionPaypal;
            Resources resources2 = customOrderSummaryFragment.getResources();
            appCompatImageView2.setImageDrawable(resources2.getDrawable(R.drawable.questionnaire_radio_unchecked, null));
            ((AppCompatImageView) customOrderSummaryFragment.getBinding().imgOptionCard).setImageDrawable(customOrderSummaryFragment.getResources().getDrawable(R.drawable.questionnaire_radio_checked, null));
        }
    }

    /**
     * Every view the binding needs must be present in fragment_custom_order_summary. The first
     * absent one aborts with a NullPointerException naming its id, and binding is then left unset.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Assigned from the binding's root once every lookup has succeeded, and returned as the
        // fragment's view.
        ConstraintLayout constraintLayout;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the root comes back detached and no
        // layout params from a container are generated for it.
        View inflate = layoutInflater.inflate(R.layout.fragment_custom_order_summary, null, false);
        // missingId always holds the id of the lookup in progress: it starts at btn_back and is
        // reassigned before each following lookup, so whichever lookup returns null leaves its own
        // id here for the exception message.
        int missingId = R.id.btn_back;
        // Each result is checked against null, and because the ifs are nested, a later lookup runs
        // only if every earlier one found its view.
        ImageView imageView = (ImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.btn_back);
        if (imageView != null) {
            missingId = R.id.btn_pay;
            TextView textView = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.btn_pay);
            if (textView != null) {
                missingId = R.id.cl_header;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(inflate, R.id.cl_header);
                if (constraintLayout2 != null) {
                    missingId = R.id.container;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ParserHelpers.findViewByIdInChildren(inflate, R.id.container);
                    if (fragmentContainerView != null) {
                        missingId = R.id.g_end;
                        Guideline guideline = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.g_end);
                        if (guideline != null) {
                            missingId = R.id.g_start;
                            Guideline guideline2 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.g_start);
                            if (guideline2 != null) {
                                missingId = R.id.img_card;
                                // Example: if img_card is absent, the checks for btn_back through
                                // g_start have passed and missingId was just set to R.id.img_card.
                                // This returns null, and control drops out of every enclosing if
                                // to the throw at the end, which names img_card.
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.img_card);
                                if (appCompatImageView != null) {
                                    missingId = R.id.img_option_card;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.img_option_card);
                                    if (appCompatImageView2 != null) {
                                        missingId = R.id.img_option_paypal;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.img_option_paypal);
                                        if (appCompatImageView3 != null) {
                                            missingId = R.id.img_paypal;
                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ParserHelpers.findViewByIdInChildren(inflate, R.id.img_paypal);
                                            if (appCompatImageView4 != null) {
                                                missingId = R.id.lblPaymentMethodsTitle;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.lblPaymentMethodsTitle);
                                                if (appCompatTextView != null) {
                                                    missingId = R.id.lblServiceFee;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.lblServiceFee);
                                                    if (appCompatTextView2 != null) {
                                                        missingId = R.id.lblServiceFeeTitle;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.lblServiceFeeTitle);
                                                        if (appCompatTextView3 != null) {
                                                            missingId = R.id.lblTotal;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.lblTotal);
                                                            if (appCompatTextView4 != null) {
                                                                missingId = R.id.lblTotalTitle;
                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.lblTotalTitle);
                                                                if (appCompatTextView5 != null) {
                                                                    missingId = R.id.ll_option_card;
                                                                    LinearLayout linearLayout = (LinearLayout) ParserHelpers.findViewByIdInChildren(inflate, R.id.ll_option_card);
                                                                    if (linearLayout != null) {
                                                                        missingId = R.id.ll_option_paypal;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ParserHelpers.findViewByIdInChildren(inflate, R.id.ll_option_paypal);
                                                                        if (linearLayout2 != null) {
                                                                            missingId = R.id.option_text_card;
                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.option_text_card);
                                                                            if (appCompatTextView6 != null) {
                                                                                missingId = R.id.option_text_paypal;
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.option_text_paypal);
                                                                                if (appCompatTextView7 != null) {
                                                                                    missingId = R.id.sgb_custom_order;
                                                                                    Guideline guideline3 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sgb_custom_order);
                                                                                    if (guideline3 != null) {
                                                                                        missingId = R.id.sge_custom_order;
                                                                                        Guideline guideline4 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sge_custom_order);
                                                                                        if (guideline4 != null) {
                                                                                            missingId = R.id.sgs_custom_order;
                                                                                            Guideline guideline5 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sgs_custom_order);
                                                                                            if (guideline5 != null) {
                                                                                                missingId = R.id.sgt_custom_order;
                                                                                                Guideline guideline6 = (Guideline) ParserHelpers.findViewByIdInChildren(inflate, R.id.sgt_custom_order);
                                                                                                if (guideline6 != null) {
                                                                                                    missingId = R.id.tv_delivery_time;
                                                                                                    TextView textView2 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_delivery_time);
                                                                                                    if (textView2 != null) {
                                                                                                        missingId = R.id.tv_delivery_time_lbl;
                                                                                                        TextView textView3 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_delivery_time_lbl);
                                                                                                        if (textView3 != null) {
                                                                                                            missingId = R.id.tv_delivery_unit;
                                                                                                            TextView textView4 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_delivery_unit);
                                                                                                            if (textView4 != null) {
                                                                                                                missingId = R.id.tv_description;
                                                                                                                TextView textView5 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_description);
                                                                                                                if (textView5 != null) {
                                                                                                                    missingId = R.id.tv_description_lbl;
                                                                                                                    TextView textView6 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_description_lbl);
                                                                                                                    if (textView6 != null) {
                                                                                                                        missingId = R.id.tv_price;
                                                                                                                        TextView textView7 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_price);
                                                                                                                        if (textView7 != null) {
                                                                                                                            missingId = R.id.tv_price_lbl;
                                                                                                                            TextView textView8 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_price_lbl);
                                                                                                                            if (textView8 != null) {
                                                                                                                                missingId = R.id.tv_summary;
                                                                                                                                TextView textView9 = (TextView) ParserHelpers.findViewByIdInChildren(inflate, R.id.tv_summary);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    missingId = R.id.vDivider;
                                                                                                                                    // vDivider is kept as a plain View because no
                                                                                                                                    // narrower type is cast here; it is the last of the
                                                                                                                                    // 32 lookups.
                                                                                                                                    View findViewByIdInChildren = ParserHelpers.findViewByIdInChildren(inflate, R.id.vDivider);
                                                                                                                                    if (findViewByIdInChildren != null) {
                                                                                                                                        // Reached only when all 32 views were found. The
                                                                                                                                        // root cast assumes the layout's top-level view is a
                                                                                                                                        // ConstraintLayout and throws ClassCastException
                                                                                                                                        // otherwise. The views are passed by position in
                                                                                                                                        // lookup order, so adding or reordering a view means
                                                                                                                                        // changing the lookup chain and this argument list
                                                                                                                                        // together.
                                                                                                                                        this.binding = new OrderSummaryBinding((ConstraintLayout) inflate, imageView, textView, constraintLayout2, fragmentContainerView, guideline, guideline2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, linearLayout, linearLayout2, appCompatTextView6, appCompatTextView7, guideline3, guideline4, guideline5, guideline6, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, findViewByIdInChildren);
                                                                                                                                        // Both cases take the binding's root, so the same
                                                                                                                                        // view is returned whatever value variant holds.
                                                                                                                                        switch (getBinding().variant) {
                                                                                                                                            case 0:
                                                                                                                                                constraintLayout = getBinding().root;
                                                                                                                                                break;
                                                                                                                                            default:
                                                                                                                                                constraintLayout = getBinding().root;
                                                                                                                                                break;
                                                                                                                                        }
                                                                                                                                        // Fails with an exception naming "binding.root" if
                                                                                                                                        // the root field is null.
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                                                                                                        return constraintLayout;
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
        // Reached when any lookup returns null. getResourceName turns missingId into its full
        // package:id/name form for the message, so a missing tv_price is reported by that resource
        // name rather than by a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Requires a serializable HashMap under "custom_gig" in the arguments; without it this throws
     * before any listener is attached, and the screen is left without click handling.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Called first, before the argument is read and before any listener or coroutine exists.
        this.delegate.register();
        Bundle arguments = this.getArguments();
        // A missing arguments Bundle yields null here instead of failing, getSerializable also
        // returns null when the "custom_gig" key is absent, and a value of another type fails the
        // HashMap cast with ClassCastException.
        HashMap<String, String> hashMap = (HashMap) (arguments == null ? null : arguments.getSerializable("custom_gig"));
        // Turns either null case into a NullPointerException, so the fragment cannot go on without
        // the map.
        Intrinsics.checkNotNull(hashMap);
        // melsaVo is set before the listeners are attached, because PayClickListener reads it
        // through getMelsaVo.
        this.melsaVo = hashMap;
        // onCreateView has already run by the time onViewCreated is called, so getBinding returns
        // the binding here instead of throwing.
        OrderSummaryBinding binding = getBinding();
        // Each listener gets this fragment and reaches its state through it: the two option rows
        // call selectPaymentMethod, and the pay button reads selectedPayment and melsaVo.
        ImageView imageView = (ImageView) binding.btnBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnBack");
        ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new BackClickListener(this));
        TextView textView = binding.btnPay;
        Intrinsics.checkNotNullExpressionValue(textView, "btnPay");
        // selectedPayment is still empty at this point, so a pay click before either option is
        // chosen only shows a toast.
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new PayClickListener(this));
        LinearLayout linearLayout = (LinearLayout) binding.llOptionCard;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llOptionCard");
        ViewClickExtensionsKt.setOnThrottledClickListener(linearLayout, new CardOptionClickListener(this));
        LinearLayout linearLayout2 = (LinearLayout) binding.llOptionPaypal;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llOptionPaypal");
        ViewClickExtensionsKt.setOnThrottledClickListener(linearLayout2, new PaypalOptionClickListener(this));
        // Launched last, after melsaVo and all four click listeners are in place.
        this.gigDetailsJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GigDetailsCoroutine(this).run(continuation));
    }

    /**
     * Cancels the details coroutine before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        // Null when onViewCreated never reached the launch, or when an earlier onDestroyView
        // already cancelled and cleared the job.
        if (this.gigDetailsJob != null) {
            // Cancelling with a null cause uses the default CancellationException and stops the
            // details coroutine once the view is gone. Coroutines started by PayClickListener are
            // launched on scope without being stored here, so this call does not cancel them.
            this.gigDetailsJob.cancel((java.util.concurrent.CancellationException) null);
            // Cleared so that a second onDestroyView without a new onViewCreated skips the cancel.
            this.gigDetailsJob = null;
        }
        // super runs after the cancel, so the job is already stopped when BaseFragment's own
        // teardown runs.
        super.onDestroyView();
    }

    /**
     * Used by selectPaymentMethod and onViewCreated; it returns a binding from the end of
     * onCreateView onward.
     */
    public final OrderSummaryBinding getBinding() {
        OrderSummaryBinding orderSummaryBinding = this.binding;
        if (orderSummaryBinding != null) {
            return orderSummaryBinding;
        }
        // throwUninitializedPropertyAccessException always throws an
        // UninitializedPropertyAccessException naming the property. The throw null after it is
        // never reached and only satisfies Java's rule that the method must return or throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * melsaVo stays null until onViewCreated has read the argument. Before then, this takes the
     * same failure path as getBinding.
     */
    public final HashMap<String, String> getMelsaVo() {
        HashMap<String, String> hashMap = this.melsaVo;
        if (hashMap != null) {
            return hashMap;
        }
        // Same two steps as getBinding, with "melsaVo" as the property name in the exception.
        Intrinsics.throwUninitializedPropertyAccessException("melsaVo");
        throw null;
    }
}
