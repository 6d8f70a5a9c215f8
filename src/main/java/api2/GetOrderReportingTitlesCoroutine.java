/*
 * Fetches the order reporting titles with one GET that has no parameters and returns what
 * ApiHelpers.executeRequest gives back. create builds a new instance around the given
 * continuation, and invoke runs it straight away through invokeSuspend, which never suspends.
 */
package api2;

import api.RequestBuilders;
import app.core.AppConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ApiHelpers;
import okhttp3.HttpUrl;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.client.api.OrdersApi$getOrderReportingTitles$2", f = "OrdersApi.kt", l = {}, m = "invokeSuspend")
public final class GetOrderReportingTitlesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public GetOrderReportingTitlesCoroutine(Continuation<? super GetOrderReportingTitlesCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOrderReportingTitlesCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HttpUrl.Builder newRequestBuilder = RequestBuilders.newRequestBuilder(result, "https", "marketplace.example", "api", "get_order_reporting_titles");
        // No query parameters and no Currency header are added, and the request goes through the
        // shared client from AppConfig.
        Request.Builder builder = new Request.Builder();
        builder.url(newRequestBuilder.build());
        builder.get();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), builder.build());
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast and then dropped; Unit is passed as the resume value, so
        // invokeSuspend starts from a success.
        return ((GetOrderReportingTitlesCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
