package app.crash;

import com.facebook.LoggingBehavior;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import p3.b_2;

import z2.d0_2;
import com.facebook.FacebookSdk;
public final class CrashShieldHelper {

    /**
     * Weak keys, so a reported object is not kept alive by being in this set.
     */
    public static final Set<Object> ignoredObjects = Collections.newSetFromMap(new WeakHashMap<>());
    public static boolean enabled;

    public static final void report(Throwable t, Object crashingObject) {
        // While disabled nothing is recorded, so isIgnored stays false for new objects.
        if (!enabled) {
            return;
        }
        ignoredObjects.add(crashingObject);
        HashSet<LoggingBehavior> set = FacebookSdk.a;
        if (d0_2.c()) {
            b_2.a(t);
            new p3.c_2(t, p3.c_2.b_2.CrashShield, null).b();
        }
    }

    public static final boolean isIgnored(Object object) {
        return ignoredObjects.contains(object);
    }

}
