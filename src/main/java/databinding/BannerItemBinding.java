package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

/**
 * Views of fragment_location_picker: the pick button, the address line (also reachable as
 * textView) and the map.
 */
public final class BannerItemBinding {
    public final ConstraintLayout root;
    public final TextView btnPick;
    public final TextView locationTv;
    public final TextView textView;
    public final MapView mapView;

    public BannerItemBinding(ConstraintLayout root, TextView btnPick, TextView locationTv, MapView mapView) {
        this.root = root;
        this.btnPick = btnPick;
        this.locationTv = locationTv;
        this.textView = locationTv;
        this.mapView = mapView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
