package api

import app.core.AppConfig
import app.util.ApiHelpers
import net.sydalor.ResponseWrapper
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * GETs the country list for the country picker, which reads response.data.countries[] with
 * id, name, flag and iso_code. Blocking: callers run it on Dispatchers.IO.
 */
fun fetchCountries(): ResponseWrapper {
    val url = HttpUrl.Builder().apply {
        scheme("https")
        host("backend.example")
        addPathSegment("api")
        addPathSegment("get_countries")
    }.build()

    val request = Request.Builder().apply {
        url(url)
        get()
    }

    return ApiHelpers.executeRequest(AppConfig.getHttpClient(), request.build())
}
