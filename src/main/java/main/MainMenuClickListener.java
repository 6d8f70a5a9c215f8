/*
 * Handles taps on the main menu entries, picked by index. Indices 0 to 6 each open a fragment of
 * the activity. Any other index builds a log-out confirmation dialog from localized strings.
 * Confirming that dialog runs a MainActivityLaunchLambda, which starts sign-out for the activity.
 */
package main;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.bravoria.client.R;
import com.bravoria.client.ui.main.MainActivity;

import app.core.RequestHeaders;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.DialogFactory;

public final class MainMenuClickListener implements View.OnClickListener {
  /**
   * Chooses the action in onClick; 0 to 6 open fragments and every other value means log-out.
   */
  public final int index;
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    // Indices 1 to 6 follow the same rule as 0: the fragment number is the index plus 2. For
    // example, index 3 shows fragment 5.
    switch (index) {
      // Index 0 (the profile picture) opens fragment 2, like the profile item.
      case 0: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        // Fails fast when the activity is null, before any fragment is shown.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showFragment(2);
        return;
      }
      case 1: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showFragment(3);
        return;
      }
      case 2: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showFragment(4);
        return;
      }
      case 3: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showFragment(5);
        return;
      }
      case 4: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showFragment(6);
        return;
      }
      case 5: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showFragment(7);
        return;
      }
      case 6: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showFragment(8);
        return;
      }
      // Any index outside 0 to 6, negatives included, reaches this dialog rather than a fragment.
      default: {
        MainActivity activity = this.activity;
        int initialTab = MainActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        // The dialog is built on the clicked view's context, not on the activity field.
        Context context = view.getContext();
        // Each string fetches the current resources again. When none are available, or the lookup
        // yields null, the text becomes empty so the dialog can still open.
        Resources titleResources = RequestHeaders.getCurrentResources();
        String title;
        if (titleResources == null || (title = titleResources.getString(R.string.question_log_out)) == null) {
          title = "";
        }
        Resources messageResources = RequestHeaders.getCurrentResources();
        String message;
        if (messageResources == null
                || (message = messageResources.getString(R.string.question_log_out_confirmation)) == null) {
          message = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        Resources cancelResources = RequestHeaders.getCurrentResources();
        String cancelText;
        if (cancelResources == null || (cancelText = cancelResources.getString(R.string.maybe_later)) == null) {
          cancelText = "";
        }
        Resources confirmResources = RequestHeaders.getCurrentResources();
        String confirmText;
        if (confirmResources == null || (confirmText = confirmResources.getString(R.string.yes)) == null) {
          confirmText = "";
        }
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The confirm action is a new MainActivityLaunchLambda for this activity, so choosing the
        // yes text starts sign-out.
        DialogFactory.showResponseDialog$default(dialogFactory, context, title, null, spannableStringBuilder, false, R.drawable.seller_placeholder, confirmText, R.color.lavender, R.color.white, new MainActivityLaunchLambda(activity), cancelText, R.color.lavenderButton, R.color.white, null, false, 24596);
        return;
      }
    }
  }

  /**
   * Every case falls through to the same assignment, so activity is set whatever the index is.
   */
  public MainMenuClickListener(MainActivity mainActivity, int i) {
    this.index = i;
    switch (i) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      default:
        this.activity = mainActivity;
        return;
    }
  }
}
