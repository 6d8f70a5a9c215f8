/*
 * Asks for coarse and fine location permission through the picker fragment and suspends until the
 * result arrives; when granted it checks location settings and then calls enableMyLocation,
 * otherwise it shows a short toast.
 */
package app.chat.locationpicker

import android.Manifest
import android.widget.Toast

class LocationPermissionCoroutine(private val fragment: LocationPickerFragment) {
    suspend fun execute() {
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionResult = fragment.requestPermissions(permissions)
        val isPermissionGranted = permissionResult.granted
        if (isPermissionGranted) {
            fragment.run {
                checkLocationSettings()
                enableMyLocation()
            }
        } else Toast.makeText(fragment.requireContext(), "Location permissions are not granted", Toast.LENGTH_SHORT).show()
    }
}
