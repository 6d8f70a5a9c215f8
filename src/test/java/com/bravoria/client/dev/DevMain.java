package com.bravoria.client.dev;

import android.app.Activity;
import bravoria.server.StubServer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: starts stubs/server on 127.0.0.1, points the app at it (bravoria.api), then starts
 * the app under Robolectric from its launcher activity and prints the screen it reaches. Robolectric has no public
 * entry point outside JUnit, so main() hands one method to RobolectricTestRunner through JUnitCore.
 */
public class DevMain {

    static final String LAUNCHER = "com.bravoria.client.ui.splash.SplashActivity";

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(0);
        System.setProperty("bravoria.api", "http://127.0.0.1:" + server.port());
        System.out.println("stubs/server listening on 127.0.0.1:" + server.port());
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            try {
                Class.forName(LAUNCHER);
            } catch (ClassNotFoundException e) {
                System.out.println(LAUNCHER + " is not in the build yet (README, \"Left out of the build\")");
                return;
            }
            if (Boolean.getBoolean("bravoria.log")) {
                ShadowLog.stream = System.out;
            }
            Activity reached = Screens.launch(LAUNCHER, 3000, 30000);
            System.out.println("Screen reached: " + reached.getClass().getName());
            for (String fragment : Screens.fragments(reached)) {
                System.out.println("  fragment: " + fragment);
            }
            for (String text : Screens.texts(reached)) {
                System.out.println("  text: " + text);
            }
        }
    }
}
