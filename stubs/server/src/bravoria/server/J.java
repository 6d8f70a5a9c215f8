// Stand-in backend (stubs/server): small org.json helpers. Android's org.json (from the framework jar)
// throws the checked JSONException from put(); these wrap it so the endpoint code stays short.
package bravoria.server;

import java.util.Collection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class J {
    private J() {}

    /** An object from key/value pairs; a null value leaves the key out, J.NULL writes JSON null. */
    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static final Object NULL = JSONObject.NULL;

    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
                value = JSONObject.NULL;
            }
            if (value instanceof Collection) {
                value = arr((Collection<?>) value);
            }
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static JSONArray arr(Collection<?> items) {
        JSONArray a = new JSONArray();
        for (Object item : items) {
            a.put(item);
        }
        return a;
    }

    static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    static JSONArray parseArray(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** A deep copy (seed entries are copied before they are handed out). */
    static JSONObject copy(JSONObject o) {
        return o == null ? null : parse(o.toString());
    }

    static JSONArray array(JSONObject o, String key) {
        JSONArray a = o.optJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    static String str(JSONObject o, String key) {
        if (o == null || o.isNull(key)) {
            return null;
        }
        return o.optString(key, null);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
