package app.auth2;

import android.content.Context;

import com.facebook.internal.PlatformServiceClient;

/**
 * Fixes the three integer arguments of PlatformServiceClient, so callers supply only a context and application id.
 */
public final class AppLoginClient extends PlatformServiceClient {
  public AppLoginClient(final Context context, final String applicationId) {
    super(context, 65536, 65537, 20121101, applicationId);
  }
}
