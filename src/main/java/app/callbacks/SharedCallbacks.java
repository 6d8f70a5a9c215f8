package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import app.network.NetworkSession;

import attach.Attachments;

import com.google.firebase.firestore.FirebaseFirestoreException;

import container.ContainerHandler;

import encoding.ReportEncoder;

import event.model.Encoding;

import eventstore.SelectionListener;

import filter.ObjectFilter;

import frames.FrameDecoder;

import items.MarkerItem;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import media.HandlerFactories;
import media.HandlerFactory;
import media.MediaHandler;

import metadata.MetadataReader;

import model.StoredDocument;

import persistence.LocalCache;

import platform.EntryCollector;
import platform.EntryHolder;
import platform.VersionComponents;

import release.ReleaseAction;

import report.ReportFile;

import reportjson.ReportJsonParser;

import stream.StreamHandler;

import strings.TextJoiner;

import tasks.TaskContinuation;
import tasks.TaskResult;

import transport.TransportHandler;

/**
 * One class implements many single-method interfaces. Methods that switch on kind behave per
 * constant, and the others ignore kind.
 */
public final class SharedCallbacks implements SelectionListener.CursorFunction, ObjectFilter, HandlerFactory, FrameDecoder.FrameFilter, ReleaseAction, Attachments.Attacher, ReportJsonParser.ObjectReader, TaskContinuation, VersionComponents.VersionReader {
    public static final SharedCallbacks CURSOR_HAS_NEXT = new SharedCallbacks(2);
    public static final SharedCallbacks CURSOR_LONG_4 = new SharedCallbacks(4);
    public static final SharedCallbacks JSON_FILENAME_CONTENTS = new SharedCallbacks(9);
    public static final SharedCallbacks JSON_SHARED_10 = new SharedCallbacks(10);
    public static final SharedCallbacks HANDLERS_11 = new SharedCallbacks(11);
    public static final SharedCallbacks HANDLERS_12 = new SharedCallbacks(12);
    public static final SharedCallbacks CODE_MATCH_13 = new SharedCallbacks(13);
    public static final SharedCallbacks CODE_MATCH_15 = new SharedCallbacks(15);
    public static final SharedCallbacks CODE_MATCH_16 = new SharedCallbacks(16);
    public static final SharedCallbacks CODE_MATCH_17 = new SharedCallbacks(17);
    public static final SharedCallbacks CODE_MATCH_18 = new SharedCallbacks(18);
    public static final SharedCallbacks CODE_MATCH_20 = new SharedCallbacks(20);
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        // Cursor kinds: 1 moves to the next row and gives 0L if there is none, and 2 only reports
        // whether another row exists.
        switch (this.kind) {
            case 1: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = SelectionListener.DEFAULT_ENCODING;
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 2:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            // This does not move the cursor, so it must already sit on a row; column 0 is read as
            // a long.
            default: {
                Cursor cursor = (Cursor) obj;
                int value = LocalCache.DEFAULT_VALUE;
                return cursor.getLong(0);
            }
        }
    }

    @Override
    public final MediaHandler[] createHandlers(Uri uri, Map map) {
        return HandlerFactories.create(this, uri, map);
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Kind 16 reads a {"filename", "contents"} object. Unknown keys are skipped, and a
            // repeated key keeps its last value.
            case 16:
                ReportEncoder encoder = ReportJsonParser.ENCODER;
                jsonReader.beginObject();
                byte[] contents = null;
                String filename = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is Base64.NO_WRAP, so the contents are decoded as a single
                            // unbroken line.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            Objects.requireNonNull(decode, "Null contents");
                            contents = decode;
                        }
                    } else {
                        String nextString = jsonReader.nextString();
                        Objects.requireNonNull(nextString, "Null filename");
                        filename = nextString;
                    }
                }
                jsonReader.endObject();
                // Every missing field is listed: with both absent, the message names " filename"
                // and then " contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = TextJoiner.join(missing, " contents");
                }
                if (missing.isEmpty()) {
                    return new ReportFile(filename, contents, null);
                }
                throw new IllegalStateException(TextJoiner.join("Missing required properties:", missing));
            default:
                return ReportJsonParser.parse(jsonReader);
        }
    }

    @Override
    public final void release(Object obj) {
        NetworkSession.Listener listener = (NetworkSession.Listener) obj;
        listener.onReleased();
    }

    @Override
    public final MediaHandler[] createHandlers() {
        // Kind 9 gives a container handler, 11 a stream handler, and every other kind, including
        // 12, a transport handler.
        switch (this.kind) {
            case 9:
                return new MediaHandler[]{new ContainerHandler(0)};
            case 11:
                return new MediaHandler[]{new StreamHandler()};
            default:
                return new MediaHandler[]{new TransportHandler()};
        }
    }

    // Accepts the frame ids "COMM" and "MLLT"; for major version 2 only the first three characters count.
    @Override
    public final boolean matchesCode(int majorVersion, int id0, int id1, int id2, int id3) {
        FrameDecoder.FrameFilter defaultFilter = MetadataReader.DEFAULT_FILTER;
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ? true : id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public final String getMinSdkVersion(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null info
        // give an empty string rather than a number.
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public final void attach(Object obj, Object obj2) {
        ((EntryCollector) obj).add((EntryHolder.Entry) obj2);
    }

    @Override
    public final boolean apply(Object obj) {
        // Only MarkerItem instances are dropped; null passes because instanceof is false for null.
        return !(obj instanceof MarkerItem);
    }

    @Override
    public final Object getDocumentOrNull(TaskResult task) throws FirebaseFirestoreException {
        StoredDocument document = (StoredDocument) task.getResult();
        // A found document is returned and a confirmed missing one gives null. Any other result
        // throws UNAVAILABLE, because the cache cannot settle whether the document exists.
        if (!document.isFound()) {
            if (document.isMissing()) {
                return null;
            }
            throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
        }
        return document;
    }
}
