package app.signup

import android.view.View
import app.model.Language
import com.google.android.material.chip.ChipGroup
import evvorix.EvvoRix

/**
 * i selects the behaviour. 0 opens the picker, and any other value makes the listener remove its
 * chip.
 */
internal class ChipClickListener(private val fragment: SignUpFragment, private val i: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        // 0 opens the language picker, any other value removes the clicked chip
        when(i){
            0 -> {
                val picker = EvvoRix<Language>()
                picker.listener = LanguagePicker(picker, fragment)
                picker.show(fragment.childFragmentManager, EvvoRix.TAG)
            }
            else -> {
                (fragment.binding.tagGroup as ChipGroup).removeView(v)
                // The view's tag must be a Language, or the cast throws.
                fragment.selectedLanguages.remove(v?.tag as Language)
            }
        }
    }

}
