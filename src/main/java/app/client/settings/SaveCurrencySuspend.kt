package app.client.settings

import app.model.Currency
import app.pref2.AppSettings

suspend fun saveCurrency(currency: Currency) {
    // The map's values are non-null Any, so every currency field must be non-null.
    val fieldsToUpdate = hashMapOf<String, Any>(
        "currency_id" to currency.id,
        "currency_name" to currency.name,
        "currency_symbol" to currency.symbol
    )
    // All three currency fields go to saveFields together in one call.
    AppSettings.saveFields(fieldsToUpdate)
}
