package app.auth2;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.FacebookCallback;
public class ActivityResultHandler implements com.facebook.internal.CallbackManagerImpl.Callback {

  public final LoginManager loginManager;
  public final FacebookCallback callbackManager;

  public ActivityResultHandler(LoginManager loginManager, FacebookCallback callbackManager) {
    this.loginManager = loginManager;
    this.callbackManager = callbackManager;
  }

  @Override
  public boolean onActivityResult(int resultCode, Intent data) {
    // Every result goes to onActivityResult with the callback manager, and this always reports it
    // handled.
    loginManager.onActivityResult(resultCode, data, callbackManager);
    return true;
  }
}
