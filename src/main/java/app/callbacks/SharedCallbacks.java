/*
 * Bundles unrelated callback implementations into one immutable object: a cursor reader, an object
 * filter, an ExoPlayer extractor factory, an ID3 frame predicate, a release action, an attacher, a
 * Crashlytics JSON parser, a Tasks continuation and a version extractor. The final int kind, fixed
 * at construction, picks the branch inside apply(Object) for cursors, parse and createExtractors.
 * The other methods ignore kind and behave the same for every instance. The public constants are
 * preallocated instances for callers to share.
 */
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

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload_File;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import container.ContainerHandler;

import filter.ObjectFilter;

import items.MarkerItem;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import platform.EntryCollector;
import platform.EntryHolder;

import release.ReleaseAction;

import stream.StreamHandler;

import transport.TransportHandler;

public final class SharedCallbacks implements SQLiteEventStore.Function, ObjectFilter, ExtractorsFactory, Id3Decoder.FramePredicate, ReleaseAction, Attachments.Attacher, CrashlyticsReportJsonTransform.ObjectParser, Continuation, LibraryVersionComponent.VersionExtractor {
    /**
     * Each constant's kind number decides its branch in the switching methods below, and a kind
     * with no matching case takes that method's default branch.
     */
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
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1: {
                Cursor cursor = (Cursor) obj;
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 2:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default: {
                Cursor cursor = (Cursor) obj;
                return cursor.getLong(0);
            }
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 16:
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
                // Each absent field name is appended with a leading space. With both absent the
                // message reads "Missing required properties: filename contents", and with only
                // contents absent it reads "... properties: contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing + " contents";
                }
                if (missing.isEmpty()) {
                    return new AutoValue_CrashlyticsReport_FilesPayload_File(filename, contents);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            default:
                return CrashlyticsReportJsonTransform.parse(jsonReader);
        }
    }

    @Override
    public final void release(Object obj) {
        // Any argument that is not a NetworkSession.Listener fails the cast with
        // ClassCastException.
        NetworkSession.Listener listener = (NetworkSession.Listener) obj;
        listener.onReleased();
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 9:
                return new Extractor[]{new ContainerHandler(0)};
            case 11:
                return new Extractor[]{new StreamHandler()};
            default:
                return new Extractor[]{new TransportHandler()};
        }
    }

    // Accepts the frame ids "COMM" and "MLLT"; for major version 2 only the first three characters count.
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // With majorVersion 3, the ids 67,79,77,88 fail because id3 is not 77. With majorVersion 2
        // the same ids pass, since the fourth id is not checked.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ? true : id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public final void attach(Object obj, Object obj2) {
        ((EntryCollector) obj).add((EntryHolder.Entry) obj2);
    }

    @Override
    public final boolean apply(Object obj) {
        return !(obj instanceof MarkerItem);
    }

    @Override
    public final Object then(Task task) throws FirebaseFirestoreException {
        MutableDocument document = (MutableDocument) task.getResult();
        if (!document.isFoundDocument()) {
            if (document.isNoDocument()) {
                return null;
            }
            throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
        }
        return document;
    }
}
