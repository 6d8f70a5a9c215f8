// Stand-in for the Facebook SDK's FacebookActivity: the login screen LoginManager starts for a result. It
// signs in the one local test account at once: RESULT_OK with an access token (its second dot-separated part
// is the base64url JSON profile: id, email, first_name, last_name, name) for the asked permissions.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

public class FacebookActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "com.facebook.standin.permissions";
    static final String EXTRA_TOKEN = "com.facebook.standin.access_token";
    static final String EXTRA_USER_ID = "com.facebook.standin.user_id";
    static final String EXTRA_GRANTED = "com.facebook.standin.granted";
    static final String EXTRA_EXPIRES = "com.facebook.standin.expires";

    static final String TEST_USER_ID = "100000000000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> asked = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        ArrayList<String> granted = new ArrayList<>();
        if (asked != null) {
            granted.addAll(asked);
        }
        if (!granted.contains("public_profile")) {
            granted.add("public_profile");
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_TOKEN, testAccountToken(granted.contains("email")));
        result.putExtra(EXTRA_USER_ID, TEST_USER_ID);
        result.putStringArrayListExtra(EXTRA_GRANTED, granted);
        result.putExtra(EXTRA_EXPIRES, System.currentTimeMillis() + 60L * 24L * 3600L * 1000L);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The local test account's profile inside a token string. */
    static String testAccountToken(boolean withEmail) {
        try {
            JSONObject profile = new JSONObject()
                    .put("id", TEST_USER_ID)
                    .put("first_name", "Facebook")
                    .put("last_name", "Tester")
                    .put("name", "Facebook Tester");
            if (withEmail) {
                profile.put("email", "facebook.tester@example.com");
            }
            return "EAAStandin." + Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(profile.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The profile carried by a stand-in token, or null for any other token. */
    static JSONObject profileOf(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
