/*
 * Click handler for the sheet's country TextView. Each tap creates a new BottomSheetPickerCountry,
 * gives it a callback bound to the sheet and that TextView, and shows it.
 */
package app.profile.details;

import android.view.View;
import android.widget.TextView;

import app.countrypicker.BottomSheetPickerCountry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Opens the country picker for the sheet's country field. */
public final class EditFieldClickHandler extends Lambda implements Function1 {
    public final ChangePersonalDetailsSheet fragment;
    public final TextView textView;

    public EditFieldClickHandler(ChangePersonalDetailsSheet changePersonalDetailsSheet, TextView textView2) {
        super(1);
        this.fragment = changePersonalDetailsSheet;
        this.textView = textView2;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        BottomSheetPickerCountry newInstance = new BottomSheetPickerCountry();
        ChangePersonalDetailsSheet changePersonalDetailsSheet = this.fragment;
        TextView textView2 = this.textView;
        // The callback writes the picked Country to the sheet's profileData and puts its name into
        // this TextView.
        newInstance.onCountrySelected = new ProfileLoadedCallback(changePersonalDetailsSheet, textView2);
        // Shown with the sheet's child fragment manager, so the picker belongs to the sheet rather
        // than to the activity.
        newInstance.show(changePersonalDetailsSheet.getChildFragmentManager(), BottomSheetPickerCountry.TAG);
        return kotlin.Unit.INSTANCE;
    }
}
