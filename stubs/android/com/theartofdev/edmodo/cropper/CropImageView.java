// Stand-in for edmodo's CropImageView (com.theartofdev.edmodo.cropper): shows an image (from a Uri or a
// Bitmap) fitted in the view with a crop window over it that can be moved and resized by its corners (fixed
// aspect ratio optional); getCroppedImage/getCroppedImageAsync cut the window's rect out of the image as a Bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** The outcome of a crop: the cropped Bitmap (or the error) and where it came from. */
    public static class CropResult {
        private final Bitmap originalBitmap;
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        private final float[] cropPoints;
        private final Rect cropRect;
        private final Rect wholeImageRect;
        private final int rotation;
        private final int sampleSize;

        CropResult(Bitmap originalBitmap, Uri originalUri, Bitmap bitmap, Uri uri, Exception error, float[] cropPoints,
                   Rect cropRect, Rect wholeImageRect, int rotation, int sampleSize) {
            this.originalBitmap = originalBitmap;
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.wholeImageRect = wholeImageRect;
            this.rotation = rotation;
            this.sampleSize = sampleSize;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Bitmap getOriginalBitmap() {
            return originalBitmap;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public float[] getCropPoints() {
            return cropPoints;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public Rect getWholeImageRect() {
            return wholeImageRect;
        }

        public int getRotation() {
            return rotation;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    private static final int MAX_DECODE_SIZE = 2048;

    private final ImageView imageView;
    private final CropOverlay overlay;
    private Bitmap bitmap;
    private Uri imageUri;
    private int sampleSize = 1;
    private int degreesRotated;
    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnCropImageCompleteListener cropCompleteListener;
    private OnSetImageUriCompleteListener setUriCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlay(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- image ----

    /** Loads the image behind the Uri (down-sampled to at most 2048 px, turned upright by its EXIF orientation). */
    public void setImageUriAsync(Uri uri) {
        // The Uri is decoded and shown on the calling thread before this method returns, while the
        // edmodo library loads it in a background task and shows it later; here only the listener
        // call is posted to the main thread, so it still arrives after this method has returned.
        Exception error = null;
        try {
            Bitmap decoded = decode(uri);
            imageUri = uri;
            showBitmap(decoded);
        } catch (IOException | RuntimeException e) {
            error = e;
        }
        final Exception failure = error;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (setUriCompleteListener != null) {
                setUriCompleteListener.onSetImageUriComplete(this, uri, failure);
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageUri = null;
        sampleSize = 1;
        degreesRotated = 0;
        showBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        setImageBitmap(resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId));
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void clearImage() {
        imageUri = null;
        showBitmap(null);
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
        showBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / sample > MAX_DECODE_SIZE || bounds.outHeight / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = open(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Failed to load sampled bitmap: " + uri);
        }
        sampleSize = sample;
        int degrees = 0;
        try (InputStream in = open(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException | RuntimeException e) {
            degrees = 0;
        }
        degreesRotated = degrees;
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
        }
        return decoded;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Failed to open " + uri);
        }
        return in;
    }

    private void showBitmap(Bitmap b) {
        bitmap = b;
        imageView.setImageBitmap(b);
        resetCropRect();
        overlay.invalidate();
    }

    // ---- crop window ----

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropRect();
    }

    public boolean isFixAspectRatio() {
        return fixedAspectRatio;
    }

    public void setAspectRatio(int x, int y) {
        if (x <= 0 || y <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        aspectRatioX = x;
        aspectRatioY = y;
        fixedAspectRatio = true;
        resetCropRect();
    }

    public void clearAspectRatio() {
        aspectRatioX = 1;
        aspectRatioY = 1;
        fixedAspectRatio = false;
        resetCropRect();
    }

    public void setCropShape(CropShape shape) {
        cropShape = shape;
        overlay.invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        overlay.invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    /** The crop window in the loaded image's pixels, or null without an image. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        // The rect is in the pixels of the bitmap as it is held here, which is already
        // down-sampled by sampleSize and turned upright by degreesRotated. The library's
        // getCropRect instead maps the window back onto the source image, undoing both the sample
        // size and the rotation.
        Rect r = new Rect();
        cropRect.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            resetCropRect();
            return;
        }
        cropRect.set(rect);
        cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        overlay.invalidate();
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public float[] getCropPoints() {
        // The points are the window's corners in the held bitmap's pixels, with no scaling by
        // sampleSize and no undoing of rotation, unlike the library, which gives them relative to
        // the source image. They are read straight from cropRect without clipping, and without an
        // image all eight values are zero.
        return new float[]{cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
    }

    /** A centred window covering 80% of the image, of the fixed aspect ratio when one is set. */
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
            return;
        }
        float w = bitmap.getWidth() * 0.8f;
        float h = bitmap.getHeight() * 0.8f;
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float cx = bitmap.getWidth() / 2.0f;
        float cy = bitmap.getHeight() / 2.0f;
        cropRect.set(cx - w / 2.0f, cy - h / 2.0f, cx + w / 2.0f, cy + h / 2.0f);
        overlay.invalidate();
    }

    // ---- cropping ----

    public Bitmap getCroppedImage() {
        return getCroppedImage(0, 0);
    }

    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        Rect r = getCropRect();
        if (r == null || r.width() <= 0 || r.height() <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (reqWidth > 0 && reqHeight > 0 && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
            float scale = Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }

    public void getCroppedImageAsync() {
        getCroppedImageAsync(0, 0);
    }

    /** Crops, then tells the OnCropImageCompleteListener on the main thread. */
    public void getCroppedImageAsync(int reqWidth, int reqHeight) {
        if (cropCompleteListener == null) {
            throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
        }
        Bitmap cropped = null;
        Exception error = null;
        // The crop runs on the calling thread before this method returns, unlike the library,
        // which crops in a background task. Here only the listener call is posted to the main
        // thread, and a failure is reported in the CropResult rather than thrown.
        try {
            cropped = getCroppedImage(reqWidth, reqHeight);
            if (cropped == null) {
                error = new IllegalStateException("No image to crop");
            }
        } catch (RuntimeException e) {
            error = e;
        }
        final CropResult result = new CropResult(bitmap, imageUri, cropped, null, error, getCropPoints(), getCropRect(),
                getWholeImageRect(), degreesRotated, sampleSize);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (cropCompleteListener != null) {
                cropCompleteListener.onCropImageComplete(this, result);
            }
        });
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropCompleteListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setUriCompleteListener = listener;
    }

    // ---- the window drawn over the image, moved and resized by touch ----

    /** Where the bitmap is drawn inside the view (FIT_CENTER): scale and offsets. */
    private float[] fit() {
        float vw = getWidth();
        float vh = getHeight();
        float scale = Math.min(vw / bitmap.getWidth(), vh / bitmap.getHeight());
        float dx = (vw - bitmap.getWidth() * scale) / 2.0f;
        float dy = (vh - bitmap.getHeight() * scale) / 2.0f;
        return new float[]{scale, dx, dy};
    }

    private final class CropOverlay extends View {
        private final Paint dim = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint guide = new Paint();
        private final float touchRadius;
        private int handle = -1;
        private float lastX;
        private float lastY;

        CropOverlay(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            dim.setColor(Color.argb(0x77, 0, 0, 0));
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2.0f * density);
            guide.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
            guide.setStrokeWidth(1.0f * density);
            touchRadius = 24.0f * density;
        }

        private RectF windowOnScreen() {
            float[] f = fit();
            return new RectF(f[1] + cropRect.left * f[0], f[2] + cropRect.top * f[0],
                    f[1] + cropRect.right * f[0], f[2] + cropRect.bottom * f[0]);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null || getWidth() == 0) {
                return;
            }
            RectF w = windowOnScreen();
            canvas.drawRect(0, 0, getWidth(), w.top, dim);
            canvas.drawRect(0, w.bottom, getWidth(), getHeight(), dim);
            canvas.drawRect(0, w.top, w.left, w.bottom, dim);
            canvas.drawRect(w.right, w.top, getWidth(), w.bottom, dim);
            if (cropShape == CropShape.OVAL) {
                canvas.drawOval(w, border);
            } else {
                canvas.drawRect(w, border);
            }
            if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && handle >= 0)) {
                for (int i = 1; i < 3; i++) {
                    float x = w.left + w.width() * i / 3.0f;
                    float y = w.top + w.height() * i / 3.0f;
                    canvas.drawLine(x, w.top, x, w.bottom, guide);
                    canvas.drawLine(w.left, y, w.right, y, guide);
                }
            }
        }

        /** 0..3 = corners (top-left, top-right, bottom-right, bottom-left), 4 = move, -1 = none. */
        private int handleAt(float x, float y) {
            RectF w = windowOnScreen();
            float[][] corners = {{w.left, w.top}, {w.right, w.top}, {w.right, w.bottom}, {w.left, w.bottom}};
            for (int i = 0; i < 4; i++) {
                if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                    return i;
                }
            }
            return w.contains(x, y) ? 4 : -1;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handle = handleAt(event.getX(), event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                    if (handle >= 0) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        invalidate();
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (handle >= 0) {
                        float scale = fit()[0];
                        drag(handle, (event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                        lastX = event.getX();
                        lastY = event.getY();
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handle = -1;
                    invalidate();
                    return true;
                default:
                    return true;
            }
        }

        private void drag(int which, float dx, float dy) {
            float bw = bitmap.getWidth();
            float bh = bitmap.getHeight();
            float min = Math.max(1.0f, 42.0f * getResources().getDisplayMetrics().density / fit()[0]);
            RectF r = new RectF(cropRect);
            if (which == 4) {
                dx = Math.max(-r.left, Math.min(bw - r.right, dx));
                dy = Math.max(-r.top, Math.min(bh - r.bottom, dy));
                r.offset(dx, dy);
                cropRect.set(r);
                return;
            }
            boolean left = which == 0 || which == 3;
            boolean top = which == 0 || which == 1;
            if (left) {
                r.left = Math.max(0.0f, Math.min(r.right - min, r.left + dx));
            } else {
                r.right = Math.min(bw, Math.max(r.left + min, r.right + dx));
            }
            if (top) {
                r.top = Math.max(0.0f, Math.min(r.bottom - min, r.top + dy));
            } else {
                r.bottom = Math.min(bh, Math.max(r.top + min, r.bottom + dy));
            }
            if (fixedAspectRatio) {
                // Keep the ratio: the height follows the width, shrinking both when it would leave the image.
                float ratio = (float) aspectRatioX / aspectRatioY;
                float width = r.width();
                float height = width / ratio;
                float room = top ? r.bottom : bh - r.top;
                if (height > room) {
                    height = room;
                    width = height * ratio;
                }
                if (left) {
                    r.left = r.right - width;
                } else {
                    r.right = r.left + width;
                }
                if (top) {
                    r.top = r.bottom - height;
                } else {
                    r.bottom = r.top + height;
                }
            }
            cropRect.set(r);
        }
    }
}
