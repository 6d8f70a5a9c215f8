/*
 * Callback taking a single ImageView when an event occurs.
 */
package app.touch;

import android.widget.ImageView;

public interface ImageViewListener {
    void onImageViewEvent(ImageView imageView);
}
