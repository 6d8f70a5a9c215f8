package api

import app.core.AppConfig
import app.util.ApiHelpers
import kotlinx.coroutines.CoroutineScope
import net.sydalor.ResponseWrapper
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.Continuation

/**
 * GETs the cities of one country for the city picker, which reads response.data.cities[] with id
 * and name. Passed to withContext as its block; a null client means the shared AppConfig client.
 * The continuation argument is not used.
 */
class FetchCitiesCall(
    private val countryId: Int,
    private val client: OkHttpClient?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> ResponseWrapper {

    override suspend fun invoke(scope: CoroutineScope): ResponseWrapper {
        val url = HttpUrl.Builder().apply {
            scheme("https")
            host("backend.example")
            addPathSegment("api")
            addPathSegment("get_cities")
            addQueryParameter("country_id", countryId.toString())
        }.build()

        val request = Request.Builder().apply {
            url(url)
            get()
        }

        return ApiHelpers.executeRequest(client ?: AppConfig.getHttpClient(), request.build())
    }
}
