package app.client.profile;

import androidx.lifecycle.r_2;

import app.country.Country;
import mh.l_2;
import app.collections.j_2;
import app.collections.k_2;

/**
 * Callback for a country chosen in the picker. It stores the country, shows its name and updates
 * slot 3 of the edited flags.
 */
public final class ProfileLoadedHandler extends k_2 implements l_2 {
    public final ClientProfileFragment fragment;

    public ProfileLoadedHandler(ClientProfileFragment clientProfileFragment) {
        super(1);
        this.fragment = clientProfileFragment;
    }

    @Override
    public Object a(Object o1) {
        Country country = (Country) o1;
        j_2.d(country, "it");
        ClientProfileFragment clientProfileFragment = this.fragment;
        clientProfileFragment.countryItem = country;
        // The country's name is shown in the etAddress field.
        clientProfileFragment.getBinding().etAddress.setText(country.name);
        r_2 editedFlags = this.fragment.editedFlags;
        ClientProfileFragment clientProfileFragment2 = this.fragment;
        boolean[] zArr = new boolean[5];
        boolean[] zArr2 = (boolean[]) editedFlags.d();
        j_2.b(zArr2);
        zArr[0] = zArr2[0];
        boolean[] zArr3 = (boolean[]) clientProfileFragment2.editedFlags.d();
        j_2.b(zArr3);
        zArr[1] = zArr3[1];
        boolean[] zArr4 = (boolean[]) clientProfileFragment2.editedFlags.d();
        j_2.b(zArr4);
        zArr[2] = zArr4[2];
        // Slot 3 is true only when the chosen id differs from the saved countryId, so picking the
        // saved country again clears it.
        zArr[3] = !j_2.a(clientProfileFragment2.countryId, country.id);
        boolean[] zArr5 = (boolean[]) clientProfileFragment2.editedFlags.d();
        j_2.b(zArr5);
        zArr[4] = zArr5[4];
        editedFlags.i(zArr);
        return dh.k_2.a;
    }
}
