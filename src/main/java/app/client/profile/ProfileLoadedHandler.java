/*
 * Country-selection callback. It stores the chosen Country on the fragment and shows its name. It
 * sets slot 3 of editedFlags when the country's id differs from the fragment's saved countryId,
 * copying the other slots.
 */
package app.client.profile;

import androidx.lifecycle.MutableLiveData;

import app.model.Country;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileLoadedHandler extends Lambda implements Function1 {
    public final ClientProfileFragment fragment;

    public ProfileLoadedHandler(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object invoke(Object o1) {
        Country country = (Country) o1;
        Intrinsics.checkNotNullParameter(country, "it");
        ClientProfileFragment clientProfileFragment = this.fragment;
        // countryItem keeps the latest choice even when that choice equals the saved country.
        clientProfileFragment.countryItem = country;
        // The country's name is shown in the tvCountryVal field.
        clientProfileFragment.getBinding().tvCountryVal.setText(country.name);
        MutableLiveData editedFlags = this.fragment.editedFlags;
        ClientProfileFragment clientProfileFragment2 = this.fragment;
        boolean[] zArr = new boolean[5];
        boolean[] zArr2 = (boolean[]) editedFlags.getValue();
        // Fails if editedFlags holds no array yet.
        Intrinsics.checkNotNull(zArr2);
        zArr[0] = zArr2[0];
        boolean[] zArr3 = (boolean[]) clientProfileFragment2.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr3);
        zArr[1] = zArr3[1];
        boolean[] zArr4 = (boolean[]) clientProfileFragment2.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr4);
        zArr[2] = zArr4[2];
        // areEqual also treats two nulls as equal. Picking the saved country again sets this slot
        // back to false.
        zArr[3] = !Intrinsics.areEqual(clientProfileFragment2.countryId, country.id);
        boolean[] zArr5 = (boolean[]) clientProfileFragment2.editedFlags.getValue();
        Intrinsics.checkNotNull(zArr5);
        zArr[4] = zArr5[4];
        editedFlags.setValue(zArr);
        return kotlin.Unit.INSTANCE;
    }
}
