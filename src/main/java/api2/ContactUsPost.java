/*
 * Sends a contact message as a multipart form POST that carries a subject and a message. The
 * constructor captures the two strings, and create copies them into the fresh instance that invoke
 * runs. invokeSuspend takes the URL from RequestBuilders without adding anything and builds the
 * form body. It returns what ApiHelpers.executeRequest yields on the AppConfig client.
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

// ContactUsApi.kt – postContactUsDetails(subject, message)
//
// POST api/contact_us
// Body (multipart form): subject, message
@DebugMetadata(f = "ContactUsApi.kt", l = {}, c = "com.bravoria.client.api.ContactUsApi$postContactUsDetails$2", m = "invokeSuspend")
public final class ContactUsPost extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String subject;
    public final String message;

    public ContactUsPost(String subject, String message, Continuation<? super ContactUsPost> completion) {
        super(2, (Continuation) completion);
        this.subject = subject;
        this.message = message;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ContactUsPost(this.subject, this.message, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((ContactUsPost) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "contact_us";
        String str2 = "message";
        String str3 = "subject";
        String str4 = "api";
        String str5 = "marketplace.example";
        String str6 = "https";
        // The builder is built straight away, because no path segments or query parameters are
        // added to it.
        HttpUrl url = RequestBuilders.newRequestBuilder(result, str6, str5, str4, str).build();
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        // FORM sets the multipart/form-data media type; without this call OkHttp's builder
        // defaults to multipart/mixed.
        bodyBuilder.setType(MultipartBody.FORM);
        // Parts are written in the order they are added, so the subject comes first and the
        // message second.
        bodyBuilder.addFormDataPart(str3, this.subject);
        bodyBuilder.addFormDataPart(str2, this.message);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(bodyBuilder.build());
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
