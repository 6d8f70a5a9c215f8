/*
 * Callback receiving an ImageView together with an x and y value.
 */
package app.touch;

import android.widget.ImageView;

public interface ImageScaleListener {
    void onImageScale(ImageView imageView, float x, float y);
}
