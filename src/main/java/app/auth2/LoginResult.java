/*
 * Pairs an access token with a permission set; the constructor's third set argument is not kept.
 */
package app.auth2;

import java.util.Set;

public class LoginResult {
  public final com.facebook.AccessToken token;
  public final Set<String> permissions;

  public LoginResult(
    com.facebook.AccessToken token, Set<String> permissions, Set<String> declinedPermissions
  ) {
    this.token = token;
    this.permissions = permissions;
  }
}
