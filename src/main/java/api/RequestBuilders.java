/*
 * Starts an OkHttp URL builder from a scheme, a host and two path segments, after rethrowing the
 * coroutine resume value if it holds a failure.
 */
package api;

import kotlin.ResultKt;
import okhttp3.HttpUrl;

public final class RequestBuilders {
    public static HttpUrl.Builder newRequestBuilder(Object obj, String str, String str2, String str3, String str4) {
        ResultKt.throwOnFailure(obj);
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(str);
        builder.host(str2);
        builder.addPathSegment(str3);
        builder.addPathSegment(str4);
        return builder;
    }
}
