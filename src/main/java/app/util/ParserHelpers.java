/*
 * Parsers that turn API JSON into time slots, orders, packages and countries. parseOrder pulls in
 * parseGigPackage, DataHelpers.parseProduct and AppUtils.parseUser for its nested objects, and
 * parseOrders applies it across an array. Small helpers sit alongside: access to a lifecycle's
 * coroutine scope, splitting a Google account name into first and last name, argument checks,
 * clamping and a lookup of a view id among a group's children. Nothing here holds state.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.model.Country;
import app.model.Currency;

import java.util.ArrayList;

import app.model2.Order;
import app.model3.Feature;
import app.model3.OrderStatus;
import app.model3.Package;
import app.model3.TimeSlot;
import app.model3.UserCurrency;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class ParserHelpers {


    // Returns the scope stored in the lifecycle, creating and registering it on first use.
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        // The scope is kept in the lifecycle, so each lifecycle keeps one scope.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * One TimeSlot per object entry; the date and times are kept as raw strings, empty when
     * missing.
     */
    public static final ArrayList<TimeSlot> parseSlots(JSONArray timeSlots) {
        ArrayList<TimeSlot> slots = new ArrayList<>();
        int length = timeSlots.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = timeSlots.optJSONObject(i);
            if (optJSONObject != null) {
                slots.add(new TimeSlot(Long.valueOf(optJSONObject.optLong("id")), optJSONObject.optString("date"), optJSONObject.optString("start_time"), optJSONObject.optString("end_time"), 0L, false, 48));
            }
        }
        return slots;
    }

    /**
     * Each nested object is parsed only when its key holds an object; otherwise that field is
     * null. Seller and client both go through AppUtils.parseUser. optDouble gives NaN for a
     * missing price or rating, and the raw JSON object is passed along as the last argument.
     */
    public static final Order parseOrder(JSONObject parseOrder) {
        return new Order(Long.valueOf(parseOrder.optLong("id")), Double.valueOf(parseOrder.optDouble("price")), parseOrder.optJSONObject("status") == null ? null : new OrderStatus(Integer.valueOf(parseOrder.optJSONObject("status").optInt("id")), parseOrder.optJSONObject("status").optString("name")), parseOrder.optString("payment_status"), parseOrder.optJSONObject("package") == null ? null : parseGigPackage(parseOrder.optJSONObject("package")), parseOrder.optJSONObject("gig") == null ? null : DataHelpers.parseProduct(parseOrder.optJSONObject("gig")), parseOrder.optJSONObject("seller") == null ? null : AppUtils.parseUser(parseOrder.optJSONObject("seller")), parseOrder.optJSONObject("client") == null ? null : AppUtils.parseUser(parseOrder.optJSONObject("client")), parseOrder.optString("delivery_date"), parseOrder.optString("created_at"), Double.valueOf(parseOrder.optDouble("rating")), parseOrder);
    }

    /**
     * Missing numbers: id and deadline_time become 0, while amount, service_charge_amount,
     * total_amount and user_currency_price become NaN.
     */
    public static final Package parseGigPackage(JSONObject json) {
        ArrayList arrayList;
        Currency currency;
        Long id = Long.valueOf(json.optLong("id"));
        String name = json.optString("name");
        String description = json.optString("description");
        Long deliveryTime = Long.valueOf(json.optLong("deadline_time"));
        String deliveryUnit = json.optString("deadline_unit");
        Double price = Double.valueOf(json.optDouble("amount"));
        Double serviceCharge = Double.valueOf(json.optDouble("service_charge_amount"));
        Double totalAmount = Double.valueOf(json.optDouble("total_amount"));
        JSONArray optJSONArray = json.optJSONArray("features");
        // features stays null when the key is absent but becomes an empty list for an empty array;
        // each feature keeps only its title.
        if (optJSONArray == null) {
            arrayList = null;
        } else {
            ArrayList features = new ArrayList();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    features.add(new Feature(optJSONObject.optString("title")));
                }
            }
            arrayList = features;
        }

        if (json.optJSONObject("currency") == null) {
            currency = null;
        } else {
            currency = DataHelpers.parseCurrency(json.optJSONObject("currency"));
        }
        Double currency_rate = Double.valueOf(json.optDouble("user_currency_price"));

        // user_currency yields a UserCurrency whenever it is present, holding null if it has no
        // nested currency object.
        return new Package(id, name, description, deliveryTime, deliveryUnit, price, serviceCharge, totalAmount, arrayList, currency, currency_rate, json.optJSONObject("user_currency") == null ? null : new UserCurrency(json.optJSONObject("user_currency").optJSONObject("currency") == null ? null : DataHelpers.parseCurrency(json.optJSONObject("user_currency").optJSONObject("currency"))), false, 4096);
    }


    public static final Country parseCountry(JSONObject json) {

        return new Country(Integer.valueOf(json.optInt("id")), json.optString("name"), json.optString("flag"), json.optString("iso_code"), null, 16);
    }


    // Splits the account's display name into a first and a last name.
    public static final String[] getAccountNames(GoogleSignInAccount googleSignInAccount) {
        // The defaults stay when the display name is null, even if a family name exists.
        String[] names = {"Unknown", "User"};
        String guessedPassed = null;

        String displayName = googleSignInAccount.getDisplayName();
        String lastName = googleSignInAccount.getFamilyName();

        if (displayName != null && lastName != null) {
            // Removes every case-insensitive occurrence of the family name and trims. For example,
            // "First Middle Last" with family name "Last" gives "First Middle" and "Last".
            names[0] = StringsKt.trim((CharSequence) StringsKt.replace(displayName, lastName, "", true)).toString();
            names[1] = lastName;
        } else if (displayName != null) {
            // Without a family name, the first space-separated word becomes the first name and the
            // trimmed rest the last name: "First Middle Last" gives "First" and "Middle Last".
            String firstName = (String) CollectionsKt.getOrNull(StringsKt.split(displayName, new String[]{" "}, false, 0), 0);
            if (firstName != null) {
                guessedPassed = StringsKt.trim((CharSequence) StringsKt.replace(displayName, firstName, "", false)).toString();
            }
            names[0] = firstName==null ? "" : firstName;
            names[1] = guessedPassed == null ? "" : guessedPassed;
        }
        return names;
    }

    public static int requireNonNegative(int index) {
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        return index;
    }

    /**
     * The message is turned into text with String.valueOf, so a null message reads "null".
     */
    public static <T> T requireNonNull(T t, Object message) {
        if (t == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return t;
    }

    /**
     * The lower bound is checked first: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        return value > max ? max : value;
    }

    /**
     * Searches the subtrees of the direct children in order and returns the first match, so the
     * group itself is never matched; a non-ViewGroup gives null. The cast is unchecked, so a wrong
     * T fails at the caller with ClassCastException.
     */
    public static <T extends View> T findViewByIdInChildren(View view, int id) {
        if (!(view instanceof ViewGroup)) return null;

        ViewGroup viewGroup = ((ViewGroup) view);
        View tAsView;

        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if ((tAsView = viewGroup.getChildAt(i).findViewById(id)) != null) {
                return (T) tAsView;
            }
        }
        return null;
    }

    /**
     * Non-object entries are skipped; each object goes through parseOrder.
     */
    public static final ArrayList<Order> parseOrders(JSONArray parseOrders) {
        ArrayList<Order> orders = new ArrayList<>();
        int length = parseOrders.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = parseOrders.optJSONObject(i);
            if (optJSONObject != null) {
                orders.add(parseOrder(optJSONObject));
            }
        }
        return orders;
    }

}
