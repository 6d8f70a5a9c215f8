/*
 * Finishes a password reset as a Kotlin coroutine block. invoke clones this object through create
 * with the caller's continuation and runs invokeSuspend on the clone. invokeSuspend builds a
 * multipart POST from the four stored values and returns the ResponseWrapper that
 * ApiHelpers.executeRequest gives for it on the stored client. No step suspends, so the request is
 * made on the thread running the calling coroutine.
 */
package api;

import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Posts the new password with the e-mail, user type and token of a reset link as multipart form
 * fields, to finish a password reset.
 */
public final class ResetPasswordRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {

    /**
     * Set once by the constructor and copied into every clone that create makes, so each run of
     * one instance posts the same form.
     */
    public final String email;
    public final int userType;
    public final String token;
    public final String password;
    /**
     * Used as given, with no fallback to the AppConfig client, so the caller must supply one.
     */
    public final OkHttpClient httpClient;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        // Each call builds a fresh instance through create and runs it with Unit.
        return ((ResetPasswordRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ResetPasswordRequest(String email, int userType, String token, String password, OkHttpClient httpClient, Continuation<? super ResetPasswordRequest> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.email = email;
        this.userType = userType;
        this.token = token;
        this.password = password;
        this.httpClient = httpClient;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the continuation differs in the clone.
        return (Continuation<Unit>) (Continuation) new ResetPasswordRequest(email, userType, token, password, httpClient, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "backend.example", "api", "reset-password").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // OkHttp's addFormDataPart takes non-null strings, so email, token and password must be
        // set before the block runs.
        builder.addFormDataPart("email", email);
        // The int is sent as its decimal text; for example, 2 becomes 2 as a string.
        builder.addFormDataPart("user_type", String.valueOf(userType));
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("password", password);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request request = builder2.build();
        return ApiHelpers.executeRequest(httpClient, request);
    }
}
