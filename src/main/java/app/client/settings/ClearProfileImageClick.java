/*
 * Writes straight into the fragment's public state to drop the chosen image, reloads the image
 * view from that state, flags the profile as changed and hides the clicked view.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravoria.client.R;

import app.model2.Media;
import app.ui2.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
	Click listener of the clear button: resets the selected profile image, shows the placeholder and hides the button
 */
public final class ClearProfileImageClick extends Lambda<Unit> implements Function1<View, Unit> {
	public final ProfileFragment fragment;

	@Override
	public Unit invoke(View view) {
		ProfileFragment fragment = this.fragment;
		fragment.uiState = new Media(null, "", null, null, null, 29);
		fragment.profileImageUrl = "";
		AppCompatImageView ivProfileImage = fragment.getBinding().ivProfileImage;
		// profileImageUrl was emptied just above, so the loader gets an empty URL together with
		// the placeholder drawable; swapping these two steps would reload the old image.
		ImageLoader.loadImage$default(ImageLoader.INSTANCE, ivProfileImage, fragment.profileImageUrl, fragment.imageRadius, false, R.drawable.ic_placeholder_client, null, null, null, 116);
		fragment.setProfileChanged(true);
		// The view is the clicked button itself; INVISIBLE keeps its layout space, so the views
		// around it do not shift.
		view.setVisibility(View.INVISIBLE);
		return Unit.INSTANCE;
	}

	public ClearProfileImageClick(ProfileFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
