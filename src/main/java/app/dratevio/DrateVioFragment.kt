/*
 * Shows a list of time slots for a gig and, on submit, either opens the order summary or shows an
 * error dialog. The caller sets bookingParams, selectedPackage and gigs on the instance, and gigId
 * and pendingGigKey on the companion, before the view is created. onViewCreated copies gigs into a
 * new TimeSlotAdapter once. After that, the submit button reads the companion values at click time
 * to choose which path to take.
 */
package app.dratevio

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.ScreenUiBinder
import app.base.BaseFragment
import app.base.TypefaceLoader
import app.core.AppConfig
import app.core.RequestHeaders
import c7.TimeSlotAdapter
import app.model2.PackagesModel
import app.model3.DateSlot
import app.model3.Gig
import app.model3.TimeSlot
import app.ui.layout.DrateVioBinding
import app.ui.observers.ObserverDispatcher
import app.ui2.ScreenHelper
import app.ui2.ViewClickExtensionsKt
import app.ordersummary.OrderSummaryFragment
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DrateVioFragment : BaseFragment() {
    lateinit var binding: DrateVioBinding
    internal val activity: MainActivity get() = requireActivity() as MainActivity
    private val scopeJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + scopeJob)
    private var timeSlotAdapter: TimeSlotAdapter? = null
    @JvmField var bookingParams: Gig = Gig()
    @JvmField var selectedPackage: PackagesModel = PackagesModel()
    companion object {
        // Companion fields are shared by every instance. When gigId is above zero, submit reads
        // pendingGigKey with !!, so a null value throws there.
        @JvmField var pendingGigKey: String? = null
        // Starts at 0, which sends submit to the error dialog. A null value throws on the gigId!!
        // comparison.
        @JvmField var gigId: Long? = 0L
    }
    /**
     * Read only in onViewCreated, so later changes do not reach the adapter. A null value leaves
     * the list empty.
     */
    @JvmField var gigs: ArrayList<TimeSlot>? = ArrayList()

    private val dialog = ScreenUiBinder(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DrateVioBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the job behind scope when the view is torn down.
        scopeJob.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner rather than to the fragment itself.
        AppConfig.windowInsets.observe(viewLifecycleOwner, ObserverDispatcher(this))
        dialog.register()

        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnBack) {
            activity.onBackPressed()
        }

        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnSubmit) {

            // For example, gigId 42 opens the summary with orderId 42, while the default 0 or any
            // negative value shows the time-slot error dialog.
            if(gigId!!>0){
                val fragment: OrderSummaryFragment =
                    OrderSummaryFragment().apply {
                        // The qualified receivers keep the values read from this fragment, not
                        // from the OrderSummaryFragment being configured.
                        packageInfo = this@DrateVioFragment.bookingParams
                        orderDetails = this@DrateVioFragment.selectedPackage
                        orderId = DrateVioFragment.gigId!!
                        deliveryDate = pendingGigKey!!
                    }
                // The summary replaces the content of the main activity's flMainContent container.
                ScreenHelper.INSTANCE.replaceFragment(
                    fragment, false, false,
                    activity.supportFragmentManager,
                    activity.binding.flMainContent.id,
                    true, "OrderSummaryFragment")
            }else{
                // This local dialog shadows the dialog field and is a plain Dialog built from
                // dialog_payment_complete.
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Because the dialog is not cancelable, back presses and outside touches do not
                // close it; only btnPositive dismisses it.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_payment_complete)

                val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
                val ivResponseMessage = dialog.findViewById<AppCompatImageView>(R.id.iv_response_message)
                val btnPositive = dialog.findViewById<TextView>(R.id.btn_positive)

                val currentLocaleCode = AppConfig.getCurrentLocaleCode()
                tvTitle.typeface = TypefaceLoader.getMediumFont(currentLocaleCode)
                btnPositive.typeface = TypefaceLoader.getMediumFont(currentLocaleCode)


                ivResponseMessage.setImageResource(R.drawable.ic_round_tick_red)
                // If no current resources are available, the title and button fall back to empty
                // text.
                tvTitle.text = RequestHeaders.getCurrentResources()?.getString(R.string.time_slot_error)?:""
                btnPositive.text = RequestHeaders.getCurrentResources()?.getString(R.string.okay) ?: ""

                ViewClickExtensionsKt.setOnThrottledClickListener(btnPositive) {
                    dialog.dismiss()

                }

                // The transparent window background lets the layout's own background show, and the
                // dialog spans the full screen width.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.show()
            }


        }
        // A fresh adapter with an empty slots list is built each time the view is created.
        timeSlotAdapter = TimeSlotAdapter(TimeSlotAdapterListener()).apply {
            this.slots = ArrayList()
        }
        binding.rvTimeSlots.adapter = timeSlotAdapter
        binding.rvTimeSlots.layoutManager = LinearLayoutManager(activity)

        gigs?.let { gigList ->
            timeSlotAdapter?.let {
                it.slots?.clear()
                it.slots?.addAll(gigList)
                // dateList receives each distinct date once, in first-seen order. For example,
                // dates A, A, B give [A, B]. A null date throws on gig.date!!.
                for (gig in gigList) {
                    if (!it.dateList.contains(gig.date)) {
                        it.dateList.add(gig.date!!)
                    }
                }
                // allSlots gets one DateSlot per time slot, so repeated dates appear once per
                // slot. If allSlots is null, nothing is added.
                for (gig in   gigList) {
                    val slot = DateSlot(gig.date, gig)
                    it.allSlots?.add(slot)
                }
                // Refreshes the list only after slots, dateList and allSlots are all filled.
                it.notifyDataSetChanged()
            }
            // The layout animation runs only when gigs is non-null.
            binding.rvTimeSlots.scheduleLayoutAnimation()
        }
    }
}
