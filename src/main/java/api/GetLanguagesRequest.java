/*
 * Fetches the list of languages with a GET request and turns any exception into an error response
 * instead of letting it escape. Unlike the other request blocks, it builds the URL and the Request
 * by hand rather than through RequestBuilders and Request.Builder. The request has fixed path
 * segments, empty headers, no body and an empty tag map. It goes to ApiHelpers.executeRequest with
 * the client from AppConfig. An IOException, a JSONException or any other Exception raised along
 * the way becomes a ResponseWrapper with code 601, 602 or 603.
 */
package api;

import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.sydalor.ResponseWrapper;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.internal.Util;
import org.json.JSONException;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bravoria.base.api.LanguagesApi$getLanguages$2", f = "LanguagesApi.kt", l = {}, m = "invokeSuspend")
public final class GetLanguagesRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((GetLanguagesRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public GetLanguagesRequest(Continuation<? super GetLanguagesRequest> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetLanguagesRequest((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        int errorResponseCode;
        try {
            // Never runs; lets the checked exceptions below be caught
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (JSONException) null;
            }
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            urlBuilder.scheme("https");
            urlBuilder.host("service.example");
            urlBuilder.addPathSegment("api");
            urlBuilder.addPathSegment("get_languages");
            // Gives the scheme, the host and the two segments api/get_languages, with no query.
            HttpUrl url = urlBuilder.build();
            Map tags = new LinkedHashMap<>();
            Headers.Builder headersBuilder = new Headers.Builder();
            // Throws if url is null; build() has just returned it, so this check passes.
            Intrinsics.checkNotNullParameter(url, "url");
            Headers headers = headersBuilder.build();
            byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
            Intrinsics.checkNotNullParameter(tags, "$this$toImmutableMap");
            Map immutableTags;
            // An empty map becomes the shared empty map. Otherwise the tags are copied into a
            // read-only map, so later changes to tags do not reach the request.
            if (tags.isEmpty()) {
                immutableTags = MapsKt.emptyMap();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            // A null body with the method "GET" makes this a bodiless GET that carries the empty
            // headers built above.
            return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), new Request(url, "GET", headers, null, immutableTags));
            
        } catch (IOException e) {
            // An IOException from building or executing the request is reported as code 601.
            e.printStackTrace();
            errorResponseCode = 601;
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException raised inside the try, including from executeRequest, is reported as
            // code 602.
            errorResponseCode = 602;
        } catch (Exception e) {
            // Any other exception is reported as code 603. This catch must stay after the two
            // specific ones, because Java rejects a superclass catch placed before its subclasses.
            e.printStackTrace();
            errorResponseCode = 603;
        }
        // Only the response code differs between the three failure paths; the other arguments are
        // the same for each.
        return new ResponseWrapper(errorResponseCode, null, null, null, null, 30);
    }
}
