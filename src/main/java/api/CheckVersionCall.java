/*
 * Posts a version check to api/check-version as a multipart form carrying the platform, the app
 * version and the user type, and returns whatever ApiHelpers.executeRequest yields. Being a
 * SuspendLambda, it runs under a coroutine builder: create or invoke makes a fresh copy bound to a
 * continuation, and invokeSuspend builds and sends the request. The HTTP client is passed in
 * rather than read from AppConfig.
 */
package api;

import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.util.ApiHelpers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.api.VersionControl$checkVersion$2", f = "VersionControl.kt", l = {}, m = "invokeSuspend")
public final class CheckVersionCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String version;
    public final String userType;
    public final OkHttpClient client;

    public CheckVersionCall(String str, String str2, OkHttpClient okHttpClient, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.version = str;
        this.userType = str2;
        this.client = okHttpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes to newRequestBuilder first. That method rethrows it if it carries
        // a failure, so no request is built in that case.
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "backend.example", "api", "check-version").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("os", "android");
        builder.addFormDataPart("version", this.version);
        builder.addFormDataPart("user_type", this.userType);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request build = builder2.build();
        OkHttpClient okHttpClient = this.client;
        return ApiHelpers.executeRequest(okHttpClient, build);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and the second is the continuation. Unit is passed as the
        // successful resume value.
        return new CheckVersionCall(this.version, this.userType, this.client, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new CheckVersionCall(this.version, this.userType, this.client, continuation);
    }
}
