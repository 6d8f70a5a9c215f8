/*
 * Click action for the camera tile in the media grid: on tap it hands the pair ("camera", "") to
 * the adapter's listener, or does nothing when no listener was supplied.
 */
package app.filepicker;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class CameraClickHandler extends Lambda implements Function1 {

    public final Function2<String, String, Unit> listener;

    public CameraClickHandler(Function2<? super String, ? super String, Unit> listener) {
        // Arity 1 matches the single View argument that invoke receives.
        super(1);
        this.listener = (Function2<String, String, Unit>) listener;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "");
        Function2<String, String, Unit> callback = this.listener;
        if (callback != null) {
            // The camera tile has no file, so the path is empty
            callback.invoke("camera", "");
        }
        return Unit.INSTANCE;
    }
}
