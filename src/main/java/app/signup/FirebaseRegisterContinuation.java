package app.signup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for [SignUpApiDelegate.firebaseRegister]. It stores the
 * suspended state and re-enters the delegate when resumed.
 */
@DebugMetadata(
        f = "SignUpApiDelegate.kt",
        l = {103, 104},
        m = "firebaseRegister",
        c = "com.bravoria.client.ui.authentication.sign_up.SignUpApiDelegate"
)
public final class FirebaseRegisterContinuation extends ContinuationImpl {

    public final SignUpApiDelegate delegate;

    // Hold values that must survive across a suspension.
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object result;
    // Low bits hold the resume point; the sign bit is a separate resumed flag, so it must be
    // cleared before comparing.
    public int label;

    public FirebaseRegisterContinuation(SignUpApiDelegate delegate, Continuation<? super FirebaseRegisterContinuation> continuation) {
        super((Continuation) continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry because the resumed function reads the outcome from this object.
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return delegate.completeSignUp(null, null, null, null, this);
    }
}
