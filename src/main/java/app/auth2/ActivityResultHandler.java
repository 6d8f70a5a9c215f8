package app.auth2;

import android.content.Intent;

import com.facebook.login.p_2;

import z2.h_2;

public class ActivityResultHandler implements n3.d_2.a_2 {

  public final p_2 loginManager;
  public final h_2 callbackManager;

  public ActivityResultHandler(p_2 loginManager, h_2 callbackManager) {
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
