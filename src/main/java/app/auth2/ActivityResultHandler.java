package app.auth2;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.FacebookCallback;
public class ActivityResultHandler implements com.facebook.internal.CallbackManagerImpl.a_2 {

  public final LoginManager loginManager;
  public final FacebookCallback callbackManager;

  public ActivityResultHandler(LoginManager loginManager, FacebookCallback callbackManager) {
    this.loginManager = loginManager;
    this.callbackManager = callbackManager;
  }

  @Override
  public boolean a(int resultCode, Intent data) {
    // Every result goes to e with the callback manager, and this always reports it handled.
    loginManager.e(resultCode, data, callbackManager);
    return true;
  }
}
