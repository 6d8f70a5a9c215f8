/*
 * Shows the active or archived conversation list in ChatsFragment's child container when a tab is
 * chosen. Tab 0 maps to "active" and tab 1 to "archived". The chosen type goes to
 * ConversationsFragment.newInstance, and ScreenHelper places the result using the child fragment
 * manager.
 */
package app.ui.tabs;

import app.conversations.ConversationsFragment;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import app.ui2.ScreenHelper;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ChatsFragment fragment;

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        final String type;
        final Integer position = tab == null ? null : tab.getPosition();
        // A null tab or any position other than 0 or 1 throws IllegalStateException, so adding a
        // tab needs a new case here.
        if (position == null || position != 0) {
            if (position != null && position == 1) {
                type = "archived";
            } else {
                throw new IllegalStateException();
            }
        } else {
            type = "active";
        }

        ScreenHelper.replaceFragmentWithDefaults(ScreenHelper.INSTANCE, ConversationsFragment.newInstance(type),
                false, true, this.fragment.getChildFragmentManager(),
                ((FragmentContainerView)this.fragment.getBinding().fragmentContainer).getId(), false, null, 98);
    }

    public TabSelectedListener(final ChatsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reselecting a tab does nothing, so tapping the current tab does not reload its list.
     */
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {}
}
