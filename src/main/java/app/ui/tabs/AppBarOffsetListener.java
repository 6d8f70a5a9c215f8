package app.ui.tabs;

import android.util.TypedValue;

import androidx.fragment.app.n_2;

import app.binding.ChangePasswordBinding;

import app.core.AppConfig;

import com.bravoria.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.collections.p_2;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.c_2 {
    public final ChatsFragment fragment;
    public final AppBarLayout appBar;
    public final p_2 scrollState;
    public final ChangePasswordBinding tabs;

    public AppBarOffsetListener(final AppBarLayout appBar, final p_2 scrollState,
                                final ChangePasswordBinding tabs, final ChatsFragment fragment)
    {
        this.appBar = appBar;
        this.scrollState = scrollState;
        this.tabs = tabs;
        this.fragment = fragment;
    }

    @Override
    public final void a(final AppBarLayout appBarLayout,
                                                     final int verticalOffset)
    {
        final AppBarLayout appBar = this.appBar;
        final p_2 scrollState = this.scrollState;
        final ChangePasswordBinding binding = this.tabs;
        final n_2 frag = this.fragment;
        final int DEFAULT_INDEX = ChatsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(appBar, "$this_apply");
        Intrinsics.checkNotNullParameter(scrollState, "$isScrolled");
        Intrinsics.checkNotNullParameter(binding, "$this_apply$1");
        Intrinsics.checkNotNullParameter(frag, "this$0");

        // Zero only when the offset's magnitude equals the total scroll range.
        final int diff = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();

        final float elevation;
        // Fully collapsed: square white tabs and a raised app bar
        if (diff == 0) {
            // scrollState.r records the current look. Backgrounds are swapped only on the
            // transition, not on every offset change.
            if (!scrollState.r) {
                ((TabLayout)binding.tabLayout).setBackground(
                        d0.b_2.c_2.b(frag.s0(), R.color.white));
                scrollState.r = true;
            }
            // 4dp converted to pixels and truncated. For example, at a density of 2.75 this gives
            // 11.
            elevation = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4, AppConfig.INSTANCE.getDisplayMetrics());
        } else {
            if (scrollState.r) {
                ((TabLayout)binding.tabLayout).setBackground(
                        d0.b_2.c_2.b(frag.s0(), R.drawable.bg_rounded_bottom_white));
                scrollState.r = false;
            }
            // Any partly or fully expanded position gives no elevation.
            elevation = 0f;
        }
        // Applied on every offset callback, unlike the background swap.
        appBar.setElevation(elevation);
    }
}
