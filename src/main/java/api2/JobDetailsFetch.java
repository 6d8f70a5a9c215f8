/*
 * Fetches one job post's details with a GET whose last path segment is the job id. It runs on an
 * OkHttpClient passed in by the caller rather than on the one from AppConfig. create copies the id
 * and the same client onto the fresh instance, and invoke runs that copy's invokeSuspend. It
 * returns what ApiHelpers.executeRequest gives back for that client.
 */
package api2;

import api.RequestBuilders;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// JobsApi.kt – getJobDetails(jobId, client)
//
// Builds: GET api/job_post_details/<jobId> and executes it on the given client.
@DebugMetadata(f = "JobsApi.kt", l = {}, c = "com.bravoria.client.api.JobsApi$getJobDetails$2", m = "invokeSuspend")
public final class JobDetailsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String jobId;
    // Whatever configuration this caller-supplied client carries applies to the call; create
    // passes this same instance on rather than a new one.
    public final OkHttpClient client;

    public JobDetailsFetch(String jobId, OkHttpClient client,
                    Continuation<? super JobDetailsFetch> completion) {
        super(2, (Continuation) completion);
        this.jobId = jobId;
        this.client = client;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new JobDetailsFetch(jobId, client, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((JobDetailsFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "job_post_details";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        // Added as one encoded segment, so job "77" gives a path ending in job_post_details/77.
        urlBuilder.addPathSegment(jobId);
        HttpUrl url = urlBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();

        return ApiHelpers.executeRequest(client, request);
    }
}
