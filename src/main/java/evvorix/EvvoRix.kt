/*
 * Shows a bottom-sheet picker whose items, title, labels and starting selection come from a
 * Listener, and hands the chosen items back to it. onCreateView inflates the binding.
 * onViewCreated styles the views for the current locale and launches a main-thread coroutine that
 * suspends in loadItems and builds a SelectableAdapter from the result. The search box filters the
 * adapter's full item list by label, and the Done button reads the adapter's selection. The
 * listener must be assigned before the view is created.
 */
package evvorix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.TypefaceLoader
import app.core.AppConfig
import app.core.RequestHeaders
import databinding.BottomsheetMutliSelectPickerBinding
import app.ui2.ViewClickExtensionsKt

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.util.Locale

import com.bravoria.client.R

class EvvoRix<T> : BottomSheetDialogFragment() {
    /**
     * Parent of every coroutine launched here; as a supervisor, one failing search coroutine does
     * not cancel the others.
     */
    val job: CompletableJob = SupervisorJob()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    lateinit var listener: Listener<T>
    /**
     * Set only after loadItems returns inside the launched coroutine, so code that can run earlier
     * has to check ::adapter.isInitialized.
     */
    lateinit var adapter: SelectableAdapter<T>
    lateinit var binding: BottomsheetMutliSelectPickerBinding

    companion object {
        val TAG: String? = EvvoRix::class.simpleName
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        dialog!!.setOnShowListener(PickerShowListener);
        val bottomsheetMutliSelectPickerBinding: BottomsheetMutliSelectPickerBinding = BottomsheetMutliSelectPickerBinding.inflate(layoutInflater, viewGroup, false)
        binding = bottomsheetMutliSelectPickerBinding
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // One direction value from the current locale code is applied to both the layout and the
        // search text, so right-to-left locales mirror the whole sheet.
        val directionality = AppConfig.getLayoutDirection(AppConfig.getCurrentLocaleCode())
        binding.root.setLayoutDirection(directionality)
        binding.svKeyword.setTextDirection(directionality)
        binding.tvSubHeader.setTypeface(TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode()));
        binding.btnDone.setTypeface(TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode()));
        binding.svKeyword.setQueryHint(RequestHeaders.getCurrentResources()?.getString(R.string.hint_search) ?: "")
        binding.btnDone.setText(RequestHeaders.getCurrentResources()?.getString(R.string.done) ?: "")
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvItems.setHasFixedSize(true)
        binding.rvItems.isNestedScrollingEnabled = true
        scope.launch {
            // Search stays disabled until items have loaded, because filtering reads the adapter
            // that is only set below.
            binding.svKeyword.isEnabled = false
            try {
                // title is treated as a string resource id and falls back to an empty string when
                // no Resources are available.
                binding.tvSubHeader.text = RequestHeaders.getCurrentResources()?.getString(listener.title) ?: ""
                // The starting selection is passed as a list copy, or as null when the listener
                // has none.
                adapter = SelectableAdapter<T>(listener.loadItems(), listener.getSelection()?.toList(), listener.isMulti(), object : SelectableAdapter.LabelResolver<T> {
                    override fun getLabel(t: T): String {
                        return listener.getLabel(t)
                    }
                })
                binding.rvItems.adapter = adapter
                binding.progressBar.visibility = View.GONE
                binding.svKeyword.isEnabled = true
            } catch (e: java.lang.Exception) {
                binding.progressBar.visibility = View.GONE
                dialog?.dismiss()
                e.printStackTrace()
            }
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnDone) {
            dialog?.dismiss()
            // Hands over the adapter's current selection. This is skipped when no successful load
            // has set the adapter yet.
            if (::adapter.isInitialized) {
                listener.setSelection(HashSet(adapter.selection))
            }
        }
        binding.svKeyword.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(str: String): Boolean {
                scope.launch(
                    block = {
                        if (str.isEmpty()) {
                            // an empty query shows all items again
                            adapter.filtered = adapter.allItems
                            adapter.filtered = adapter.filtered
                            adapter.notifyDataSetChanged()
                        } else {
                            val arrayList = ArrayList<T>()
                            for (t2 in adapter.allItems) {
                                // Both sides are lowercased with Locale.ROOT and trimmed, so the
                                // match ignores case and outer spaces; for example, label " Apple
                                // " becomes "apple", which contains query "AP " reduced to "ap".
                                if (listener.getLabel(t2).lowercase(Locale.ROOT).trim().contains(str.lowercase(Locale.ROOT).trim(), ignoreCase = false)) {
                                    arrayList.add(t2)
                                }
                            }
                            // The matching items are passed, with this fragment, to
                            // TagListUpdater, which is posted to the UI thread.
                            requireActivity().runOnUiThread(TagListUpdater(   this@EvvoRix , arrayList))
                        }
                    })
                return true
            }

            override fun onQueryTextSubmit(str: String): Boolean {
                return false
            }
        })
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job stops any load or filter coroutine still running once the view and
        // its binding are gone.
        job.cancel()
    }

    /**
     * loadItems is called from a coroutine on Dispatchers.Main, so blocking work inside it runs on
     * the main thread unless the implementation switches context.
     */
    interface Listener<T> {
        val title: Int

        fun getLabel(obj: T): String

        fun setSelection(hashSet: HashSet<T>)

        suspend fun loadItems(): ArrayList<T>

        fun getSelection(): HashSet<T>?

        fun isMulti(): Boolean
    }

}
