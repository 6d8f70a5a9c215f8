/*
 * Opens a full-screen viewer for a clicked Media item, choosing ImageViewActivity for image MIME
 * types and VideoViewActivity for video ones, and animates the clicked view into it as a shared
 * element. Its (View, Media) signature matches MediaAdapter's itemClickListener.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.bravoria.base.ui.media.ImageViewActivity;
import com.bravoria.base.ui.media.VideoViewActivity;

import app.model2.Media;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MediaClickLambda extends Lambda<Unit> implements Function2<View, Media, Unit> {

    public final MediaFragment fragment;

    public MediaClickLambda(MediaFragment mediaFragment) {
        super(2);
        this.fragment = mediaFragment;
    }

    @Override
    public Unit invoke(View view, Media media) {
        Intent intent;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(media, "media");
        String mimeType = media.mimeType;
        // Image is checked first; any other type, including a null MIME type, returns without
        // starting anything unless it begins with "video". Both checks are case-sensitive.
        if (mimeType != null && StringsKt.startsWith(mimeType, "image", false)) {
            intent = new Intent(this.fragment.requireActivity(), ImageViewActivity.class);
        } else {
            String videoMimeType = media.mimeType;
            if (!(videoMimeType != null && StringsKt.startsWith(videoMimeType, "video", false))) {
                return Unit.INSTANCE;
            }
            intent = new Intent(this.fragment.requireActivity(), VideoViewActivity.class);
        }
        intent.putExtra("url", media.filePath);
        FragmentActivity activity = this.fragment.requireActivity();
        String transitionName = view.getTransitionName();
        // The clicked view must carry a transition name, since the scene transition pairs the view
        // with that name; without one this check throws.
        Intrinsics.checkNotNull(transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        this.fragment.startActivity(intent, options.toBundle());
        return Unit.INSTANCE;
    }
}
