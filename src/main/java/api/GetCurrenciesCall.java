/*
 * Fetches the currency list with a GET to api/get_currencies through the shared AppConfig HTTP
 * client. Unlike the other calls, it builds the URL and the Request object directly, with empty
 * headers, no body and a tags map. It also catches every exception raised while building or
 * executing the request, prints it, and returns an error ResponseWrapper instead of throwing.
 * invoke and create both make a fresh instance bound to the given continuation.
 */
package api;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import net.sydalor.ResponseWrapper;
import app.util.ApiHelpers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.api.CurrenciesApi$getCurrencies$2", f = "CurrenciesApi.kt", l = {}, m = "invokeSuspend")
public final class GetCurrenciesCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public GetCurrenciesCall(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This check sits outside the try, so a failure carried by the resume value is rethrown
        // rather than turned into the error wrapper.
        ResultKt.throwOnFailure(obj);
        try {
            HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.scheme("https");
            builder.host("backend.example");
            builder.addPathSegment("api");
            builder.addPathSegment("get_currencies");
            HttpUrl build = builder.build();
            Map<Class<?>, Object> mutableMap = new LinkedHashMap<>();
            Headers.Builder builder2 = new Headers.Builder();
            Headers headers = builder2.build();
            // Request tags: the shared empty map, or an unmodifiable copy
            Map<Class<?>, Object> tags;
            if (mutableMap.isEmpty()) {
                tags = MapsKt.emptyMap();
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap<>(mutableMap));
            }
            Request request = new Request(build, "GET", headers, (RequestBody) null, tags);
            OkHttpClient httpClient = AppConfig.INSTANCE.getHttpClient();
            return ApiHelpers.executeRequest(httpClient, request);
        } catch (Exception e3) {
            e3.printStackTrace();
            // Callers receive a wrapper with the fixed code 603 and nulls for the remaining
            // values, instead of the exception.
            return new ResponseWrapper(603, (String) null, (String) null, (JSONObject) null, (Exception) null, 30);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new GetCurrenciesCall(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new GetCurrenciesCall((kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }
}
