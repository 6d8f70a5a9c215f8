/*
 * Static helpers with no shared state. They pack key/value pairs into a Bundle, check a runtime
 * permission together with its app op, compute a file's MD5, and turn server JSON into product,
 * tag, currency, category, pagination and chat-user models. They also build chat notifications,
 * log only when a tag's level is enabled, and read big-endian binary fields from a ByteBuffer. The
 * JSON parsers lean on the org.json opt* getters, so missing keys yield defaults rather than
 * exceptions. The ByteBuffer readers advance the buffer's position, so callers must invoke them in
 * the order the fields appear in the data.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Process;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bravoria.base.models.FirestoreUser;
import com.bravoria.base.models.Message;
import com.bravoria.base.models.Notification;

import app.model.Currency;

import app.model3.Category;
import app.model3.Gig;
import app.model3.Question;
import app.questionnaire.Choice;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.PaginationMeta;

import app.model.SelectableItem;
import app.model.TagsModel;

import user.model.User;

import com.google.android.exoplayer2.util.Util;

/**
 * Every member is a static method; none reads or writes fields, so calls can be made from any
 * thread as far as this class is concerned.
 */
public class DataHelpers {

    /**
     * Checks each value's runtime type in a fixed order and calls the matching typed put; for
     * example a Pair of ("count", 3) boxes to Integer and ends in putInt. Pairs are applied in
     * order, so a repeated key keeps the last value.
     */
    public static final Bundle toBundle(final Pair<String, ?>... pairs) {
        final Bundle bundle = new Bundle(pairs.length);
        int length = pairs.length;
        int i = 0;
        while (i < length) {
            final Pair<String, ?> pair = pairs[i];
            i++;
            final String key = pair.component1();
            final Object value = pair.component2();
            // A null value of any declared type is stored as a null String, so it reads back as
            // null from getString.
            if (value == null) {
                bundle.putString(key, (String) null);
            }
            else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            }
            else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            }
            else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            }
            else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            }
            else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            }
            else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            }
            else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            }
            else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            }
            else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            }
            else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            }
            else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            }
            else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            }
            else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            }
            else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            }
            else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            }
            else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            }
            else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            }
            else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            }
            else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            }
            else if (value instanceof Object[]) {
                final Class<?> componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom((Class<? extends Object>) componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                }
                else if (String.class.isAssignableFrom((Class<? extends Object>) componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                }
                else if (CharSequence.class.isAssignableFrom((Class<? extends Object>) componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                }
                else if (Serializable.class.isAssignableFrom((Class<? extends Object>) componentType)) {
                    bundle.putSerializable(key, (Serializable) value);
                }
                else {
                    final String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + '\"');
                }
            }
            else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
            else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            }
            else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            }
            else {
                // Size and SizeF come last; anything unmatched throws IllegalArgumentException
                // naming the class and key, and pairs already added stay in the discarded bundle.
                if (!(value instanceof SizeF)) {
                    final String canonicalName2 = value.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + key + '\"');
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }


    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is not allowed.
    public static int checkAppOpPermission(final Context context, final String s) {
        final int myPid = Process.myPid();
        final int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // -1 equals PackageManager.PERMISSION_DENIED, so an ungranted runtime permission is
        // reported before any app op is consulted.
        if (context.checkPermission(s, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp;
        if (Build.VERSION.SDK_INT >= 23) {
            permissionToOp = AppOpsManager.permissionToOp(s);
        }
        else {
            permissionToOp = null;
        }
        // Below API 23 the op is always null, so older devices return 0 as soon as the plain
        // permission check passes. Permissions with no app op return 0 the same way.
        if (permissionToOp == null) {
            return 0;
        }
        // Without a package name, the first package registered for this process's uid is used; a
        // uid with no packages counts as denied.
        if (packageName == null) {
            final String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int noteProxyOpNoThrow;
        if (Build.VERSION.SDK_INT >= 23) {
            noteProxyOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
        }
        else {
            noteProxyOpNoThrow = 1;
        }
        // AppOpsManager.MODE_ALLOWED is 0; any other mode, such as ignored or errored, maps to -2.
        return (noteProxyOpNoThrow != 0) ? -2 : 0;
    }


    /**
     * Streams the file at the given path through an MD5 digest in 1024-byte chunks. A missing or
     * unreadable file raises IOException, and try-with-resources closes the stream on every path.
     */
    public static final String computeFileMd5(final String s) throws IOException, NoSuchAlgorithmException {
        final File file = new File(s);
        try (final InputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 1024)) {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            final byte[] array = new byte[1024];
            int n;
            // The loop ends only when read reports end of stream (-1); the n > 0 guard skips empty
            // reads so no zero-length update happens.
            do {
                n = bufferedInputStream.read(array);
                if (n > 0) {
                    instance.update(array, 0, n);
                }
            } while (n != -1);
            // The digest is read as a positive BigInteger and printed in hex, so leading zero
            // nibbles are dropped: a digest starting 0x0f... yields a string starting with "f",
            // and the result may be shorter than 32 characters.
            return new BigInteger(1, instance.digest()).toString(16);
        }
    }

    public static final CoroutineScope getViewModelScope(final ViewModel viewModel) {
        // This is the scope androidx keeps for viewModelScope, so both share one scope.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Turns each object in the array into a TagsModel built from its "id" and "name". Entries that
     * are not JSON objects are skipped, a missing id becomes 0, and a missing name becomes "".
     */
    public static final ArrayList<TagsModel> parseIdNamePairs(final JSONArray jsonArray) {
        final ArrayList<TagsModel> list = new ArrayList<TagsModel>();
        final int length = jsonArray.length();
        int i = 0;
        while (i < length) {
            final int n = i + 1;
            final JSONObject optJSONObject = jsonArray.optJSONObject(i);
            if (optJSONObject != null) {
                list.add(new TagsModel(Integer.valueOf(optJSONObject.optInt("id")), optJSONObject.optString("name"), false, 4));
            }
            i = n;
        }
        return list;
    }

    /**
     * Builds a Gig from a product JSON object, delegating the seller, categories, packages, tags,
     * time slots and media to AppUtils, ApiHelpers and ParserHelpers.
     */
    public static final Gig parseProduct(final JSONObject jsonObject) {
        // optLong, optDouble and optBoolean return primitives that are boxed here, so these values
        // are never null: missing numbers become 0 (or NaN for doubles), missing booleans false,
        // and missing strings "".
        final Long id = jsonObject.optLong("id");
        final String title = jsonObject.optString("title");
        final String subTitle = jsonObject.optString("description");
        final String image = jsonObject.optString("thumbnail");
        final String priceType = jsonObject.optString("type");
        final JSONObject optJSONObject = jsonObject.optJSONObject("seller");
        User user;
        if (optJSONObject == null) {
            user = null;
        }
        else {
            user = AppUtils.parseUser(optJSONObject);
        }
        final Boolean saved = jsonObject.optBoolean("saved");
        final JSONObject optJSONObject2 = jsonObject.optJSONObject("category");
        Category category;
        if (optJSONObject2 == null) {
            category = null;
        }
        else {
            category = ApiHelpers.parseCategory(optJSONObject2);
        }
        final JSONObject optJSONObject3 = jsonObject.optJSONObject("sub_category");
        JSONObject optJSONObject4;
        Category category2;
        // The second category comes from the "category" object nested inside "sub_category"; it is
        // null if either level is absent.
        if (optJSONObject3 != null && (optJSONObject4 = optJSONObject3.optJSONObject("category")) != null) {
            category2 = ApiHelpers.parseCategory(optJSONObject4);
        }
        else {
            category2 = null;
        }
        final Double convertedAmount = jsonObject.optDouble("converted_amount");
        final JSONArray optJSONArray = jsonObject.optJSONArray("packages");
        // Each list below is null when its key is absent and empty when the array is present but
        // has no objects, so consumers can tell the two cases apart.
        ArrayList packages;
        if (optJSONArray == null) {
            packages = null;
        }
        else {
            packages = new ArrayList();
            for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                final JSONObject optJSONObject5 = optJSONArray.optJSONObject(i);
                if (optJSONObject5 != null) {
                    packages.add(ParserHelpers.parseGigPackage(optJSONObject5));
                }
            }
        }
        final Long reviewsTotal = jsonObject.optLong("reviews_total");
        final Double reviewsAverage = jsonObject.optDouble("reviews_average");
        final JSONArray optJSONArray2 = jsonObject.optJSONArray("questions");
        ArrayList questions;
        if (optJSONArray2 == null) {
            questions = null;
        }
        else {
            questions = new ArrayList();
            for (int length2 = optJSONArray2.length(), j = 0; j < length2; ++j) {
                final JSONObject optJSONObject6 = optJSONArray2.optJSONObject(j);
                if (optJSONObject6 != null) {
                    final Long id2 = optJSONObject6.optLong("id");
                    final String type = optJSONObject6.optString("type");
                    final String question = optJSONObject6.optString("question");
                    final JSONArray optJSONArray3 = optJSONObject6.optJSONArray("options");
                    ArrayList<Object> options;
                    if (optJSONArray3 == null) {
                        options = null;
                    }
                    else {
                        options = new ArrayList<Object>();
                        // Each question option becomes a Choice whose long id is narrowed to int,
                        // so ids beyond the int range wrap.
                        for (int length3 = optJSONArray3.length(), k = 0; k < length3; ++k) {
                            final JSONObject optJSONObject7 = optJSONArray3.optJSONObject(k);
                            if (optJSONObject7 != null) {
                                options.add(new Choice((int) optJSONObject7.optLong("id"),
                                optJSONObject7.optString("text")));
                            }
                        }
                    }
                    questions.add(new Question(id2, type, question, options));
                }
            }
        }
        final JSONArray optJSONArray4 = jsonObject.optJSONArray("tags");
        // Tags, time slots and media each get the same treatment: null when the key is missing,
        // otherwise parsed by the external helper.
        final ArrayList namedItems = optJSONArray4 == null ? null : ApiHelpers.parseNamedItems(optJSONArray4);
        final JSONArray optJSONArray5 = jsonObject.optJSONArray("time_slots");
        final ArrayList slots = optJSONArray5 == null ? null : ParserHelpers.parseSlots(optJSONArray5);
        final JSONArray optJSONArray6 = jsonObject.optJSONArray("media");
        final ArrayList files = optJSONArray6 == null ? null : ApiHelpers.parseFiles(optJSONArray6);
        final String createdAt = jsonObject.optString("created_at");
        final boolean deleted = jsonObject.optBoolean("deleted");
        // The three nulls and the trailing 224 are passed to the Gig constructor exactly as shown.
        return new Gig(id, title, subTitle, image, priceType, null, null, null, user, saved, category, category2, convertedAmount, packages, reviewsTotal, reviewsAverage, questions, namedItems, slots, files, createdAt, deleted, 224);
    }

    /**
     * Builds a Notification whose first field is a conversation key of the two user ids joined by
     * '|' plus a seconds timestamp; the second argument is passed through as the last field.
     */
    public static final Notification toNotification(final Message message, final String s) {
        final String fromId = message.getFromId();
        final String toId = message.getToId();
        final StringBuilder builder;
        final String timestamp;
        // The conversation key orders both ids, then appends the current time in epoch seconds.
        if (fromId.compareTo(toId) < 0) {
            // Ordering both ids makes the key the same in either direction: ids "b" and "a" give
            // "a|b|" whether "b" sent to "a" or the reverse.
            builder = new StringBuilder();
            builder.append((Object) message.getFromId());
            builder.append('|');
            builder.append((Object) message.getToId());
            builder.append('|');
            // Now is formatted and parsed back in the default zone, which trims it to
            // milliseconds. That Date is then formatted and parsed in UTC, and the resulting epoch
            // milliseconds are taken.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            long time;
            try {
                final Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
                final Date date2 = simpleDateFormat2.parse(simpleDateFormat2.format(date));
                time = date2.getTime();
            }
            catch (ParseException exception) {
                // If either parse fails, the plain System.currentTimeMillis() is used instead, so
                // a timestamp is always produced.
                exception.printStackTrace();
                time = System.currentTimeMillis();
            }
            // Integer division drops the milliseconds, so 1,700,000,000,999 ms becomes
            // "1700000000".
            timestamp = String.format(Locale.US, "%d", time / 1000L);
        }
        else {
            builder = new StringBuilder();
            builder.append((Object) message.getToId());
            builder.append('|');
            builder.append((Object) message.getFromId());
            builder.append('|');
            final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat3.setTimeZone(TimeZone.getDefault());
            final SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat4.setTimeZone(TimeZone.getTimeZone("UTC"));
            long time2;
            try {
                final Date date3 = simpleDateFormat3.parse(simpleDateFormat3.format(new Date()));
                final Date date4 = simpleDateFormat4.parse(simpleDateFormat4.format(date3));
                time2 = date4.getTime();
            }
            catch (ParseException exception2) {
                exception2.printStackTrace();
                time2 = System.currentTimeMillis();
            }
            timestamp = String.format(Locale.US, "%d", time2 / 1000L);
        }
        // The timestamp is appended after the trailing '|', giving a key of the form
        // "a|b|1700000000".
        final String concat = builder.append(timestamp).toString();
        String message2;
        // Null text, type or ids are replaced by "" in the Notification fields; the key above
        // reads the ids without that substitution.
        if ((message2 = message.getMessage()) == null) {
            message2 = "";
        }
        String messageType;
        if ((messageType = message.getMessageType()) == null) {
            messageType = "";
        }
        String fromId2;
        if ((fromId2 = message.getFromId()) == null) {
            fromId2 = "";
        }
        String toId2;
        if ((toId2 = message.getToId()) == null) {
            toId2 = "";
        }
        return new Notification(concat, message2, messageType, fromId2, toId2, s);
    }

    /**
     * Passes the input through TextBuilders and TextParts, then appends " *" to the builder they
     * return.
     */
    public static String buildDecoratedText(final String s) {
        return TextBuilders.build(TextParts.part(s, TextParts.part(s, 5)), ".", s, ",.", s).append(" *").toString();
    }

    /**
     * Parses each JSON object in the array with parseProduct, keeping array order and skipping
     * entries that are not objects.
     */
    public static final ArrayList<Gig> parseProducts(final JSONArray jsonArray) {
        final ArrayList<Gig> list = new ArrayList<Gig>();
        final int length = jsonArray.length();
        int i = 0;
        while (i < length) {
            final int n = i + 1;
            final JSONObject optJSONObject = jsonArray.optJSONObject(i);
            if (optJSONObject != null) {
                list.add(parseProduct(optJSONObject));
            }
            i = n;
        }
        return list;
    }

    /**
     * Missing "id" gives 0 and missing "name" or "symbol" gives ""; the null and 8 are passed to
     * the constructor as shown.
     */
    public static final Currency parseCurrency(final JSONObject obj) {
        return new Currency(obj.optInt("id"), obj.optString("name"), obj.optString("symbol"), null, 8);
    }

    /**
     * Maps "id", "category", "parent_id" and "icon" into a SelectableItem, defaulting to 0 and "".
     * parseProduct uses ApiHelpers.parseCategory, not this method.
     */
    public static final SelectableItem parseCategory(final JSONObject obj) {
        return new SelectableItem(obj.optInt("id"), obj.optString("category"), obj.optInt("parent_id"), obj.optString("icon"), false, 16);
    }

    /**
     * A null JSON object leaves every field read from it null, while the two strings, the platform
     * "android" and the flag still fill their places. true becomes "1" and false becomes "0".
     */
    public static final FirestoreUser toFirestoreUser(final JSONObject jsonObject, final String userOnline, final String s2, final boolean b) {
        return new FirestoreUser(jsonObject == null ? null : jsonObject.optString("email"),
                jsonObject == null ? null : jsonObject.optString("first_name"),
                jsonObject == null ? null : jsonObject.optString("last_name"),
                jsonObject == null ? null : jsonObject.optString("chat_id"), userOnline,
                jsonObject == null ? null : jsonObject.optString("profile_pic"), s2,
                jsonObject == null ? null : jsonObject.optString("id"),
                jsonObject == null ? null : jsonObject.optString("user_type"),
                "android", b ? "1" : "0");

    }

    /**
     * Accepts null, returning a PaginationMeta whose six fields are all null; with an object, each
     * missing key becomes 0.
     */
    public static final PaginationMeta parsePagination(final JSONObject jsonObject) {
        return new PaginationMeta(jsonObject == null ? null : Long.valueOf(jsonObject.optLong("current_page")),
                jsonObject == null ? null : Long.valueOf(jsonObject.optLong("from")),
                jsonObject == null ? null : Long.valueOf(jsonObject.optLong("last_page")),
                jsonObject == null ? null : Integer.valueOf(jsonObject.optInt("per_page")),
                jsonObject == null ? null : Long.valueOf(jsonObject.optLong("to")),
                jsonObject == null ? null : Long.valueOf(jsonObject.optLong("total")));
    }

    /**
     * Reads the same six keys without a null check, so the argument must be non-null. Missing keys
     * become 0, never null.
     */
    public static final PaginationMeta parseRequiredPagination(final JSONObject jsonObject) {
        return new PaginationMeta(jsonObject.optLong("current_page"), jsonObject.optLong("from"), jsonObject.optLong("last_page"), jsonObject.optInt("per_page"), jsonObject.optLong("to"), jsonObject.optLong("total"));
    }

    public static void logVerbose(final String s, final String s2) {
        // 2 is Log.VERBOSE; isLoggable consults the tag's configured level, which by default is
        // INFO, so verbose output stays silent unless enabled for that tag.
        if (Log.isLoggable(s, (int)(byte)2)) {
            Log.v(s, s2);
        }
    }

    public static void logWarning(final String s, final String s2) {
        // 5 is Log.WARN, which the default INFO level lets through unless the tag's level is
        // raised.
        if (Log.isLoggable(s, (int)(byte)5)) {
            Log.w(s, s2);
        }
    }

    /**
     * Reads four bytes as a four-character code. ISO-8859-1 maps each byte to exactly one char, so
     * the result always has length 4. Fewer than four remaining bytes throw
     * BufferUnderflowException.
     */
    public static String readFourCc(final ByteBuffer byteBuffer) {
        final byte[] array = new byte[4];
        byteBuffer.get(array);
        try {
            // ISO-8859-1 is a charset every Java platform must support, so the wrapped exception
            // is not expected in practice.
            return new String(array, "ISO-8859-1");
        }
        catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    // Signed 2.30 fixed-point value.
    public static double readFixed2Dot30(final ByteBuffer byteBuffer) {
        final byte[] array = new byte[4];
        byteBuffer.get(array);
        // The four bytes form a big-endian signed int, which is divided by 2^30. Bytes 40 00 00 00
        // give 1.0, and C0 00 00 00 give -1.0.
        return (0 | array[0] << 24 & ~0xFFFFFF | array[1] << 16 & 0xFF0000 | array[2] << 8 & 0xFF00 | array[3] & 0xFF) / 1.073741824E9;
    }

    // Signed 16.16 fixed-point value.
    public static double readFixed16Dot16(final ByteBuffer byteBuffer) {
        final byte[] array = new byte[4];
        byteBuffer.get(array);
        // Same big-endian int divided by 65536: bytes 00 01 80 00 are 98304, giving 1.5.
        return (0 | array[0] << 24 & ~0xFFFFFF | array[1] << 16 & 0xFF0000 | array[2] << 8 & 0xFF00 | array[3] & 0xFF) / 65536.0;
    }

    // Signed 8.8 fixed-point value.
    public static float readFixed8Dot8(final ByteBuffer byteBuffer) {
        final byte[] array = new byte[2];
        byteBuffer.get(array);
        // Two bytes form a signed big-endian short divided by 256: 01 80 is 384, giving 1.5, and
        // FF 00 is -256, giving -1.0.
        return (short) ((short) (0 | array[0] << 8 & 0xFF00) | array[1] & 0xFF) / 256.0f;
    }

    /**
     * Reads two bytes big-endian as an unsigned value from 0 to 65535, regardless of the buffer's
     * byte order setting.
     */
    public static int readUInt16(final ByteBuffer byteBuffer) {
        final byte value = byteBuffer.get();
        int n;
        // Java bytes are signed, so adding 256 turns -1 into 255 before the byte is used as an
        // unsigned value.
        if (value < 0) {
            n = value + 256;
        }
        else {
            n = value;
        }
        // 8 + 0 is just 8, so the first byte becomes the high byte. Bytes FF 01 give 255 << 8 + 1
        // = 65281.
        final int n2 = n << 8 + 0;
        final byte value2 = byteBuffer.get();
        int n3;
        if (value2 < 0) {
            n3 = value2 + 256;
        }
        else {
            n3 = value2;
        }
        return n2 + n3;
    }

    /**
     * A 16-bit high part is shifted left by 8 and the third byte added, giving 0 to 16,777,215;
     * bytes 01 02 03 yield 66051.
     */
    public static int readUInt24(final ByteBuffer byteBuffer) {
        final int n = readUInt16(byteBuffer) << 8 + 0;
        final byte value = byteBuffer.get();
        int n2;
        if (value < 0) {
            n2 = value + 256;
        }
        else {
            n2 = value;
        }
        return n + n2;
    }

    /**
     * getInt follows the buffer's configured byte order; a negative result is lifted by 2^32, so
     * 0xFFFFFFFF (-1) becomes 4294967295.
     */
    public static long readUInt32(final ByteBuffer byteBuffer) {
        final long n = byteBuffer.getInt();
        return (n < 0L) ? (n + 4294967296L) : n;
    }

    /**
     * The high 32 bits are shifted into place before the low word is read, so the low word is
     * consumed only when the value fits. High 1 and low 2 give 4294967298.
     */
    public static long readUInt64(final ByteBuffer byteBuffer) {
        final long n = readUInt32(byteBuffer) << 32 + 0;
        // A high word of 2^31 or more shifts into the sign bit, which makes n negative and leads
        // to the exception below.
        if (n >= 0L) {
            return n + readUInt32(byteBuffer);
        }
        // When this throws, only the first four bytes have been consumed from the buffer.
        throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    }

    public static String colorToRgbaString(final int n) {
        // formatInvariant formats with Locale.US, so the decimal point is always '.', and alpha is
        // scaled to 0–1 with three decimals: 0x80FF0000 gives "rgba(255,0,0,0.502)".
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(n), Color.green(n), Color.blue(n), Color.alpha(n) / 255.0);
    }
}
