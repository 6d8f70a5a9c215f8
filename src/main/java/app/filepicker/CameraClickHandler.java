package app.filepicker;

import android.view.View;

import mh.l_2;
import mh.p_2;

public final class CameraClickHandler extends nh.k_2 implements l_2 {

    public final p_2<String, String, dh.k_2> listener;

    public CameraClickHandler(p_2<? super String, ? super String, dh.k_2> listener) {
        super(1);
        this.listener = (p_2<String, String, dh.k_2>) listener;
    }

    @Override
    public Object a(Object view) {
        nh.j_2.d((View) view, "");
        p_2<String, String, dh.k_2> callback = this.listener;
        if (callback != null) {
            // The camera tile has no file, so the path is empty
            callback.j("camera", "");
        }
        return dh.k_2.a;
    }
}
