/*
 * Shows a spinner of main categories and a list of the selected category's sub-categories, both
 * filled from JSON responses fetched on the IO dispatcher. onViewCreated loads the categories once
 * (or reuses the kept list), marks the one matching selectedCategoryId and attaches a
 * SpinnerItemSelectedListener, which changes selectedCategoryId and calls fetchSubCategories
 * again. Every network call runs in a scope on the main dispatcher whose children are cancelled in
 * onDestroyView, and each call runs showLoading before the request and hideLoading after its
 * response is handled.
 */
package app.category.subcategory

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravoria.base.view.LoadingView
import net.sydalor.ResponseWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import api2.MainCategoryFetch
import api2.SubCategoryFetch
import app.base.BaseFragment
import app.model.SelectableItem
import app.dialog.DispatchingObserver
import app.core.AppConfig
import app.ui.layout.FormBinding
import app.ui2.TextHelper
import app.util.DataHelpers
import com.bumptech.glide.Glide
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SubCategoryFragment : BaseFragment() {

    internal val activity: MainActivity get() = requireActivity() as MainActivity
    lateinit var binding: FormBinding
    private val fragmentSetup = DispatchingObserver(this)

    /**
     * Category whose sub-categories are shown; 0 until set from outside or by the spinner
     * listener, and used to pre-select a loaded category.
     */
    @JvmField var selectedCategoryId = 0
    lateinit var adapter: OrderListAdapter

    @JvmField val subCategoryItems = ArrayList<SelectableItem>()
    /**
     * The spinner's ArrayAdapter keeps this list, so it is cleared and refilled in place rather
     * than reassigned; it outlives the view, so a recreated view reuses it.
     */
    @JvmField var categoryItems = ArrayList<SelectableItem>()

    /**
     * SupervisorJob keeps one failed child from cancelling the others or the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is passed as both the first and fifth binding slot.
        val view = inflater.inflate(R.layout.fragment_category_sub, null, false)
        // Views are looked up in order; the first missing one aborts the inflation
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = FormBinding(
            view as ConstraintLayout,
            findRequired(R.id.appbar_spinner),
            findRequired(R.id.catTitle),
            findRequired(R.id.cl_actionbar),
            view as ConstraintLayout,
            findRequired(R.id.iv_appbar_icon_large),
            findRequired(R.id.iv_appbar_menu),
            findRequired(R.id.lv_loading),
            findRequired(R.id.rvSubCategory),
            findRequired(R.id.spinnerLay),
            findRequired(R.id.swipe_layout),
            findRequired(R.id.tv_appbar_title2)
        )
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        AppConfig.localeLiveData.observe(viewLifecycleOwner, fragmentSetup)

        val categoriesArrayAdapter = ArrayAdapter<SelectableItem>(
            requireContext(),
            R.layout.sp_dropdown_item,
            categoryItems
        )
        (binding.button as Spinner).adapter = categoriesArrayAdapter

        (binding.footerView as SwipeRefreshLayout).setOnRefreshListener {
            scope.launch { spinnerRefreshDelay(binding) }
        }
        // launch only queues the block on the main dispatcher, so the listener, adapter and first
        // sub-category fetch below are set up before the categories arrive.
        if(categoryItems.isEmpty()){
                scope.launch {
                    (binding.bottomGuide as LoadingView).showLoading()
                    val json = (withContext(Dispatchers.IO){MainCategoryFetch(null).invoke(this, null)} as ResponseWrapper).jsonBody
                    // A null body or a missing response object matches neither branch, leaving the
                    // list as it was and only hiding the loader.
                    if(json?.optJSONObject("response")?.optBoolean("status") == true){
                        json?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("categories")?.let { jsonArray ->
                            categoryItems.clear()
                            for (i in 0 until jsonArray.length()) {
                                categoryItems.add(DataHelpers.parseCategory(jsonArray[i] as JSONObject))
                            }
                            // Flags each loaded category whose id equals selectedCategoryId so
                            // updateSelectedCategory can move the spinner to it.
                            for(item in categoryItems){
                                if(item.id == selectedCategoryId) item.selected = true
                            }
                            categoriesArrayAdapter.notifyDataSetChanged()
                            updateSelectedCategory()
                        }

                    } else if(json?.optJSONObject("response")?.optBoolean("status") == false){
                        val errorMessage = json?.optJSONObject("response")?.optString("message")
                        Log.e("error : ", errorMessage!!)
                    }
                    (binding.bottomGuide as LoadingView).hideLoading()
                }
        }
        else updateSelectedCategory()
        (binding.button as Spinner).onItemSelectedListener = SpinnerItemSelectedListener(binding,this)

        val clickHandler = OrderItemClickHandler(this)
        adapter = OrderListAdapter(clickHandler)
        // Runs before any category is chosen, so it requests with the current selectedCategoryId,
        // e.g. "0" on a fresh fragment.
        fetchSubCategories()
        (binding.titleView as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        (binding.titleView as RecyclerView).adapter = adapter

    }

    override fun onDestroyView() {
        // Cancels running fetches, which touch binding views, but keeps the job alive so a
        // recreated view can launch again.
        job.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Applies every flagged item in turn (title, spinner position, image); if items 1 and 3 are
     * flagged, the spinner ends on 3.
     */
    private fun updateSelectedCategory() {
        for (i in 0 until categoryItems.size) {
            if (categoryItems[i].selected) {
                TextHelper.bindText(TextHelper.INSTANCE, binding.topGuide as TextView, categoryItems[i].title, View.INVISIBLE, null, false, false, 28)
                (binding.button as Spinner).setSelection(i)

                Glide.with(requireContext()).asDrawable()
                    .load(Uri.parse(categoryItems[i].subtitle))
                    .error(R.drawable.ic_placeholder_home).into(binding.avatarView as ImageView)
            }
        }
    }

    fun fetchSubCategories() {
        scope.launch {
            (binding.bottomGuide as LoadingView).showLoading()

            // The selected id is read when the coroutine runs, not when fetchSubCategories is
            // called.
            val json = (withContext(Dispatchers.IO){SubCategoryFetch(selectedCategoryId.toString(), null).invoke(this, null)} as ResponseWrapper).jsonBody
            if(json?.optJSONObject("response")?.optBoolean("status") == true){
                json?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("categories")?.let { jsonArray ->
                    subCategoryItems.clear()
                    for (i in 0 until jsonArray.length()) {
                        subCategoryItems.add(DataHelpers.parseCategory(jsonArray[i] as JSONObject))
                    }
                    // An empty result shows a message and refreshes the adapter to drop old rows.
                    if(subCategoryItems.isEmpty()){
                        adapter.notifyDataSetChanged()
                        (binding.bottomGuide as LoadingView).setVisibility(View.VISIBLE)
                        (binding.bottomGuide as LoadingView).showMessage("No Items to show")
                    }else{
                        // A non-empty result is handed to the adapter and the loading view is
                        // hidden with GONE.
                        adapter.items = subCategoryItems
                        Log.e("subCat : ", subCategoryItems.toString())
                        adapter.notifyDataSetChanged()
                        (binding.bottomGuide as LoadingView).setVisibility(View.GONE)
                    }

                }

            } else if(json?.optJSONObject("response")?.optBoolean("status") == false){
                // A failed status only logs the server's message; the list and views are left
                // unchanged.
                val errorMessage = json?.optJSONObject("response")?.optString("message")
                Log.e("getCategoryList: ", errorMessage!!)
            }
            (binding.bottomGuide as LoadingView).hideLoading()
        }
    }


}
