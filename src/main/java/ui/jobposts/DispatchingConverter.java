/*
 * One callback class that fills three library interfaces. onConfigureTab labels the job-post tabs
 * for a TabLayoutMediator. invoke forwards a ListenerSet event to
 * Player.EventListener.onSeekProcessed. accept calls drmSessionReleased on a DRM event dispatcher.
 * The shared instances are static constants keyed by a variant number, and JobPostsFragment passes
 * variantZero to its mediator.
 */
package ui.jobposts;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One class serving several callback interfaces; onConfigureTab (variant 0) names the job-post
 * tabs. The library kinds of datatransport, Crashlytics, Firebase and the ExoPlayer extractor and
 * codec lookups are taken out (see the README); the two ExoPlayer listener kinds remain.
 */
public final class DispatchingConverter implements TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event, Consumer {

    /**
     * Preset instances, one for each variant number, so callers can reuse them instead of
     * allocating.
     */
    public static final ui.jobposts.DispatchingConverter variantZero = new ui.jobposts.DispatchingConverter(0);
    public static final ui.jobposts.DispatchingConverter variantOne = new ui.jobposts.DispatchingConverter(1);
    public static final ui.jobposts.DispatchingConverter variantTwo = new ui.jobposts.DispatchingConverter(2);
    public static final ui.jobposts.DispatchingConverter variantThree = new ui.jobposts.DispatchingConverter(3);
    public static final ui.jobposts.DispatchingConverter variantTen = new ui.jobposts.DispatchingConverter(10);
    public static final ui.jobposts.DispatchingConverter variantEleven = new ui.jobposts.DispatchingConverter(11);
    public static final ui.jobposts.DispatchingConverter variantTwelve = new ui.jobposts.DispatchingConverter(12);
    public static final ui.jobposts.DispatchingConverter variantFifteen = new ui.jobposts.DispatchingConverter(15);
    public static final ui.jobposts.DispatchingConverter variantSixteen = new ui.jobposts.DispatchingConverter(16);
    public static final ui.jobposts.DispatchingConverter variantSeventeen = new ui.jobposts.DispatchingConverter(17);
    public static final ui.jobposts.DispatchingConverter variantEighteen = new ui.jobposts.DispatchingConverter(18);

    public final int variant;

    public DispatchingConverter(int sample) {
	    this.variant = sample;
    }

    @java.lang.Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // Stays empty for positions other than 0 and 1, or when the resources or string are null,
        // so such tabs get blank text.
        String outState = "";
        switch (position) {
            case 0: {
                // The Resources come from a static lookup that may return null, which is why the
                // result is checked before use.
                android.content.res.Resources t = app.core.RequestHeaders.getCurrentResources();

                if (t != null) {
                    String state = t.getString(com.bravoria.client.R.string.open);

                    if (state != null) {
                        outState = state;
                    }
                }

                break;
            }
            case 1: {


                android.content.res.Resources t2 = app.core.RequestHeaders.getCurrentResources();

                if (t2 != null) {
                    String state2 = t2.getString(com.bravoria.client.R.string.closed);

                    if (state2 != null) {
                        outState = state2;
                    }
                }

                break;
            }
        }
        // Called for every position, so a tab always has its text replaced, even with the empty
        // string.
        tab.setText(outState);
    }

    /**
     * ListenerSet.Event callback: the argument must be a Player.EventListener, or the cast throws
     * ClassCastException.
     */
    @java.lang.Override
    public void invoke(java.lang.Object obj) {
        ((Player.EventListener) obj).onSeekProcessed();
    }

    /**
     * Consumer callback: the argument must be a DrmSessionEventListener.EventDispatcher, or the
     * cast throws ClassCastException.
     */
    @java.lang.Override
    public void accept(java.lang.Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionReleased();
    }
}
