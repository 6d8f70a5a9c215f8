/*
 * Closes a job by posting a status change as a multipart form. The constructor stores the job id,
 * create copies it into a fresh instance on the new continuation, and invoke runs that copy's
 * invokeSuspend. It builds the URL itself with HttpUrl.Builder rather than through
 * RequestBuilders, and it checks the resumed result directly. It then returns
 * ApiHelpers.executeRequest on the AppConfig client.
 */
package api2;

import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

// Jobs.kt – closeGig(jobId)
//
// POST api/jobs/change_status
//   Body (multipart form): job_id, status = 0
@DebugMetadata(f = "Jobs.kt", l = {}, c = "com.bravoria.client.api.Jobs$closeGig$2", m = "invokeSuspend")
public final class CloseGigRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final int jobId;

    public CloseGigRequest(int jobId, Continuation<? super CloseGigRequest> completion) {
        super(2, (Continuation) completion);
        this.jobId = jobId;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new CloseGigRequest(this.jobId, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((CloseGigRequest) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "change_status";
        String str2 = "jobs";
        String str3 = "api";
        // Rethrows the failure if the coroutine was resumed with a failed Result, so no request is
        // built in that case.
        ResultKt.throwOnFailure(result);
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.scheme("https");
        urlBuilder.host("marketplace.example");
        // Segments are appended in call order, giving api/jobs/change_status; reordering these
        // three calls changes the endpoint.
        urlBuilder.addPathSegment(str3);
        urlBuilder.addPathSegment(str2);
        urlBuilder.addPathSegment(str);
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("job_id", String.valueOf(this.jobId));
        // The status is fixed at "0" and only job_id varies; for example, job 42 sends job_id=42
        // and status=0.
        bodyBuilder.addFormDataPart("status", "0");
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.post(bodyBuilder.build());
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
