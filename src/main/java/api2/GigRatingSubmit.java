/*
 * Submits a rating for an order as a multipart POST, with feedback text that can be left out. The
 * constructor captures the rating, the order id and the feedback, and create copies them onto the
 * fresh instance that invoke runs. invokeSuspend builds the form, taking the URL from
 * RequestBuilders with nothing appended. It returns ApiHelpers.executeRequest on the AppConfig
 * client.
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
import okhttp3.MultipartBody;
import okhttp3.Request;

// GigApi.kt – rateGig(rating, orderId, feedback)
//
// POST api/rate_gig
// Body (multipart form): rating, order_id,
//                        and feedback only when non-null.
@DebugMetadata(f = "GigApi.kt", l = {}, c = "com.bravoria.client.api.GigApi$rateGig$2", m = "invokeSuspend")
public final class GigRatingSubmit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final int rating;
    public final int orderId;
    public final String feedback;

    public GigRatingSubmit(int rating, int orderId, String feedback, Continuation<? super GigRatingSubmit> completion) {
        super(2, (Continuation) completion);
        this.rating = rating;
        this.orderId = orderId;
        this.feedback = feedback;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new GigRatingSubmit(this.rating, this.orderId, this.feedback, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((GigRatingSubmit) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "rate_gig";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        // The rating is sent as given, with no range check here; rating 4 and order 17 yield
        // rating=4 and order_id=17.
        bodyBuilder.addFormDataPart("rating", String.valueOf(this.rating));
        bodyBuilder.addFormDataPart("order_id", String.valueOf(this.orderId));
        // Copied into a local once, so the null check and the added part use the same reference.
        String feedback = this.feedback;
        // Only null leaves the part out, so an empty string still sends a feedback part with no
        // text.
        if (feedback != null) {
            bodyBuilder.addFormDataPart("feedback", feedback);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.post(bodyBuilder.build());
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
