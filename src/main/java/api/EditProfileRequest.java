/*
 * Posts profile edits for the signed-in user as a multipart form, with the user type from
 * SessionState added to the URL as a query parameter. First name, last name and username are
 * always added to the form. The picture and country id are sent only when the caller passes
 * non-null values, so leaving either null keeps that part out of the request. invoke runs a fresh
 * copy made by create, and invokeSuspend returns whatever ApiHelpers.executeRequest gives for the
 * built request.
 */
package api;

import app.core.AppConfig;
import app.pref2.SessionState;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.ProfileApi$editProfile$2", f = "ProfileApi.kt", l = {}, m = "invokeSuspend")
public final class EditProfileRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final String firstName;
    public final String lastName;
    public final String username;
    // A null value means no profile_pic part is sent.
    public final String profilePic;
    // Boxed so that null can mean "leave the country out"; any int, including 0, is sent.
    public final Integer countryId;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((EditProfileRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EditProfileRequest(String firstName, String lastName, String username, String profilePic, Integer countryId, Continuation<? super EditProfileRequest> continuation) {
        super(2, (Continuation) continuation);
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.profilePic = profilePic;
        this.countryId = countryId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EditProfileRequest(firstName, lastName, username, profilePic, countryId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "edit_my_profile");
        // SessionState.userType is read when the request is built. It reflects the session at call
        // time, not at the moment this instance was made.
        buildHomeApiUrl.addQueryParameter("user_type", String.valueOf(SessionState.userType));
        HttpUrl build = buildHomeApiUrl.build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String first = firstName;
        String last = lastName;
        String user = username;
        String picture = profilePic;
        Integer country = countryId;
        builder.addFormDataPart("first_name", first);
        builder.addFormDataPart("last_name", last);
        builder.addFormDataPart("username", user);
        // Any non-null string is sent as given.
        if (picture != null) {
            builder.addFormDataPart("profile_pic", picture);
        }
        // The value is unboxed and written in decimal, so 44 becomes "44".
        if (country != null) builder.addFormDataPart("country_id", String.valueOf(country.intValue()));
        Request.Builder builder2 = new Request.Builder();
        builder2.url(build);
        builder2.post(builder.build());
        Request buildHomeApiRequest = builder2.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
