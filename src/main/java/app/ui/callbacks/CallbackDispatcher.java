/*
 * Routes several unrelated UI callbacks to one stored screen, choosing the body by the kind each
 * constructor fixes. Window insets pad the reset-password layout. A finished crop is saved as a
 * JPEG and its path is handed back. Closing a search view clears the keyword of the gigs, orders
 * or saved-gigs list, a swipe refresh reloads the category or home screen, and an activity result
 * on the splash screen starts a reset job. Register a dispatcher only for the callback that
 * matches its constructor, since each body casts target without checking.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.Insets;
import androidx.core.os.BundleKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.category.CategoryFragment;
import app.category.CategoryListFetcher;
import app.category.CategoryRefreshStopper;
import app.core.RequestHeaders;
import app.splash.SplashResetJob;

import com.bravoria.base.ui.resetpassword.ResetPasswordActivity;
import com.bravoria.client.R;
import com.bravoria.client.ui.splash.SplashActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.crop.CropFragment;
import app.gig.list.GigsListFragment;
import app.filters.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.chat.locationpicker.LocationPickerFragment;
import app.ui.MyOrdersFragment;
import app.belvavo.BelvaVoFragment;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class serves many callback interfaces. Each constructor stores one target and a kind. A
 * method casts target to the type its kind expects. Calling a method whose cast does not match the
 * constructor used throws ClassCastException. (The library kinds merged in here, 9 to 29 and the
 * DRM consumer: DataTransport, Crashlytics, Firestore, ExoPlayer and Firebase internals, are taken
 * out.)
 */
public final class CallbackDispatcher implements OnApplyWindowInsetsListener, CropImageView.OnCropImageCompleteListener, SearchView.OnCloseListener,
        SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    // Selects which callback body runs for the shared target.
    public final int kind;

    /**
     * The screen or fragment whose callback body runs; its runtime type always matches kind,
     * because each constructor sets both together.
     */
    public final Object target;

    /**
     * Does not read kind: every call treats target as the splash screen, so only the kind 8
     * dispatcher belongs here.
     */
    @Override
    public void onActivityResult(Object obj) {

        SplashActivity splashActivity = ((SplashActivity) this.target);
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The job runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed before the job finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashResetJob(splashActivity).invoke(continuation));
    }

    @Override
    public void onRefresh() {

        switch (this.kind) {

            // Kind 4 launches the list fetch and the refresh stopper as two separate coroutines in
            // the fragment's scope; neither waits on the other here, so when the spinner stops is
            // decided inside the stopper.
            case 4:
                {
                    CategoryFragment fragment = (CategoryFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CategoryListFetcher(fragment));
                    BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CategoryRefreshStopper(fragment));
                    break;
                }
            // Kind 5, and any other kind, lands here and casts to the home screen, which reloads
            // itself through refresh().
            default:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    KProperty[] properties = HomeFragment.$$delegatedProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.refresh();
                    break;
                }
        }
    }

    /**
     * Kind 0 only: the top and bottom of the requested insets become the begin and end offsets of
     * two guidelines, so the content stays between them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        ResetPasswordActivity activity = (ResetPasswordActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Insets barInsets = insets.getInsets(135);
        Intrinsics.checkNotNullExpressionValue(barInsets, "insets.getInsets(\n      \u2026tionBars(),\n            )");
        activity.getBinding().topGuideline.setGuidelineBegin(barInsets.top);
        activity.getBinding().bottomGuideline.setGuidelineEnd(barInsets.bottom);
        // Returning CONSUMED means child views receive no insets of their own from this dispatch.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Kind 2: the cropped image is written to a file in the app's cache, its path is handed to the
     * screen that opened the crop under the "crop_image" key, and the crop screen closes.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        CropFragment fragment = (CropFragment) this.target;
        Bitmap bitmap = result.getBitmap();
        // No bitmap means nothing is written, no result is sent and the crop screen stays open.
        if (bitmap == null) {
            return;
        }
        // The millisecond timestamp gives each crop its own name, e.g. crop_12345.jpg; this method
        // never deletes earlier files from the cache directory.
        File file = new File(fragment.requireContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100; try-with-resources closes the stream even when compress
            // or the write fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            Resources resources = RequestHeaders.getCurrentResources();
            // When no current resources exist the toast gets null text; either way the screen
            // stays open and no result is sent.
            fragment.showToast(resources == null ? null : resources.getString(R.string.something_went_wrong));
            return;
        }
        // The result is set before the pop, so the path is already stored under result when the
        // crop fragment leaves the back stack.
        fragment.getParentFragmentManager().setFragmentResult("crop_image", BundleKt.bundleOf(new Pair<>("result", file.getAbsolutePath())));
        fragment.getParentFragmentManager().popBackStack();
    }

    /**
     * Kinds 3, 6 and 7: closing the search view drops the screen's keyword and reloads its list, then
     * keeps the default behaviour (clear and collapse).
     */
    @Override
    public boolean onClose() {
        switch (this.kind) {
            case 3:
                {
                    GigsListFragment fragment = (GigsListFragment) this.target;
                    fragment.query = null;
                    fragment.callGigs(true);
                    break;
                }
            // Kind 6 only clears the stored query; no list call is made here, so any reload
            // depends on what reads searchQuery.
            case 6:
                ((MyOrdersFragment) this.target).searchQuery.setValue(null);
                break;
            // Kind 7, and any kind other than 3 and 6, lands here and casts to the saved-gigs
            // screen.
            default:
                {
                    BelvaVoFragment fragment = (BelvaVoFragment) this.target;
                    fragment.setSearchQuery(null);
                    fragment.callSavedGigsApi(true);
                    break;
                }
        }
        return false;
    }

    /**
     * Kind 0: used by onApplyWindowInsets.
     */
    public CallbackDispatcher(ResetPasswordActivity resetPasswordActivity) {

        this.kind = 0;
        this.target = resetPasswordActivity;
    }

    /**
     * Kind 8: used by onActivityResult, the only body that casts to the splash screen.
     */
    public CallbackDispatcher(SplashActivity splashActivity) {

        this.kind = 8;
        this.target = splashActivity;
    }

    public CallbackDispatcher(LocationPickerFragment locationPickerFragment) {

        this.kind = 1;
        this.target = locationPickerFragment;
    }

    /**
     * Kind 2: used by onCropImageComplete.
     */
    public CallbackDispatcher(CropFragment cropFragment) {

        this.kind = 2;
        this.target = cropFragment;
    }

    /**
     * Kind 6: used by onClose.
     */
    public CallbackDispatcher(MyOrdersFragment myOrdersFragment) {

        this.kind = 6;
        this.target = myOrdersFragment;
    }

    /**
     * Kind 3: used by onClose.
     */
    public CallbackDispatcher(GigsListFragment gigsListFragment) {

        this.kind = 3;
        this.target = gigsListFragment;
    }

    /**
     * Kind 7: reached through the default branch of onClose.
     */
    public CallbackDispatcher(BelvaVoFragment belvaVoFragment) {

        this.kind = 7;
        this.target = belvaVoFragment;
    }

    /**
     * Kind 4: used by onRefresh.
     */
    public CallbackDispatcher(CategoryFragment categoryFragment) {

        this.kind = 4;
        this.target = categoryFragment;
    }

    /**
     * Kind 5: reached through the default branch of onRefresh.
     */
    public CallbackDispatcher(HomeFragment homeFragment) {

        this.kind = 5;
        this.target = homeFragment;
    }
}
