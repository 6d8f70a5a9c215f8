/*
 * Posts a new job as a multipart form to the api/jobs/create path and returns what
 * ApiHelpers.executeRequest gives back. Each of the nine captured arguments becomes a form part
 * only when it is not null, and the tag list is spread into indexed parts. create clones the
 * arguments around a new continuation, and invoke runs that copy's invokeSuspend at once, which
 * never suspends.
 */
package api2;

import app.core.AppConfig;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.ApiHelpers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.MultipartBody;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bravoria.client.api.JobsApi$postNewJob$2", f = "JobsApi.kt", l = {}, m = "invokeSuspend")
public final class PostNewJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // amount, deadlineTime and deadlineUnit are sent as the text given; the three Integer IDs are
    // sent as decimal strings.
    public final String amount;
    public final Integer cityId;
    public final Integer countryId;
    public final Integer currencyId;
    public final String deadlineTime;
    public final String deadlineUnit;
    public final String description;
    public final ArrayList<String> tags;
    public final String title;

    public PostNewJobCoroutine(String title, String description, String amount, Integer currencyId, String deadlineTime, String deadlineUnit, ArrayList<String> tags, Integer countryId, Integer cityId, Continuation<? super PostNewJobCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.title = title;
        this.description = description;
        this.amount = amount;
        this.currencyId = currencyId;
        this.deadlineTime = deadlineTime;
        this.deadlineUnit = deadlineUnit;
        this.tags = tags;
        this.countryId = countryId;
        this.cityId = cityId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostNewJobCoroutine(this.title, this.description, this.amount, this.currencyId, this.deadlineTime, this.deadlineUnit, this.tags, this.countryId, this.cityId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the coroutine was resumed with a failure, before any request
        // is built.
        ResultKt.throwOnFailure(result);
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host("marketplace.example");
        builder.addPathSegment("api");
        builder.addPathSegment("jobs");
        builder.addPathSegment("create");
        HttpUrl url = builder.build();
        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        String title = this.title;
        String description = this.description;
        String amount = this.amount;
        Integer currencyId = this.currencyId;
        String deadlineTime = this.deadlineTime;
        String deadlineUnit = this.deadlineUnit;
        ArrayList<String> tags = this.tags;
        Integer countryId = this.countryId;
        Integer cityId = this.cityId;
        // FORM sets the multipart/form-data media type that plain form fields need.
        formBuilder.setType(MultipartBody.FORM);
        if (title != null) {
            formBuilder.addFormDataPart("title", title);
        }
        if (description != null) {
            formBuilder.addFormDataPart("description", description);
        }
        if (amount != null) {
            formBuilder.addFormDataPart("amount", amount);
        }
        // A null ID leaves its part out, while zero is still sent as 0.
        if (currencyId != null) {
            formBuilder.addFormDataPart("currency_id", String.valueOf(currencyId.intValue()));
        }
        if (deadlineTime != null) {
            formBuilder.addFormDataPart("deadline_time", deadlineTime);
        }
        if (deadlineUnit != null) {
            formBuilder.addFormDataPart("deadline_unit", deadlineUnit);
        }
        // Tags become one part per entry keyed by position, so ["design", "logo"] yields
        // tags[0]=design and tags[1]=logo; a null or empty list adds no tag parts.
        if (tags != null && tags.size() > 0) {
            int size = tags.size();
            for (int i = 0; i < size; i++) {
                formBuilder.addFormDataPart("tags[" + i + "]", (String) tags.get(i));
            }
        }
        if (countryId != null) {
            formBuilder.addFormDataPart("country_id", String.valueOf(countryId.intValue()));
        }
        if (cityId != null) {
            formBuilder.addFormDataPart("city_id", String.valueOf(cityId.intValue()));
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // OkHttp's MultipartBody.Builder.build throws IllegalStateException when no part was
        // added, so a call with every argument null fails here.
        requestBuilder.post(formBuilder.build());
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), requestBuilder.build());
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new copy is made for each invoke, so one instance can be started more than once
        // without sharing a continuation.
        return ((PostNewJobCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
