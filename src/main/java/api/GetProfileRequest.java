/*
 * Fetches the signed-in user's own profile with a GET request that carries the session's user type
 * as a query parameter. The class holds no fields. invoke runs a fresh copy from create, and
 * invokeSuspend builds the URL and returns the result of ApiHelpers.executeRequest with the client
 * from AppConfig.
 */
package api;

import app.core.AppConfig;
import app.pref2.SessionState;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.ProfileApi$getProfile$2", f = "ProfileApi.kt", l = {}, m = "invokeSuspend")
public final class GetProfileRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((GetProfileRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public GetProfileRequest(Continuation<? super GetProfileRequest> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // With no fields there is nothing to copy, so the new instance differs only in its
        // continuation.
        return (Continuation<Unit>) (Continuation) new GetProfileRequest((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "get_my_profile");
        // Read from SessionState when invokeSuspend runs, so a change in user type between calls
        // changes the next URL.
        buildHomeApiUrl.addQueryParameter("user_type", String.valueOf(SessionState.userType));
        HttpUrl build = buildHomeApiUrl.build();
        Request.Builder builder = new Request.Builder();
        builder.url(build);
        builder.get();
        Request buildHomeApiRequest = builder.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
