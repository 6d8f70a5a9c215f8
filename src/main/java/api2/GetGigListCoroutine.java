/*
 * Builds and sends the GET request that fetches one page of gig listings, as a coroutine body that
 * takes its filter values in its constructor. A caller starts it through invoke. That copies the
 * captured values into a fresh instance via create and then runs invokeSuspend with Unit.
 * invokeSuspend logs every filter, adds each one that is set as a query parameter on the all_gig
 * endpoint, and hands the finished request to ApiHelpers.executeRequest with the app-wide client.
 * Whatever that returns is the coroutine's result, and every field of the class is final.
 */
package api2;

import android.util.Log;

import app.core.AppConfig;
import app.core.RequestHeaders;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import kotlin.ResultKt;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.client.api.Category$getGigList$2", f = "Category.kt", l = {}, m = "invokeSuspend")
public final class GetGigListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String searchKeyword;
    public final Boolean sorting;
    // Primitive, so it cannot be null; 0 means no tag, and the tags parameter is then left out.
    public final int selectedTag;
    public final Double minPrice;
    public final Double maxPrice;
    public final Integer deliveryTimeValue;
    public final String deliveryTimeUnit;
    public final Integer above;
    public final Integer countryId;
    public final Integer cityId;
    public final Integer languageId;
    public final Integer catId;
    public final Integer subCatId;
    // onsite and online together choose the type parameter near the end of invokeSuspend; neither
    // is sent under its own name.
    public final Boolean onsite;
    public final Boolean online;
    // Always sent as the page query parameter; no range check is made here.
    public final int page;

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        // Rethrows if obj holds a failed Result; otherwise obj is not used again, since the body
        // never suspends.
        ResultKt.throwOnFailure(obj);
        // Every filter is logged at error level before the URL is built, with a null value shown
        // as the text null.
        Log.e("searchKeyword: ", String.valueOf(this.searchKeyword));
        Log.e("sorting: ", String.valueOf(this.sorting));
        Log.e("selectedTag: ", String.valueOf(this.selectedTag));
        Log.e("minPrice: ", String.valueOf(this.minPrice));
        Log.e("maxPrice: ", String.valueOf(this.maxPrice));
        Log.e("deliveryTimeValue: ", String.valueOf(this.deliveryTimeValue));
        Log.e("deliveryTimeUnit: ", String.valueOf(this.deliveryTimeUnit));
        Log.e("above: ", String.valueOf(this.above));
        Log.e("countryId: ", String.valueOf(this.countryId));
        Log.e("cityId: ", String.valueOf(this.cityId));
        Log.e("languageId: ", String.valueOf(this.languageId));
        Log.e("catId: ", String.valueOf(this.catId));
        Log.e("subCatId: ", String.valueOf(this.subCatId));
        Log.e("onsite: ", String.valueOf(this.onsite) + "  " + this.online);
        // The scheme, host and two path segments give a fixed endpoint; only the query string
        // varies from call to call.
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host("marketplace.example");
        builder.addPathSegment("api");
        builder.addPathSegment("all_gig");
        // page is added first and without any condition, so every request carries at least this
        // parameter.
        builder.addQueryParameter("page", String.valueOf(this.page));
        Number number = this.minPrice;
        Number number2 = this.maxPrice;
        final Number number5 = this.deliveryTimeValue;
        String str2 = this.deliveryTimeUnit;
        final Number number6 = this.above;
        final Integer num = this.countryId;
        Number number7 = this.cityId;
        final Number number8 = this.languageId;
        final String str3 = this.searchKeyword;
        final Number number9 = this.catId;
        final Number number10 = this.subCatId;
        final Boolean bool = this.sorting;
        final int i = this.selectedTag;
        final Boolean bool2 = this.onsite;
        final Boolean bool3 = this.online;
        // From here on, each nullable filter is sent only when non-null, and countryId has one
        // extra check below. Doubles keep their decimal form, so a minPrice of 10 is sent as
        // min_price=10.0.
        if (number != null) {
            final double doubleValue = number.doubleValue();
            builder.addQueryParameter("min_price", String.valueOf(doubleValue));
        }
        if (number2 != null) {
            final double doubleValue2 = number2.doubleValue();
            builder.addQueryParameter("max_price", String.valueOf(doubleValue2));
        }
        if (number5 != null) {
            final int intValue = number5.intValue();
            builder.addQueryParameter("delivery_time_value", String.valueOf(intValue));
        }
        // An empty unit string is still sent, as is an empty keyword further down, because only
        // null is tested.
        if (str2 != null) {
            builder.addQueryParameter("delivery_time_unit", str2);
        }
        if (number6 != null) {
            final int intValue2 = number6.intValue();
            builder.addQueryParameter("above", String.valueOf(intValue2));
        }
        if (num != null) {
            final int intValue3 = num.intValue();
            // countryId alone also treats 0 as unset: a value of 0 sends no country_id, while a
            // cityId or languageId of 0 would still be sent.
            if (num.intValue() != 0) {
                builder.addQueryParameter("country_id", String.valueOf(intValue3));
            }
        }
        if (number7 != null) {
            final int intValue4 = number7.intValue();
            builder.addQueryParameter("city_id", String.valueOf(intValue4));
        }
        if (number8 != null) {
            final int intValue5 = number8.intValue();
            builder.addQueryParameter("seller_language_id", String.valueOf(intValue5));
        }
        if (str3 != null) {
            builder.addQueryParameter("filter_by_keyword", str3);
        }
        if (number9 != null) {
            final int intValue6 = number9.intValue();
            builder.addQueryParameter("category_id", String.valueOf(intValue6));
        }
        if (number10 != null) {
            final int intValue7 = number10.intValue();
            builder.addQueryParameter("sub_category_id", String.valueOf(intValue7));
        }
        // true maps to asc and false to desc; null sends no sorting parameter at all.
        if (bool != null) {
            final boolean booleanValue = bool.booleanValue();
            builder.addQueryParameter("sorting", booleanValue ? "asc" : "desc");
        }
        if (i != 0) {
            builder.addQueryParameter("tags", String.valueOf(i));
        }
        // type is sent only when exactly one of onsite and online is TRUE. For example, onsite
        // TRUE with online null gives type=onsite, while both TRUE, or neither, leaves type out.
        if (Intrinsics.areEqual(bool2, Boolean.TRUE) && !Intrinsics.areEqual(bool3, Boolean.TRUE)) {
            str = "onsite";
        } else if (!Intrinsics.areEqual(bool2, Boolean.TRUE) && Intrinsics.areEqual(bool3, Boolean.TRUE)) {
            str = "online";
        } else {
            str = null;
        }
        if (str != null) {
            builder.addQueryParameter("type", str);
        }
        // The request is a plain GET; the builder is passed to RequestHeaders.addJsonAcceptHeader
        // before it is built.
        Request.Builder builder2 = new Request.Builder();
        builder2.url(builder.build());
        builder2.get();
        RequestHeaders.addJsonAcceptHeader(builder2);
        Request request = builder2.build();
        // Nothing in this method suspends, so it runs on whichever thread the caller's dispatcher
        // provides. The value from ApiHelpers.executeRequest is returned unchanged as the
        // coroutine result.
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

    // Arity 2 matches Function2. The argument order here is the order that create and every caller
    // must use, so keep them in step when adding a filter.
    public GetGigListCoroutine(String str, Boolean bool, int i, Double d, Double d2, Integer num, String str2, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Boolean bool2, Boolean bool3, int i2, Continuation<? super GetGigListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.searchKeyword = str;
        this.sorting = bool;
        this.selectedTag = i;
        this.minPrice = d;
        this.maxPrice = d2;
        this.deliveryTimeValue = num;
        this.deliveryTimeUnit = str2;
        this.above = num2;
        this.countryId = num3;
        this.cityId = num4;
        this.languageId = num5;
        this.catId = num6;
        this.subCatId = num7;
        this.onsite = bool2;
        this.online = bool3;
        this.page = i2;
    }

    // Makes a new instance bound to the given continuation with the same captured values; obj, the
    // first argument, is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new GetGigListCoroutine(this.searchKeyword, this.sorting, this.selectedTag, this.minPrice, this.maxPrice, this.deliveryTimeValue, this.deliveryTimeUnit, this.above, this.countryId, this.cityId, this.languageId, this.catId, this.subCatId, this.onsite, this.online, this.page, (Continuation) continuation);
    }

    // Casts the result of create back to this class and starts it with Unit, so each invoke runs
    // on a fresh copy rather than on this instance.
    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((GetGigListCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
