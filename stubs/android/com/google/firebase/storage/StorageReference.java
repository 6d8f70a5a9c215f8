// Stand-in for Firebase Storage's StorageReference: one object path of a stand-in bucket; putFile/putBytes
// copy the bytes into a file, getDownloadUrl gives back that file's file:// Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    /** Object path without leading or trailing slash; "" is the bucket root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(segment);
        }
        return new StorageReference(storage, sb.toString());
    }

    public StorageReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new StorageReference(storage, slash < 0 ? "" : path.substring(0, slash));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        return storage.getBucket();
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Copies the content behind the Uri (file:// or content://) into this object. */
    public UploadTask putFile(Uri uri) {
        // The copy runs on the caller's thread before this returns, so a caller on the main thread
        // blocks on disk I/O; Firebase uploads in the background and completes the task later.
        if (uri == null) {
            throw new IllegalArgumentException("uri cannot be null");
        }
        try (InputStream in = open(uri)) {
            if (in == null) {
                throw new IOException("could not open " + uri);
            }
            return new UploadTask(this, Tasks.forResult(new UploadTask.TaskSnapshot(this, write(in))));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(this, Tasks.<UploadTask.TaskSnapshot>forException(
                    new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e)));
        }
    }

    public UploadTask putBytes(byte[] bytes) {
        try {
            return new UploadTask(this, Tasks.forResult(new UploadTask.TaskSnapshot(this, write(new java.io.ByteArrayInputStream(bytes)))));
        } catch (IOException e) {
            return new UploadTask(this, Tasks.<UploadTask.TaskSnapshot>forException(
                    new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e)));
        }
    }

    /** The stored file's file:// Uri; fails with ERROR_OBJECT_NOT_FOUND when nothing was stored here. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(notFound());
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(notFound());
        }
        file.delete();
        return Tasks.forResult(null);
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(new File(uri.getPath()));
        }
        return storage.getApp().getApplicationContext().getContentResolver().openInputStream(uri);
    }

    private long write(InputStream in) throws IOException {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("Cannot upload to the root of the bucket");
        }
        File file = file();
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("could not create " + parent);
        }
        long total = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
        }
        return total;
    }

    private File file() {
        return new File(storage.root(), path);
    }

    @Override
    public String toString() {
        return "gs://" + storage.getBucket() + "/" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
