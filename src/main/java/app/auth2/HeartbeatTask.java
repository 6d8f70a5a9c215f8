package app.auth2;

import a3.s_2;

import android.os.Bundle;

import com.facebook.login.n_2;

public class HeartbeatTask implements Runnable {
  public final n_2 loginManager;
  public final Bundle extras;

  @Override
  public void run() {
    // When r3.a_2.b reports this task, the run does nothing.
    if (r3.a_2.b(this)) {
      return;
    }
    // Any Throwable from logging goes to r3.a_2.a with this task instead of propagating.
    try {
      n_2 manager = loginManager;
      boolean ignored = r3.a_2.b(n_2.class);
      s_2 logger = null;
      if (!ignored) {
        try {
          // This read is skipped when r3.a_2.b reports the n_2 class.
          logger = manager.a;
        } catch (Throwable th) {
          r3.a_2.a(th, n_2.class);
        }
      }
      logger.a("fb_mobile_login_heartbeat", extras);
      return;
    } catch (Throwable outer) {
      r3.a_2.a(outer, this);
      return;
    }
  }

  public HeartbeatTask(n_2 loginManager, Bundle extras) {
    this.loginManager = loginManager;
    this.extras = extras;
  }
}
