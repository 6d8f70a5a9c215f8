/*
 * Marks objects whose code threw so that isIgnored can report them later. report does nothing
 * unless enabled is set. When automatic app-event logging is on, report also passes the throwable
 * to exception analysis and saves it as a CrashShield record.
 */
package app.crash;

import com.facebook.LoggingBehavior;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.UserSettingsManager;
import com.facebook.FacebookSdk;
public final class CrashShieldHelper {

    /**
     * Because a WeakHashMap backs this set, being a member does not keep an object from being
     * garbage collected.
     */
    public static final Set<Object> ignoredObjects = Collections.newSetFromMap(new WeakHashMap<>());
    public static boolean enabled;

    public static final void report(Throwable t, Object crashingObject) {
        if (!enabled) {
            return;
        }
        ignoredObjects.add(crashingObject);
        if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t);
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save();
        }
    }

    public static final boolean isIgnored(Object object) {
        return ignoredObjects.contains(object);
    }

}
