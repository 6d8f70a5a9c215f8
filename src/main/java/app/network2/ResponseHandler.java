package app.network2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import p3.h_2;

import z2.r_2;
import z2.v_2;

/**
 * Callback for a response. Each item's value goes to h_2.a only when c is null and the body
 * reports success.
 */
public final class ResponseHandler implements r_2.c_2 {
    public final ArrayList items;

    public ResponseHandler(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void b(v_2 response) {
        try {
            Intrinsics.checkNotNullExpressionValue(response, "response");
            if (response.c != null) {
                return;
            }
            if (response.b.getBoolean("success")) {
                Iterator iterator = this.items.iterator();
                while (iterator.hasNext()) {
                    h_2.a(((RequestItem) iterator.next()).value);
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
