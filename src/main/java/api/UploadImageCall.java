/*
 * Uploads one file as a JPEG image in a multipart POST to api/upload with file_type images, using
 * the shared AppConfig HTTP client and returning the result of ApiHelpers.executeRequest. Only the
 * file is captured. invoke and create copy it into a fresh instance bound to the given
 * continuation.
 */
package api;

import java.io.File;

import app.core.AppConfig;
import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import app.util.ApiHelpers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.api.UploadApi$uploadImage$2", f = "UploadApi.kt", l = {}, m = "invokeSuspend")
public final class UploadImageCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;

    public UploadImageCall(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // newRequestBuilder rethrows a failed resume value before anything is built.
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "backend.example", "api", "upload").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String name = this.file.getName();
        File file = this.file;
        // The content type is always image/jpeg, whatever the file's actual format or extension.
        MediaType parse = MediaType.get("image/jpeg");
        // The form filename is the file's own name, and the body reads the file only when the
        // request is sent.
        builder.addFormDataPart("file", name, RequestBody.create(file, parse));
        builder.addFormDataPart("file_type", "images");
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.method("POST", builder.build());
        Request build = builder2.build();
        AppConfig appConfig = AppConfig.INSTANCE;
        OkHttpClient httpClient = appConfig.getHttpClient();
        return ApiHelpers.executeRequest(httpClient, build);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new UploadImageCall(this.file, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new UploadImageCall(this.file, continuation);
    }
}
