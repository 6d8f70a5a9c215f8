/*
 * Builds and sends one GET request for a page of gigs, which can be narrowed to saved gigs or to a
 * keyword. The constructor captures the three arguments, create copies them into a fresh instance
 * bound to a new continuation, and invoke runs that copy's invokeSuspend. invokeSuspend starts the
 * URL with the RequestBuilders helper and adds the query parameters. It then returns whatever
 * ApiHelpers.executeRequest returns for the client from AppConfig.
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

// GigApi.kt – getAllGigs(page, filter_by_saved, filter_by_keyword)
//
// GET api/all_gig
//     ?page=<page>
//     [&Saved=true]            – when filter_by_saved
//     [&filter_by_keyword=..]  – when the keyword is non-null
@DebugMetadata(f = "GigApi.kt", l = {}, c = "com.bravoria.client.api.GigApi$getAllGigs$2", m = "invokeSuspend")
public final class AllGigsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final int page;
    public final boolean filter_by_saved;
    public final String filter_by_keyword;

    public AllGigsFetch(int page, boolean filter_by_saved, String filter_by_keyword, Continuation<? super AllGigsFetch> completion) {
        super(2, (Continuation) completion);
        this.page = page;
        this.filter_by_saved = filter_by_saved;
        this.filter_by_keyword = filter_by_keyword;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create must carry every captured field over, because the instance that invoke actually
        // runs is this copy and not the original.
        return (Continuation) new AllGigsFetch(this.page, this.filter_by_saved, this.filter_by_keyword, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((AllGigsFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "all_gig";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        urlBuilder.addQueryParameter("page", String.valueOf(this.page));
        boolean filter_by_saved = this.filter_by_saved;
        String filter_by_keyword = this.filter_by_keyword;
        // A false flag leaves the parameter out entirely instead of sending Saved=false.
        if (filter_by_saved) {
            urlBuilder.addQueryParameter("Saved", "true");
        }
        // Only null is skipped, so an empty keyword is still sent as filter_by_keyword with an
        // empty value. For page 3, saved true and keyword "logo", the query becomes
        // ?page=3&Saved=true&filter_by_keyword=logo.
        if (filter_by_keyword != null) {
            urlBuilder.addQueryParameter("filter_by_keyword", filter_by_keyword);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.get();
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
