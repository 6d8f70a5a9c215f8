/*
 * Switches the tab strip between two backgrounds and raises or flattens the app bar as it scrolls.
 * Each callback compares the scrolled distance with the total scroll range. The shared BooleanRef
 * remembers which background is showing, so backgrounds swap only when the collapsed state
 * changes, while elevation is set on every call. requireContext needs the fragment attached
 * whenever a swap happens.
 */
package app.ui.tabs;

import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.binding.ChangePasswordBinding;

import app.core.AppConfig;

import com.bravoria.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ChatsFragment fragment;
    public final AppBarLayout appBar;
    public final Ref.BooleanRef scrollState;
    public final ChangePasswordBinding tabs;

    public AppBarOffsetListener(final AppBarLayout appBar, final Ref.BooleanRef scrollState,
                                final ChangePasswordBinding tabs, final ChatsFragment fragment)
    {
        this.appBar = appBar;
        this.scrollState = scrollState;
        this.tabs = tabs;
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout,
                                                     final int verticalOffset)
    {
        final AppBarLayout appBar = this.appBar;
        final Ref.BooleanRef scrollState = this.scrollState;
        final ChangePasswordBinding binding = this.tabs;
        final Fragment frag = this.fragment;
        final int DEFAULT_INDEX = ChatsFragment.DEFAULT_INDEX;
        // These checks throw if any captured value is null, before the offset is read.
        Intrinsics.checkNotNullParameter(appBar, "$this_apply");
        Intrinsics.checkNotNullParameter(scrollState, "$isScrolled");
        Intrinsics.checkNotNullParameter(binding, "$this_apply$1");
        Intrinsics.checkNotNullParameter(frag, "this$0");

        // verticalOffset runs from 0 down to minus the scroll range, so diff is 0 only when fully
        // collapsed. For example, with a range of 300, an offset of -300 gives 0 (collapsed),
        // while -120 gives -180 and takes the else branch.
        final int diff = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();

        final float elevation;
        // Fully collapsed: square white tabs and a raised app bar
        if (diff == 0) {
            // scrollState.element records the current look. Backgrounds are swapped only on the
            // transition, not on every offset change.
            if (!scrollState.element) {
                ((TabLayout)binding.tabLayout).setBackground(
                        ContextCompat.getDrawable(frag.requireContext(), R.color.white));
                scrollState.element = true;
            }
            // 4 dp is converted to pixels with the app's display metrics and truncated: at density
            // 2.625 that is 10.5, stored as 10.
            elevation = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4, AppConfig.INSTANCE.getDisplayMetrics());
        } else {
            if (scrollState.element) {
                ((TabLayout)binding.tabLayout).setBackground(
                        ContextCompat.getDrawable(frag.requireContext(), R.drawable.bg_rounded_bottom_white));
                scrollState.element = false;
            }
            elevation = 0f;
        }
        // Elevation is applied to the stored app bar, while the scroll range came from the layout
        // passed to the callback.
        appBar.setElevation(elevation);
    }
}
