/*
 * Opens a full-screen dialog showing one image when a thumbnail is clicked. The handler keeps the
 * clicked image view, used only for its context, and the image model. On each invocation it builds
 * a new dialog and inflates the full-screen layout. It then looks up the close button, the
 * zoomable photo view and four guidelines, fills the photo view through ImageLoader and wires the
 * close button. Finally it tints the window, applies stored window insets to the guidelines and
 * shows the dialog, but any missing view throws before anything is shown.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravoria.client.R;

import java.io.File;

import app.core.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.WindowInsetsCompat;

public final class FullscreenImageLambda extends Lambda implements Function1 {
    /**
     * Source view whose context creates the dialog; it is not changed here.
     */
    public final ImageView imageView;
    /**
     * Image model handed to ImageLoader; only Integer, String and File values are loaded into the
     * dialog.
     */
    public final Object image;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        Object image = this.image;
        Intrinsics.checkNotNullParameter(context, "context");
        Dialog dialog = new Dialog(context, R.style.AppTheme);
        View view = dialog.getLayoutInflater().inflate(R.layout.layout_fullscreen_image, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // id of the view that is looked up next, reported if it is missing
        int missingId = R.id.ib_fullscreen_image_close;
        // Views are looked up one at a time, and each success moves missingId to the next id, so a
        // failure reports exactly the first absent view.
        AppCompatImageView ibClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ib_fullscreen_image_close);
        if (ibClose != null) {
            missingId = R.id.iv_fullscreen_image;
            PhotoView imageView2 = (PhotoView) ViewBindings.findChildViewById(view, R.id.iv_fullscreen_image);
            if (imageView2 != null) {
                missingId = R.id.sgb_fullscreen_image;
                Guideline sgb = (Guideline) ViewBindings.findChildViewById(view, R.id.sgb_fullscreen_image);
                if (sgb != null) {
                    missingId = R.id.sge_fullscreen_image;
                    Guideline sge = (Guideline) ViewBindings.findChildViewById(view, R.id.sge_fullscreen_image);
                    if (sge != null) {
                        missingId = R.id.sgs_fullscreen_image;
                        Guideline sgs = (Guideline) ViewBindings.findChildViewById(view, R.id.sgs_fullscreen_image);
                        if (sgs != null) {
                            missingId = R.id.sgt_fullscreen_image;
                            Guideline sgt = (Guideline) ViewBindings.findChildViewById(view, R.id.sgt_fullscreen_image);
                            if (sgt != null) {
                                // Other image types leave the photo view empty, but the dialog
                                // still opens.
                                if ((image instanceof Integer) || (image instanceof String) || (image instanceof File)) {
                                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                                    Intrinsics.checkNotNullExpressionValue(imageView2, "");
                                    // Mask 126 (2+4+8+16+32+64) keeps the image argument and lets
                                    // every other option default, including zoomable=false, so the
                                    // full-screen view gets no click listener that would open
                                    // another viewer.
                                    ImageLoader.loadImage$default(imageLoader, imageView2, image, null, false, null, null, null, null, 126);
                                }
                                TextHelper textHelper = TextHelper.INSTANCE;
                                Intrinsics.checkNotNullExpressionValue(ibClose, "");
                                TextHelper.applyOutline(textHelper, ibClose, 4, 0, false, 6);
                                // The close button dismisses only this dialog; the Back key also
                                // closes it because the dialog is made cancelable below.
                                ViewClickExtensionsKt.setOnThrottledClickListener(ibClose, new DismissDialogListener(dialog));
                                Window window = dialog.getWindow();
                                Intrinsics.checkNotNull(window);
                                window.setBackgroundDrawable(new ColorDrawable(ScreenHelper.INSTANCE.getColor(context, R.color.lavender_trans)));
                                ScreenHelper screenHelper = ScreenHelper.INSTANCE;
                                AppConfig appConfig = AppConfig.INSTANCE;
                                // Insets come from shared app state; before any have been recorded
                                // the value is null and the guidelines keep their layout
                                // positions.
                                WindowInsetsCompat insets = AppConfig.windowInsets.getValue();
                                if (insets != null) {
                                    ScreenHelper.applyInsetsToGuidelines(screenHelper, insets, sgt, sgb, sgs, sge, null, 16);
                                }
                                dialog.setCancelable(true);
                                dialog.setContentView(layout);
                                dialog.show();
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, with the close button present but
        // the photo view absent, missingId still holds iv_fullscreen_image.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FullscreenImageLambda(ImageView imageView, Object image) {
        super(1);
        this.imageView = imageView;
        this.image = image;
    }
}
