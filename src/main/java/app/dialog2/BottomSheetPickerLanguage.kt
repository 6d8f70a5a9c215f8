/*
 * Bottom sheet that fetches the language list and shows it in a RecyclerView, with a shimmer while
 * it loads. onCreateView finds each required view and builds the binding, or throws naming the
 * first one missing. onViewCreated first labels the sheet for the current locale, then launches
 * the request on scope. The request runs on the IO dispatcher, and back on the main thread the
 * result refills adapter and hides the loaders. onDestroyView cancels whatever the scope still
 * runs.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.GetLanguagesRequest
import app.core.AppConfig
import app.model.Language
import app.ui.layout.ShimmerLoadingBinding
import app.ui.list.LanguageAdapter
import app.util.AppUtils
import app.util.ParserHelpers
import com.bravoria.client.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

/**
 * Bottom sheet that lists the app languages from get_languages. The chosen language is reported
 * through onLanguageSelected, after which the sheet dismisses itself.
 */
class BottomSheetPickerLanguage : BottomSheetDialogFragment() {

    lateinit var binding: ShimmerLoadingBinding
    /**
     * Holds the lifecycle owner and the observer that onViewCreated registers and calls once by
     * hand.
     */
    private var languageObserver = DialogObserverHolder(this)
    @JvmField
    var onLanguageSelected: ((Language) -> Unit)? = null
    /**
     * A SupervisorJob lets one failed child leave the job active, so later launches on scope can
     * still start.
     */
    private val job = SupervisorJob()
    /**
     * Coroutines start on the main thread so they can touch views directly; network work is moved
     * off it with withContext.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + job)
    @JvmField
    var adapter = LanguageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_picker_language, container, false)
        // id is updated before each lookup, so the exception below names the first view that was
        // not found.
        var id = R.id.progress_bar
        val progressBar = ParserHelpers.findViewByIdInChildren(view, id) as ProgressBar?
        if (progressBar != null) {
            id = R.id.rv_choose_language
            val rvChooseLanguage = ParserHelpers.findViewByIdInChildren(view, id) as RecyclerView?
            if (rvChooseLanguage != null) {
                id = R.id.shimmer_language
                val shimmerLanguage = ParserHelpers.findViewByIdInChildren(view, id) as ShimmerFrameLayout?
                if (shimmerLanguage != null) {
                    id = R.id.tv_sub_header
                    val tvSubHeader = ParserHelpers.findViewByIdInChildren(view, id) as TextView?
                    if (tvSubHeader != null) {
                        id = R.id.v_handle
                        val vHandle: View? = ParserHelpers.findViewByIdInChildren(view, id)
                        if (vHandle != null) {
                            val root = view as ConstraintLayout
                            // The root is passed twice, once as the binding's root and once as its
                            // container view, so both fields hold the same layout.
                            binding = ShimmerLoadingBinding(root, root, progressBar, rvChooseLanguage, shimmerLanguage, tvSubHeader, vHandle, 0)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, with id still naming that lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing alone would leave the title unset until the locale next changes, so the
        // current value is pushed once right away.
        AppConfig.localeLiveData.observe(languageObserver.host, languageObserver.observer)
        languageObserver.observer.onChanged(
            AppConfig.localeLiveData.value
                ?: AppConfig.getAppPreferences().getString("language_code", null)
                ?: Locale.getDefault().language
                ?: "en"
        )

        scope.launch {
            binding.shimmerLayout.startShimmer()
            val languageResponse = withContext(Dispatchers.IO) {
                // The request runs on the IO dispatcher and suspends the main-thread block until
                // it returns.
                GetLanguagesRequest(null).invoke(this, null) as ResponseWrapper
            }
            // Any missing level (no body, no response, no data or no languages key) yields null,
            // and the adapter is then left empty.
            val languagesArray =
                languageResponse.jsonBody?.optJSONObject("response")?.optJSONObject("data")
                    ?.optJSONArray("languages")
            adapter.apply {
                // Clearing first keeps a recreated view from listing each language twice.
                items.clear()
                if (languagesArray != null) {
                    items.addAll(AppUtils.parseLanguages(languagesArray))
                }
            }.notifyDataSetChanged()

            with(binding) {
                // Both loaders are hidden whether or not any languages arrived.
                progressBar.visibility = View.GONE
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // Cancels only the children, so a request still running cannot touch the binding of a
        // destroyed view. The job itself stays active, and a recreated view can launch on scope
        // again.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    companion object {
        @JvmField
        val TAG = BottomSheetPickerLanguage::class.simpleName
    }
}
