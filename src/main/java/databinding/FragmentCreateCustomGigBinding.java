package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;

/**
 * Views of the create-custom-gig sheet (fragment_create_custom_gig): budget, delivery time and unit, description.
 */
public final class FragmentCreateCustomGigBinding {
    public final ConstraintLayout root;
    public final ImageView ivSheetClose;
    public final TextView tvCcgTitle;
    public final EditText etCcgBudget;
    public final TextView tvCcgCurrency;
    public final EditText etCcgDeliveryTime;
    public final Spinner spCcgUnits;
    public final EditText etCcgDescription;
    public final TextView btnCcgCreateGig;

    public FragmentCreateCustomGigBinding(ConstraintLayout root, ImageView ivSheetClose, TextView tvCcgTitle, EditText etCcgBudget, TextView tvCcgCurrency, EditText etCcgDeliveryTime, Spinner spCcgUnits, EditText etCcgDescription, TextView btnCcgCreateGig) {
        this.root = root;
        this.ivSheetClose = ivSheetClose;
        this.tvCcgTitle = tvCcgTitle;
        this.etCcgBudget = etCcgBudget;
        this.tvCcgCurrency = tvCcgCurrency;
        this.etCcgDeliveryTime = etCcgDeliveryTime;
        this.spCcgUnits = spCcgUnits;
        this.etCcgDescription = etCcgDescription;
        this.btnCcgCreateGig = btnCcgCreateGig;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentCreateCustomGigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateCustomGigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_create_custom_gig, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentCreateCustomGigBinding bind(View view) {
        int[] ids = {R.id.iv_sheet_close, R.id.tv_ccg_title, R.id.et_ccg_budget, R.id.tv_ccg_currency, R.id.et_ccg_delivery_time, R.id.sp_ccg_units, R.id.et_ccg_description, R.id.btn_ccg_create_gig};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentCreateCustomGigBinding((ConstraintLayout) view, (ImageView) views[0], (TextView) views[1], (EditText) views[2], (TextView) views[3], (EditText) views[4], (Spinner) views[5], (EditText) views[6], (TextView) views[7]);
    }
}
