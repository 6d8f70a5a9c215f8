/*
 * Builds and sends a GET request for one page of active orders tied to a seller chat id. The page
 * number and chat id are captured at construction, and invoke and create each make a fresh
 * instance with those same values. invokeSuspend builds the query from them plus the session's
 * user type. It then hands the request and the shared client from AppConfig to
 * ApiHelpers.executeRequest and returns its result. SessionState.userType must be set before this
 * runs.
 */
package api.request;

import api.RequestBuilders;

import app.core.AppConfig;
import app.pref2.SessionState;
import app.util.ApiHelpers;

import okhttp3.Request;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.bravoria.chat.api.ActiveOrders$getActiveOrders$2", f = "ActiveOrders.kt", l = {}, m = "invokeSuspend")
public final class ActiveOrdersRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $page;
    public final String $sellerChatId;
    public ActiveOrdersRequest(int i, String str, Continuation continuation) {
        super(2, continuation);
        $page = i;
        $sellerChatId = str;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ActiveOrdersRequest($page, $sellerChatId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActiveOrdersRequest($page, $sellerChatId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        var url = RequestBuilders.newRequestBuilder($result, "https", "marketplace.example", "api", "get_my_orders");
        int i = $page;
        String str = $sellerChatId;
        // The page goes out as decimal text, so page 3 becomes page=3; type is always the literal
        // active.
        url.addQueryParameter("page", String.valueOf(i));
        url.addQueryParameter("seller_chat_id", str);
        url.addQueryParameter("type", "active");
        // The user type is read from shared session state when the request is sent, not captured
        // with the other values; checkNotNull throws if it is still null, so no request is made,
        // and a value of 2 is sent as user_type=2.
        Integer userType = SessionState.userType;
        Intrinsics.checkNotNull(userType);
        url.addQueryParameter("user_type", String.valueOf(userType.intValue()));
        var request = new Request.Builder();
        request.url(url.build());
        request.get();
        var req = request.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), req);
    }
}
