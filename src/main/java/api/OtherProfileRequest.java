/*
 * Fetches another user's profile by numeric id with a GET request that appends the id to the URL
 * path. invoke runs a fresh copy from create holding the same userId. invokeSuspend returns
 * whatever ApiHelpers.executeRequest gives back, using the client from AppConfig.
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
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.ProfileApi$otherProfile$2", f = "ProfileApi.kt", l = {}, m = "invokeSuspend")
public final class OtherProfileRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final long userId;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((OtherProfileRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public OtherProfileRequest(long userId, Continuation<? super OtherProfileRequest> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherProfileRequest(userId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "get_user_profile");
        // The id is written as decimal digits, with a leading minus sign if negative. Treating it
        // as pre-encoded therefore gives the same segment as plain encoding would, so 77 appends
        // "77".
        buildHomeApiUrl.addEncodedPathSegment(String.valueOf(userId));
        HttpUrl build = buildHomeApiUrl.build();
        Request.Builder builder = new Request.Builder();
        builder.url(build);
        // A bodiless GET; the id travels only in the path.
        builder.get();
        Request buildHomeApiRequest = builder.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
