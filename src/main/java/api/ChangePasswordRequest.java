/*
 * Posts a password change as three multipart form fields: the current password, the new one and
 * its confirmation. The strings go to the server as given, and nothing here compares the new
 * password with its confirmation. invoke builds a fresh instance through create with the same
 * three values and runs invokeSuspend. That method assembles the request and hands it to
 * ApiHelpers.executeRequest with the client from AppConfig.
 */
package api;

import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.ProfileApi$changePassword$2", f = "ProfileApi.kt", l = {}, m = "invokeSuspend")
public final class ChangePasswordRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final String oldPassword;
    public final String newPassword;
    public final String newPasswordConfirmation;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((ChangePasswordRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ChangePasswordRequest(String oldPassword, String newPassword, String newPasswordConfirmation, Continuation<? super ChangePasswordRequest> continuation) {
        super(2, (Continuation) continuation);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPasswordConfirmation = newPasswordConfirmation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The three values must stay in the constructor's order. Swapping two would send the wrong
        // value under each form name.
        return (Continuation<Unit>) (Continuation) new ChangePasswordRequest(oldPassword, newPassword, newPasswordConfirmation, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // newRequestBuilder takes the resume value plus the scheme, host and path segments and
        // returns a URL builder. It is built at once because this request needs no query
        // parameters.
        HttpUrl buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "change_password").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("old_password", oldPassword);
        builder.addFormDataPart("new_password", newPassword);
        // The confirmation travels as its own part and is not checked locally.
        builder.addFormDataPart("new_password_confirmation", newPasswordConfirmation);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(buildHomeApiUrl);
        builder2.post(builder.build());
        Request buildHomeApiRequest = builder2.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
