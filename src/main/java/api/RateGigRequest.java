/*
 * Posts a rating for a gig tied to an order as a multipart form holding the numeric rating, the
 * order id and optional feedback text. invoke runs a fresh copy from create with the same three
 * values. invokeSuspend assembles the form and the URL, then returns ApiHelpers.executeRequest's
 * result using the client from AppConfig.
 */
package api;

import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.GigsApi$rateGig$2", f = "GigsApi.kt", l = {}, m = "invokeSuspend")
public final class RateGigRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    // Sent as given; nothing here checks the range.
    public final int rating;
    // This id is an int, while the other order requests here take a long.
    public final int orderId;
    public final String feedback;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((RateGigRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RateGigRequest(int rating, int orderId, String feedback, Continuation<? super RateGigRequest> continuation) {
        super(2, (Continuation) continuation);
        this.rating = rating;
        this.orderId = orderId;
        this.feedback = feedback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RateGigRequest(rating, orderId, feedback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "rate_gig");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Numbers are sent as decimal text, so a rating of 4 and order 250 become "4" and "250".
        builder.addFormDataPart("rating", String.valueOf(rating));
        builder.addFormDataPart("order_id", String.valueOf(orderId));
        String str = feedback;
        // A null feedback leaves the part out, and any other string is sent as it is.
        if (str != null) builder.addFormDataPart("feedback", str);
        Request.Builder builder2 = new Request.Builder();
        // The URL builder from newRequestBuilder is only finished here. Nothing was added to it,
        // so building it after the body leaves the URL unchanged.
        builder2.url(buildHomeApiUrl.build());
        builder2.post(builder.build());
        Request buildHomeApiRequest = builder2.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
