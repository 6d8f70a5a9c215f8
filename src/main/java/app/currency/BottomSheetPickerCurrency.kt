/*
 * Shows a bottom-sheet list of currencies that the user picks from, filled from a currencies
 * request on each view creation. The view is inflated in onCreateView, and onViewCreated then
 * pushes the current language to the title observer and loads the list in a coroutine. The request
 * runs on the IO dispatcher, and the adapter and shimmer are then updated back on the main thread.
 * onDestroyView cancels that coroutine so it cannot touch a destroyed binding.
 */
package app.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.GetCurrenciesCall
import app.core.AppConfig
import app.model.Currency
import app.ui.list.CurrencyAdapter
import app.util.DataHelpers
import com.bravoria.client.R
import com.bravoria.client.databinding.BottomSheetPickerCurrencyBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class BottomSheetPickerCurrency : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetPickerCurrencyBinding
    /**
     * Its fragment serves as the lifecycle owner and its title as the observer for locale changes.
     */
    private var currencyObserver = TitleHolder(this)
    @JvmField
    var onCurrencySelected: ((Currency) -> Unit)? = null
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later launches still
     * run.
     */
    private val job = SupervisorJob()
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + job)
    @JvmField
    var currencyViewModel = CurrencyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPickerCurrencyBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        AppConfig.localeLiveData.observe(currencyObserver.fragment, currencyObserver.title)
        // Feeds the observer at once with the first available language: the live value, then the
        // stored "language_code" preference, then the device language.
        currencyObserver.title.onChanged(
            AppConfig.localeLiveData.value
                ?: AppConfig.getAppPreferences().getString("language_code", null)
                ?: Locale.getDefault().language
                ?: "en"
        )

        // Runs on the main dispatcher, so binding and adapter changes here happen on the UI thread
        // and only the request moves to IO.
        scope.launch {
            binding.shimmerCurrency.startShimmer()
            val currencyResponse = withContext(Dispatchers.IO) {
                GetCurrenciesCall(null).invoke(this, null) as ResponseWrapper
            }

            // Any missing level in response.data.currencies gives null, which selects the fallback
            // list below.
            val currenciesArray =
                currencyResponse.jsonBody?.optJSONObject("response")?.optJSONObject("data")
                    ?.optJSONArray("currencies")
            currencyViewModel
                .apply {
                    // Clearing first makes the list a full replacement rather than an append.
                    items.clear()
                    items.addAll(currenciesArray?.let {
                        // Entries that are not JSON objects, or that parseCurrency turns into
                        // null, are dropped. An empty but present array gives an empty list, not
                        // the fallback.
                        ArrayList<Currency>((0 until it.length()).mapNotNull { i ->
                            val json = it.optJSONObject(i)
                            json?.let { DataHelpers.parseCurrency(it) }
                        })
                    } ?: listOf(

                        // Fallback when the response carries no currency list
                        Currency(
                            1, "Qatari Riyal", "QAR"
                        ), Currency(
                            2, "US Dollar", "USD"
                        ), Currency(
                            3, "Turkish lira", "TRY"
                        )

                    ))
                }.notifyDataSetChanged()


            with(binding) {
                // Loading indicators are hidden only after the list is in place.
                progressBar.visibility = View.GONE
                shimmerCurrency
                    .apply {
                        stopShimmer()
                        visibility = View.GONE
                    }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels only the children and not the job, so the scope stays usable if the view is
        // created again.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    companion object {
        @JvmField
        val TAG = BottomSheetPickerCurrency::class.simpleName
    }
}
