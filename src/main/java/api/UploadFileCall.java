/*
 * Uploads one file of any type as a multipart POST to api/upload, tagged with file_type general,
 * and returns the result of ApiHelpers.executeRequest from the shared AppConfig client. The file
 * and an optional content-type string are kept in fields. Both are copied into each fresh instance
 * that invoke or create makes.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.api.UploadApi$uploadFile$2", f = "UploadApi.kt", l = {}, m = "invokeSuspend")
public final class UploadFileCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;
    public final String mediaType;

    public UploadFileCall(File file, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.mediaType = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "backend.example", "api", "upload").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        File file = this.file;
        MediaType mediaType1 = null;
        builder.setType(MultipartBody.FORM);
        String name = file.getName();
        String str = mediaType;
        // A null type string leaves the part without a content type. MediaType.parse also returns
        // null for a string it cannot parse, with the same effect.
        if (str != null) {
            mediaType1 = MediaType.parse(str);
        }
        // The part's filename is the file's own name. The file's bytes are read when the request
        // body is written, not at this line.
        builder.addFormDataPart("file", name, RequestBody.create(file, mediaType1));
        builder.addFormDataPart("file_type", "general");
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
        return new UploadFileCall(file, mediaType, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new UploadFileCall(file, mediaType, continuation);
    }
}
