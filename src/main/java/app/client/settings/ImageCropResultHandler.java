/*
 * Handles both stages of choosing a profile image. As an activity-result callback, it takes the
 * picked image's Uri and pushes a CropFragment into R.id.container of the fragment's child
 * fragment manager. As a fragment-result listener, it takes the cropper's output path and hands it
 * to cropImageResult in a coroutine on the fragment's scope.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.bravoria.client.R;

import java.util.Objects;

import app.crop.CropFragment;
import kotlin.Pair;

/**
 * Handles the picked image (opens the cropper) and the result of the image cropper fragment
 */
public final class ImageCropResultHandler implements ActivityResultCallback<ActivityResult>, FragmentResultListener {
	public final ProfileFragment fragment;

	@Override
	public void onFragmentResult(String requestKey, Bundle result) {
		// Results under any other request key are ignored.
		if (requestKey.equals("crop_image")) {
			String localPath = result.getString("result");
			// A bundle with no "result" string gives null and starts nothing.
			if (localPath != null) {
				kotlinx.coroutines.BuildersKt.launch(fragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CropImageResultSuspendKt.cropImageResult(fragment, localPath, continuation));
			}
		}
	}

	@Override
	public void onActivityResult(ActivityResult result) {
		// Cancelled picks and any other result codes open nothing.
		if (result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			Uri uri;
			if (data == null) {
				uri = null;
			} else {
				uri = data.getData();
			}
			// A RESULT_OK that has no Intent, or no Uri in it, throws NullPointerException here
			// instead of opening the cropper.
			Objects.requireNonNull(uri);

			FragmentManager manager = fragment.getChildFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			CropFragment cropFragment = new CropFragment();
			cropFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{
					new Pair<>("uri", uri),
					new Pair<>("fix_aspect", Boolean.TRUE)
			}));
			transaction.replace(R.id.container, cropFragment, null);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// The replace goes on the back stack, so back navigation pops the cropper and brings
			// back the previous content of the container.
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	public ImageCropResultHandler(ProfileFragment fragment, int i) {
		this.fragment = fragment;
	}
}
