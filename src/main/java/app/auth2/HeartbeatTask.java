package app.auth2;

import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.os.Bundle;

import com.facebook.login.LoginLogger;

public class HeartbeatTask implements Runnable {
  public final LoginLogger loginManager;
  public final Bundle extras;

  @Override
  public void run() {
    // When CrashShieldHandler.isObjectCrashing reports this task, the run does nothing.
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return;
    }
    // Any Throwable from logging goes to CrashShieldHandler.handleThrowable with this task instead of propagating.
    try {
      LoginLogger manager = loginManager;
      boolean ignored = CrashShieldHandler.isObjectCrashing(LoginLogger.class);
      InternalAppEventsLogger logger = null;
      if (!ignored) {
        try {
          // This read is skipped when CrashShieldHandler.isObjectCrashing reports the LoginLogger class.
          logger = manager.logger;
        } catch (Throwable th) {
          CrashShieldHandler.handleThrowable(th, LoginLogger.class);
        }
      }
      logger.logEventImplicitly("fb_mobile_login_heartbeat", extras);
      return;
    } catch (Throwable outer) {
      CrashShieldHandler.handleThrowable(outer, this);
      return;
    }
  }

  public HeartbeatTask(LoginLogger loginManager, Bundle extras) {
    this.loginManager = loginManager;
    this.extras = extras;
  }
}
