/*
 * Holds the signed-in user's session as mutable static fields. AuthorizationLoader fills them from
 * user preferences or nulls them on a wipe, and loggedIn records whether a stored user was loaded.
 */
package app.pref2;

public final class SessionState {
    public static boolean loggedIn;
    public static Long userId;
    public static String chatId;
    public static String firstName;
    public static String lastName;
    public static String username;
    public static String profilePicUrl;
    public static Integer userType;
    public static String email;
    public static String loginToken;
    public static Integer countryId;
    public static String countryName;
    public static String countryIsoCode;
    public static Integer currencyId;
    public static String currencySymbol;
}
