/*
 * Sends a captured JSON object as the POST body to the add_custom_gig endpoint. The object is
 * stored at construction and copied into each instance made by invoke or create. invokeSuspend
 * serializes it with toString and encodes the text to bytes. It wraps the bytes in a body tagged
 * with the JSON media type and passes the request, with the shared client from AppConfig, to
 * ApiHelpers.executeRequest.
 */
package api.request;

import api.RequestBuilders;

import app.core.AppConfig;
import app.util.ApiHelpers;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.nio.charset.Charset;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import kotlin.text.Charsets;

@DebugMetadata(c = "com.bravoria.chat.api.MelsaVoApi$createMelsaVo$2", f = "MelsaVo.kt", l = {}, m = "invokeSuspend")
public final class CreateMelsaVoRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject $gigJson;

    public CreateMelsaVoRequest(JSONObject jSONObject, Continuation continuation) {
        super(2, continuation);
        $gigJson = jSONObject;
    }

    @Override
    public Object invoke(Object coroutineScope, Object obj) {
        return new CreateMelsaVoRequest($gigJson, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateMelsaVoRequest($gigJson, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        var httpUrl = RequestBuilders.newRequestBuilder(obj, "https", "marketplace.example", "api", "add_custom_gig").build();
        // JSONObject.toString yields compact text with no added whitespace, and the whole object
        // is read at send time, so changes made to it after construction are included.
        var json = $gigJson.toString();
        Intrinsics.checkNotNullExpressionValue(json, "json.toString()");
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        Intrinsics.checkNotNullParameter(json, "$this$toRequestBody");
        // Encode with the media type's charset, falling back to the default and appending it to the type
        Charset charset = Charsets.UTF_8;
        // The media type above already names charset=utf-8, so charset(null) returns UTF-8 and the
        // else branch runs; the null branch only applies if that type string loses its charset
        // parameter.
        Charset mediaCharset = mediaType.charset(null);
        if (mediaCharset == null) {
            mediaType = MediaType.parse(mediaType + "; charset=utf-8");
        } else {
            charset = mediaCharset;
        }
        // Encoding with the same charset the Content-Type declares keeps the bytes and the header
        // consistent.
        byte[] bytes = json.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        Intrinsics.checkNotNullParameter(bytes, "$this$toRequestBody");
        // The body spans the whole array from offset 0 to its length, so a 42-byte encoding gives
        // a 42-byte body.
        var requestBody = RequestBody.create(bytes, mediaType, 0, length);
        var request = new Request.Builder();
        request.url(httpUrl);
        request.post(requestBody);
        var req = request.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), req);
    }
}
