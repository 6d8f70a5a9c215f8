/*
 * Builds and shows two custom dialogs from inflated layouts: a message dialog with an optional
 * icon, a title, a message and two buttons, and a rating dialog with stars, a description input
 * and a submit button. Each entry point takes a bitmask whose set bits replace caller arguments
 * with fixed defaults. It then looks up every required child view by ID and throws
 * NullPointerException naming the first one that is absent. Text goes through TextHelper and
 * ImageLoader, and colours are resolved through the resources from RequestHeaders, falling back to
 * lavender. Buttons get throttled click listeners that also receive the dialog, and the window
 * background is made transparent before the content is set and the dialog shown.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppConfig;
import app.core.RequestHeaders;
import android.text.TextUtils;
import app.ui.layout.ActiveOrdersBinding;
import app.util.ParserHelpers;

import androidx.core.content.ContextCompat;
import com.bravoria.client.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless holder for the two dialog builders; both are static and take the instance only as
 * their first parameter.
 */
public final class DialogFactory {
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * Shows the message dialog. Each bit of defaultsMask from 2 up to 16384 replaces one argument,
     * in parameter order, with a default. Title, labels and callbacks become null, title and
     * button text colours become black, button backgrounds become bg_et and the icon becomes
     * app_icon_happy_grey. isHideMessage becomes true and isCancelable becomes false. Bit 1 is not
     * read. For example, mask 2 | 64 = 66 drops the title and the positive label and keeps every
     * other argument as passed.
     */
    public static void showResponseDialog$default(DialogFactory dialogFactory, Context context, String title, Integer titleTextColor, SpannableStringBuilder message, boolean isHideMessage, Integer iconRes, String positiveButtonLabel, Integer positiveButtonBgColor, Integer positiveButtonTextColor, Function0 positiveCallback, String negativeButtonLabel, Integer negativeButtonBgColor, Integer negativeButtonTextColor, Function0 negativeCallback, boolean isCancelable, int defaultsMask) {
        String titleValue = (defaultsMask & 2) != 0 ? null : title;
        Integer titleColor = (defaultsMask & 4) != 0 ? Integer.valueOf(R.color.black) : titleTextColor;
        // With bit 8 the message becomes an empty builder, and the emptiness check below then
        // returns before any dialog is built, so a message dialog only appears when a non-empty
        // message is passed without that bit.
        SpannableStringBuilder messageValue = (defaultsMask & 8) != 0 ? new SpannableStringBuilder("") : message;
        boolean hideMessage = (defaultsMask & 16) != 0 ? true : isHideMessage;
        Integer iconValue = (defaultsMask & 32) != 0 ? Integer.valueOf(R.drawable.app_icon_happy_grey) : iconRes;
        String positiveLabel = (defaultsMask & 64) != 0 ? null : positiveButtonLabel;
        Integer positiveBgColor = (defaultsMask & 128) != 0 ? Integer.valueOf(R.color.bg_et) : positiveButtonBgColor;
        Integer positiveTextColor = (defaultsMask & 256) != 0 ? Integer.valueOf(R.color.black) : positiveButtonTextColor;
        Function0 positiveAction = (defaultsMask & 512) != 0 ? null : positiveCallback;
        String negativeLabel = (defaultsMask & 1024) != 0 ? null : negativeButtonLabel;
        Integer negativeBgColor = (defaultsMask & 2048) != 0 ? Integer.valueOf(R.color.bg_et) : negativeButtonBgColor;
        Integer negativeTextColor = (defaultsMask & 4096) != 0 ? Integer.valueOf(R.color.black) : negativeButtonTextColor;
        Function0 negativeAction = (defaultsMask & 8192) != 0 ? null : negativeCallback;
        boolean cancelable = (defaultsMask & 16384) != 0 ? false : isCancelable;
        // A null or empty message ends the call here: nothing is inflated, nothing is shown and no
        // callback can ever run.
        if (TextUtils.isEmpty(messageValue)) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        View root = dialog.getLayoutInflater().inflate(R.layout.layout_dialog_message, null, false);
        // missingId is advanced just before each lookup, so when a lookup returns null it still
        // holds that view's ID and the final throw names the first absent view. The nesting means
        // no later view is looked up once one is missing.
        int missingId = R.id.btn_negative;
        TextView negativeButton = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.btn_negative);
        if (negativeButton != null) {
            missingId = R.id.btn_positive;
            TextView positiveButton = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.btn_positive);
            if (positiveButton != null) {
                // The inflated root itself is cast to ConstraintLayout and later becomes the
                // dialog content; a root of another type fails here with ClassCastException
                // instead of the missing-view message.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                missingId = R.id.cl_response_message_inner;
                ConstraintLayout innerLayout = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(root, R.id.cl_response_message_inner);
                if (innerLayout != null) {
                    missingId = R.id.cl_response_message_outer;
                    ConstraintLayout outerLayout = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(root, R.id.cl_response_message_outer);
                    if (outerLayout != null) {
                        missingId = R.id.cv_response_message;
                        CardView messageCard = (CardView) ParserHelpers.findViewByIdInChildren(root, R.id.cv_response_message);
                        if (messageCard != null) {
                            missingId = R.id.iv_response_message;
                            ImageView iconView = (ImageView) ParserHelpers.findViewByIdInChildren(root, R.id.iv_response_message);
                            if (iconView != null) {
                                missingId = R.id.tv_message;
                                TextView messageView = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.tv_message);
                                if (messageView != null) {
                                    missingId = R.id.tv_title;
                                    TextView titleView = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.tv_title);
                                    if (titleView != null) {
                                        // This last lookup keeps its ID in a separate local, which
                                        // is copied into missingId only when the view is absent.
                                        int itemId = R.id.v_response_message;
                                        View responseMessageView = ParserHelpers.findViewByIdInChildren(root, R.id.v_response_message);
                                        if (responseMessageView != null) {
                                            if (iconValue != null) {
                                                // The icon is loaded only for a non-null resource; a
                                                // null iconRes passed without bit 32 leaves the
                                                // ImageView as the layout defines it.
                                                ImageLoader.loadImage$default(ImageLoader.INSTANCE, iconView, iconValue.intValue(), AppConfig.INSTANCE.getVopCircle(), false, null, null, null, null, 124);
                                            }
                                            TextHelper textHelper = TextHelper.INSTANCE;
                                            // The same AppConfig getVopCircle value drives both
                                            // the icon load and this outline on the response
                                            // message view.
                                            TextHelper.applyOutline(textHelper, responseMessageView, AppConfig.INSTANCE.getVopCircle(), R.color.black, false, 4);
                                            // The title is bound even when null; title and button
                                            // labels all pass 4 as the fourth argument, while the
                                            // message alone varies it.
                                            TextHelper.bindText(textHelper, titleView, titleValue, 4, null, false, false, 28);
                                            if (titleColor != null) {
                                                int colorRes = titleColor.intValue();
                                                // Colours are looked up through the shared resources
                                                // from RequestHeaders rather than the context's own;
                                                // when those are unavailable, the context's lavender
                                                // colour is used instead. Every colour below repeats
                                                // this pattern.
                                                Resources resources = RequestHeaders.getCurrentResources();
                                                Integer color;
                                                if (resources == null) {
                                                    color = null;
                                                } else {
                                                    // Resolve the colour resource against the dialog's theme where supported.
                                                    Resources.Theme theme = context.getTheme();
                                                    // Below API 23 only the theme-less overload of
                                                    // getColor exists, so the theme is used only on
                                                    // newer platforms.
                                                    color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                                }
                                                // A null lookup result falls back to lavender, while
                                                // a colour resource ID that does not exist makes
                                                // getColor throw Resources.NotFoundException.
                                                titleView.setTextColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                            }
                                            // This is the only bindText call in the method whose
                                            // fourth argument depends on a parameter: hideMessage
                                            // selects 4, otherwise 0.
                                            TextHelper.bindText(textHelper, messageView, messageValue, hideMessage ? 4 : 0, null, false, false, 28);
                                            // A null positive label, the default for bit 64, is
                                            // still bound, and the button receives its click
                                            // listener below either way.
                                            TextHelper.bindText(textHelper, positiveButton, positiveLabel, 4, null, false, false, 28);
                                            TextHelper.applyOutline(textHelper, positiveButton, 4, 0, false, 6);
                                            // Each button colour is applied only when non-null;
                                            // passing null without the matching default bit leaves
                                            // the colour from the layout.
                                            if (positiveBgColor != null) {
                                                int colorRes = positiveBgColor.intValue();
                                                Resources resources = RequestHeaders.getCurrentResources();
                                                Integer color;
                                                if (resources == null) {
                                                    color = null;
                                                } else {
                                                    Resources.Theme theme = context.getTheme();
                                                    color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                                }
                                                positiveButton.setBackgroundColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                            }
                                            if (positiveTextColor != null) {
                                                int colorRes = positiveTextColor.intValue();
                                                Resources resources = RequestHeaders.getCurrentResources();
                                                Integer color;
                                                if (resources == null) {
                                                    color = null;
                                                } else {
                                                    Resources.Theme theme = context.getTheme();
                                                    color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                                }
                                                positiveButton.setTextColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                            }
                                            // Clicks go through the throttled wrapper, so repeated
                                            // taps within its default interval reach
                                            // RunAndDismissListener only once; the listener
                                            // receives the possibly null action together with the
                                            // dialog.
                                            ViewClickExtensionsKt.setOnThrottledClickListener(positiveButton, new RunAndDismissListener(positiveAction, dialog));
                                            TextHelper.bindText(textHelper, negativeButton, negativeLabel, 4, null, false, false, 28);
                                            TextHelper.applyOutline(textHelper, negativeButton, 4, 0, false, 6);
                                            if (negativeBgColor != null) {
                                                int colorRes = negativeBgColor.intValue();
                                                Resources resources = RequestHeaders.getCurrentResources();
                                                Integer color;
                                                if (resources == null) {
                                                    color = null;
                                                } else {
                                                    Resources.Theme theme = context.getTheme();
                                                    color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                                }
                                                negativeButton.setBackgroundColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                            }
                                            if (negativeTextColor != null) {
                                                int colorRes = negativeTextColor.intValue();
                                                Resources resources = RequestHeaders.getCurrentResources();
                                                Integer color;
                                                if (resources == null) {
                                                    color = null;
                                                } else {
                                                    Resources.Theme theme = context.getTheme();
                                                    color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                                }
                                                negativeButton.setTextColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                            }
                                            // The negative button uses ConfirmDismissListener, a
                                            // different listener type from the positive one, with
                                            // the same pair of arguments.
                                            ViewClickExtensionsKt.setOnThrottledClickListener(negativeButton, new ConfirmDismissListener(negativeAction, dialog));
                                            Window window = dialog.getWindow();
                                            // getWindow can return null, and checkNotNull turns
                                            // that into an exception before the background is set.
                                            Intrinsics.checkNotNull(window);
                                            // ARGB colour 0 is fully transparent, so only the
                                            // inflated layout's own drawing is visible.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                            // By default (bit 16384) the dialog is not cancelable,
                                            // so the back key and outside taps do not close it
                                            // unless the caller passes true.
                                            dialog.setCancelable(cancelable);
                                            // The content is set only after every child is filled
                                            // and every listener attached, so the dialog is fully
                                            // configured when show runs.
                                            dialog.setContentView(rootLayout);
                                            dialog.show();
                                            return;
                                        }
                                        missingId = itemId;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Shows the rating dialog. Bits 2 to 256 of defaultsMask replace, in parameter order, the
     * title (null), the title colour (black), the description (null), hideInputDescription
     * (false), the submit label (the btn_submit string resource), its background (app_blue), its
     * text colour (white) and the callback (null). Unlike the message dialog there is no early
     * return, so the dialog is shown whenever all views are found.
     */
    public static void showRatingDialog$default(DialogFactory dialogFactory, Context context, String title, Integer titleLabelColor, String description, boolean hideInputDescription, Object positiveButtonName, Integer positiveButtonBgColor, Integer positiveButtonLabelColor, Function2 positiveCallback, int defaultsMask) {
        String titleValue = (defaultsMask & 2) != 0 ? null : title;
        // Title colour, submit label and submit colours take their default values when their bits are set.
        Integer titleColor = (defaultsMask & 4) != 0 ? Integer.valueOf(R.color.black) : titleLabelColor;
        String descriptionValue = (defaultsMask & 8) != 0 ? null : description;
        boolean hideDescription = (defaultsMask & 16) != 0 ? false : hideInputDescription;
        // The submit label is typed Object, so the default can be an Integer string resource ID
        // while callers may pass another type; bindText receives it unchanged.
        Object submitLabel = (defaultsMask & 32) != 0 ? Integer.valueOf(R.string.btn_submit) : positiveButtonName;
        Integer submitBgColor = (defaultsMask & 64) != 0 ? Integer.valueOf(R.color.app_blue) : positiveButtonBgColor;
        Integer submitTextColor = (defaultsMask & 128) != 0 ? Integer.valueOf(R.color.white) : positiveButtonLabelColor;
        Function2 submitCallback = (defaultsMask & 256) != 0 ? null : positiveCallback;
        final Dialog dialog = new Dialog(context);
        View root = dialog.getLayoutInflater().inflate(R.layout.layout_dialog_rating, null, false);
        // Same missing-view pattern as the message dialog: missingId is set before each lookup and
        // names the first absent view in the final exception.
        int missingId = R.id.cl_dialog_rating;
        ConstraintLayout ratingLayout = (ConstraintLayout) ParserHelpers.findViewByIdInChildren(root, R.id.cl_dialog_rating);
        if (ratingLayout != null) {
            // Here the inflated root is cast to CardView, and the same object is passed to the
            // binding in two positions.
            CardView rootCard = (CardView) root;
            missingId = R.id.et_dialog_description;
            AppCompatEditText descriptionInput = (AppCompatEditText) ParserHelpers.findViewByIdInChildren(root, R.id.et_dialog_description);
            if (descriptionInput != null) {
                missingId = R.id.rb_dialog;
                AppCompatRatingBar ratingBar = (AppCompatRatingBar) ParserHelpers.findViewByIdInChildren(root, R.id.rb_dialog);
                if (ratingBar != null) {
                    missingId = R.id.submitBtn;
                    TextView submitButton = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.submitBtn);
                    if (submitButton != null) {
                        missingId = R.id.tv_dialog_label_feedback;
                        TextView feedbackLabel = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.tv_dialog_label_feedback);
                        if (feedbackLabel != null) {
                            missingId = R.id.tv_dialog_question;
                            TextView questionView = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.tv_dialog_question);
                            if (questionView != null) {
                                missingId = R.id.tv_dialog_title;
                                TextView titleView = (TextView) ParserHelpers.findViewByIdInChildren(root, R.id.tv_dialog_title);
                                if (titleView != null) {
                                    // The binding bundles the found views. Later steps read some
                                    // of them back through its fields, which refer to the same
                                    // objects, and the submit listener receives the whole binding.
                                    ActiveOrdersBinding binding = new ActiveOrdersBinding(rootCard, ratingLayout, rootCard, descriptionInput, ratingBar, submitButton, feedbackLabel, questionView, titleView);
                                    TextHelper textHelper = TextHelper.INSTANCE;
                                    ConstraintLayout dialogRatingLayout = (ConstraintLayout) binding.clDialogRating;
                                    // Layout direction is applied to the inner layout before any
                                    // text is bound into it.
                                    textHelper.applyLayoutDirectionForLocale(dialogRatingLayout, null);
                                    TextView dialogTitle = (TextView) binding.tvDialogTitle;
                                    TextHelper.bindText(textHelper, dialogTitle, titleValue, 4, null, false, false, 28);
                                    if (titleColor != null) {
                                        int colorRes = titleColor.intValue();
                                        Resources resources = RequestHeaders.getCurrentResources();
                                        Integer color;
                                        if (resources == null) {
                                            color = null;
                                        } else {
                                            // Resolve the colour resource against the dialog's theme where supported.
                                            Resources.Theme theme = context.getTheme();
                                            color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                        }
                                        dialogTitle.setTextColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                    }
                                    // The question view carries the description; hideDescription
                                    // selects 4 instead of 0 as the fourth argument.
                                    TextHelper.bindText(textHelper, questionView, descriptionValue, hideDescription ? 4 : 0, null, false, false, 28);
                                    TextView labelFeedback = (TextView) binding.tvDialogLabelFeedback;
                                    // The feedback label always gets the fixed label_feedback
                                    // string, whatever the parameters are.
                                    TextHelper.bindText(textHelper, labelFeedback, Integer.valueOf(R.string.label_feedback), 4, null, false, false, 28);
                                    AppCompatEditText dialogDescription = (AppCompatEditText) binding.etDialogDescription;
                                    // The description input receives label_description through
                                    // setAppCompatEditTextHintOrError.
                                    textHelper.setAppCompatEditTextHintOrError(dialogDescription, R.string.label_description, true, 4);
                                    TextHelper.bindText(textHelper, submitButton, submitLabel, 4, null, false, false, 28);
                                    // The submit button's outline passes 8, where the message
                                    // dialog's buttons pass 4.
                                    TextHelper.applyOutline(textHelper, submitButton, 8, 0, false, 6);
                                    // Submit colours are applied only when non-null; the default
                                    // bits give app_blue and white.
                                    if (submitBgColor != null) {
                                        int colorRes = submitBgColor.intValue();
                                        Resources resources = RequestHeaders.getCurrentResources();
                                        Integer color;
                                        if (resources == null) {
                                            color = null;
                                        } else {
                                            Resources.Theme theme = context.getTheme();
                                            color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                        }
                                        submitButton.setBackgroundColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                    }
                                    if (submitTextColor != null) {
                                        int colorRes = submitTextColor.intValue();
                                        Resources resources = RequestHeaders.getCurrentResources();
                                        Integer color;
                                        if (resources == null) {
                                            color = null;
                                        } else {
                                            Resources.Theme theme = context.getTheme();
                                            color = Build.VERSION.SDK_INT >= 23 ? resources.getColor(colorRes, theme) : resources.getColor(colorRes);
                                        }
                                        submitButton.setTextColor(color == null ? ContextCompat.getColor(context, R.color.lavender) : color.intValue());
                                    }
                                    // Throttled like the message dialog's buttons;
                                    // SubmitRatingListener gets the callback, the binding and the
                                    // dialog.
                                    ViewClickExtensionsKt.setOnThrottledClickListener(submitButton, new SubmitRatingListener(submitCallback, binding, dialog));
                                    Window window = dialog.getWindow();
                                    Intrinsics.checkNotNull(window);
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                    // Feature 1 is Window.FEATURE_NO_TITLE. Android requires
                                    // window features to be requested before content is added,
                                    // which is why this call comes before setContentView.
                                    dialog.requestWindowFeature(1);
                                    // This dialog is always cancelable, unlike the message dialog,
                                    // where cancelability is a parameter.
                                    dialog.setCancelable(true);
                                    // binding.root is the CardView that was inflated above.
                                    dialog.setContentView((CardView) binding.root);
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
