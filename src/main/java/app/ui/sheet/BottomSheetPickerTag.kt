/*
 * Loads the tag list in the background, lets the user narrow it by a search keyword and reports
 * the chosen tags when the sheet is destroyed. onCreateView builds the binding, and onViewCreated
 * applies the language, shows the loading animation, fetches the tags on the IO dispatcher, parses
 * them into tags, fills the adapter and only then attaches the search listener. tags is shared by
 * the adapter, the search filter and onDestroy, while selectedTags only seeds the initial
 * tagSelected flags by tagId.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.bravoria.client.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.AppConfig
import app.model2.AppTag
import api2.CategoryTagsFetch
import net.sydalor.ResponseWrapper
import app.ui.layout.ActiveOrdersBinding
import app.ui.list.TagAdapter
import app.util.ApiHelpers
import app.util.ParserHelpers
import evvorix.TagListUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Bottom sheet that loads tags, filters them by the search keyword and hands the selected ones to
 * onSelectedCallback from onDestroy().
 */
class BottomSheetPickerTag : BottomSheetDialogFragment() {

    companion object {
        /**
         * Nullable because simpleName is nullable; for this class it is "BottomSheetPickerTag".
         */
        @JvmField val TAG: String? = BottomSheetPickerTag::class.simpleName
    }

    // Binding
    lateinit var binding: ActiveOrdersBinding
    private var messageHolder = MessageHolder(this)
    /**
     * Called once from onDestroy with the tags whose tagSelected flag is set; when null, the
     * selection is dropped.
     */
    @JvmField var onSelectedCallback: ((ArrayList<AppTag>) -> Unit)? = null

    // Coroutine Job to manage asynchronous tasks
    private val job = SupervisorJob()
    /**
     * The SupervisorJob stops one failing child from cancelling the others, and onDestroyView
     * cancels only the children, so the scope stays usable if the view is created again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * parseContent appends to this list and never clears it; the adapter is given this same
     * instance, not a copy.
     */
    internal var tags = ArrayList<AppTag>()
    @JvmField internal var adapter: TagAdapter = TagAdapter()
    /**
     * Preselection supplied by the caller and matched against loaded tags by tagId; it is never
     * read back for the result.
     */
    @JvmField var selectedTags = ArrayList<AppTag>()

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_picker_tag, container, false)
        // The cast runs before any lookup, so a layout whose root is not a ConstraintLayout fails
        // with a ClassCastException.
        val root = view as ConstraintLayout
        // Each required child is looked up in turn; the id of a missing one is reported
        var id = R.id.iv_sheet_close
        val ivSheetClose = ParserHelpers.findViewByIdInChildren(view, id) as ImageView?
        if (ivSheetClose != null) {
            id = R.id.progress_bar
            val progressBar = ParserHelpers.findViewByIdInChildren(view, id) as ProgressBar?
            if (progressBar != null) {
                id = R.id.rv_choose_job_tags
                val rvChooseJobTags = ParserHelpers.findViewByIdInChildren(view, id) as RecyclerView?
                if (rvChooseJobTags != null) {
                    id = R.id.shimmer_tag
                    val shimmerTag = ParserHelpers.findViewByIdInChildren(view, id) as ShimmerFrameLayout?
                    if (shimmerTag != null) {
                        id = R.id.sv_keyword
                        val svKeyword = ParserHelpers.findViewByIdInChildren(view, id) as SearchView?
                        if (svKeyword != null) {
                            id = R.id.tv_sub_header
                            val tvSubHeader = ParserHelpers.findViewByIdInChildren(view, id) as TextView?
                            if (tvSubHeader != null) {
                                id = R.id.v_handle
                                val vHandle: View? = ParserHelpers.findViewByIdInChildren(view, id)
                                if (vHandle != null) {
                                    binding = ActiveOrdersBinding(root, root, ivSheetClose, progressBar, rvChooseJobTags, shimmerTag, svKeyword, tvSubHeader, vHandle)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // Cancelling before super stops an unfinished fetch from touching binding after its views
        // are gone.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The result comes from the flags on tags, not from selectedTags; if the fetch yielded no
        // tags, the callback gets an empty list.
        val finalSelectedTags = ArrayList<AppTag>().apply {
            tags.forEach { if (it.tagSelected) add(it) }  // Collect selected tags
        }
        onSelectedCallback?.invoke(finalSelectedTags)  // Trigger callback with selected tags
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the current language now and follow later changes
        AppConfig.localeLiveData.observe(messageHolder.fragment, messageHolder.messageLiveData)
        // The locale is resolved in order: current LiveData value, then the stored "language_code"
        // preference, then the device language, with "en" as the last fallback.
        messageHolder.messageLiveData.onChanged(
            AppConfig.localeLiveData.value
                ?: AppConfig.getAppPreferences().getString("language_code", null)
                ?: Locale.getDefault().language
                ?: "en"
        )

        // Launch coroutine on the Main dispatcher to update UI and callbacks
        scope.launch {
            with(binding) {
                startAnimation()
                // The network call runs off the main thread; a result of any other type than
                // ResponseWrapper fails the cast and ends the coroutine.
                val tagRes = withContext(Dispatchers.IO) { CategoryTagsFetch(null).invoke(this, null) } as ResponseWrapper
                parseContent(tagRes)
                adapter.items = tags
                adapter.notifyDataSetChanged()
                stopAnimation()
                // Attached only after loading, so typing earlier filters nothing.
                svKeyword.setOnQueryTextListener(SearchQueryListener(this@BottomSheetPickerTag))
            }
        }
    }

    /**
     * Implements both the AppCompat and the framework listener interfaces so either SearchView
     * type can use it.
     */
    class SearchQueryListener(val fragment: BottomSheetPickerTag) : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {

        /**
         * Returning false leaves submit handling to the SearchView.
         */
        override fun onQueryTextSubmit(query: String): Boolean { return false }

        override fun onQueryTextChange(newText: String): Boolean {
            CoroutineScope(Dispatchers.Main).launch {
                // An empty query restores the full list instead of filtering.
                if(newText.length == 0) {
                    fragment.adapter.items = fragment.tags
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    val data = ArrayList<AppTag>()
                    fragment.tags.forEach { item ->
                        val title = item.tagName?.lowercase(Locale.ROOT)?.trim()
                        val query = newText.lowercase(Locale.ROOT).trim()
                        val matches = title?.contains(query)
                        if(matches!!) {
                            data.add(item)
                        }
                    }
                    fragment.requireActivity().runOnUiThread(TagListUpdater(fragment, data))
                }
            }
            return true
        }
    }

    /**
     * If any level of response.data.tags is missing, nothing is added, but the selection flags are
     * still copied onto the existing tags.
     */
    private fun parseContent(tagRes: ResponseWrapper) {
        if (tagRes.jsonBody != null) {
            if (tagRes.jsonBody?.optJSONObject("response") != null) {
                if (tagRes.jsonBody?.optJSONObject("response")?.optJSONObject("data") != null) {
                    if (tagRes.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("tags") != null) {
                        tagRes.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("tags")?.let { namedItems ->
                            tags.addAll(ApiHelpers.parseNamedItems(namedItems))
                        }
                    }
                }
            }
        }
        // Every pair is compared, so if selectedTags holds the same tagId twice, the later entry's
        // flag wins.
        tags.forEach { tag ->
            selectedTags.forEach { selectedTag ->
                if(tag.tagId == selectedTag.tagId){
                    tag.tagSelected = selectedTag.tagSelected
                }
            }
        }
    }

    private fun ActiveOrdersBinding.startAnimation(){
        progressBar.visibility = View.VISIBLE
        shimmerTag.startShimmer()
    }

    /**
     * startAnimation never makes the shimmer visible again, so a second run depends on its
     * visibility in the layout.
     */
    private fun ActiveOrdersBinding.stopAnimation() {
        progressBar.visibility = View.GONE
        shimmerTag.stopShimmer()
        shimmerTag.visibility = View.GONE
    }
}
