/*
 * Fetches another user's profile for a chat with a GET request. The chat is identified by chatId
 * both as a path segment and as a chat_id query parameter, and the caller's user type is a second
 * query parameter. invoke runs a fresh copy from create, which keeps both strings. The built
 * request goes to ApiHelpers.executeRequest with the client from AppConfig.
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

@DebugMetadata(c = "com.bravoria.base.api.ProfileApi$otherChatProfile$2", f = "ProfileApi.kt", l = {}, m = "invokeSuspend")
public final class OtherChatProfileRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final String chatId;
    public final String userType;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((OtherChatProfileRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public OtherChatProfileRequest(String chatId, String userType, Continuation<? super OtherChatProfileRequest> continuation) {
        super(2, (Continuation) continuation);
        this.chatId = chatId;
        this.userType = userType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherChatProfileRequest(chatId, userType, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "get_user_profile");
        // addEncodedPathSegment treats chatId as already percent-encoded, so an escape sequence in
        // it is kept. The query copy below is escaped by addQueryParameter, so the two forms of
        // the same id can differ.
        buildHomeApiUrl.addEncodedPathSegment(chatId);
        buildHomeApiUrl.addQueryParameter("chat_id", chatId);
        // Unlike GetProfileRequest, this takes the user type from the caller rather than from
        // SessionState.
        buildHomeApiUrl.addQueryParameter("user_type", userType);
        HttpUrl build = buildHomeApiUrl.build();
        Request.Builder builder = new Request.Builder();
        builder.url(build);
        builder.get();
        Request buildHomeApiRequest = builder.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
