/*
 * Registers a new account by sending the user's profile, credentials and device details as a
 * multipart form POST, from a coroutine body whose values are fixed at construction. invoke makes
 * a fresh copy bound to the caller's continuation and runs invokeSuspend. That builds the register
 * URL through RequestBuilders, fills the form, and returns what ApiHelpers.executeRequest gives
 * back from the app-wide client.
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

import org.json.JSONArray;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.client.api.AuthApi$registerUser$2", f = "AuthApi.kt", l = {}, m = "invokeSuspend")
public final class RegisterUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String firstName;
    public final String lastName;
    public final String username;
    public final String email;
    public final String password;
    // Held as text and sent exactly as given; no numeric check is made here.
    public final String countryId;
    public final String udid;
    public final String deviceToken;
    public final String language;
    public final JSONArray preferredLanguages;

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "marketplace.example", "api", "register").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("first_name", this.firstName);
        builder.addFormDataPart("last_name", this.lastName);
        builder.addFormDataPart("username", this.username);
        builder.addFormDataPart("email", this.email);
        builder.addFormDataPart("password", this.password);
        // user_type is fixed at 3 and device_type at android, the same constants the login form
        // sends.
        builder.addFormDataPart("user_type", "3");
        builder.addFormDataPart("country_id", this.countryId);
        builder.addFormDataPart("device_type", "android");
        builder.addFormDataPart("udid", this.udid);
        builder.addFormDataPart("device_token", this.deviceToken);
        builder.addFormDataPart("language", this.language);
        
        // The language list is sent as one form field holding its JSON text, so a list of en and
        // fr goes out as ["en","fr"]. preferredLanguages must not be null, or this line throws a
        // NullPointerException.
        String languages = this.preferredLanguages.toString();
        builder.addFormDataPart("user_languages", languages);

        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request request = builder2.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

    // The parameter order is first name, last name, username, email, password, country id, udid,
    // device token, language, then languages. create and invoke repeat this order, so all three
    // must change together.
    public RegisterUserCoroutine(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, JSONArray jSONArray, Continuation<? super RegisterUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.firstName = str;
        this.lastName = str2;
        this.username = str3;
        this.email = str4;
        this.password = str5;
        this.countryId = str6;
        this.udid = str7;
        this.deviceToken = str8;
        this.language = str9;
        this.preferredLanguages = jSONArray;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new RegisterUserCoroutine(this.firstName, this.lastName, this.username, this.email, this.password, this.countryId, this.udid, this.deviceToken, this.language, this.preferredLanguages, (Continuation) continuation);
    }

    // Has the same effect as going through create; the first argument is not used.
    @Override
    public Object invoke(Object obj, Object obj2) {
        RegisterUserCoroutine registerUserCoroutine = new RegisterUserCoroutine(this.firstName, this.lastName, this.username, this.email, this.password, this.countryId, this.udid, this.deviceToken, this.language, this.preferredLanguages, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return registerUserCoroutine.invokeSuspend(unit);
    }
}
