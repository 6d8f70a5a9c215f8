/*
 * Loads the home data with a GET that can carry a type and the stored currency. The constructor
 * captures the type, create copies it onto the instance that invoke runs, and invokeSuspend adds
 * the optional query parameters. It then returns ApiHelpers.executeRequest on the AppConfig
 * client. The currency id is not captured; it is read from AppSettings each time invokeSuspend
 * builds the request.
 */
package api2;

import api.RequestBuilders;
import app.core.AppConfig;
import app.pref2.AppSettings;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.Request;

// HomeApi.kt — fetchHomeData(type)
//
// Builds: GET api/home
//   ?type=<type>          (omitted when type is null or empty)
//   [&currency_id=<id>]   (omitted when stored currency id is null/0)
@DebugMetadata(f = "HomeApi.kt", l = {}, c = "com.bravoria.client.api.HomeApi$fetchHomeData$2", m = "invokeSuspend")
public final class HomeDataFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String type;

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((HomeDataFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str = "home";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        String type = this.type;
        // With type "gigs" and a stored currency of 3, the query becomes ?type=gigs&currency_id=3.
        if (!(type == null || type.length() <= 0)) {
            urlBuilder.addQueryParameter("type", type);
        }
        // Read when the request is built, so a currency changed after this object was created is
        // still picked up.
        Integer currencyId = AppSettings.currencyId.getValue();
        // A stored 0 is treated like an unset id and leaves the parameter out, while a stored 3
        // adds currency_id=3.
        if (!(currencyId == null || currencyId.intValue() == 0)) {
            urlBuilder.addQueryParameter("currency_id", String.valueOf(currencyId.intValue()));
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.get();
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

    public HomeDataFetch(String type, Continuation<? super HomeDataFetch> completion) {
        super(2, (Continuation) completion);
        this.type = type;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> obj) {
        return (Continuation) new HomeDataFetch(this.type, (Continuation) obj);
    }
}
