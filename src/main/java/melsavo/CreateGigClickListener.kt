package melsavo

import android.view.View
import app.core.AppConfig
import app.core.RequestHeaders
import app.pref2.AppSettings
import com.bravoria.client.R

/**
 * Create button of the custom-gig sheet: checks that budget, delivery time and description are
 * filled, then sends them with the picked unit, the user's currency and the chat's end user.
 */
class CreateGigClickListener(private val fragment: CreateMelsaVoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = fragment.binding
        val price = binding.etCcgBudget.text.toString().trim()
        val deliveryTime = binding.etCcgDeliveryTime.text.toString().trim()
        val description = binding.etCcgDescription.text.toString().trim()
        if (price.isEmpty() || deliveryTime.isEmpty() || description.isEmpty()) {
            fragment.showError(RequestHeaders.getCurrentResources()?.getString(R.string.fill_all_fields))
            return
        }
        // The unit is sent in English whatever the display language, e.g. "days".
        val units = AppConfig.getLocalizedResources("en").getStringArray(R.array.units)
        val unit = units.getOrNull(binding.spCcgUnits.selectedItemPosition)?.lowercase()
        fragment.apiDelegate?.createMelsaVo(
            price,
            AppSettings.currencyId.value ?: 0,
            deliveryTime,
            unit,
            description,
            fragment.endUserId
        )
    }
}
