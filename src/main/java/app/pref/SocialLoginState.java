package app.pref;

/**
 * Process-wide state of the sign-in: whether a social (Google/Facebook) sign-in is running, and
 * whether the signed-in session came from one.
 */
public final class SocialLoginState {
    public static boolean inProgress;
    public static boolean isSocialLogin;
}
