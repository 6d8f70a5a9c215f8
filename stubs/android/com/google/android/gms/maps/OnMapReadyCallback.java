// Stand-in for Google Maps' OnMapReadyCallback: told the GoogleMap once the MapView has made it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
