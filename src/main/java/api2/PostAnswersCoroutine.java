/*
 * Posts questionnaire answers as a JSON body, from a coroutine body holding the answers and the
 * HTTP client to use. invoke makes a fresh copy bound to the caller's continuation and runs
 * invokeSuspend. That builds the submit_answers URL, serialises the answers, sends them with the
 * given client, and returns what ApiHelpers.executeRequest gives back.
 */
package api2;

import api.RequestBuilders;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import kotlin.text.Charsets;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

@DebugMetadata(c = "com.bravoria.client.api.QuestionnaireApi$postAnswers$2", f = "QuestionnaireApi.kt", l = {}, m = "invokeSuspend")
public final class PostAnswersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject answers;
    public final OkHttpClient call;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "marketplace.example", "api", "submit_answers").build();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.addHeader("Content-Type", "application/json");
            // The JSON text is encoded as UTF-8, and the whole array, from offset 0 for its full
            // length, becomes the body.
            String json = this.answers.toString(0);
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            int length = bytes.length;
            // The media type is left null, so the Content-Type header added above is what labels
            // the body as JSON.
            builder.method("POST", RequestBody.create(bytes, (MediaType) null, 0, length));
            Request request = builder.build();
            return ApiHelpers.executeRequest(this.call, request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PostAnswersCoroutine(JSONObject jSONObject, OkHttpClient call, Continuation<? super PostAnswersCoroutine> continuation) {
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
        PostAnswersCoroutine postAnswersCoroutine = new PostAnswersCoroutine(this.answers, this.call, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return postAnswersCoroutine.invokeSuspend(unit);
    }

    // Passes a checked exception on unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
