/*
 * Saves or unsaves a gig through one multipart POST. The constructor captures the flag and the id,
 * create copies both onto a fresh instance, and invoke runs that copy's invokeSuspend.
 * invokeSuspend takes the URL from RequestBuilders unchanged and builds the form body. It returns
 * the result of ApiHelpers.executeRequest on the AppConfig client.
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
import okhttp3.MultipartBody;
import okhttp3.Request;

// GigApi.kt – favoriteOrUnFavoriteGig(saved, gigId)
//
// POST api/save_gig
// Body (multipart form): gig_id, save ("1"/"0")
@DebugMetadata(f = "GigApi.kt", l = {}, c = "com.bravoria.client.api.GigApi$favoriteOrUnFavoriteGig$2", m = "invokeSuspend")
public final class GigFavoriteToggle extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final boolean saved;
    // Held as a long, so an id beyond the int range is still written out unchanged as decimal
    // text.
    public final long gigId;

    public GigFavoriteToggle(boolean saved, long gigId, Continuation<? super GigFavoriteToggle> completion) {
        super(2, (Continuation) completion);
        this.saved = saved;
        this.gigId = gigId;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new GigFavoriteToggle(this.saved, this.gigId, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((GigFavoriteToggle) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "save_gig";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        // The boolean is sent as a digit rather than as "true" or "false": saved true gives
        // save=1, and false gives save=0.
        String save = this.saved ? "1" : "0";
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        // For gigId 905 and saved false, the form carries gig_id=905 and then save=0.
        bodyBuilder.addFormDataPart("gig_id", String.valueOf(this.gigId));
        bodyBuilder.addFormDataPart("save", save);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.post(bodyBuilder.build());
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
