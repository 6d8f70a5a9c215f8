package api2;

import api.RequestBuilders;
import di.b0_2;
import di.v_2;
import di.z_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ApiHelpers;

/**
 * Fetches the questionnaire for one package of a gig.
 */
@DebugMetadata(c = "com.bravoria.client.api.QuestionnaireApi$getQuestionnaire$2", f = "QuestionnaireApi.kt", l = {}, m = "invokeSuspend")
public final class GetQuestionnaireCoroutine extends SuspendLambda implements Function2 {
    // Unlike the other calls, this one runs on the client passed in, not the one from AppConfig.
    public final z_2 client;
    public final String gigId;
    public final String packageId;

    public GetQuestionnaireCoroutine(String packageId, String gigId, z_2 client, Continuation<? super GetQuestionnaireCoroutine> continuation) {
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
        v_2.a_2 newRequestBuilder = RequestBuilders.newRequestBuilder(result, "https", "marketplace.example", "api", "get_questionaire");
        // packageId and gigId are added with no null check, unlike the optional fields elsewhere.
        newRequestBuilder.c("package_id", this.packageId);
        newRequestBuilder.c("gig_id", this.gigId);
        v_2 url = newRequestBuilder.d();
        b0_2.a_2 builder = new b0_2.a_2();
        builder.g(url);
        builder.c();
        // Whatever settings the passed client carries apply to this request only.
        return ApiHelpers.executeRequest(this.client, builder.b());
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((GetQuestionnaireCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
