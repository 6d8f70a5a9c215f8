/*
 * Click handler that sends a view click to the hosting activity's back-press handling.
 */
package app.client.settings;

import settings.ProfileFragment;
import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
	public final ProfileFragment fragment;

	@Override
	public Unit invoke(View it) {
		ComponentActivity activity = fragment.getActivity();
		// A null activity, meaning the fragment has none, makes the click do nothing.
		if (activity != null) {
			activity.onBackPressed();
		}
		return Unit.INSTANCE;
	}

	public BackClickListener(ProfileFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
