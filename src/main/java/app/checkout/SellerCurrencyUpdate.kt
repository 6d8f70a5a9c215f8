/*
 * Saves the chosen currency's id, name and symbol as three settings fields in one call.
 */
package app.checkout

import app.model.Currency
import app.pref2.AppSettings

suspend fun sellerCurrencyUpdate(currency: Currency) {
    val fields = hashMapOf<String, Any?>(
        "currency_id" to currency.id,
        "currency_name" to currency.name,
        "currency_symbol" to currency.symbol
    )
    AppSettings.saveFields(fields)
}
