/*
 * Static helpers for network calls and JSON parsing, with no state of their own. executeRequest
 * runs an OkHttp call on the caller's thread and folds the response, or any caught Exception, into
 * a ResponseWrapper. When it catches an exception, it takes a localized message from the resources
 * RequestHeaders currently holds. The parse methods map org.json objects and arrays to models,
 * reading absent numbers as 0 and absent strings as empty, or as null through getStringOrNull. The
 * remaining methods format numbers and mm:ss durations, set a typeface through a view tree, read
 * display density and check arguments.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoria.client.R;

import app.model.City;

import app.core.AppConfig;
import app.core.RequestHeaders;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.model2.AppTag;
import app.model2.Media;
import app.model3.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.sydalor.ResponseWrapper;

public class ApiHelpers {

    /**
     * Blocks until the call finishes. On success the wrapper carries the HTTP code, message, raw
     * body and parsed JSON, with a null exception. An IOException gives 601, a JSONException 602
     * and any other Exception 603; each of these carries a localized message, null JSON and the
     * exception.
     */
    public static final ResponseWrapper executeRequest(OkHttpClient $this$executeRequest, Request request) {
        Exception _exception;
        int _statusCode;
        // Default message, so a missing resource or string leaves the error message empty rather
        // than null.
        String context ="";
        String _errorMessage;
        String _responseBody = null;
        JSONObject _jsonObject;
        try {
            Response response = $this$executeRequest.newCall(request).execute();
            _statusCode = response.code();
            _errorMessage = response.message();
            ResponseBody body = response.body();
            _responseBody = body.string();
            // A body that is not a JSON object, such as an array or an HTML page, lands in the 602
            // branch. The raw body is still kept in the wrapper because it was read before
            // parsing, while the HTTP status is replaced.
            _jsonObject = new JSONObject(_responseBody);
            _exception = null;
        } catch (IOException e) {
            e.printStackTrace();
            Resources r1 = RequestHeaders.getCurrentResources();
            if (r1 != null) {
                String string = r1.getString(R.string.device_not_connected_internet);
                if (string != null) {
                    context = string;
                }
            }
            _exception = e;
            _errorMessage = context;
            _jsonObject = null;
            _statusCode = 601;
        } catch (JSONException e) {
            e.printStackTrace();
            Resources r4 = RequestHeaders.getCurrentResources();
            if (r4 != null) {
                String string = r4.getString(R.string.parsing_error);
                if (string != null) {
                    context = string;
                }
            }
            _exception = e;
            _errorMessage = context;
            _jsonObject = null;
            _statusCode = 602;
        } catch (Exception e) {
            e.printStackTrace();
            Resources r5 = RequestHeaders.getCurrentResources();
            if (r5 != null) {
                String string = r5.getString(R.string.something_went_wrong);
                if (string != null) {
                    context = string;
                }
            }
            _exception = e;
            _errorMessage = context;
            _jsonObject = null;
            _statusCode = 603;
        }
        return new ResponseWrapper(_statusCode, _errorMessage, _responseBody, _jsonObject, _exception);
    }

    /**
     * Keeps at most one fractional digit and drops a trailing zero, using the symbols of
     * AppConfig.locale. For example, 3.0 gives "3" and 4.56 gives "4.6", or "4,6" where the locale
     * uses a comma. Null gives an empty string.
     */
    public static final String formatDecimal(Double f) {
        String format;
        if (f != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#.#", new DecimalFormatSymbols(AppConfig.locale));
            format = decimalFormat.format(Double.valueOf(f.doubleValue()).doubleValue());
        } else {
            format = "";
        }
        return format;
    }

    /**
     * Builds one AppTag per object entry and skips entries that are not objects; a missing id
     * becomes 0 and a missing name an empty string.
     */
    public static final ArrayList<AppTag> parseNamedItems(JSONArray parseNamedItems) {
        ArrayList<AppTag> languages = new ArrayList<>();
        int length = parseNamedItems.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = parseNamedItems.optJSONObject(i);
            if (optJSONObject != null) {
                languages.add(new AppTag(Integer.valueOf(optJSONObject.optInt("id")), optJSONObject.optString("name"), false, 4));
            }
        }
        return languages;
    }

    /**
     * Same pattern for Media: non-object entries are skipped, a missing id is 0 and missing
     * strings are empty.
     */
    public static final ArrayList<Media> parseFiles(JSONArray $this$parseFiles) {
        ArrayList<Media> files = new ArrayList<>();
        int length = $this$parseFiles.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = $this$parseFiles.optJSONObject(i);
            if (optJSONObject != null) {
                files.add(new Media(Long.valueOf(optJSONObject.optLong("id")), optJSONObject.optString("file_name"), optJSONObject.optString("mime_type"), optJSONObject.optString("file_path"), optJSONObject.optString("thumbnail_path")));
            }
        }
        return files;
    }

    /**
     * Sets the typeface on a TextView, or recurses depth-first through every descendant of a
     * ViewGroup; other views are left untouched.
     */
    public static final void applyTypeface(View v, Typeface typeface) {
        if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        } else if (v instanceof ViewGroup) {
            int i = 0;
            while (i < ((ViewGroup) v).getChildCount()) {
                int next = i + 1;
                View childView = ((ViewGroup) v).getChildAt(i);
                if (childView == null) {
                    throw new IndexOutOfBoundsException();
                }
                applyTypeface(childView, typeface);
                i = next;
            }
        }

    }

    public static void appendObjectSummary(Object obj, StringBuilder stringBuilder) {
        if (obj == null) {
            stringBuilder.append("null");
            return;
        }
        String name = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the fully qualified name is cut after
        // its last dot: app.util.Foo$1 becomes Foo$1.
        if (name.length() <= 0) {
            name = obj.getClass().getName();
            int i = name.lastIndexOf(46);
            if (i > 0) {
                name = name.substring(i + 1);
            }
        }
        stringBuilder.append(name);
        stringBuilder.append('{');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static void checkArgument(boolean condition, String errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }


    /**
     * Produces minutes and leftover seconds, each padded to two digits. For example, 125000 ms
     * gives 2 min and 125 - 120 = 5 s, so "02:05". Minutes are not wrapped into hours, so 3725000
     * ms gives "62:05".
     */
    public static final String formatDuration(long millis) {
        String formatArgs = StringFormatter.formatArgs(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))}, 2, "%02d:%02d", "format(format, *args)");
        return formatArgs;
    }


    /**
     * Scale factor from dp to pixels taken from the display metrics, e.g. 2.0 on a 320 dpi screen.
     */
    public static final float getScreenDensity(Context getScreenDensity) {
        return getScreenDensity.getResources().getDisplayMetrics().density;
    }


    public static final float getViewDensity(View getViewDensity) {
        Context context = getViewDensity.getContext();
        return getScreenDensity(context);
    }

    public static  final String getStringOrNull(JSONObject jsonObject, String key){
        String result=null;
        try{
            // isNull is true both for a missing key and for an explicit JSON null, so both give
            // null. Other values are coerced to text, so a number 4.5 gives "4.5".
            if(jsonObject.isNull(key)){
               return result;
            }
            result = jsonObject.getString(key);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    public static final City parseCity(JSONObject json) {
        return new City(Integer.valueOf(json.optInt("id")), json.optString("name"), null, 4);
    }


    public static final Category parseCategory(JSONObject json) {
        Long id = Long.valueOf(json.optLong("id"));
        // A missing or null parent_id is read as 0, not null.
        Integer id2 = Integer.valueOf(json.optInt("parent_id"));
        return new Category(id, id2, getStringOrNull(json, "category"), getStringOrNull(json, "icon"));
    }

}
