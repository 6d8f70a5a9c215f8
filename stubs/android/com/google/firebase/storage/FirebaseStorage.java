// Stand-in for Firebase Storage's FirebaseStorage: a bucket kept as files under the app's files dir
// (files/firebase-storage/<bucket>/<path>).
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final String DEFAULT_BUCKET = "standin.appspot.com";
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    private final String bucket;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        // The no-bucket overloads always use the fixed bucket here, whereas Firebase takes the
        // default bucket from the app's options.
        return getInstance(FirebaseApp.getInstance(), "gs://" + DEFAULT_BUCKET);
    }

    public static FirebaseStorage getInstance(String url) {
        return getInstance(FirebaseApp.getInstance(), url);
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        return getInstance(app, "gs://" + DEFAULT_BUCKET);
    }

    public static synchronized FirebaseStorage getInstance(FirebaseApp app, String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || uri.getAuthority() == null || uri.getAuthority().isEmpty()) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String bucket = uri.getAuthority();
        // Instances are cached by bucket alone, so a later call with another app but the same
        // bucket gets the instance made for the first app; Firebase keeps instances per app.
        FirebaseStorage storage = INSTANCES.get(bucket);
        if (storage == null) {
            storage = new FirebaseStorage(app, bucket);
            INSTANCES.put(bucket, storage);
        }
        return storage;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || !bucket.equals(uri.getAuthority())) {
            throw new IllegalArgumentException("The supplied bucketName does not match the storage bucket of the current instance.");
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        return getReference().child(path);
    }

    String getBucket() {
        return bucket;
    }

    /** The directory that holds this bucket's objects. */
    File root() {
        Context context = app.getApplicationContext();
        return new File(new File(context.getFilesDir(), "firebase-storage"), bucket);
    }
}
