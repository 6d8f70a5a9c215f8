/*
 * Receives the (type, path) pairs sent by the grid's click actions and routes them. A video path
 * opens the trimmer screen and an image path opens the crop screen, and the picker sheet is
 * dismissed after either. "camera" starts the system camera, which writes into a new temporary
 * file shared through a FileProvider URI. The fragment supplies the navigation methods and holds
 * the temp file, and the launcher returns the camera result to the handler registered in
 * onViewCreated. Any other type string is ignored.
 */
package app.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class CaptureHandler extends Lambda implements Function2 {

    public final MediaPickerFragment fragment;
    public final ActivityResultLauncher<Intent> launcher;

    public CaptureHandler(MediaPickerFragment mediaPickerFragment, ActivityResultLauncher<Intent> launcher) {
        super(2);
        this.fragment = mediaPickerFragment;
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object typeArg, Object pathArg) {
        String type = (String) typeArg;
        String path = (String) pathArg;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(path, "path");
        // Switch on the hash codes of "camera", "image" and "video"
        int hashCode = type.hashCode();
        if (hashCode != -1367751899) {
            if (hashCode != 100313435) {
                if (hashCode == 112202875 && type.equals("video")) {
                    MediaPickerFragment videoFragment = this.fragment;
                    Uri videoUri = Uri.parse(path);
                    Intrinsics.checkNotNullExpressionValue(videoUri, "parse(path)");
                    int videoIndex = MediaPickerFragment.DEFAULT_INDEX;
                    // The new screen is committed in the parent fragment manager before the sheet
                    // is dismissed.
                    videoFragment.openVideoPreview(videoUri);
                    this.fragment.dismiss();
                }
            } else if (type.equals("image")) {
                MediaPickerFragment imageFragment = this.fragment;
                Uri imageUri = Uri.parse(path);
                Intrinsics.checkNotNullExpressionValue(imageUri, "parse(path)");
                int imageIndex = MediaPickerFragment.DEFAULT_INDEX;
                imageFragment.openImageCrop(imageUri);
                this.fragment.dismiss();
            }
        } else if (type.equals("camera")) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                MediaPickerFragment pickerFragment = this.fragment;
                ActivityResultLauncher<Intent> resultLauncher = this.launcher;
                Activity activity = pickerFragment.getActivity();
                // With no host activity the manager stays null, checkNotNull throws, and the catch
                // below prints the trace, so no camera starts.
                PackageManager packageManager = null;
                if (activity != null) {
                    packageManager = activity.getPackageManager();
                }
                Intrinsics.checkNotNull(packageManager);
                // resolveActivity returns null when no installed app handles image capture; in
                // that case nothing happens and no temp file is made.
                if (intent.resolveActivity(packageManager) != null) {
                    Intrinsics.checkNotNullParameter(pickerFragment, "<this>");
                    Activity hostActivity = pickerFragment.getActivity();
                    // Creates a file named like TEMP_<random digits>.JPG in the app's external
                    // Pictures directory; a null directory falls back to the default temp
                    // directory. The file is stored on the fragment so it stays reachable after
                    // the camera returns.
                    pickerFragment.tempFile = File.createTempFile("TEMP_", ".JPG", hostActivity == null ? null : hostActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    File file = pickerFragment.tempFile;
                    if (file != null) {
                        // The authority is the package name plus ".provider". The file must lie in
                        // a path that this provider exposes; otherwise getUriForFile throws into
                        // the catch.
                        Uri outputUri = FileProvider.getUriForFile(pickerFragment.requireActivity(), Intrinsics.stringPlus(pickerFragment.requireContext().getPackageName(), ".provider"), file);
                        Intrinsics.checkNotNullExpressionValue(outputUri, "getUriForFile(\n         \u2026                        )");
                        // "output" is the extra under which the camera app writes the full-size
                        // photo to this URI.
                        intent.putExtra("output", outputUri);
                        resultLauncher.launch(intent, null);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
