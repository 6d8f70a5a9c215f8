package app.auth2;

import android.content.ComponentName;
import android.net.Uri;
import android.os.RemoteException;

/**
 * Keeps the client handed over when the service connects and a session created from it.
 */
public class LoginServiceBinder extends p.d_2 {

  // Session created from the connected client.
  public static p.e_2 loginClient;
  // Client handed over when the service connected.
  public static p.c_2 boundService;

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
      try {
        ((a.b_2) loginClient.t).L((a.a_2) loginClient.u, uri, null, null);
      } catch (RemoteException ignored) {
      }
    }
  }

  /**
   * Creates a session from the connected client unless one already exists.
   */
  public static void bindService() {
    if (loginClient != null) {
      return;
    }
    final p.c_2 serverService = boundService;
    loginClient = null;
    if (serverService != null) {
      final p.b_2 callback = new p.b_2(serverService);
      try {
        // The session is kept only when a0 accepts the callback, so a refusal or RemoteException
        // leaves it null and the next call tries again.
        if (serverService.a.a0(callback)) {
          loginClient = new p.e_2(serverService.a, callback, serverService.b);
        }
      } catch (RemoteException ignored) {
      }
    }
  }

  @Override
  public void a(ComponentName name, p.c_2 clientService) {
    // Stored before bindService runs, because bindService reads the client from this field.
    boundService = clientService;
    try {
      clientService.a.w0(0L);
    } catch (RemoteException ignored) {
    }
    LoginServiceBinder.bindService();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}
