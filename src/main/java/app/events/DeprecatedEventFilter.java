/*
 * Builds two static lookups from the fetched app settings' restrictive-data JSON and uses one of
 * them to drop events. loadConfig fills deprecatedEvents with names of wholly deprecated events
 * and entries with events that only list deprecated parameters. filterDeprecated then removes
 * matching events from a caller's list while enabled is true. Both methods return early once
 * CrashShieldHandler reports this class as crashing, and pass any Throwable to it.
 */
package app.events;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.internal.FetchedAppSettingsManager;

import com.facebook.appevents.AppEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

import com.facebook.FacebookSdk;

/** Utility class for checking whether an event is deprecated. */
public final class DeprecatedEventFilter {
  /**
   * Must be true for filterDeprecated to remove anything; while it is false, the caller's list is
   * left untouched.
   */
  public static boolean enabled;
  public static final List<DeprecatedEvent> entries = new ArrayList<>();
  /**
   * Names of events to drop entirely; loadConfig only adds to this set, so a name loaded earlier
   * stays in it.
   */
  public static final Set<String> deprecatedEvents = new HashSet<>();

  /** A helper class to store a deprecated event */
  public static class DeprecatedEvent {
    public String name;
    public List<String> deprecatedParams;

    public DeprecatedEvent(String name, List<String> deprecatedParams) {
      this.name = name;
      this.deprecatedParams = deprecatedParams;
    }
  }

  public static synchronized void loadConfig() {
    if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter.class)) {
      return;
    }

    try {
      Validate.sdkInitialized();
      // A null settings object returns at once, leaving both collections as they were.
      FetchedAppSettings config = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
      if (config == null) {
        return;
      }

      String settings = config.getRestrictiveDataSetting();
      // Only a non-empty string rebuilds entries, and an empty one keeps the previous entries. A
      // null string throws here and is swallowed by the Exception catch.
      if (!settings.isEmpty()) {

        JSONObject deprecateEventMap = new JSONObject(settings);
        DeprecatedEventFilter.entries.clear();
        for (Iterator<String> it = deprecateEventMap.keys(); it.hasNext(); ) {
          String eventName = it.next();
          // getJSONObject throws when a value is not a JSON object. That ends the loop in the
          // Exception catch, leaving entries only partly rebuilt.
          JSONObject o = deprecateEventMap.getJSONObject(eventName);

          if (o != null) {
            // Example: buy mapped to {is_deprecated_event: true} adds buy to deprecatedEvents,
            // while view mapped to {deprecated_param: [x]} adds DeprecatedEvent(view, [x]) to
            // entries. A missing flag reads as false.
            boolean isDeprecatedEvent = o.optBoolean("is_deprecated_event");
            if (isDeprecatedEvent) {
              deprecatedEvents.add(eventName);
            } else {
              JSONArray arr = o.optJSONArray("deprecated_param");
              DeprecatedEvent de =
                  new DeprecatedEvent(eventName, new ArrayList<String>());
              if (arr != null) {
                de.deprecatedParams = Utility.convertJSONArrayToList(arr);
              }
              DeprecatedEventFilter.entries.add(de);
            }
          }
        }
      }
    } catch (Exception e) {
      // swallow
    } catch (Throwable t) {
      CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter.class);
    }
  }

  public static void filterDeprecated(List<AppEvent> events) {
    if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter.class)) {
      return;
    }
    try {
      if (!enabled) {
        return;
      }
      // Removal goes through the iterator, so the caller's list is changed in place. Only
      // whole-event names are checked; entries is not consulted.
      Iterator<AppEvent> it = events.iterator();
      while (it.hasNext()) {
        AppEvent event = it.next();
        if (deprecatedEvents.contains(event.getName())) {
          it.remove();
        }
      }
    } catch (Throwable t) {
      CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter.class);
    }
  }
}
