/*
 * Fetches one gig's details with a GET request whose last path segment is the captured gig id,
 * placed after view_gig. The id is stored at construction and copied into each instance made by
 * invoke or create. invokeSuspend appends it to the URL and passes the request, with the shared
 * client from AppConfig, to ApiHelpers.executeRequest.
 */
package api.request;

import api.RequestBuilders;

import app.core.AppConfig;
import app.util.ApiHelpers;

import okhttp3.Request;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravoria.chat.api.MelsaVoApi$getMelsaVoDetail$2", f = "MelsaVo.kt", l = {}, m = "invokeSuspend")
public final class ViewGigRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $gigId;
    public ViewGigRequest(String str, Continuation continuation) {
        super(2, continuation);
        $gigId = str;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ViewGigRequest($gigId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewGigRequest($gigId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        var url = RequestBuilders.newRequestBuilder($result, "https", "marketplace.example", "api", "view_gig");
        var str = $gigId;
        // addPathSegment percent-encodes the id as one segment, so an id such as a/b stays a
        // single segment instead of adding a path level.
        url.addPathSegment(str);
        var request = new Request.Builder();
        request.url(url.build());
        request.get();
        var req = request.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), req);
    }
}
