/*
 * Loads categories on an IO thread and rebuilds the fragment's item list and adapter from the
 * reply, keeping the loading view shown meanwhile. The Function2 override only starts the suspend
 * invoke, which changes the fragment's binding, items and adapter.
 */
package app.category

import android.util.Log
import api2.MainCategoryFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.util.DataHelpers
import kotlinx.coroutines.CoroutineScope
import net.sydalor.ResponseWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Fetches category data from the API and updates the RecyclerView.
 */
class CategoryListFetcher(private val fragment: CategoryFragment) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * The completion argument is accepted but discarded, and only the fragment is kept.
     */
    constructor(fragment: CategoryFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * Lets Java code start this loader as a coroutine block (launch(scope, …, loader)).
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        fragment.binding.loadingView.showLoading()

        val response = withContext(Dispatchers.IO) {
            MainCategoryFetch(null).invoke(this, null)
        } as ResponseWrapper

        val json = response.jsonBody
        // Status is null when the body or its response object is missing, so neither branch runs
        // and only the loading view is hidden.
        val status = json?.optJSONObject("response")?.optBoolean("status")

        if (status == true) {
            val categoryArray = json?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("categories")
            if (categoryArray != null) {
                // Clearing first keeps a refresh from appending duplicates to the previous list.
                fragment.items.clear()
                for (i in 0 until categoryArray.length()) {
                    val category = DataHelpers.parseCategory(categoryArray[i] as JSONObject)
                    fragment.items.add(category)
                }
                fragment.adapter.items = fragment.items
                fragment.adapter.notifyDataSetChanged()

                // A categories array that is present but empty leaves the list empty and shows
                // this text instead.
                if (fragment.items.isEmpty()) {
                    fragment.binding.loadingView.showError("Nothing to show")
                }
            }
        } else if (status == false) {
            val errorMessage = json?.optJSONObject("response")?.optString("message")
            Log.e("error : ", errorMessage!!)
        }

        fragment.binding.loadingView.hideLoading()
    }
}
