/*
 * Requests the details of one gig with a GET whose last path segment is the gig id. create copies
 * the id into a fresh instance on the new continuation, and invoke runs that copy's invokeSuspend.
 * invokeSuspend returns the result of ApiHelpers.executeRequest on the AppConfig client.
 */
package api2;

import api.RequestBuilders;
import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.Request;

// GigApi.kt – getGigDetail(gigId)
//
// GET api/view_gig/<gig_id>
@DebugMetadata(f = "GigApi.kt", l = {}, c = "com.bravoria.client.api.GigApi$getGigDetail$2", m = "invokeSuspend")
public final class GigDetailFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String gigId;

    public GigDetailFetch(String gigId, Continuation<? super GigDetailFetch> completion) {
        super(2, (Continuation) completion);
        this.gigId = gigId;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create must pass gigId on, because the instance that invoke runs is this copy and not
        // the original.
        return (Continuation) new GigDetailFetch(this.gigId, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((GigDetailFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "view_gig";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        // addPathSegment percent-encodes the value, so an id containing a slash stays one segment
        // instead of adding path levels. For id "58" the path ends in view_gig/58.
        urlBuilder.addPathSegment(String.valueOf(this.gigId));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.get();
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
