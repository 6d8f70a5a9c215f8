package app.client.settings

import app.model.Language
import app.pref2.AppSettings

suspend fun saveLanguage(language: Language) {
    // saveFields skips a null field, which then keeps its stored value.
    val fieldsToUpdate = hashMapOf<String, Any?>(
        "language_id" to language.id,
        "language_name" to language.name,
        "language_code" to language.code

    )
    // All three language fields go to saveFields together in one call.
    AppSettings.saveFields(fieldsToUpdate)
}
