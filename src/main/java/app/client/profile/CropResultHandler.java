package app.client.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import com.bravoria.client.R;

import app.crop.CropFragment;
import app.collections.j_2;

/**
 * Handles two results: the "crop_image" fragment result and the activity result for picking an
 * image.
 */
public final class CropResultHandler implements h0_2, androidx.activity.result.b_2 {
    public final ClientProfileFragment fragment;

    /**
     * The int argument is not stored.
     */
    public CropResultHandler(ClientProfileFragment clientProfileFragment, int i) {
        this.fragment = clientProfileFragment;
    }

    @Override
    public void a(String str, Bundle bundle) {
        ClientProfileFragment fragment = this.fragment;
        j_2.d(fragment, "this$0");
        j_2.d(str, "requestKey");
        j_2.d(bundle, "result");
        // The hashCode test comes before equals, so other request keys are dropped cheaply. Only
        // "crop_image" is handled.
        if (str.hashCode() == 1448319724 && str.equals("crop_image")) {
            String string = bundle.getString("result");
            // A result bundle with no "result" string is ignored.
            if (string != null) {
                mb.a_2.r(fragment.scope, null, 0, new CropResultTask(string, fragment, null), 3, null);
            }
        }
    }

    @Override
    public void d(Object o1) {
        androidx.fragment.app.n_2 fragment = this.fragment;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o1;
        j_2.d(fragment, "this$0");
        // -1 is RESULT_OK
        if (result.r == -1) {
            Intent data = result.s;
            Uri uri;
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            j_2.b(uri);
            FragmentManager manager = fragment.t();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            j_2.d(uri, "uri");
            androidx.fragment.app.n_2 cropFragment = new CropFragment();
            // CropFragment receives the picked uri and fix_aspect=true as its arguments.
            dh.f_2[] pairs = new dh.f_2[2];
            pairs[0] = new dh.f_2<>("uri", uri);
            Boolean fixAspect = Boolean.TRUE;
            pairs[1] = new dh.f_2<>("fix_aspect", fixAspect);
            cropFragment.y0(e.d_2.a(pairs));
            transaction.g(R.id.container, cropFragment, null);
            // 4097 is the fragment open transition
            transaction.h = 4097;
            transaction.c(null);
            transaction.d();
        }
    }
}
