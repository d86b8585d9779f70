/*
 * Applies a device location lookup to the location picker sheet. A null location logs a not-found
 * event and shows a short snackbar with the failure text. A real location is sent with its
 * latitude and longitude as an event and becomes the sheet's selected location.
 */
package feed.locationpicker

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import android.location.Location
import app.reading.ui.obtainStateHolder
import app.session2.UserSessionLookup
import app.ui3.CommentComposables
import com.google.android.material.snackbar.Snackbar

internal class DeviceLocationFetcher(
    private val sheet: LocationPickerSheet,
    private val location: Location?
) {
    operator fun invoke() {
        // A failed fetch keeps any earlier selection, and the map is hidden either way.
        sheet.isMapVisible = false
        if (location == null) {
            UserSessionLookup.requireUserSession(sheet).obtainStateHolder()
                .logNamedEvent("location_picker_device_location_not_found")

            val message = sheet.requireContext().getString(R.string.failed_to_get_location)
            val snackbar = CommentComposables.showFragmentSnackbar(Snackbar.LENGTH_SHORT, sheet, message)

            snackbar.show()
        } else {
            UserSessionLookup.requireUserSession(sheet).obtainStateHolder().sendEvent(
                mapOf(
                    "latitude" to location.latitude,
                    "longitude" to location.longitude
                ),
                "location_picker_device_location_fetched"
            )

            // Only this branch changes the selection, so whatever the sheet held before a null
            // lookup is left in place.
            sheet.selectedLocation = location
        }
    }
}
