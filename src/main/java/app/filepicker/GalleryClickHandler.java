package app.filepicker;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gallery button of the attachment picker: opens the system picker for one image or video; the
 * result goes to the gallery branch of ActivityResultHandler.
 */
public final class GalleryClickHandler extends Lambda implements Function1 {

    public final ActivityResultLauncher<Intent> launcher;

    public GalleryClickHandler(ActivityResultLauncher<Intent> launcher) {
        super(1);
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        this.launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
