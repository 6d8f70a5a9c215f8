/*
 * Drives activities under Robolectric the way the system would start them, then reads back what
 * ended up on screen. launch builds an intent naming the launcher class and passes the activity it
 * creates to follow, which alternates running the main looper in 20 ms steps with polling the
 * application for newly started activities, creating each one through start. Each new activity
 * restarts the quiet window. fragments and texts then walk the final activity: its support
 * fragment managers depth first, and its view tree from the decor view, skipping anything hidden.
 */
package com.bravoria.client.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app's screens the way the system would: each started activity is created in turn. */
public final class Screens {

    private Screens() {
    }

    /** Starts the launcher activity, then every activity the app starts, until nothing new starts for quietMs. */
    public static Activity launch(String activityClass, long quietMs, long timeoutMs) throws Exception {
        // The intent carries only a class name, and start resolves it reflectively, so a name
        // missing from the test classpath surfaces as ClassNotFoundException.
        return follow(start(new Intent().setClassName(RuntimeEnvironment.getApplication(), activityClass)),
                quietMs, timeoutMs);
    }

    /**
     * The cast only satisfies the generic type; nothing here checks that the named class really
     * extends Activity.
     */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so it is already resumed
        // when returned; extras set on the intent by the caller reach it unchanged.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper, its clock advancing with real time, while background work finishes, following started
     * activities.
     */
    public static Activity follow(Activity current, long quietMs, long timeoutMs) throws Exception {
        // Two deadlines: end is fixed by timeoutMs, while quietUntil moves forward whenever an
        // activity starts. With quietMs 3000 and timeoutMs 30000, a splash that starts the next
        // screen at 1 s keeps the loop running until at least 4 s, and a chain that never goes
        // quiet still stops at 30 s.
        long end = System.currentTimeMillis() + timeoutMs;
        long quietUntil = System.currentTimeMillis() + quietMs;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() < quietUntil) {
            // Each pass advances looper time by only 20 ms, and passes with no new activity also
            // sleep 20 ms of real time, so the simulated clock stays roughly in step with
            // background threads doing real work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // getNextStartedActivity removes the intent it returns, so each start is handled once;
            // intents without a component are dropped without creating anything.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The previous activity is neither finished nor destroyed here; current only
                // tracks the newest one.
                current = start(next);
                quietUntil = System.currentTimeMillis() + quietMs;
            } else {
                Thread.sleep(20);
            }
        }
        // A final idle runs whatever is already due, so the returned screen reflects its last
        // posted work.
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The fragments shown, outermost first, by class name. */
    public static List<String> fragments(Activity activity) {
        List<String> out = new ArrayList<>();
        // A plain Activity has no support fragment manager, so the list stays empty for it.
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager(), out);
        }
        return out;
    }

    /**
     * Depth first: a visible fragment is listed before the fragments nested in it, and a hidden or
     * detached fragment leaves out its whole subtree.
     */
    private static void collect(FragmentManager manager, List<String> out) {
        for (Fragment f : manager.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                out.add(f.getClass().getName());
                collect(f.getChildFragmentManager(), out);
            }
        }
    }

    /** The texts on screen, in layout order. */
    public static Set<String> texts(Activity activity) {
        // LinkedHashSet keeps first-seen order and drops repeats, so a label shown twice appears
        // once.
        Set<String> out = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, Set<String> out) {
        // isShown is false when this view or any ancestor isn't visible, so returning here skips
        // the whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones skipped; buttons count too, since Button extends
            // TextView.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
