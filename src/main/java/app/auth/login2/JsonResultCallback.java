/*
 * Hands the JSON object from a Graph API request to a suspended coroutine by resuming the stored
 * continuation with it.
 */
package app.auth.login2;

import org.json.JSONObject;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import kotlin.coroutines.Continuation;
public final class JsonResultCallback implements GraphRequest.GraphJSONObjectCallback {
    public final Continuation<JSONObject> continuation;

    public JsonResultCallback(Continuation<? super JSONObject> continuation) {
        this.continuation = (Continuation<JSONObject>) continuation;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        // The GraphResponse is ignored. A plain value passed to resumeWith counts as a successful
        // Result.
        continuation.resumeWith(object);
    }
}
