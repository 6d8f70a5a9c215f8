/*
 * A string hash set that starts with three permission names added when it is constructed.
 */
package app.auth2;

import java.util.HashSet;

public final class PermissionSet extends HashSet<String> {
  {
    add("ads_management");
    add("create_event");
    add("rsvp_event");
  }
}
