/*
 * Requests the questionnaire for one package and gig with a GET, sending both IDs as query
 * parameters, and returns the outcome of ApiHelpers.executeRequest. Unlike the other request
 * classes here, it runs on the OkHttpClient handed to its constructor, which create passes on to
 * each copy along with both IDs.
 */
package api2;

import api.RequestBuilders;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ApiHelpers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.client.api.QuestionnaireApi$getQuestionnaire$2", f = "QuestionnaireApi.kt", l = {}, m = "invokeSuspend")
public final class GetQuestionnaireCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplied by the caller, so any headers, timeouts or interceptors come from whoever builds
    // this client rather than from AppConfig.
    public final OkHttpClient client;
    public final String gigId;
    public final String packageId;

    public GetQuestionnaireCoroutine(String packageId, String gigId, OkHttpClient client, Continuation<? super GetQuestionnaireCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.packageId = packageId;
        this.gigId = gigId;
        this.client = client;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetQuestionnaireCoroutine(this.packageId, this.gigId, this.client, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HttpUrl.Builder newRequestBuilder = RequestBuilders.newRequestBuilder(result, "https", "marketplace.example", "api", "get_questionaire");
        // Both IDs are added without a null check, so the caller must supply them; the keys are
        // package_id and gig_id, in that order.
        newRequestBuilder.addQueryParameter("package_id", this.packageId);
        newRequestBuilder.addQueryParameter("gig_id", this.gigId);
        HttpUrl url = newRequestBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        return ApiHelpers.executeRequest(this.client, builder.build());
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((GetQuestionnaireCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
