/*
 * Bottom sheet from which the user picks an attachment. It shows a paged grid of device media fed
 * by GalleryViewModel, plus buttons for the gallery, a file chooser and a location picker.
 * onCreateView inflates and checks the layout into the binding. onViewCreated then registers three
 * activity-result launchers, wires the adapter to CaptureHandler and wires the buttons to their
 * click actions. Chosen images and videos go to the crop or video trimmer screen in the parent
 * fragment manager, and then the sheet dismisses itself. tempFile holds the photo file the camera
 * is asked to fill; saveToPictures can move a file into the Pictures directory and repoint
 * tempFile at the copy.
 */
package app.filepicker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ScreenUiBinder;
import app.crop.CropFragment;
import app.crop.VideoTrimmerFragment;
import app.dialog.DispatchingObserver;
import app.ui.layout.PhoneMfaRequest;
import app.ui2.ViewClickExtensionsKt;
import app.util.FileUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bravoria.client.R;

import java.io.File;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

public final class MediaPickerFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Built with this fragment when the field is initialised; its register call comes at the end
     * of onViewCreated.
     */
    public final ScreenUiBinder permissionHelper = new ScreenUiBinder(this);
    /**
     * Set in onViewCreated and read through getAdapter, which throws if it has not been set yet.
     */
    public MediaAdapter adapter;
    /**
     * Set in onCreateView and read through getBinding.
     */
    public PhoneMfaRequest binding;
    /**
     * CaptureHandler sets this to the temp file the camera writes into, and saveToPictures sets it
     * to the copied file.
     */
    public File tempFile;

    /**
     * Copies file into the app's external Pictures directory under a name of the form
     * EXAMPLE_APP_<current millis>.<extension>, deletes the original and points tempFile at the
     * copy. An exception is printed and stops the remaining steps, so tempFile changes only after
     * the copy and the delete have both run.
     */
    public final void saveToPictures(File file) {
        try {
            Activity activity = getActivity();
            String extension = null;
            File picturesDir = activity == null ? null : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            StringBuilder sb = new StringBuilder();
            sb.append("EXAMPLE_APP_");
            sb.append(System.currentTimeMillis());
            sb.append('.');
            Context context = requireContext();
            Uri fileUri = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(this)");
            try {
                if (StringsKt.startsWith(fileUri.getScheme(), "content", false)) {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(fileUri));
                } else {
                    // The extension is taken from the text after the last dot of the name; for
                    // example, photo.jpg gives jpg.
                    String path = fileUri.getPath();
                    Intrinsics.checkNotNull(path);
                    extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            sb.append((Object) extension);
            File target = new File(picturesDir, sb.toString());
            target.createNewFile();
            FileUtils.copy(file, target);
            // The source is deleted only after the copy has returned without an exception.
            file.delete();
            this.tempFile = target;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens the crop screen for uri in the parent's container, passing fix_aspect false in its
     * arguments. The transaction goes on the back stack so that Back pops it.
     */
    public final void openImageCrop(Uri uri) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullParameter(uri, "uri");
        CropFragment cropFragment = new CropFragment();
        Pair[] arguments = new Pair[2];
        arguments[0] = new Pair<>("uri", uri);
        Boolean fixAspect = false;
        arguments[1] = new Pair<>("fix_aspect", fixAspect);
        cropFragment.setArguments(BundleKt.bundleOf(arguments));
        transaction.replace(R.id.container, cropFragment, null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same transaction as openImageCrop, but it opens the video trimmer and passes only the uri
     * argument.
     */
    public final void openVideoPreview(Uri uri) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullParameter(uri, "uri");
        VideoTrimmerFragment videoTrimmerFragment = new VideoTrimmerFragment();
        videoTrimmerFragment.setArguments(BundleKt.bundleOf(new Pair<>("uri", uri)));
        transaction.replace(R.id.container, videoTrimmerFragment, null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /** Closes the picker once an attachment has been handed on. */
    public final void finishPicking() {
        dismiss();
    }

    /**
     * Returns the adapter, or throws the uninitialized-property exception when onViewCreated has
     * not run yet; the trailing throw null is never reached.
     */
    public final MediaAdapter getAdapter() {
        MediaAdapter mediaAdapter = this.adapter;
        if (mediaAdapter != null) {
            return mediaAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Same pattern for the binding, which onCreateView assigns.
     */
    public final PhoneMfaRequest getBinding() {
        PhoneMfaRequest phoneMfaRequest = this.binding;
        if (phoneMfaRequest != null) {
            return phoneMfaRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 selects DialogFragment's normal style; the theme argument sets how the sheet looks.
        setStyle(0, R.style.BottomSheetDialogTopCornerTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the dialog attaches the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_media_picker, (ViewGroup) null, false);
        // Each required child is looked up in turn, and missingId is moved ahead before each
        // lookup so the exception names the first one absent. The root itself must be a
        // ConstraintLayout.
        int missingId = R.id.btn_file;
        TextView fileButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_file);
        if (fileButton != null) {
            missingId = R.id.btn_gallery;
            TextView galleryButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_gallery);
            if (galleryButton != null) {
                missingId = R.id.btn_location;
                TextView locationButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_location);
                if (locationButton != null) {
                    missingId = R.id.cl_bottom_bar;
                    LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl_bottom_bar);
                    if (bottomBar != null) {
                        missingId = R.id.rv_media_files;
                        RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_media_files);
                        if (mediaList != null) {
                            missingId = R.id.tv_warning_max_file_size;
                            TextView warningText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_warning_max_file_size);
                            if (warningText != null) {
                                missingId = R.id.v_line;
                                View line = ViewBindings.findChildViewById(view, R.id.v_line);
                                if (line != null) {
                                    PhoneMfaRequest phoneMfaRequest = new PhoneMfaRequest((ConstraintLayout) view, fileButton, galleryButton, locationButton, bottomBar, mediaList, warningText, line);
                                    Intrinsics.checkNotNullParameter(phoneMfaRequest, "<set-?>");
                                    this.binding = phoneMfaRequest;
                                    ConstraintLayout rootLayout = getBinding().getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Launchers are registered here, before the fragment starts, as registerForActivityResult
        // requires. Each gets its own ActivityResultHandler, told apart by 0, 1 or 2; 0 is the one
        // passed to CaptureHandler for the camera.
        ActivityResultLauncher cameraLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 0));
        // Reuse the view model kept in the store, or create one and store it
        ViewModel viewModel = new ViewModelProvider(this).get(GalleryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026kerViewModel::class.java)");
        ((GalleryViewModel) viewModel).pagedMediaItems.observe(this, new DispatchingObserver(this));
        MediaAdapter mediaAdapter = new MediaAdapter();
        Intrinsics.checkNotNullParameter(mediaAdapter, "<set-?>");
        this.adapter = mediaAdapter;
        // The listener is set before the adapter is attached, so the first rows bound already
        // carry working click actions.
        getAdapter().listener = new CaptureHandler(this, cameraLauncher);
        ((RecyclerView) getBinding().mRecaptchaToken).setAdapter(getAdapter());
        ActivityResultLauncher galleryLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 1));
        ActivityResultLauncher fileLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 2));
        TextView galleryButton = (TextView) getBinding().mSessionInfo;
        Intrinsics.checkNotNullExpressionValue(galleryButton, "binding.btnGallery");
        // The gallery and file buttons each start their own launcher, while the location button
        // navigates directly.
        ViewClickExtensionsKt.setOnThrottledClickListener(galleryButton, new GalleryClickHandler(galleryLauncher));
        TextView fileButton = (TextView) getBinding().mMfaEnrollmentId;
        Intrinsics.checkNotNullExpressionValue(fileButton, "binding.btnFile");
        ViewClickExtensionsKt.setOnThrottledClickListener(fileButton, new FileClickHandler(fileLauncher));
        TextView locationButton = (TextView) getBinding().mMfaPendingCredential;
        Intrinsics.checkNotNullExpressionValue(locationButton, "binding.btnLocation");
        ViewClickExtensionsKt.setOnThrottledClickListener(locationButton, new MapClickHandler(this));
        this.permissionHelper.register();
    }
}
