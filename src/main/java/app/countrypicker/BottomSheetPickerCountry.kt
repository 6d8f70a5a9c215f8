/*
 * Shows a bottom sheet that lists countries loaded from the server, with a search box that narrows
 * the list. onCreateView binds the layout. onViewCreated then registers a locale observer and
 * launches a main-thread coroutine. That coroutine fetches and parses the countries on IO, appends
 * them to countries, hands that list to countryAdapter and hides the loading placeholders. Each
 * change to the search text cancels the previous filter job, filters countryAdapter.items off the
 * main thread and posts the result back to the adapter on the UI thread.
 */
package app.countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import api.fetchCountries
import app.core.AppConfig
import app.model.Country
import app.ui.layout.CityPickerBinding
import app.ui.list.CountryAdapter
import app.util.ParserHelpers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class BottomSheetPickerCountry : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CityPickerBinding
    @JvmField
    var onCountrySelected: ((Country) -> Unit)? = null
    /**
     * Supplies the owner and observer that onViewCreated uses to watch AppConfig.localeLiveData.
     */
    var observer: ViewModelHolder = ViewModelHolder(this)
    /**
     * The same list instance becomes the adapter's items, so whatever the load coroutine appends
     * here is what the search filters.
     */
    var countries: ArrayList<Country> = ArrayList()
    @JvmField
    var countryAdapter: CountryAdapter = CountryAdapter()

    // Scope for loading the country list, running on the main thread.
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job)
    private var searchJob: Job? = null

    override fun onDestroyView() {
        // cancelChildren stops the loading coroutine but leaves job active, so scope can launch
        // again if the view is created anew.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog itself is built with the theme returned by the getTheme override above; this
        // call sets the style to STYLE_NORMAL.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    companion object {
        @JvmField
        val TAG: String? = BottomSheetPickerCountry::class.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = layoutInflater.inflate(R.layout.bottom_sheet_picker_country, container, false)
        binding = CityPickerBinding.bind(v)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing through observer.owner ties the locale subscription to that owner's lifecycle.
        AppConfig.localeLiveData.observe(
            observer.owner,
            observer.liveData
        )

        // Pushes a language right away rather than waiting for a change. The order is the current
        // live value, then the saved language_code preference, then the device locale, then "en".
        observer.liveData.onChanged(
            AppConfig.localeLiveData.value ?: AppConfig.appPreferences.getString(
                "language_code",
                null
            ) ?: Locale.getDefault().language ?: "en"
        )

        // Running on Main lets the view updates after withContext touch the UI safely, while
        // fetchCountries runs on IO.
        scope.launch {
            binding.shimmerCountry.startShimmer()
            val result = withContext(Dispatchers.IO) {
                fetchCountries()
            }

            result.jsonBody?.optJSONObject("response")?.optJSONObject("data")
                ?.optJSONArray("countries")
                ?.let { array ->
                    val parsed = ArrayList<Country>()
                    // Entries that are not JSON objects are skipped. If the body, response, data
                    // or countries array is missing, countries keeps its prior contents and the
                    // list is still shown.
                    for (i in 0 until array.length()) {
                        array.optJSONObject(i)?.let { parsed.add(ParserHelpers.parseCountry(it)) }
                    }
                    countries.addAll(parsed)
                }

            binding.rvCountries.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = true

                // Both the filtered items and items receive the same countries list, which is what
                // lets an empty query restore the full list.
                countryAdapter.setFilteredItems(countries)
                countryAdapter.apply {
                    items = countries
                }


                adapter = countryAdapter
            }

            binding.progressBar.visibility = View.GONE
            with(binding.shimmerCountry) {
                stopShimmer()
                visibility = View.GONE
            }
        }


        binding.svKeyword.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Matching is a case-insensitive substring test on the trimmed name and query; the
                // filtered result is handed back to the adapter on the UI thread.
                searchJob?.cancel()
                // Launched in a fresh IO scope rather than scope, so only the next text change
                // cancels it through searchJob.
                searchJob = CoroutineScope(Dispatchers.IO).launch {
                    // A cleared query resets the filtered items to the adapter's full items list.
                    if (newText.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            countryAdapter.setFilteredItems(countryAdapter.items)
                        }
                    } else {
                        val filteredCountries: ArrayList<Country> = ArrayList()
                        for (country: Country in countryAdapter.items) {
                            // For example, the query " Ger " becomes "ger", which matches both
                            // "germany" and "algeria".
                            if (country.name?.lowercase()?.trim()
                                    ?.contains(newText.lowercase().trim())!!
                            ) {
                                filteredCountries.add(country)
                            }
                        }
                        withContext(Dispatchers.Main) {
                            countryAdapter.setFilteredItems(filteredCountries)
                        }
                    }
                }

                // Returning true marks the text change as handled. Submit returns false, which
                // leaves the SearchView's default submit behaviour in place.
                return true
            }
        })
    }
}
