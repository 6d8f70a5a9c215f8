/*
 * Builds and runs one GET request for a page from the get_my_orders endpoint, with page and user
 * type always in the query, type and search text only when given, and a Currency header. invoke
 * makes a fresh copy through create and runs its invokeSuspend at once. invokeSuspend has no
 * suspension point, so it returns the value of ApiHelpers.executeRequest directly.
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
import app.pref2.AppSettings;
import app.util.ApiHelpers;
import okhttp3.HttpUrl;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.client.api.OrdersApi$getAllOrders$2", f = "OrdersApi.kt", l = {}, m = "invokeSuspend")
public final class GetAllOrdersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int page;
    public final String searchParam;
    public final String type;
    public final int userType;

    public GetAllOrdersCoroutine(int page, int userType, String type, String searchParam, Continuation<? super GetAllOrdersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.page = page;
        this.userType = userType;
        this.type = type;
        this.searchParam = searchParam;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is ignored; only the four captured arguments and the new continuation
        // carry over into the copy.
        return (Continuation<Unit>) (Continuation) new GetAllOrdersCoroutine(this.page, this.userType, this.type, this.searchParam, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HttpUrl.Builder newRequestBuilder = RequestBuilders.newRequestBuilder(result, "https", "marketplace.example", "api", "get_my_orders");
        newRequestBuilder.addQueryParameter("page", String.valueOf(this.page));
        newRequestBuilder.addQueryParameter("user_type", String.valueOf(this.userType));
        String type = this.type;
        // A null type or search text leaves that key out, while an empty string is still sent.
        // Example: page 2, userType 1, type null and searchParam "lamp" give
        // page=2&user_type=1&search_param=lamp.
        if (type != null) {
            newRequestBuilder.addQueryParameter("type", type);
        }
        String searchParam = this.searchParam;
        if (searchParam != null) {
            newRequestBuilder.addQueryParameter("search_param", searchParam);
        }
        Request.Builder builder = new Request.Builder();
        builder.url(newRequestBuilder.build());
        builder.get();
        AppSettings settings = AppSettings.INSTANCE;
        Integer currency = AppSettings.currencyId.getValue();
        // When the setting holds no value the header falls back to 1, so an unset currency sends
        // Currency: 1 and a stored 3 sends Currency: 3.
        if (currency == null) {
            currency = new Integer(1);
        }
        builder.addHeader("Currency", String.valueOf(currency.intValue()));
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), builder.build());
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((GetAllOrdersCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
