/*
 * Loads the cities for cityId on an IO thread, parses and sorts them, and shows them in a
 * CityAdapter, with a shimmer placeholder while the load runs. A search field filters the
 * adapter's full list by a case-insensitive substring match on a background dispatcher. Each
 * keystroke cancels the filter still running from the previous one. All coroutines run in one
 * main-thread scope whose children are cancelled in onDestroyView. cityId must be set before the
 * view is created, or no load starts.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import api.FetchCitiesCall
import com.bravoria.client.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.AppConfig
import app.ui.layout.CityPickerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.list.CityAdapter
import app.model.City
import model.CityComparator
import app.util.ApiHelpers
import java.util.Locale

class BottomSheetPickerCity() : BottomSheetDialogFragment() {

    lateinit var binding: CityPickerBinding
    @JvmField
    var onCitySelected: ((City) -> Unit)? = null
    private var viewModel: SheetState = SheetState(this)
    @JvmField
    var cityId: Int? = null
    private var cities: ArrayList<City> = arrayListOf()
    @JvmField
    var adapter: CityAdapter = CityAdapter()
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later loads and filters
     * can still launch.
     */
    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Holds the latest filter coroutine so the next keystroke can cancel it before a stale result
     * overwrites a newer one.
     */
    private var filterJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CityPickerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses viewModel.sheet as the lifecycle owner, so labelData receives later locale changes.
        AppConfig.localeLiveData.observe(viewModel.sheet, viewModel.labelData)
        // Push the current language right away: live value, then saved preference, then device locale
        viewModel.labelData.onChanged(
            AppConfig.localeLiveData.value
                ?: AppConfig.appPreferences.getString("language_code", null)
                ?: Locale.getDefault().language
                ?: "en"
        )
        // With a null cityId nothing is fetched: the list stays empty and the shimmer is never
        // stopped.
        cityId?.let {
            this@BottomSheetPickerCity.scope.launch {
                binding.shimmerCity.startShimmer()
                val result = withContext(Dispatchers.IO, FetchCitiesCall(it, null, null))


                // If any level of response.data.cities is absent, cities stays empty, but the
                // adapter is still attached and the shimmer is still hidden.
                val mCities = result.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("cities")
                mCities?.let { array ->
                    val parsed = ArrayList<City>()
                    for (index in 0 until array.length()) {
                        // Entries that are not JSON objects are skipped rather than failing the
                        // whole parse.
                        array.optJSONObject(index)?.let { json -> parsed.add(ApiHelpers.parseCity(json)) }
                    }
                    // Sorting before the list is stored gives the full list and every filtered
                    // subset the same order.
                    parsed.sortWith(CityComparator())
                    cities.addAll(parsed)
                }
                // Setup Binding
                binding.apply {
                    rvCities.apply {
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = true
                        // The filtered view and the full source start as the same list, and later
                        // filtering always reads from items.
                        adapter = this@BottomSheetPickerCity.adapter.apply {
                            setFilteredItems(cities)
                            items = cities
                        }
                    }
                    progressBar.isVisible = false
                    shimmerCity.apply {
                        stopShimmer()
                        isVisible = false
                    }
                }
            }
        }

        binding.svKeyword.setOnQueryTextListener(object : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                val text = newText
                filterJob?.cancel()
                filterJob = this@BottomSheetPickerCity.scope.launch {
                    // Empty text restores the full list instead of matching every name against "".
                    if (text.isEmpty()) {
                        adapter.setFilteredItems(adapter.items)
                    } else {
                        val sourceItems = adapter.items
                        // Both sides are lowercased and trimmed, so "Mos " becomes "mos" and
                        // matches a city named "Moscow"; a null name never matches.
                        val filteredlist = withContext(Dispatchers.Default) {
                            sourceItems.filter { item ->
                                item.name?.lowercase()?.trim()?.toString()?.contains(text.lowercase().trim().toString()) == true
                            }
                        }
                        adapter.setFilteredItems(ArrayList(filteredlist))
                    }
                }
                // Returning true marks the text change as handled.
                return true
            }

        })
    }

    override fun onDestroyView() {
        // cancelChildren stops pending loads and filters but keeps the scope usable if the view is
        // created again.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    companion object {
        @JvmField
        val TAG = BottomSheetPickerCity::class.simpleName
    }
}
