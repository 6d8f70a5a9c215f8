/*
 * Shows an order summary for a chosen package and places the order with a card or PayPal payment
 * method. The host sets packageInfo, orderDetails, deliveryDate and orderId before the view is
 * created, because onViewCreated reads them once to fill the views. onCreateView builds the
 * binding by looking up each view by id, and onViewCreated fills that binding and wires the
 * clicks. selectPaymentMethod stores the choice in paymentMethod, the pay click checks it, and
 * submitPayment hands it to SubmitOrderCoroutine inside the fragment's coroutine scope.
 * showPaymentResultDialog reports the outcome, and on success it replaces this screen with
 * QuestionnaireHomeFragment.
 */
package app.ordersummary

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ScreenUiBinder
import app.base.BaseFragment
import app.binding.OrderDetailsBinding
import app.core.AppConfig
import app.core.RequestHeaders
import app.gig.adapters.FeatureAdapter
import app.model2.PackagesModel
import app.model3.Gig
import app.questionnaire.QuestionnaireHomeFragment
import app.gig.list.InsetsListener
import app.ui2.ScreenHelper
import app.ui2.ViewClickExtensionsKt
import app.util.ApiHelpers
import app.base.TypefaceLoader
import com.bumptech.glide.Glide
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class OrderSummaryFragment : BaseFragment() {
    companion object {
        /**
         * These are mutable shared values; onlineMode and onsiteMode are compared with
         * packageInfo.type to decide which order id the pay click sends.
         */
        var orderIdKey: String = "order_id"
        var paypalLink: String = "paypal_link"
        var stripeLink: String = "stripe_link"
        var onlineMode: String = "online"
        var onsiteMode: String = "onsite"
    }
    private lateinit var packageFeatureAdapter: FeatureAdapter
    /**
     * Expected as "yyyy-MM-dd"; null hides both delivery date views, and text that fails to parse
     * leaves priceView's text null.
     */
    var deliveryDate:String?=null
    @JvmField var packageInfo :Gig= Gig()
    var orderDetails:PackagesModel= PackagesModel()
    /**
     * Read only for onsite packages, where the pay click unwraps it with !!, so a null there
     * throws.
     */
    var orderId:Long?=0
    internal var paymentMethod = "" // "card" or "paypal", empty until chosen
    /**
     * requireActivity throws IllegalStateException when the fragment is detached, and the cast
     * throws if the host is not a MainActivity.
     */
    internal val activity: MainActivity get() = requireActivity() as MainActivity

    /**
     * A SupervisorJob keeps one failing child from cancelling the others, and Dispatchers.Main
     * runs every launched block on the UI thread.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val screenUiBinder = ScreenUiBinder(this)
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainHandler: Handler

    fun showPaymentResultDialog(
        isSuccess: Boolean,
        isInvalidCard: Boolean
    ) {

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog, so the positive button is the
        // only way out.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_payment_complete)

        val txtTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val imgIcon = dialog.findViewById<AppCompatImageView>(R.id.iv_response_message)
        val btnPositive = dialog.findViewById<TextView>(R.id.btn_positive)

        // The light font is picked for the current locale code, so title and button follow the app
        // language.
        txtTitle.typeface =
            TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())
        btnPositive.typeface =
            TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())

        if (isSuccess) {
            imgIcon.setImageResource(R.drawable.ic_round_tick_green)
            // If no Resources object is available, the text falls back to an empty string instead
            // of failing.
            txtTitle.text = RequestHeaders.getCurrentResources()?.getString(R.string.payment_success)?:""
            btnPositive.text =  RequestHeaders.getCurrentResources()?.getString(R.string.next)?:""
        } else {
            imgIcon.setImageResource(
                R.drawable.ic_round_tick_red
            )
            txtTitle.text = RequestHeaders.getCurrentResources()?.getString(R.string.payment_failed)?:""
            btnPositive.text =  RequestHeaders.getCurrentResources()?.getString(R.string.btn_cancel)?:""
        }

        // Throttling keeps rapid taps from opening the questionnaire more than once.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnPositive) {
            if (isSuccess)
            {
                // The callback gets both this fragment and the new one; the !! unwraps throw a
                // NullPointerException if either id is null.
                val nextFragment = QuestionnaireHomeFragment().apply {
                    callback = ResultBannerUpdater(this@OrderSummaryFragment, this)
                    sessionId = packageInfo.id!!.toInt()
                    userId = orderDetails.id!!.toInt()
                    // While orderIdKey holds non-numeric text, such as its initial "order_id",
                    // toIntOrNull returns null and retryCount becomes 0.
                    retryCount = orderIdKey.toIntOrNull() ?: 0
                }
                // The questionnaire replaces this fragment in the activity's main content
                // container under the tag "QuestionnaireFragment".
                ScreenHelper.INSTANCE.replaceFragment(
                    nextFragment,
                    false,
                    false,
                    activity.supportFragmentManager,
                    activity.binding.flMainContent.id,
                    false,
                    "QuestionnaireFragment"
                )
                dialog.dismiss()
            }
            else {
                dialog.dismiss()
            }

            dialog.dismiss()

        }

        // A transparent window background lets the dialog layout's own shape show; the width fills
        // the screen and the height wraps the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    private lateinit var binding :OrderDetailsBinding

    /* ================= VIEW ================= */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the root's layout_ attributes are not applied from a
        // parent; the container supplies its own params when the view is attached.
        val binding_ = inflater.inflate(R.layout.fragment_order_summary,null,false)

        // Looks up a view the layout must contain and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            binding_.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + binding_.resources.getResourceName(id))

        // Arguments are matched to OrderDetailsBinding's constructor by position, so their order
        // must follow its parameters; the root cast throws unless the layout root is a
        // CoordinatorLayout.
        binding =  OrderDetailsBinding(
            binding_ as CoordinatorLayout,
            requireChild(R.id.btnBack),
            requireChild(R.id.btnPay),
            requireChild(R.id.clvHeader),
            requireChild(R.id.clvOrderSummaryRoot),
            requireChild(R.id.fl_pay),
            requireChild(R.id.gdlSlotSafeBottom),
            requireChild(R.id.img_card),
            requireChild(R.id.img_option_card),
            requireChild(R.id.img_option_paypal),
            requireChild(R.id.img_paypal),
            requireChild(R.id.imgStar),
            requireChild(R.id.lblDeliveryDate),
            requireChild(R.id.lblDeliveryDateTitle),
            requireChild(R.id.lblOrderRating),
            requireChild(R.id.lblOrderRatingTotal),
            requireChild(R.id.lblOrderSummaryTitle),
            requireChild(R.id.lblOrderTitle),
            requireChild(R.id.lblPackageDeliveryDays),
            requireChild(R.id.lblPackageDeliveryTitle),
            requireChild(R.id.lblPackageDescription),
            requireChild(R.id.lblPackagePrice),
            requireChild(R.id.lblPackagePriceTitle),
            requireChild(R.id.lblPackageSelectedName),
            requireChild(R.id.lblPackageSelectedTitle),
            requireChild(R.id.lblPaymentMethodsTitle),
            requireChild(R.id.lblServiceFee),
            requireChild(R.id.lblServiceFeeTitle),
            requireChild(R.id.lblTotal),
            requireChild(R.id.lblTotalTitle),
            requireChild(R.id.ll_option_card),
            requireChild(R.id.ll_option_paypal),
            requireChild(R.id.option_text_card),
            requireChild(R.id.option_text_paypal),
            requireChild(R.id.orderImage),
            requireChild(R.id.orderImageCard),
            requireChild(R.id.rvPackageFeatures),
            requireChild(R.id.scrollView),
            requireChild(R.id.vDivider1),
            requireChild(R.id.vDivider2),
            requireChild(R.id.viewLoginBackground)
        )
        return binding.agreeCheckBox as CoordinatorLayout
    }

    /**
     * The binding field is private, so this exposes it to other classes.
     */
    fun getBinding(): OrderDetailsBinding = binding

    fun requireMainActivity(): MainActivity = activity

    fun showProgress() {
        activity.showLoadingDialog()
    }

    fun dismissProgress() {
        activity.dismissLoadingDialog()
    }

    /** Called once the order is placed, before the payment page or result dialog opens. */
    fun resetPaymentState() {
        // It only hides the loading dialog, just as dismissProgress does.
        activity.dismissLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears the insets listener installed in onViewCreated, so the activity's root view
        // stops calling into this fragment once its view is gone.
        activity.window?.decorView?.rootView?.setOnApplyWindowInsetsListener(null)
        // Only the running children are cancelled, so the job stays active and scope.launch
        // works again if the view is created again.
        job.cancelChildren()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainHandler = Handler(requireContext().mainLooper)
        activity.window?.decorView?.rootView?.setOnApplyWindowInsetsListener(InsetsListener(this))

        // The adapter starts with an empty list and is filled in place below from
        // orderDetails.features.
        packageFeatureAdapter = FeatureAdapter(arrayListOf())
        (binding.iconView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = packageFeatureAdapter
        }
        packageInfo.let { pkg ->
            binding.apply {
                shippingView.text = pkg.title
                totalView.text = ApiHelpers.formatDecimal(pkg.reviewsAverage)
                // The review count is wrapped in parentheses, so a total of 12 shows as "(12)".
                discountView.text = "(${pkg.reviewsTotal})"
                if (deliveryDate!=null){
                    quantityView.visibility = View.VISIBLE
                    val getDeliverDate=deliveryDate;
                    priceView.text = getDeliverDate?.let { originalDate ->
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        val date: Date? = try {
                            inputFormat.parse(originalDate)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            null
                        }
                        date?.let {
                            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
                            outputFormat.format(it)
                        }
                    }
                }else{
                    quantityView.visibility = View.GONE
                    priceView.visibility = View.GONE
                }

                // Glide ties the load to the root view's lifecycle and shows the placeholder while
                // loading and when the load fails.
                Glide.with(agreeCheckBox as CoordinatorLayout).load(pkg.thumbnail).placeholder(R.drawable.client_placeholder)
                    .error(R.drawable.client_placeholder).into(zipInput as AppCompatImageView)
            }
            orderDetails?.let {
                binding.apply {
                    noteView.text = orderDetails.name
                    dateView.text=orderDetails.description
                    // Unit and time are joined by a single space, in that order.
                    subtotalView.text = "${orderDetails.deadlineUnit} ${orderDetails.deadlineTime}"
                    timeView.text ="${orderDetails.currency?.symbol} ${ApiHelpers.formatDecimal(orderDetails.amount)}"
                    paymentLabel.text ="${orderDetails.currency?.symbol} ${orderDetails.serviceFeeAmount}"
                    (emailInput as AppCompatTextView).text ="${orderDetails.currency?.symbol} ${orderDetails.totalAmount}"

                    // The adapter's own list is mutated, then notifyDataSetChanged rebinds every
                    // row and scheduleLayoutAnimation replays the list's entry animation.
                    val currentList = packageFeatureAdapter.items
                    currentList.clear()
                    // A package without features leaves the list empty.
                    orderDetails.features?.let { currentList.addAll(it) }
                    packageFeatureAdapter.notifyDataSetChanged()
                    (binding.iconView as RecyclerView).scheduleLayoutAnimation()
                }
            }



        }
        // Registration follows the view filling above, once the binding is fully populated.
        screenUiBinder.register()

        ViewClickExtensionsKt.setOnThrottledClickListener(binding.logoView) { activity.onBackPressed() }

        // Pressing pay without a chosen method shows a toast and stops.
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.titleView) {
            if (paymentMethod.isEmpty()) {
                showToast(RequestHeaders.getCurrentResources()?.getString(R.string.choose_payment))
                return@setOnThrottledClickListener
            }

            // Online packages send 0L as the new id, onsite packages send orderId, and any other
            // type does nothing.
            if(packageInfo.type== onlineMode){
                submitPayment(this,packageInfo.id?.toInt(),orderDetails.id?.toInt(),0L)
            }else if(packageInfo.type== onsiteMode){
                submitPayment(this,packageInfo.id?.toInt(),orderDetails.id?.toInt(),orderId!!)
            }


        }

        // This option selects "card" and the next one selects "paypal"; both go through
        // selectPaymentMethod, which swaps the radio images.
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.addressInput as View) {
            selectPaymentMethod(this,"card")
        }

        ViewClickExtensionsKt.setOnThrottledClickListener(binding.startGuideline as View) {
            selectPaymentMethod(this,"paypal")
        }
    }


    /**
     * The fragment is passed in explicitly and all state is written on it: for "card"
     * detailsLayout shows checked and actionsLayout unchecked, and for "paypal" the reverse. Any
     * other string is stored without touching the images and is later rejected by submitPayment.
     */
    fun selectPaymentMethod(
        category: OrderSummaryFragment,
        method: String
    ) {
        category.paymentMethod = method
        if(method=="paypal"){
            (category.binding.detailsLayout as AppCompatImageView).setImageDrawable(ResourcesCompat.getDrawable(category.resources, R.drawable.questionnaire_radio_unchecked,null))
            (category.binding.actionsLayout as AppCompatImageView).setImageDrawable(category.resources.getDrawable(R.drawable.questionnaire_radio_checked,null))
        }else if(method=="card"){
            (category.binding.actionsLayout as AppCompatImageView).setImageDrawable(ResourcesCompat.getDrawable(category.resources, R.drawable.questionnaire_radio_unchecked,null))
            (category.binding.detailsLayout as AppCompatImageView).setImageDrawable(category.resources.getDrawable(R.drawable.questionnaire_radio_checked,null))
        }

    }

    /**
     * The ids arrive as nullable values and are passed on unchanged with newId to
     * SubmitOrderCoroutine.
     */
    fun submitPayment(
        category: OrderSummaryFragment,
        packageId: Int?,
        orderId: Int?,
        newId: Long?
    ) {
        // Launched in the fragment's scope, so onDestroyView cancels the work if the view goes
        // away before it finishes.
        category.scope.launch {
            // A method other than "card" or "paypal" only shows a toast; otherwise the order is
            // submitted.
            if (category.paymentMethod != "card" && category.paymentMethod != "paypal") {
                category.activity.runOnUiThread {
                    category.showToast(
                        RequestHeaders.getCurrentResources()?.getString(R.string.not_valid_card_msg))
                }
            } else {
                // Only "card" or "paypal" reach this point, so the order is always submitted with
                // a method the screen offers.
                SubmitOrderCoroutine(category, packageId, orderId, newId).execute()
            }

        }
    }

}
