/*
 * Saves the chosen language's id, name and code as three settings fields in one save call.
 */
package app.checkout

import app.model.Language as AppLanguage
import app.pref2.AppSettings

suspend fun sellerLanguageUpdate(language: AppLanguage) {
    val fields = hashMapOf<String, Any?>(
        "language_id" to language.id,
        "language_name" to language.name,
        "language_code" to language.code
    )
    AppSettings.saveFields(fields)
}
