package app.core;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * OkHttp interceptor that points the app's API hosts at another server: the system property
 * {@code bravoria.api} (e.g. {@code http://127.0.0.1:8765}) replaces scheme, host and port of every
 * request to backend.example, service.example and marketplace.example. Unset, nothing changes.
 */
public final class ApiHostInterceptor implements Interceptor {

    public static final ApiHostInterceptor INSTANCE = new ApiHostInterceptor();

    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String api = System.getProperty("bravoria.api");
        HttpUrl target = api == null ? null : HttpUrl.parse(api);
        String host = request.url().host();
        if (target == null || !(host.equals("backend.example") || host.equals("service.example")
                || host.equals("marketplace.example"))) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
