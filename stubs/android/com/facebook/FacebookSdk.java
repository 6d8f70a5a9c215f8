// Stand-in for the Facebook SDK's FacebookSdk: the application context and app id (from the manifest
// meta-data com.facebook.sdk.ApplicationId, else a local stand-in id).
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {
    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";
    private static final String STANDIN_APP_ID = "000000000000000";

    private static volatile Context applicationContext;
    private static volatile String applicationId;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext != null) {
            return;
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationId == null) {
            applicationId = readApplicationId(applicationContext);
        }
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * Where the SDK throws FacebookSdkNotInitializedException, this stub initializes itself from
     * the running application and throws only when none is found.
     */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            Context app = currentApplication();
            if (app == null) {
                throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
            }
            sdkInitialize(app);
        }
        return applicationContext;
    }

    public static String getApplicationId() {
        getApplicationContext();
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    /**
     * A fixed label, not the SDK's build version string.
     */
    public static String getSdkVersion() {
        return "standin";
    }

    public static String getGraphApiVersion() {
        return "v12.0";
    }

    private static String readApplicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object id = info.metaData.get(APPLICATION_ID_PROPERTY);
                if (id != null) {
                    String s = id.toString();
                    return s.startsWith("fb") ? s.substring(2) : s;
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // fall through to the stand-in id
        }
        // Without the manifest value the SDK's initialization fails for lack of an app id; this
        // stub falls back to a fixed id.
        return STANDIN_APP_ID;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
