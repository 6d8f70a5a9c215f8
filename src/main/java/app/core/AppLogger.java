package app.core;

/**
 * Made once at start-up by BravoriaClientApplication; this build keeps no log of its own, so it
 * holds nothing.
 */
public final class AppLogger {
}
