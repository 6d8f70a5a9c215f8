/*
 * A single callback that receives the View that was clicked.
 */
package app.ui.animation;

import android.view.View;

public interface ViewClickListener {
    void onClick(View p0);
}
