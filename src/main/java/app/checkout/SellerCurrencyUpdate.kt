package app.checkout

import app.model.Currency
import app.pref2.AppSettings

/**
 * All three currency keys are written together in one saveFields call.
 */
suspend fun SellerProfileFragment.sellerCurrencyUpdate(currency: Currency) {
    val fields = hashMapOf(
        "currency_id" to currency.id,
        "currency_name" to currency.name,
        "currency_symbol" to currency.symbol
    )
    AppSettings.saveFields(fields)
}
