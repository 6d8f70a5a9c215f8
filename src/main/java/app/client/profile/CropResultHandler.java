/*
 * Handles two results for ClientProfileFragment. An accepted activity result that carries an image
 * URI opens a CropFragment in the fragment's container, with a fixed aspect ratio and a back stack
 * entry. A fragment result under the crop_image key passes its result string to uploadPhoto on the
 * fragment's coroutine scope.
 */
package app.client.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.bravoria.client.R;

import app.crop.CropFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CropResultHandler implements FragmentResultListener, androidx.activity.result.ActivityResultCallback {
    public final ClientProfileFragment fragment;

    public CropResultHandler(ClientProfileFragment clientProfileFragment, int i) {
        this.fragment = clientProfileFragment;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        ClientProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // The hash comparison is only a quick pre-check; equals decides. Only the exact key
        // crop_image is handled, and any other key is ignored.
        if (str.hashCode() == 1448319724 && str.equals("crop_image")) {
            String string = bundle.getString("result");
            // If the bundle holds no string under result, nothing is uploaded.
            if (string != null) {
                kotlinx.coroutines.BuildersKt.launch(fragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UploadPhotoContinuationKt.uploadPhoto(fragment, string, continuation));
            }
        }
    }

    @Override
    public void onActivityResult(Object o1) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Uri uri;
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            // Throws if the result has no intent or the intent has no data URI, so an accepted
            // result must carry a URI.
            Intrinsics.checkNotNull(uri);
            FragmentManager manager = fragment.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullParameter(uri, "uri");
            androidx.fragment.app.Fragment cropFragment = new CropFragment();
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            pairs[0] = new kotlin.Pair<>("uri", uri);
            Boolean fixAspect = Boolean.TRUE;
            pairs[1] = new kotlin.Pair<>("fix_aspect", fixAspect);
            cropFragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            // Replacing inside the child fragment manager shows the crop screen in this fragment's
            // container. The back stack entry lets back return to the profile content.
            transaction.replace(R.id.container, cropFragment, null);
            // 4097 is the fragment open transition
            transaction.setTransition(4097);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
