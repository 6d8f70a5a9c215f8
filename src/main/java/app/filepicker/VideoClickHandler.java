package app.filepicker;

import android.view.View;

import app.model2.MediaItem;

import mh.l_2;
import mh.p_2;

public final class VideoClickHandler extends nh.k_2 implements l_2 {

    public final p_2<String, String, dh.k_2> listener;
    public final MediaItem item;

    public VideoClickHandler(p_2<? super String, ? super String, dh.k_2> listener, MediaItem mediaItem) {
        super(1);
        this.listener = (p_2<String, String, dh.k_2>) listener;
        this.item = mediaItem;
    }

    @Override
    public Object a(Object view) {
        nh.j_2.d((View) view, "");
        p_2<String, String, dh.k_2> callback = this.listener;
        if (callback != null) {
            callback.j("video", this.item.path);
        }
        return dh.k_2.a;
    }
}
