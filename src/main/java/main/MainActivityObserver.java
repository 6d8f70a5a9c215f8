/*
 * Serves as one of two LiveData observers for the main activity, picked by kind. Kind 0 receives
 * the menu-visibility Boolean and animates the main content and its frame background together: it
 * scales them down, shifts them sideways by a share of the display width, outlines them, and
 * toggles touch interception. Any other kind receives window insets and pads the inner constraint
 * layout with them. The activity's ratio fields drive every scale and shift amount.
 */
package main;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bravoria.base.globals.TouchInterceptingFrameLayout;
import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import app.core.AppConfig;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ScreenHelper;
import app.ui2.TextHelper;

public final class MainActivityObserver implements Observer {
    /**
     * 0 selects the menu-visibility branch; any other value treats the change as window insets.
     */
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                Boolean menuVisible = (Boolean) obj;
                int initialTab = MainActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only TRUE counts as shown; FALSE and null both take the closed path with no
                // shift and full scale.
                if (Intrinsics.areEqual(menuVisible, Boolean.TRUE)) {
                    activity.onMenuOpened();
                }
                float ratio;
                float direction;
                // Shown moves right for "en" and "tr" (+1) and left for "ar" (-1); hidden uses 0,
                // which returns the views to their resting place.
                if (Intrinsics.areEqual(menuVisible, Boolean.TRUE)) {
                    ratio = activity.halfExpandedRatio;
                    String language = AppConfig.localeLiveData.getValue();
                    // Horizontal direction depends on the current language
                    if ("en".equals(language) || "tr".equals(language)) {
                        direction = 1;
                    } else if ("ar".equals(language)) {
                        direction = -1;
                    } else {
                        // Also hit when the locale value is null, but only while the menu is
                        // shown; the closed path never reads the language.
                        throw new IllegalStateException("Illegal language code: " + language);
                    }
                } else {
                    ratio = activity.halfExpandedRatio;
                    direction = 0;
                }
                // Example: halfExpandedRatio 0.5 with "ar" gives -0.5, so on a 1080-pixel-wide
                // display translationX becomes -540.
                float translation = ratio * direction;
                boolean shown = Intrinsics.areEqual(menuVisible, Boolean.TRUE);
                float scaleY = 1.0f;
                float scaleX = shown ? activity.expandedRatio : 1.0f;
                if (Intrinsics.areEqual(menuVisible, Boolean.TRUE)) {
                    scaleY = activity.fullRatio;
                }
                // A null value counts as false, so the content keeps its touches unless the menu
                // is shown.
                activity.getBinding().flMainContent.setShouldInterceptTouchEvents(menuVisible == null ? false : menuVisible.booleanValue());
                View[] views = new View[2];
                TouchInterceptingFrameLayout content = activity.getBinding().flMainContent;
                Intrinsics.checkNotNullExpressionValue(content, "binding.flMainContent");
                views[0] = content;
                View frameBackground = activity.getBinding().vFrameBg;
                Intrinsics.checkNotNullExpressionValue(frameBackground, "binding.vFrameBg");
                views[1] = frameBackground;
                // Order matters: index 0 is the content and index 1 the background, and indexOf is
                // how each iteration tells them apart.
                ArrayList<View> list = kotlin.collections.CollectionsKt.arrayListOf(views);
                float offset = activity.offsetRatio;
                for (View view : list) {
                    androidx.core.view.ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                    int position = list.indexOf(view);
                    float scaleYOffset = 0.0f;
                    // The background is widened by twice the offset and shortened by one offset.
                    // With expandedRatio 0.8, fullRatio 0.9 and offset 0.05, the content gets 0.8
                    // by 0.9 and the background 0.9 by 0.85. When closed, the background still
                    // gets 1.1 by 0.95.
                    animator.scaleX((position == 0 ? 0.0f : 2 * offset) + scaleX);
                    if (list.indexOf(view) != 0) {
                        scaleYOffset = offset;
                    }
                    animator.scaleY(scaleY - scaleYOffset);
                    float translationX = AppConfig.INSTANCE.getDisplayMetrics().widthPixels * translation;
                    View target = view;
                    if (target != null) {
                        target.animate().translationX(translationX);
                    }
                    // Both views animate over 200 ms with acceleration at the start and
                    // deceleration at the end.
                    animator.setDuration(200L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                    // The outline is 32 while the menu is shown and 0 while it is hidden.
                    TextHelper.applyOutline(TextHelper.INSTANCE, view, Intrinsics.areEqual(menuVisible, Boolean.TRUE) ? 32 : 0, R.color.black, false, 4);
                    if (list.indexOf(view) == 0) {
                        WindowInsetsCompat windowInsetsCompat = AppConfig.windowInsets.getValue();
                        // Before any insets have arrived, the content keeps its current padding.
                        // The continue only ends this last step for the content view.
                        if (windowInsetsCompat == null) {
                            continue;
                        }
                        ScreenHelper.applyInsetsPadding(ScreenHelper.INSTANCE, view, windowInsetsCompat, null, null, null, null, null, !Intrinsics.areEqual(menuVisible, Boolean.TRUE) ? null : Boolean.FALSE, null, null, null, null, 1982);
                    }
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                WindowInsetsCompat windowInsets = (WindowInsetsCompat) obj;
                int initialTab = MainActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScreenHelper screenHelper = ScreenHelper.INSTANCE;
                ConstraintLayout constraintLayout = activity.getBinding().clActivityMainInner;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clActivityMainInner");
                // Runs on every insets change, so the inner layout's padding follows the latest
                // insets.
                ScreenHelper.applyInsetsPadding(screenHelper, constraintLayout, windowInsets, null, Boolean.TRUE, null, null, null, null, null, null, null, null, 2042);
                return;
            }
        }
    }

    /**
     * kind picks the branch used in onChanged for the whole life of this observer.
     */
    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }
}
