/*
 * Posts an issue report for an order as a multipart form to the report_message endpoint and
 * returns the outcome of ApiHelpers.executeRequest. Integer IDs equal to zero and a null
 * description are left out of the form. create copies the three arguments around a new
 * continuation, and invoke runs that copy's invokeSuspend directly.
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
import okhttp3.MultipartBody;

@DebugMetadata(c = "com.bravoria.client.api.OrdersApi$submitIssue$2", f = "OrdersApi.kt", l = {}, m = "invokeSuspend")
public final class SubmitIssueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the issue ID; the constructor's second argument lands here, and create passes it back
    // in that same position.
    public final int id;
    public final String description;
    public final int orderId;

    public SubmitIssueCoroutine(int orderId, int issueId, String description, Continuation<? super SubmitIssueCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.orderId = orderId;
        this.id = issueId;
        this.description = description;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitIssueCoroutine(this.orderId, this.id, this.description, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HttpUrl.Builder newRequestBuilder = RequestBuilders.newRequestBuilder(result, "https", "marketplace.example", "api", "report_message");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        int orderId = this.orderId;
        int issueId = this.id;
        String description = this.description;
        // Zero counts as absent for both IDs. Example: orderId 15, issueId 0 and description
        // "late" send only order_id=15 and description=late.
        if (orderId != 0) {
            builder.addFormDataPart("order_id", String.valueOf(orderId));
        }
        if (issueId != 0) {
            builder.addFormDataPart("issue_id", String.valueOf(issueId));
        }
        if (description != null) {
            builder.addFormDataPart("description", description);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(newRequestBuilder.build());
        // If both IDs are 0 and description is null, no part was added and OkHttp's build throws
        // IllegalStateException.
        requestBuilder.post(builder.build());
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), requestBuilder.build());
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SubmitIssueCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
