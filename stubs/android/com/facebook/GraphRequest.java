// Stand-in for the Facebook SDK's GraphRequest: only the "me" request, answered locally from the profile inside
// the stand-in access token (the "fields" parameter picks the fields); callbacks run on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    /** Told the answer of a request. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** Told the JSON object of a request's answer. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters = new Bundle();
    private Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        if (parameters != null) {
            this.parameters = new Bundle(parameters);
        }
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, callback == null ? null
                : response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public GraphResponse executeAndWait() {
        GraphResponse response = answer();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    /**
     * The answer is built at once on the calling thread and only the callback is posted to the
     * main looper; the SDK sends the request in the background.
     */
    public void executeAsync() {
        final GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse answer() {
        if (accessToken == null || accessToken.isExpired()) {
            return new GraphResponse(this, null, "An active access token must be used to query information about the current user.");
        }
        // Only the me path is answered, from the profile inside the token and without any network
        // call; the SDK sends any Graph path to the server.
        if (!"me".equals(graphPath) && !"/me".equals(graphPath)) {
            return new GraphResponse(this, null, "Unsupported get request.");
        }
        JSONObject profile = FacebookActivity.profileOf(accessToken.getToken());
        if (profile == null) {
            return new GraphResponse(this, null, "Invalid OAuth access token.");
        }
        String fields = parameters.getString("fields");
        if (fields == null || fields.isEmpty()) {
            fields = "id,name";
        }
        JSONObject out = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String f = field.trim();
                if (profile.has(f)) {
                    out.put(f, profile.get(f));
                }
            }
            if (!out.has("id")) {
                out.put("id", profile.optString("id"));
            }
        } catch (JSONException e) {
            return new GraphResponse(this, null, e.getMessage());
        }
        return new GraphResponse(this, out, null);
    }
}
