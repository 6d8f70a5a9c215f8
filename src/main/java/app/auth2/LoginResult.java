package app.auth2;

import java.util.Set;

/**
 * Holds the token and the permission set from a login.
 */
public class LoginResult {
  public final z2.b_2 token;
  public final Set<String> permissions;

  public LoginResult(
    z2.b_2 token, Set<String> permissions, Set<String> declinedPermissions
  ) {
    this.token = token;
    this.permissions = permissions;
  }
}
