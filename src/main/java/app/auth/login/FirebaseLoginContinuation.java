package app.auth.login;

import hh.d_2;
import hh.f_2;

/** Continuation state of {@code LoginApiDelegate.firebaseLogin}. */
@f_2(c = "com.bravoria.client.ui.authentication.login.LoginApiDelegate", f = "LoginApiDelegate.kt", l = {67, 68, 70}, m = "firebaseLogin")
public final class FirebaseLoginContinuation extends d_2 {
    public final LoginApiDelegate owner;
    public Object result;
    public Object savedValue1;
    public boolean savedFlag;
    public Object savedValue2;
    public Object savedValue3;
    public Object savedValue4;
    public Object savedValue5;
    public int label;

    public FirebaseLoginContinuation(LoginApiDelegate owner, fh.d_2<? super FirebaseLoginContinuation> completion) {
        super((fh.d_2) completion);
        this.owner = owner;
    }

    // Resume entry point. It stores the delivered value in result and re-enters firebaseLogin with
    // this object as the last argument. The other arguments are passed as null and false.
    @Override
    public final Object n(Object value) {
        this.result = value;
        // Sets the top bit of label before re-entering. Only that bit changes; the lower bits keep
        // their value.
        this.label |= Integer.MIN_VALUE;
        return LoginApiDelegate.firebaseLogin(this.owner, null, null, null, null, false, this);
    }
}
