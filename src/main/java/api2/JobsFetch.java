/*
 * Lists jobs with a GET whose query string is built from ten optional filters and a required page
 * number. The constructor captures all of them, and create copies every one onto the fresh
 * instance that invoke runs. invokeSuspend adds a query parameter for each filter that is set,
 * then returns ApiHelpers.executeRequest on the AppConfig client. Parameters appear in a fixed
 * order: type, status, page, then the price, delivery, above, country, city and language filters.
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
import okhttp3.Request;

// JobsApi.kt – getJobs
//
// Builds: GET api/jobs?page=<page>, adding each filter only when it is set.
@DebugMetadata(f = "JobsApi.kt", l = {}, c = "com.bravoria.client.api.JobsApi$getJobs$2", m = "invokeSuspend")
public final class JobsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String type;
    public final String status;
    public final int page;
    // Boxed types let null mean "no filter", so a null here drops the parameter instead of sending
    // 0.
    public final Double minPrice;
    public final Double maxPrice;
    public final Integer deliveryTimeValue;
    public final String deliveryTimeUnit;
    public final Integer above;
    public final Integer countryId;
    public final Integer cityId;
    public final Integer languageId;

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((JobsFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str = "jobs";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        String type = this.type;
        String status = this.status;
        int page = this.page;
        Double minPrice = this.minPrice;
        Double maxPrice = this.maxPrice;
        Integer deliveryTimeValue = this.deliveryTimeValue;
        String deliveryTimeUnit = this.deliveryTimeUnit;
        Integer above = this.above;
        Integer countryId = this.countryId;
        Integer cityId = this.cityId;
        Integer languageId = this.languageId;
        String str5 = "type";
        // The negated check means: add the parameter only when the value is non-null and
        // non-empty; status uses the same rule.
        if (!(type == null || type.length() <= 0)) {
            urlBuilder.addQueryParameter(str5, type);
        }
        String str6 = "status";
        if (!(status == null || status.length() <= 0)) {
            urlBuilder.addQueryParameter(str6, status);
        }
        String str7 = "page";
        // page is a primitive and is always sent, even when it is 0.
        urlBuilder.addQueryParameter(str7, String.valueOf(page));
        String str8 = "min_price";
        if (minPrice != null) {
            // Doubles are written with String.valueOf, so 50.0 is sent as "50.0", and 1.0E7 stays
            // in exponent form rather than becoming "10000000".
            urlBuilder.addQueryParameter(str8, String.valueOf(minPrice.doubleValue()));
        }
        String str9 = "max_price";
        if (maxPrice != null) {
            urlBuilder.addQueryParameter(str9, String.valueOf(maxPrice.doubleValue()));
        }
        String str10 = "delivery_time_value";
        if (deliveryTimeValue != null) {
            urlBuilder.addQueryParameter(str10, String.valueOf(deliveryTimeValue.intValue()));
        }
        String str11 = "delivery_time_unit";
        // Unlike type and status, this value is checked only for null, so an empty string is still
        // sent as delivery_time_unit with an empty value.
        if (deliveryTimeUnit != null) {
            urlBuilder.addQueryParameter(str11, deliveryTimeUnit);
        }
        String str12 = "above";
        if (above != null) {
            urlBuilder.addQueryParameter(str12, String.valueOf(above.intValue()));
        }
        String str13 = "country_id";
        if (countryId != null) {
            urlBuilder.addQueryParameter(str13, String.valueOf(countryId.intValue()));
        }
        String str14 = "city_id";
        if (cityId != null) {
            urlBuilder.addQueryParameter(str14, String.valueOf(cityId.intValue()));
        }
        String str15 = "language_id";
        if (languageId != null) {
            urlBuilder.addQueryParameter(str15, String.valueOf(languageId.intValue()));
        }
        // For type "fixed", page 2, minPrice 25.0 and cityId 9, the query becomes
        // ?type=fixed&page=2&min_price=25.0&city_id=9.
        HttpUrl url = urlBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();

        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

    public JobsFetch(String type, String status, int page, Double minPrice, Double maxPrice,
              Integer deliveryTimeValue, String deliveryTimeUnit,
              Integer above, Integer countryId, Integer cityId, Integer languageId,
              Continuation<? super JobsFetch> completion) {
        super(2, (Continuation) completion);
        this.type = type;
        this.status = status;
        this.page = page;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.deliveryTimeValue = deliveryTimeValue;
        this.deliveryTimeUnit = deliveryTimeUnit;
        this.above = above;
        this.countryId = countryId;
        this.cityId = cityId;
        this.languageId = languageId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> obj) {
        // Every field must be passed here in constructor order. Several adjacent parameters share
        // a type, so a swapped argument still compiles and would quietly change the filters of the
        // request that actually runs.
        return (Continuation) new JobsFetch(this.type, this.status, this.page, this.minPrice, this.maxPrice, this.deliveryTimeValue, this.deliveryTimeUnit, this.above, this.countryId, this.cityId, this.languageId, (Continuation) obj);
    }
}
