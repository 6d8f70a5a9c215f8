package app.core;

/**
 * Made once at start-up by BravoriaClientApplication; this build sends no analytics, so it holds
 * nothing.
 */
public final class AppAnalytics {
}
