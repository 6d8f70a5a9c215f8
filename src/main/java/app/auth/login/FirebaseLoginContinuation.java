/*
 * Holds the suspended state of LoginApiDelegate.firebaseLogin: the value it was resumed with,
 * locals kept across suspension points, and label, which records the step to continue from. On
 * resumption, invokeSuspend stores the value and calls firebaseLogin again with this object as its
 * continuation.
 */
package app.auth.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of {@code LoginApiDelegate.firebaseLogin}. */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.client.ui.authentication.login.LoginApiDelegate", f = "LoginApiDelegate.kt", l = {67, 68, 70}, m = "firebaseLogin")
public final class FirebaseLoginContinuation extends ContinuationImpl {
    public final LoginApiDelegate owner;
    public Object result;
    public Object savedValue1;
    public boolean savedFlag;
    public Object savedValue2;
    public Object savedValue3;
    public Object savedValue4;
    public Object savedValue5;
    public int label;

    public FirebaseLoginContinuation(LoginApiDelegate owner, kotlin.coroutines.Continuation<? super FirebaseLoginContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label, which the Kotlin coroutine convention uses to mark a resumed
        // call, so this object is reused instead of being wrapped in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return LoginApiDelegate.firebaseLogin(this.owner, null, null, null, null, false, this);
    }
}
