/*
 * Wraps an already-found country row. textCountryClick and tvIsoCode are typed Object, so callers
 * cast them back to TextView and AppCompatTextView before use.
 */
package app.ui.layout;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one list_item_country row: the country name and its ISO code.
 */
public final class ChoiceItemBinding {
    public final ConstraintLayout root;
    public final Object textCountryClick;
    public final Object tvIsoCode;

    public ChoiceItemBinding(ConstraintLayout root, TextView tvCountry, AppCompatTextView tvIsoCode) {
        this.root = root;
        this.textCountryClick = tvCountry;
        this.tvIsoCode = tvIsoCode;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
