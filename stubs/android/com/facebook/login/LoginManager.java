// Stand-in for the Facebook SDK's LoginManager: starts FacebookActivity for a result (request code
// CallbackManagerImpl.RequestCodeOffset.Login) and turns the result into success/cancel/error for the
// callback registered on a CallbackManager; logOut clears the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginManager {
    private static final String EXTRA_PERMISSIONS = "com.facebook.standin.permissions";
    private static final String EXTRA_TOKEN = "com.facebook.standin.access_token";
    private static final String EXTRA_USER_ID = "com.facebook.standin.user_id";
    private static final String EXTRA_GRANTED = "com.facebook.standin.granted";
    private static final String EXTRA_EXPIRES = "com.facebook.standin.expires";
    private static final String EXTRA_ERROR = "com.facebook.standin.error";

    private static volatile LoginManager instance;

    private Set<String> pendingPermissions = new HashSet<>();

    LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * This stub only clears the current access token, while the Facebook SDK's logOut also clears
     * the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        registeredCallback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).unregisterCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        }
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        checkReadPermissions(permissions);
        Intent intent = loginIntent(fragment.requireContext(), permissions);
        if (resolves(fragment.requireContext(), intent)) {
            fragment.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        } else {
            failToStart();
        }
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        checkReadPermissions(permissions);
        Intent intent = loginIntent(activity, permissions);
        if (resolves(activity, intent)) {
            activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        } else {
            failToStart();
        }
    }

    public void logIn(Fragment fragment, Collection<String> permissions) {
        logInWithReadPermissions(fragment, permissions);
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        logInWithReadPermissions(activity, permissions);
    }

    /** The last registered callback: it is told when FacebookActivity cannot be started. */
    private FacebookCallback<LoginResult> registeredCallback;

    /**
     * The stub reports this error to the last registered callback's onError, and does nothing if
     * no callback is registered. The Facebook SDK instead throws this FacebookException from the
     * login call itself.
     */
    private void failToStart() {
        FacebookException e = new FacebookException("Log in attempt failed: FacebookActivity could not be started. "
                + "Please make sure you added FacebookActivity to the AndroidManifest.");
        if (registeredCallback != null) {
            registeredCallback.onError(e);
        }
    }

    private Intent loginIntent(Context context, Collection<String> permissions) {
        pendingPermissions = permissions == null ? new HashSet<String>() : new HashSet<>(permissions);
        Intent intent = new Intent();
        intent.setClass(context, FacebookActivity.class);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(pendingPermissions));
        return intent;
    }

    private static boolean resolves(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    private static void checkReadPermissions(Collection<String> permissions) {
        if (permissions == null) {
            return;
        }
        for (String p : permissions) {
            if (isPublishPermission(p)) {
                throw new FacebookException("Cannot pass a publish or manage permission (" + p + ") to a request for read authorization");
            }
        }
    }

    private static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || "ads_management".equals(permission) || "create_event".equals(permission) || "rsvp_event".equals(permission));
    }

    /** Turns a FacebookActivity result into success (a LoginResult), cancel or error for the callback. */
    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) {
            callback = new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                }
            };
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null && data.hasExtra(EXTRA_ERROR)) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
            } else {
                callback.onCancel();
            }
            return true;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
            callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
            return true;
        }
        List<String> granted = data.getStringArrayListExtra(EXTRA_GRANTED);
        Set<String> grantedSet = granted == null ? new HashSet<String>() : new HashSet<>(granted);
        Set<String> declined = new HashSet<>(pendingPermissions);
        declined.removeAll(grantedSet);
        // The token comes only from this stub's own result extras. When the result carries no
        // expiry, the token expires one hour after the result arrives.
        AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), FacebookSdk.getApplicationId(),
                data.getStringExtra(EXTRA_USER_ID), grantedSet, declined, null,
                new Date(data.getLongExtra(EXTRA_EXPIRES, System.currentTimeMillis() + 3600L * 1000L)), new Date(), null);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token, grantedSet, declined));
        return true;
    }
}
