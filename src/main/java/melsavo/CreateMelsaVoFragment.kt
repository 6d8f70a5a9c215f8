/*
 * Bottom sheet that collects budget, deadline unit and description for a custom gig and hands the
 * request to CreateMelsaVoApiDelegate. It owns the coroutine scope the delegate launches in. Its
 * SupervisorJob is cancelled in onDestroy, which stops any request still in flight. onViewCreated
 * reads the end user id, fills the units spinner, attaches throttled click listeners and creates
 * the delegate, in that order. The caller receives the created gig through onGigCreated.
 */
package melsavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.auth.ScreenUiBinder
import app.base.BaseActivity
import app.core.AppConfig
import app.core.RequestHeaders
import app.ui2.TextHelper
import app.ui2.ViewClickExtensionsKt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import ui.localespinner.LocaleSpinnerAdapter
import databinding.FragmentCreateCustomGigBinding

/**
 * Bottom sheet to create a custom gig from a chat with an end user.
 * Sends budget, deadline and description for the chat.
 */
class CreateMelsaVoFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentCreateCustomGigBinding
    private val lifecycleHelper = ScreenUiBinder(this)
    var apiDelegate: CreateMelsaVoApiDelegate? = null
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope for later
     * requests.
     */
    private val job: Job = SupervisorJob()
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    lateinit var endUserId: String

    /**
     * The opener sets this before the sheet is shown. The delegate calls it with the gig map only
     * after a successful create.
     */
    @JvmField var onGigCreated: ((HashMap<String, String>) -> Unit)? = null

    /**
     * Dismisses the loading dialog the delegate opened. It then toasts the given message, or the
     * generic error string, or an empty string when resources are unavailable.
     */
    fun showError(message: String?) {
        (activity as BaseActivity).dismissLoadingDialog()
        (activity as BaseActivity).showToast(message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate default layout for this fragment
        binding = FragmentCreateCustomGigBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleHelper.register()
        // If the bundle has no "endUserId" key, getString returns the "" default.
        endUserId = arguments?.getString("endUserId", "")!!
        TextHelper.applyOutline(TextHelper.INSTANCE, binding.ivSheetClose, AppConfig.getVopCircle(), 0, true, 6)

        // Setup Units Spinner
        val myAdapter: ArrayAdapter<CharSequence> =
            ArrayAdapter.createFromResource(requireContext(), R.array.units, R.layout.sp_dropdown_item)
        myAdapter.setDropDownViewResource(R.layout.sp_dropdown_item)
        // Unit labels are read from RequestHeaders.getCurrentResources(), not from the fragment's own
        // context.
        binding.spCcgUnits.setAdapter(LocaleSpinnerAdapter(RequestHeaders.getCurrentResources()!!.getStringArray(R.array.units).toCollection(ArrayList())))

        // Both handlers receive this fragment. Throttling stops rapid repeat taps from sending
        // duplicate create requests.
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.ivSheetClose, SheetCloseClickListener(this))
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnCcgCreateGig, CreateGigClickListener(this))
        // The delegate is created last, once the binding and arguments are ready for it to use.
        apiDelegate = CreateMelsaVoApiDelegate(this)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy ends pending requests, so their callbacks do not reach
        // a destroyed fragment.
        job.cancel()
        super.onDestroy()
    }

}
