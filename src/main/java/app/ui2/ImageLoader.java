/*
 * Loads an image model into an ImageView and shows a styled short toast. loadImage$default
 * branches on the runtime type of the model. A resource id is decoded synchronously from the
 * current resources, while a string or file goes through Glide, with the placeholder resource used
 * for both the loading and error states. Afterwards it may attach a throttled click that opens
 * FullscreenImageLambda's viewer, and on every path it applies an outline with the given radius
 * and colour. showToast inflates a custom toast layout and rounds it according to message length.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import app.core.AppConfig;
import app.core.RequestHeaders;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageLoader {
    /**
     * Single shared instance; the static loader takes it as its first argument.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Each set bit of i replaces the matching argument with its default: 1 image, 2 radius, 4
     * zoomable, 8 placeholder, 32 outline colour and 64 mirroring. For example, i=8 with a null
     * placeholderRes still yields app_icon_happy_grey, while i=0 keeps the null and skips the
     * placeholder and error drawables.
     */
    public static void loadImage$default(ImageLoader imageLoader, ImageView imageView, Object image, Object radius, boolean zoomable, Integer placeholderRes, Integer ignored, Integer outlineColorRes, Boolean autoMirrored, int i) {
        if ((i & 1) != 0) {
            image = "";
        }
        if ((i & 2) != 0) {
            radius = 0;
        }
        if ((i & 4) != 0) {
            zoomable = false;
        }
        if ((i & 8) != 0) {
            placeholderRes = Integer.valueOf(R.drawable.app_icon_happy_grey);
        }
        // Fallback colour used when outlineColorRes is null and bit 32 was not set.
        int defaultColorRes = R.color.lavender;
        if ((i & 32) != 0) {
            outlineColorRes = R.color.lavender;
        }
        if ((i & 64) != 0) {
            autoMirrored = Boolean.FALSE;
        }
        Drawable drawable = null;
        // Resource ids bypass Glide, and zoomable keeps whatever the caller passed.
        if (image instanceof Integer) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int intValue = ((Number) image).intValue();
            Resources currentResources = RequestHeaders.getCurrentResources();
            // Without current resources, or if no drawable comes back, the view is cleared with
            // null instead of keeping an old image.
            if (currentResources != null) {
                Resources.Theme theme = context.getTheme();
                Drawable loaded = currentResources.getDrawable(intValue, theme);
                if (loaded != null) {
                    loaded.setAutoMirrored(autoMirrored != null ? autoMirrored.booleanValue() : false);
                    drawable = loaded;
                }
            }
            imageView.setImageDrawable(drawable);
        } else if (image instanceof String) {
            // A blank string never enables the full-screen viewer.
            zoomable = !StringsKt.isBlank((String) image) && zoomable;
            // RESOURCE keeps only the transformed result in Glide's disk cache, not the source
            // data.
            RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) Glide.with(imageView.getContext()).load((String) image).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The placeholder resource is loaded separately for placeholder and for error. If resources are
            // unavailable, both receive null.
            if (placeholderRes != null) {
                int resId = placeholderRes.intValue();
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Resources currentResources = RequestHeaders.getCurrentResources();
                Drawable placeholder = null;
                if (currentResources != null) {
                    Resources.Theme theme = context.getTheme();
                    Drawable loaded = currentResources.getDrawable(resId, theme);
                    if (loaded != null) {
                        loaded.setAutoMirrored(false);
                        placeholder = loaded;
                    }
                }
                request.placeholder(placeholder);
            }
            // The error drawable reuses drawable, which is still null on this path, so a failed
            // resource lookup leaves Glide without an error image.
            if (placeholderRes != null) {
                int resId = placeholderRes.intValue();
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Resources currentResources = RequestHeaders.getCurrentResources();
                if (currentResources != null) {
                    Resources.Theme theme = context.getTheme();
                    Drawable loaded = currentResources.getDrawable(resId, theme);
                    if (loaded != null) {
                        loaded.setAutoMirrored(false);
                        drawable = loaded;
                    }
                }
                request.error(drawable);
            }
            request.into(imageView);
        } else if (image instanceof File) {
            // A file that does not exist cannot open the viewer.
            zoomable = ((File) image).exists() && zoomable;
            RequestManager requestManager = Glide.with(imageView.getContext());
            // Both the disk and memory caches are bypassed, so a file rewritten at the same path
            // is read fresh each time.
            RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) requestManager.asDrawable().load((File) image).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true);
            if (placeholderRes != null) {
                int resId = placeholderRes.intValue();
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Resources currentResources = RequestHeaders.getCurrentResources();
                Drawable placeholder = null;
                if (currentResources != null) {
                    Resources.Theme theme = context.getTheme();
                    Drawable loaded = currentResources.getDrawable(resId, theme);
                    if (loaded != null) {
                        loaded.setAutoMirrored(false);
                        placeholder = loaded;
                    }
                }
                request.placeholder(placeholder);
            }
            if (placeholderRes != null) {
                int resId = placeholderRes.intValue();
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Resources currentResources = RequestHeaders.getCurrentResources();
                if (currentResources != null) {
                    Resources.Theme theme = context.getTheme();
                    Drawable loaded = currentResources.getDrawable(resId, theme);
                    if (loaded != null) {
                        loaded.setAutoMirrored(false);
                        drawable = loaded;
                    }
                }
                request.error(drawable);
            }
            request.into(imageView);
        } else {
            // Any other model type loads nothing and never becomes zoomable, but the outline below
            // is still applied.
            zoomable = false;
        }
        if (zoomable) {
            // The listener captures this view and model, so each click builds a fresh dialog for
            // the same image.
            ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new FullscreenImageLambda(imageView, image));
        }
        TextHelper textHelper = TextHelper.INSTANCE;
        // The outline is applied on every path; a null radius becomes 0 and a null colour falls
        // back to lavender.
        TextHelper.applyOutline(textHelper, imageView, radius == null ? Integer.valueOf(0) : radius, outlineColorRes != null ? outlineColorRes.intValue() : defaultColorRes, false, 4);
    }

    /**
     * Casts o to String, so callers must pass text; a blank message returns without showing
     * anything.
     */
    public final void showToast(Activity activity, Object o) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        String message = (String) o;
        if (!StringsKt.isBlank(message)) {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_app_toast, null, false);
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_app_toast);
            if (appCompatTextView != null) {
                ConstraintLayout root = constraintLayout;
                TextHelper textHelper = TextHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                // Messages over 45 characters use radius 16 instead of the configured value: a
                // 46-character message gets 16, while a 45-character one keeps the configured
                // radius.
                TextHelper.applyOutline(textHelper, root, message.length() > 45 ? Integer.valueOf(16) : AppConfig.INSTANCE.getVopRoundedRectangle(), 0, false, 6);
                appCompatTextView.setText(message);
                Toast toast = new Toast(root.getContext());
                // Duration 0 is Toast.LENGTH_SHORT.
                toast.setDuration(0);
                toast.setView(root);
                toast.show();
                return;
            }
            // Reached only when the layout lacks tv_app_toast.
            String resourceName = view.getResources().getResourceName(R.id.tv_app_toast);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
