package app.auth2;

import android.content.Context;

import n3.r_2;

/**
 * Fixes the three integer arguments of r_2, so callers supply only a context and application id.
 */
public final class AppLoginClient extends r_2 {
  public AppLoginClient(final Context context, final String applicationId) {
    super(context, 65536, 65537, 20121101, applicationId);
  }
}
