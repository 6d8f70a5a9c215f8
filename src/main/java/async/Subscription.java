package async;

/**
 * A subscription an activity may hold (ResetPasswordActivity keeps one field of this type).
 */
public interface Subscription {
}
