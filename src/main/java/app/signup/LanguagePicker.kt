/*
 * Feeds the EvvoRix picker with languages for sign-up and writes the choice back to
 * SignUpFragment; isMulti returns false. loadItems first reads languages through LoadLanguages on
 * the IO dispatcher, and asks the server only when that gives nothing. getSelection hands the
 * picker a copy of the fragment's set. setSelection stores the new set on the fragment and
 * rebuilds its chip group.
 */
package app.signup

import android.view.LayoutInflater
import api.GetLanguagesRequest
import app.core.RequestHeaders
import app.model.Language
import app.pref.LoadLanguages
import app.util.AppUtils.parseLanguages as parseEntries

import com.bravoria.client.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import evvorix.EvvoRix
import net.sydalor.ResponseWrapper

class LanguagePicker(private val picker: EvvoRix<Language>, private val fragment: SignUpFragment) : EvvoRix.Listener<Language> {
    override val title: Int
        get() = R.string.select_preferred_language

    override fun isMulti(): Boolean {
        return false
    }

    override fun getLabel(item: Language): String {
        return item.name ?: ""
    }

    override suspend fun loadItems(): ArrayList<Language> {
        // Without a picker context the local step is skipped and the server is asked directly.
        val languages = picker.context?.let {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO) { LoadLanguages(it, null).invoke(this, null) as ArrayList<Language> }
        }
        if (!languages.isNullOrEmpty()) return languages
        // Nothing available locally, ask the server for the language list
        val resp: ResponseWrapper = withContext(Dispatchers.IO) { GetLanguagesRequest(null).invoke(this, null) as ResponseWrapper }

        // Only status true returns a list; a missing or empty languages array gives an empty list,
        // not an error.
        if (resp.jsonBody != null && resp.jsonBody?.optJSONObject("response") != null && resp.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val countRes = ArrayList<Language>()
            resp.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("languages")?.let {
                countRes.addAll(parseEntries(it))
            }
            return countRes
        } else if (resp.jsonBody != null && resp.jsonBody?.optJSONObject("response") != null && resp.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
            fragment.showToast(resp.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
        } else {
            fragment.showToast(RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
        }
        // Both failure branches end here after their toast, so the picker gets an exception rather
        // than an empty list.
        throw Exception("No data")
    }

    override fun getSelection(): HashSet<Language> {
        // A copy, so changes the picker makes reach the fragment only through setSelection.
        return fragment.selectedLanguages.toHashSet()
    }

    override fun setSelection(selectedItems: HashSet<Language>) {
        fragment.selectedLanguages = selectedItems
        (fragment.binding.tagGroup as ChipGroup).removeAllViews()
        for (each in fragment.selectedLanguages) {
            val chip = LayoutInflater.from(fragment.context).inflate(R.layout.layout_tag_chip, null, false) as Chip
            chip.text = each.name
            chip.checkedIcon = null
            // The Language is stored as the chip's tag, so the chip view carries the item it
            // shows.
            chip.tag = each
            chip.setOnCloseIconClickListener(ChipClickListener(fragment, 1))
            (fragment.binding.tagGroup as ChipGroup).addView(chip)
        }
    }
}
