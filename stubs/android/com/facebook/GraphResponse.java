// Stand-in for the Facebook SDK's GraphResponse: the JSON answer of a Graph request (null on error) or its error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final GraphRequest request;
    private final JSONObject jsonObject;
    private final String errorMessage;

    GraphResponse(GraphRequest request, JSONObject jsonObject, String errorMessage) {
        this.request = request;
        this.jsonObject = jsonObject;
        this.errorMessage = errorMessage;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /** The error of a failed request (OAuth error code 190 for a bad token, 100 otherwise), or null. */
    public FacebookRequestError getError() {
        if (errorMessage == null) {
            return null;
        }
        boolean tokenProblem = errorMessage.contains("token");
        return new FacebookRequestError(tokenProblem ? 190 : 100, errorMessage);
    }

    public String getRawResponse() {
        return jsonObject == null ? null : jsonObject.toString();
    }

    @Override
    public String toString() {
        return "{Response: " + (jsonObject != null ? jsonObject : "error: " + errorMessage) + "}";
    }
}
