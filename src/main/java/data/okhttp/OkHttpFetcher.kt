/*
 * Glide DataFetcher that loads a GlideUrl's bytes as an InputStream over OkHttp. loadData builds a
 * request from the URL and the Glide headers, then enqueues it with this object as the OkHttp
 * Callback. onResponse or onFailure then reports to the stored Glide callback. The body and the
 * stream are kept in fields so that cleanup can close them, and cancel aborts the call in flight.
 */
package data.okhttp

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream
import java.util.Objects

class OkHttpFetcher(
    private val callFactory: Call.Factory,
    private val url: GlideUrl
) : DataFetcher<InputStream>, Callback {

    private var inputStream: InputStream? =
        null

    private var responseBody: ResponseBody? =
        null

    /**
     * Set in loadData and cleared by cleanup; the OkHttp callbacks use !! on it, so they depend on
     * loadData having run first.
     */
    private var callback: DataFetcher.DataCallback<in InputStream>? =
        null

    /**
     * Volatile makes the call assigned in loadData visible to cancel if cancel runs on another
     * thread.
     */
    @Volatile
    private var call: Call? = null

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        var urlString = url.toStringUrl()

        // WebSocket schemes are mapped to their HTTP counterparts before parsing
        urlString = if (urlString.startsWith("ws:", ignoreCase = true)) {
            "http:" + urlString.substring(3)
        } else if (urlString.startsWith("wss:", ignoreCase = true)) {
            "https:" + urlString.substring(4)
        } else {
            urlString
        }

        val httpUrl = urlString.toHttpUrl()
        val headersBuilder = Headers.Builder()


        for ((key, value) in url.headers) {
            headersBuilder.add(key, value)
        }
        val request = Request.Builder()
            .url(httpUrl)
            .headers(headersBuilder.build())
            .build()

        this.callback = callback
        call = callFactory.newCall(request)
        // enqueue runs the request asynchronously, and the outcome arrives later in onResponse or
        // onFailure.
        call?.enqueue(this)
    }

    override fun cleanup() {
        try {
            // A failure to close the stream is ignored, so the response body below is still closed
            // and the callback cleared.
            inputStream?.close()
        } catch (e: IOException) {
        }
        responseBody?.close()
        callback = null
    }

    override fun cancel() {
        // Does nothing when loadData has not yet created a call.
        call?.cancel()
    }

    override fun onFailure(call: Call, e: IOException) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e)
        }
        callback!!.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        // Stored before the status check, so cleanup also closes the body of an error response.
        responseBody = body
        // Only 2xx counts as success; a 304 or a 404 goes to onLoadFailed with an HttpException
        // carrying that code.
        if (response.code in 200..299) {
            val contentLength = Objects.requireNonNull<ResponseBody>(body, "Argument must not be null").contentLength()
            val stream = body!!.byteStream()
            // contentLength is -1 when the server sends no length; the wrapper receives that value
            // as it is.
            inputStream = ContentLengthInputStream.obtain(stream, contentLength)
            callback!!.onDataReady(inputStream)
        } else {
            callback!!.onLoadFailed(HttpException(response.message, response.code))
        }
    }

    companion object {
        private const val TAG = "OkHttpFetcher"
    }
}
