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

import m0.o_2;
import m0.w_2;

import app.collections.j_2;

import app.ui2.ScreenHelper;
import app.ui2.TextHelper;

/**
 * Kind 0 animates the main content for a Boolean menu visibility. Any other kind pads the inner
 * layout with window insets.
 */
public final class MainActivityObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                Boolean menuVisible = (Boolean) obj;
                int initialTab = MainActivity.INITIAL_TAB;
                j_2.d(activity, "this$0");
                // onMenuOpened runs only for TRUE; null and FALSE both take the hidden path.
                if (j_2.a(menuVisible, Boolean.TRUE)) {
                    activity.onMenuOpened();
                }
                float ratio;
                float direction;
                if (j_2.a(menuVisible, Boolean.TRUE)) {
                    ratio = activity.halfExpandedRatio;
                    // The language is read only while the menu is shown. Any code other than en,
                    // tr or ar throws IllegalStateException.
                    String language = AppConfig.language.d();
                    // Horizontal direction depends on the current language
                    if ("en".equals(language) || "tr".equals(language)) {
                        direction = 1;
                    } else if ("ar".equals(language)) {
                        direction = -1;
                    } else {
                        throw new IllegalStateException("Illegal language code: " + language);
                    }
                } else {
                    ratio = activity.halfExpandedRatio;
                    direction = 0;
                }
                // When hidden this is 0, so the views slide back. Example: halfExpandedRatio 0.5
                // under ar gives -0.5, which on a display 1080 px wide is a translationX of -540.
                float translation = ratio * direction;
                boolean shown = j_2.a(menuVisible, Boolean.TRUE);
                float scaleY = 1.0f;
                float scaleX = shown ? activity.expandedRatio : 1.0f;
                if (j_2.a(menuVisible, Boolean.TRUE)) {
                    scaleY = activity.fullRatio;
                }
                // While the menu is shown the content intercepts touches; null counts as hidden.
                activity.getBinding().flMainContent.setShouldInterceptTouchEvents(menuVisible == null ? false : menuVisible.booleanValue());
                View[] views = new View[2];
                TouchInterceptingFrameLayout content = activity.getBinding().flMainContent;
                j_2.c(content, "binding.flMainContent");
                views[0] = content;
                View frameBackground = activity.getBinding().vFrameBg;
                j_2.c(frameBackground, "binding.vFrameBg");
                views[1] = frameBackground;
                // Index 0 is the content and index 1 the frame background; the loop tells them
                // apart by indexOf.
                ArrayList<View> list = sb.a_2.c(views);
                float offset = activity.offsetRatio;
                for (View view : list) {
                    m0.s_2 animator = o_2.b(view);
                    int position = list.indexOf(view);
                    float scaleYOffset = 0.0f;
                    // The background is 2 * offset wider and offset shorter than the content.
                    // Example: expandedRatio 0.8, fullRatio 0.9 and offset 0.05 give content 0.8 x
                    // 0.9 and background 0.9 x 0.85. When hidden, the background is 1.1 x 0.95.
                    animator.c((position == 0 ? 0.0f : 2 * offset) + scaleX);
                    if (list.indexOf(view) != 0) {
                        scaleYOffset = offset;
                    }
                    animator.d(scaleY - scaleYOffset);
                    float translationX = AppConfig.INSTANCE.getDisplayMetrics().widthPixels * translation;
                    View target = animator.a.get();
                    if (target != null) {
                        target.animate().translationX(translationX);
                    }
                    animator.e(200L);
                    animator.f(new AccelerateDecelerateInterpolator());
                    animator.j();
                    // Outline of 32 while the menu is shown, none when hidden.
                    TextHelper.applyOutline(TextHelper.INSTANCE, view, j_2.a(menuVisible, Boolean.TRUE) ? 32 : 0, R.color.black, false, 4);
                    if (list.indexOf(view) == 0) {
                        // Insets go only to the content view and are skipped while
                        // AppConfig.windowInsets holds none.
                        w_2 windowInsetsCompat = AppConfig.windowInsets.d();
                        if (windowInsetsCompat == null) {
                            continue;
                        }
                        ScreenHelper.applyInsetsPadding(ScreenHelper.INSTANCE, view, windowInsetsCompat, null, null, null, null, null, !j_2.a(menuVisible, Boolean.TRUE) ? null : Boolean.FALSE, null, null, null, null, 1982);
                    }
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                w_2 windowInsets = (w_2) obj;
                int initialTab = MainActivity.INITIAL_TAB;
                j_2.d(activity, "this$0");
                ScreenHelper screenHelper = ScreenHelper.INSTANCE;
                ConstraintLayout constraintLayout = activity.getBinding().clActivityMainInner;
                j_2.c(constraintLayout, "binding.clActivityMainInner");
                // Other kinds receive window insets and use them to pad the inner layout.
                ScreenHelper.applyInsetsPadding(screenHelper, constraintLayout, windowInsets, null, Boolean.TRUE, null, null, null, null, null, null, null, null, 2042);
                return;
            }
        }
    }

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }
}
