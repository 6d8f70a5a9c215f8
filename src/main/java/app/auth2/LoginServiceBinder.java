package app.auth2;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Keeps the client handed over when the service connects and a session created from it.
 */
public class LoginServiceBinder extends CustomTabsServiceConnection {

  // Session created from the connected client.
  public static CustomTabsSession loginClient;
  // Client handed over when the service connected.
  public static CustomTabsClient boundService;

  /**
   * Creates the session if needed and passes the uri to the service.
   *
   * @param uri {@link Uri} handed to the service.
   */
  public static void sendLoginEvent(Uri uri) {
    // Creates the session on first use, so callers need not call bindService first.
    if (loginClient == null) {
      bindService();
    }
    // The session is still null when no client has connected or the client refused the callback;
    // the uri is then dropped.
    if (loginClient != null) {
      loginClient.mayLaunchUrl(uri, null, null);
    }
  }

  /**
   * Creates a session from the connected client unless one already exists.
   */
  public static void bindService() {
    if (loginClient != null) {
      return;
    }
    final CustomTabsClient serverService = boundService;
    loginClient = null;
    if (serverService != null) {
      // The session is null when the service refuses it, and the next call tries again.
      loginClient = serverService.newSession(null);
    }
  }

  @Override
  public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient clientService) {
    // Stored before bindService runs, because bindService reads the client from this field.
    boundService = clientService;
    clientService.warmup(0L);
    LoginServiceBinder.bindService();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    boundService = null;
    loginClient = null;
  }
}
