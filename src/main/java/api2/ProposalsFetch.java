/*
 * Lists the proposals on one job, a page at a time, with a GET. The constructor captures the job
 * id and the page, and create copies them onto the fresh instance that invoke runs. invokeSuspend
 * extends the URL from RequestBuilders with the job id and a fixed segment. It returns
 * ApiHelpers.executeRequest on the AppConfig client.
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
import okhttp3.Request;

// Jobs.kt – getProposals(jobId, page)
//
// GET api/jobs/<jobId>/proposals?page=<page>
@DebugMetadata(f = "Jobs.kt", l = {}, c = "com.bravoria.client.api.Jobs$getProposals$2", m = "invokeSuspend")
public final class ProposalsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final int jobId;
    public final int page;

    public ProposalsFetch(int jobId, int page, Continuation<? super ProposalsFetch> completion) {
        super(2, (Continuation) completion);
        this.jobId = jobId;
        this.page = page;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ProposalsFetch(this.jobId, this.page, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((ProposalsFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "proposals";
        String str2 = "jobs";
        String str3 = "api";
        String str4 = "marketplace.example";
        String str5 = "https";
        // Here the helper gets "jobs" as its last segment, and the job id and "proposals" are
        // appended after it.
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str5, str4, str3, str2);
        // addPathSegments splits on slashes, but an int and this constant contain none, so each
        // call adds exactly one segment.
        urlBuilder.addPathSegments(String.valueOf(this.jobId));
        urlBuilder.addPathSegments(str);
        // For job 12 and page 1, the URL ends in api/jobs/12/proposals?page=1.
        urlBuilder.addQueryParameter("page", String.valueOf(this.page));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.get();
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

}
