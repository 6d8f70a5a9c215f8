/*
 * Posts an order summary for a gig, a package and a slot as a multipart form. The constructor
 * captures the three ids, and create copies them onto the fresh instance that invoke runs.
 * invokeSuspend adds a form part for each non-zero id, taking the URL from RequestBuilders with
 * nothing appended. It returns ApiHelpers.executeRequest on the AppConfig client.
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

// GigApi.kt – submitOrderSummary(gigId, packageId, slotId)
//
// POST api/submit_order_summary
// Body (multipart form): gig_id, package_id, and
//                        slot_id[] — appended only for
//                        non-zero values.
@DebugMetadata(f = "GigApi.kt", l = {}, c = "com.bravoria.client.api.GigApi$submitOrderSummary$2", m = "invokeSuspend")
public final class OrderSummarySubmit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final int gigId;
    public final int packageId;
    public final int slotId;

    public OrderSummarySubmit(int gigId, int packageId, int slotId, Continuation<? super OrderSummarySubmit> completion) {
        super(2, (Continuation) completion);
        this.gigId = gigId;
        this.packageId = packageId;
        this.slotId = slotId;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new OrderSummarySubmit(this.gigId, this.packageId, this.slotId, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((OrderSummarySubmit) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "submit_order_summary";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        int gigId = this.gigId;
        int packageId = this.packageId;
        int slotId = this.slotId;
        // All three ids treat 0 as "not set", so an id whose real value is 0 is never sent.
        if (gigId != 0) {
            bodyBuilder.addFormDataPart("gig_id", String.valueOf(gigId));
        }
        if (packageId != 0) {
            bodyBuilder.addFormDataPart("package_id", String.valueOf(packageId));
        }
        if (slotId != 0) {
            // Only one value goes under the bracketed name slot_id[]; slot 5 sends slot_id[]=5.
            bodyBuilder.addFormDataPart("slot_id[]", String.valueOf(slotId));
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        // If all three ids are 0, no part has been added, and MultipartBody.Builder.build() throws
        // IllegalStateException for a body with no parts, so the request is never sent.
        requestBuilder.post(bodyBuilder.build());
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
