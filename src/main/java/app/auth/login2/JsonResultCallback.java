package app.auth.login2;

import org.json.JSONObject;

import facebook.GraphApiRequest;
import facebook.GraphApiResponse;

import continuations.Continuation;

public final class JsonResultCallback implements GraphApiRequest.JsonCallback {
    public final Continuation<JSONObject> continuation;

    public JsonResultCallback(Continuation<? super JSONObject> continuation) {
        // The unchecked cast holds because this class only ever passes a JSONObject to resume.
        this.continuation = (Continuation<JSONObject>) continuation;
    }

    @Override
    public final void onResult(JSONObject object, GraphApiResponse response) {
        // The response is ignored, and a null object is passed on as it is.
        continuation.resume(object);
    }
}
