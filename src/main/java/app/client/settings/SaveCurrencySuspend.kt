package app.client.settings

import app.model.Currency
import app.pref2.AppSettings

suspend fun saveCurrency(currency: Currency) {
    // saveFields skips a null field, which then keeps its stored value.
    val fieldsToUpdate = hashMapOf<String, Any?>(
        "currency_id" to currency.id,
        "currency_name" to currency.name,
        "currency_symbol" to currency.symbol
    )
    // All three currency fields go to saveFields together in one call.
    AppSettings.saveFields(fieldsToUpdate)
}
