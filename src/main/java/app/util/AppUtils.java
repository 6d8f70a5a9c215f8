/*
 * Static helpers for file paths and UTF-8 bytes, content URIs, editor hints, top window insets and
 * fragment results, plus parsers that turn API JSON into languages, choices, jobs and users. The
 * parsers use ApiHelpers.getStringOrNull for nullable strings and hand nested objects to
 * ApiHelpers, ParserHelpers and DataHelpers. As a result, parseJob and parseUser share the same
 * conventions: absent numbers read as 0, absent strings as null, and absent nested objects or
 * arrays as null. No method keeps state.
 */
package app.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.model.City;
import app.model.Country;
import app.model.Currency;
import app.model.Language;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import app.model.JobsListModel;

import org.json.JSONArray;
import org.json.JSONObject;

import app.questionnaire.Choice;

import user.model.User;

public class AppUtils {

    /**
     * Joins with the platform separator without normalizing, so ("a/", "b") gives "a//b".
     */
    public static String joinPath(String folderArg,String resultArg){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(folderArg).append(File.separator).append(resultArg);
        return stringBuilder.toString();
    }

    /**
     * Null maps to null. UTF-8 is always supported by the platform, so the catch turns a case that
     * cannot happen into an Error.
     */
    public static byte[] stringToBytes(String string) {
        try {
            return string != null ? string.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new Error(e);
        }
    }

    /**
     * Inverse of stringToBytes, with the same null rule.
     */
    public static String bytesToString(byte[] bytes) {
        try {
            return bytes != null ? new String(bytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new Error(e);
        }
    }

    /**
     * Same join as joinPath plus a ".temp" suffix: ("/data", "x") gives "/data/x.temp".
     */
    public static String buildTempPath(String folder, String name) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(folder).append(File.separator).append(name);
        return stringBuilder.toString()+".temp";
    }

    /**
     * Moves oldPath onto newPath, deleting any existing target first; a failed delete or rename
     * throws IOException. The finally block deletes the source whenever it still exists, so after
     * a failed rename the source is removed too before the exception propagates.
     */
    public static void replaceFile(String oldPath, String newPath) throws IOException {
        File fileToRename = new File(oldPath);
        try {
            File newName = new File(newPath);
            if (newName.exists() && !newName.delete()) {
                throw new IOException("Deletion Failed");
            }
            if (!fileToRename.renameTo(newName)) {
                throw new IOException("Rename Failed");
            }
        } finally {
            if (fileToRename.exists()) {
                fileToRename.delete();
            }
        }
    }

    /**
     * Counts UTF-8 bytes, not chars: "aé" gives 3. Null gives 0.
     */
    public static int utf8Length(String string) {
        try {
            return string != null ? string.getBytes("UTF-8").length : 0;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException();
        }
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    public static boolean isValidSize(int width, int height) {
        final int MAX_BITMAP_OPTIONS_WIDTH = 512;
        final int MAX_BITMAP_OPTIONS_HEIGHT = 384;

        // Integer.MIN_VALUE in either dimension fails. Otherwise both bounds are inclusive, so
        // 512x384 passes and 513x10 fails.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE &&
                width <= MAX_BITMAP_OPTIONS_WIDTH && height <= MAX_BITMAP_OPTIONS_HEIGHT;
    }

    /**
     * Fills in a missing hint from the nearest ancestor implementing WithHint, so the editor
     * passes that hint to the input method. Nothing happens when ic is null or a hint is already
     * set. The walk ends at the first parent that is not a View, and ic is returned unchanged.
     */
    public static InputConnection applyEditorHint(InputConnection ic, EditorInfo outAttrs, View view) {
        if (ic != null && outAttrs.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    outAttrs.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return ic;
    }

    // Top inset covering the system bars and the display cutout.
    public static final int getTopInsetCompat(WindowInsetsCompat insets) {
        // API 30 and above ask for the union of system bars and cutout directly. API 28 and 29
        // take the largest of the system window, stable and cutout safe insets. Older levels have
        // no cutout API and use the larger of the first two. Example: a 24 px status bar and a 32
        // px cutout give 32.
        int sdkInt = Build.VERSION.SDK_INT;
        int top;
        if (sdkInt >= 30) {
            top = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout()).top;
        } else if (sdkInt >= 28) {
            int systemWindowTop = insets.getSystemWindowInsetTop();
            int stableTop = insets.getStableInsetTop();
            DisplayCutoutCompat cutout = insets.getDisplayCutout();
            top = Math.max(systemWindowTop, Math.max(stableTop,
                    cutout != null && sdkInt >= 28 ? cutout.getSafeInsetTop() : 0));
        } else {
            top = Math.max(insets.getSystemWindowInsetTop(), insets.getStableInsetTop());
        }
        return top;
    }

    // Top inset covering the system bars and the display cutout.
    public static final int getTopInset(WindowInsets insets) {
        // Same branches as getTopInsetCompat for the platform type. On 28 and 29 a null cutout
        // counts as 0, so a stable inset of 24 with no cutout gives max(system window, 24).
        int sdkInt = Build.VERSION.SDK_INT;
        int top;
        if (sdkInt >= 30) {
            top = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout()).top;
        } else {
            int systemWindowInsetTop;
            int max;
            if (sdkInt >= 28) {
                systemWindowInsetTop = insets.getSystemWindowInsetTop();
                int stableInsetTop = insets.getStableInsetTop();
                DisplayCutout displayCutout = insets.getDisplayCutout();
                max = Math.max(stableInsetTop, displayCutout == null ? 0 : displayCutout.getSafeInsetTop());
            } else {
                systemWindowInsetTop = insets.getSystemWindowInsetTop();
                max = insets.getStableInsetTop();
            }
            top = Math.max(systemWindowInsetTop, max);
        }
        return top;
    }

    /**
     * A missing id becomes 0, and a missing code, name or type becomes an empty string; non-object
     * entries are skipped.
     */
    public static final ArrayList<Language> parseLanguages(JSONArray array) {
        ArrayList<Language> languages = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = array.optJSONObject(i);
            if (optJSONObject != null) {
                languages.add(new Language(Integer.valueOf(optJSONObject.optInt("id")), optJSONObject.optString("code"),
                        optJSONObject.optString("name"), optJSONObject.optString("type"), null, 16));
            }
        }
        return languages;
    }

    public static final List<Choice> parseChoices(JSONArray array) {
        ArrayList<Choice> choices = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = array.optJSONObject(i);
            if (optJSONObject != null) {
                // opt returns the parsed value as it is, so only an integer id passes: 3 is
                // accepted, while "3" or 3.5 makes the choice be logged and skipped.
                Object idValue = optJSONObject.opt("id");
                Integer id = idValue instanceof Integer ? (Integer) idValue : null;
                String text = ApiHelpers.getStringOrNull(optJSONObject, "text");
                Choice choice = null;
                // Both id and text are required; a choice missing either is logged and left out
                // rather than added with nulls.
                if (id != null && text != null) {
                    choice = new Choice(id, text);
                } else {
                    Log.e("QuestionnaireAPI", "parseChoiceObject: id and text should not be null");
                }
                if (choice != null) {
                    choices.add(choice);
                }
            } else {
                Log.e("QuestionnaireAPI", "parseChoiceArray: choice object at " + i + " is unparsable");
            }
        }
        return choices;
    }

    // Delivers the result to a listener that is at least started, otherwise keeps it for later.
    public static final void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        // The parent manager is the one holding this fragment, so the listener must be registered
        // on that manager under the same requestKey. A newer result for the key replaces a pending
        // one.
        FragmentManager manager = fragment.getParentFragmentManager();
        manager.setFragmentResult(requestKey, result);
    }

    /**
     * optInt turns missing numeric fields into 0 instead of null. String fields come back null
     * when absent or JSON null. Nested city, country, currency and tags are null unless the key
     * holds an object or an array.
     */
    public static final JobsListModel parseJob(JSONObject json) {
        Integer id = json.optInt("id");
        String title = ApiHelpers.getStringOrNull(json, "title");
        String description = ApiHelpers.getStringOrNull(json, "description");
        String type = ApiHelpers.getStringOrNull(json, "type");
        Integer amount = json.optInt("amount");
        String address = ApiHelpers.getStringOrNull(json, "address");
        JSONObject cityObject = json.optJSONObject("city");
        City city = cityObject == null ? null : ApiHelpers.parseCity(cityObject);
        JSONObject countryObject = json.optJSONObject("country");
        Country country = countryObject == null ? null : ParserHelpers.parseCountry(countryObject);
        JSONObject currencyObject = json.optJSONObject("currency");
        Currency currency = currencyObject == null ? null : DataHelpers.parseCurrency(currencyObject);
        String status = ApiHelpers.getStringOrNull(json, "status");
        Integer userId = json.optInt("user_id");
        String createdAt = ApiHelpers.getStringOrNull(json, "created_at");
        Integer deadlineTime = json.optInt("deadline_time");
        String deadlineUnit = ApiHelpers.getStringOrNull(json, "deadline_unit");
        JSONArray tagsArray = json.optJSONArray("tags");
        ArrayList tags = tagsArray == null ? null : DataHelpers.parseIdNamePairs(tagsArray);
        return new JobsListModel(id, title, description, type, amount, address, city, country, currency, status,
                userId, createdAt, false, tags, deadlineTime, deadlineUnit, 4096);
    }

    /**
     * Same conventions as parseJob. isBlocked is false when missing, and languages and media are
     * parsed only when their arrays exist.
     */
    public static final User parseUser(JSONObject json) {
        Long id = json.optLong("id");
        String firstName = ApiHelpers.getStringOrNull(json, "first_name");
        String lastName = ApiHelpers.getStringOrNull(json, "last_name");
        String username = ApiHelpers.getStringOrNull(json, "username");
        String mobile = ApiHelpers.getStringOrNull(json, "mobile");
        Integer userType = json.optInt("user_type");
        String email = ApiHelpers.getStringOrNull(json, "email");
        JSONObject currencyObject = json.optJSONObject("currency");
        Currency currency = currencyObject == null ? null : DataHelpers.parseCurrency(currencyObject);
        JSONObject countryObject = json.optJSONObject("country");
        Country country = countryObject == null ? null : ParserHelpers.parseCountry(countryObject);
        String language = ApiHelpers.getStringOrNull(json, "language");
        Boolean isBlocked = json.optBoolean("is_blocked");
        String about = ApiHelpers.getStringOrNull(json, "about");
        JSONArray languagesArray = json.optJSONArray("user_languages");
        ArrayList languages = languagesArray == null ? null : parseLanguages(languagesArray);
        String profilePic = ApiHelpers.getStringOrNull(json, "profile_pic");
        JSONArray mediaArray = json.optJSONArray("media");
        ArrayList media = mediaArray == null ? null : ApiHelpers.parseFiles(mediaArray);
        // The rating comes from "rating", or else "average_rating". getStringOrNull coerces a
        // number, so 4.5 becomes "4.5" and then 4.5. An empty string gives null, and text that is
        // not a number makes parseDouble throw NumberFormatException out of this method.
        String ratingText = ApiHelpers.getStringOrNull(json, "rating");
        if (ratingText == null) {
            ratingText = ApiHelpers.getStringOrNull(json, "average_rating");
        }
        Double rating = ratingText != null && ratingText.length() != 0 ? Double.valueOf(Double.parseDouble(ratingText)) : null;
        String chatIdText = ApiHelpers.getStringOrNull(json, "chat_id");
        // Falls back to seller_chat_id only when chat_id is absent or null.
        String chatId = chatIdText == null ? ApiHelpers.getStringOrNull(json, "seller_chat_id") : chatIdText;
        return new User(id, firstName, lastName, username, mobile, userType, email, currency, country, language,
                isBlocked, about, languages, profilePic, media, rating, chatId);
    }
}
