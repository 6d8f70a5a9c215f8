package api2;

import api.HomeUrlBuilder;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.bravoria.client.api.QuestionnaireApi$postAnswers$2", f = "QuestionnaireApi.kt", l = {}, m = "invokeSuspend")
public final class PostAnswersCoroutine extends SuspendLambda implements Function2 {
    public final JSONObject answers;
    public final di.z_2 call;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            di.v_2 url = HomeUrlBuilder.buildUrl(obj, "https", "marketplace.example", "api", "submit_answers");
            di.b0_2.a_2 builder = new di.b0_2.a_2();
            builder.g(url);
            builder.a("Content-Type", "application/json");
            String json = this.answers.toString(0);
            byte[] bytes = json.getBytes(vh.a_2.b);
            // The body spans the whole array, from offset 0 to bytes.length. A 57-byte JSON string
            // is sent as all 57 bytes.
            int length = bytes.length;
            ei.c_2.c(bytes.length, 0, length);
            builder.e("POST", new di.d0_2(bytes, null, length, 0));
            di.b0_2 request = builder.b();
            return ApiHelpers.executeRequest(this.call, request);
        } catch (Throwable thrown) {
            // Any throwable leaves unchanged. sneakyThrow never returns, so the throw keyword only
            // marks the branch as ending.
            throw sneakyThrow(thrown);
        }
    }

    public PostAnswersCoroutine(JSONObject jSONObject, di.z_2 call, Continuation<? super PostAnswersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.answers = jSONObject;
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PostAnswersCoroutine(this.answers, this.call, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call and starts it with Unit; the receiver obj is not used.
        PostAnswersCoroutine postAnswersCoroutine = new PostAnswersCoroutine(this.answers, this.call, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return postAnswersCoroutine.invokeSuspend(unit);
    }

    // Passes a checked exception on unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
