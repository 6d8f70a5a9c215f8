/*
 * Sends a save or unsave request for one gig as a multipart POST to api/save_gig through the
 * shared AppConfig HTTP client, and returns the result of ApiHelpers.executeRequest. The favorite
 * flag and the gig id are captured at construction. They are copied into each new instance that
 * invoke or create makes.
 */
package api;

import app.core.AppConfig;
import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.util.ApiHelpers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.api.GigsApi$favoriteOrUnFavoriteGig$2", f = "GigsApi.kt", l = {}, m = "invokeSuspend")
public final class FavoriteGigCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean favorite;
    public final long gigId;

    public FavoriteGigCall(boolean z, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.favorite = z;
        this.gigId = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder newRequestBuilder = RequestBuilders.newRequestBuilder(obj, "https", "backend.example", "api", "save_gig");
        // The flag becomes the save field: true sends "1" and false sends "0". For example,
        // favorite=false with gigId=42 posts gig_id=42 and save=0.
        String str = "1";
        if (!this.favorite) {
            str = "0";
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("gig_id", String.valueOf(this.gigId));
        builder.addFormDataPart("save", str);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(newRequestBuilder.build());
        builder2.post(builder.build());
        Request build = builder2.build();
        AppConfig appConfig = AppConfig.INSTANCE;
        OkHttpClient httpClient = appConfig.getHttpClient();
        return ApiHelpers.executeRequest(httpClient, build);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores its first argument, runs a fresh copy bound to the given continuation and
        // resumes it with Unit, so each call starts from a new instance.
        return new FavoriteGigCall(this.favorite, this.gigId, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new FavoriteGigCall(this.favorite, this.gigId, continuation);
    }
}
