/*
 * Handles a completed Graph API request by deleting the local files behind the instrument data it
 * was created with. A response with an error, or a body without a true "success" field, leaves
 * every file in place.
 */
package app.network2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * Callback for a response. Each item's file goes to InstrumentUtility.deleteFile only when the
 * error is null and the body reports success.
 */
public final class ResponseHandler implements GraphRequest.Callback {
    /**
     * Raw list whose elements must be InstrumentData, since each one is cast before its filename
     * is read.
     */
    public final ArrayList items;

    public ResponseHandler(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        try {
            // Only JSONException is caught, so a null response fails here instead of being
            // ignored.
            Intrinsics.checkNotNullExpressionValue(response, "response");
            if (response.getError() != null) {
                return;
            }
            // A missing or non-boolean "success" value throws JSONException, which is swallowed,
            // so no file is deleted.
            if (response.getJSONObject().getBoolean("success")) {
                Iterator iterator = this.items.iterator();
                while (iterator.hasNext()) {
                    InstrumentUtility.deleteFile(((InstrumentData) iterator.next()).filename);
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
