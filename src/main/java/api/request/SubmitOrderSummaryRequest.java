/*
 * Posts a gig id and a package id as a multipart form to the submit_order_summary endpoint. The
 * two ids are captured at construction and copied into each instance made by invoke or create.
 * invokeSuspend builds the form body and attaches it to a POST at the URL from
 * RequestBuilders.newRequestBuilder. It returns whatever ApiHelpers.executeRequest yields with the
 * shared client from AppConfig.
 */
package api.request;

import api.RequestBuilders;

import app.core.AppConfig;
import app.util.ApiHelpers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravoria.chat.api.MelsaVoApi$submitCustomOrderSummary$2", f = "MelsaVo.kt", l = {}, m = "invokeSuspend")
public final class SubmitOrderSummaryRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $gigId;
    public final String $packageId;
    public SubmitOrderSummaryRequest(String str, String str2, Continuation continuation) {
        super(2, continuation);
        $gigId = str;
        $packageId = str2;
    }

    @Override
    public Object invoke(Object coroutineScope, Object obj) {
        return new SubmitOrderSummaryRequest($gigId, $packageId, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitOrderSummaryRequest($gigId, $packageId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        var httpUrl = RequestBuilders.newRequestBuilder($result, "https", "marketplace.example", "api", "submit_order_summary");
        var builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data, so each part added below is sent as a named
        // form field.
        builder.setType(MultipartBody.FORM);
        var str = $gigId;
        var str2 = $packageId;
        // Parts keep the order they are added in, gig_id first and then package_id, each holding
        // the captured value as given.
        builder.addFormDataPart("gig_id", str);
        builder.addFormDataPart("package_id", str2);
        var request = new Request.Builder();
        request.url(httpUrl.build());
        request.post(builder.build());
        var req = request.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), req);
    }
}
