/*
 * Shows a password reset screen: it inflates its layout, checks that every view the binding needs
 * is present, and reads token, user type and email from the launching intent. It then hands window
 * insets, the reset button's clicks and locale changes to helper objects built around this
 * activity. showMessage is the dialog path for feedback. It takes either a string resource id or
 * any object's text, resolves it through resources for the app's current locale, and can attach a
 * dismiss listener. The binding field is set only in onCreate, so getBinding and everything that
 * uses it must run after onCreate.
 */
package com.bravoria.base.ui.resetpassword;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import async.Subscription;
import kotlinx.coroutines.Job;
import app.base.BaseActivity;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.callbacks.DismissListener;
import app.ui.callbacks.ResetPasswordBinder;
import app.overlay.ClickListener;
import com.bravoria.client.R;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.core.AppConfig;
import databinding.ResetPasswordBinding;
import androidx.viewbinding.ViewBindings;
public final class ResetPasswordActivity extends BaseActivity {
  /**
   * Built with this activity; onCreate registers it as an observer of the locale live data, using
   * its activity field as the lifecycle owner.
   */
  public final ResetPasswordBinder eventSubscriber = new ResetPasswordBinder(this);
  public String token;
  public String email;
  /**
   * Bundle.getInt returns 0 for an absent key, so a missing user_type and an explicit 0 are both
   * treated as unset and rejected.
   */
  public static final int UNSET = 0;
  public int userType;
  public ResetPasswordBinding binding;
  public Subscription subscription;
  /** The running reset submission, if any; the reset button starts a new one only when this is not active. */
  public Job job;

  /**
   * Returns null until onCreate has built the binding.
   */
  public final ResetPasswordBinding getBinding() {
    return binding;
  }

  @Override
  public void setLightSystemBars() {
    // On API 30 and later it wraps the window's platform insets controller and does nothing if the
    // window has none. Below that it builds a compat controller from the window and the decor
    // root. A light appearance makes the system draw dark icons on both bars.
    Window window = getWindow();
    View decorView = window.getDecorView().getRootView();
    WindowInsetsControllerCompat windowInsetsHelper;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      final WindowInsetsController insetsController = window.getInsetsController();

      if (insetsController != null) {
        windowInsetsHelper = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
      } else {
        windowInsetsHelper = null;
      }
    } else {
      windowInsetsHelper = new WindowInsetsControllerCompat(window, decorView);
    }

    if (windowInsetsHelper != null) {
      windowInsetsHelper.setAppearanceLightStatusBars(true);
    }
    if (windowInsetsHelper != null) {
      windowInsetsHelper.setAppearanceLightNavigationBars(true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = getLayoutInflater();
    // Inflated without attaching to a parent; setContentView attaches it later, once every
    // required child has been found.
    View contentView = layoutInflater.inflate(R.layout.activity_reset_password, null, false);
    // The first view of the layout that cannot be found aborts with its resource name.
    int id;
    // Each break leaves id holding the view that was missing, which the code after the block
    // reports. Reaching the end of the block returns normally.
    lookup:
    {
      id = R.id.btn_reset;
      AppCompatTextView btnReset = (AppCompatTextView) ViewBindings.findChildViewById(contentView, id);
      if (btnReset == null) {
        break lookup;
      }
      id = R.id.confirm_password_error_text;
      AppCompatTextView confirmPasswordErrorText =
          (AppCompatTextView) ViewBindings.findChildViewById(contentView, id);
      if (confirmPasswordErrorText == null) {
        break lookup;
      }
      id = R.id.confirm_password_input;
      AppCompatEditText confirmPasswordInput = (AppCompatEditText) ViewBindings.findChildViewById(contentView, id);
      if (confirmPasswordInput == null) {
        break lookup;
      }
      id = R.id.confirm_password_input_title;
      AppCompatTextView confirmPasswordInputTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(contentView, id);
      if (confirmPasswordInputTitle == null) {
        break lookup;
      }
      id = R.id.img_logo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(contentView, id);
      if (imgLogo == null) {
        break lookup;
      }
      id = R.id.new_password_error_text;
      AppCompatTextView newPasswordErrorText = (AppCompatTextView) ViewBindings.findChildViewById(contentView, id);
      if (newPasswordErrorText == null) {
        break lookup;
      }
      id = R.id.new_password_input;
      AppCompatEditText newPasswordInput = (AppCompatEditText) ViewBindings.findChildViewById(contentView, id);
      if (newPasswordInput == null) {
        break lookup;
      }
      id = R.id.new_password_input_title;
      AppCompatTextView newPasswordInputTitle = (AppCompatTextView) ViewBindings.findChildViewById(contentView, id);
      if (newPasswordInputTitle == null) {
        break lookup;
      }
      id = R.id.safe_bottom;
      Guideline safeBottom = (Guideline) ViewBindings.findChildViewById(contentView, id);
      if (safeBottom == null) {
        break lookup;
      }
      id = R.id.safe_top;
      Guideline safeTop = (Guideline) ViewBindings.findChildViewById(contentView, id);
      if (safeTop == null) {
        break lookup;
      }
      id = R.id.safe_top_content;
      Barrier safeTopContent = (Barrier) ViewBindings.findChildViewById(contentView, id);
      if (safeTopContent == null) {
        break lookup;
      }
      id = R.id.sub_title_text;
      AppCompatTextView subTitleText = (AppCompatTextView) ViewBindings.findChildViewById(contentView, id);
      if (subTitleText == null) {
        break lookup;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(contentView, id);
      if (titleText == null) {
        break lookup;
      }
      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(contentView, id);
      if (toolbarBackground == null) {
        break lookup;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      binding = new ResetPasswordBinding((ConstraintLayout) contentView, btnReset, confirmPasswordErrorText,
          confirmPasswordInput, confirmPasswordInputTitle, imgLogo, newPasswordErrorText, newPasswordInput,
          newPasswordInputTitle, safeBottom, safeTop, safeTopContent, subTitleText, titleText,
          toolbarBackground);
      setContentView(getBinding().root);
      // With no intent or no extras, nothing is checked and the fields keep their defaults: token
      // and email null, userType 0.
      Bundle extras = null;
      Intent intent = getIntent();
      if (intent != null) {
        extras = intent.getExtras();
      }

      if (extras != null) {
        String token = extras.getString("token");
        int userType = extras.getInt("user_type");
        String email = extras.getString("email");
        // For example, extras holding a token and an email but no user_type give userType 0, which
        // equals UNSET, so this throws.
        if (token == null || userType == UNSET || email == null) {
          throw new IllegalStateException("The arguments token, user_type, email are mandatory".toString());
        }
        this.token = token;
        this.userType = userType;
        this.email = email;
      }

      View root = getWindow().getDecorView().getRootView();
      ViewCompat.setOnApplyWindowInsetsListener(root, new CallbackDispatcher(this));
      getBinding().btnReset.setOnClickListener(new ClickListener(this));
      // Runs after setContentView so that the window's decor view already exists.
      setLightSystemBars();
      ResetPasswordBinder subscriber = this.eventSubscriber;
      // With the activity as lifecycle owner, the observer gets updates only while the activity is
      // active and is removed when it is destroyed.
      AppConfig.localeLiveData.observe(subscriber.activity, subscriber);
      return;
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // missing view.
    String resourceName = contentView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void showMessage(Object msg, final boolean dismissible) {

    AlertDialog.Builder builder;

    Resources resources = AppConfig.INSTANCE.getLocalizedResources(AppConfig.localeLiveData.getValue());
    String message;
    // An Integer is taken as a string resource id. Any other object is shown through toString, so
    // a null msg throws NullPointerException here.
    if (msg instanceof Integer) {
      message = resources.getString(((Integer) msg).intValue());
    } else {
      message = msg.toString();
    }
    String okBtn = resources.getString(R.string.btn_close);

    builder = new AlertDialog.Builder(this);
    builder.setMessage(message);
    // A null listener means the button only closes the dialog.
    builder.setPositiveButton(okBtn, null);

    // The dismiss listener is added only for dismissible messages; other dialogs close without
    // calling back into the activity.
    if (dismissible) {
      builder.setOnDismissListener(new DismissListener(this));
    }

    builder.show();
  }

  // When bit 2 of mask is set, dismissible was left out and defaults to false.
  public static void showMessageDefault(ResetPasswordActivity activity, Object msg, boolean dismissible, int mask) {
    // For example, mask 2 with dismissible true shows a non-dismissible message, while mask 0
    // passes true through; other mask bits are ignored.
    activity.showMessage(msg, (mask & 2) != 0 ? false : dismissible);
  }
}
