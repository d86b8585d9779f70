package feed.locationpicker

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import android.location.Location
import app.session2.UserSessionLookup
import app.ui3.CommentComposables
import com.google.android.material.snackbar.Snackbar

internal class DeviceLocationFetcher(
    private val sheet: LocationPickerSheet,
    private val location: Location?
) {
    operator fun invoke() {
        // This runs before the null check, so a failed fetch clears any earlier selection, and the
        // map is hidden either way.
        sheet.selectedLocation.value = location
        sheet.isMapVisible.value = false
        // A null location gets a logged event and a short snackbar instead of a selection.
        if (location == null) {
            UserSessionLookup.requireUserSession(sheet).obtainStateHolder()
                .logNamedEvent(eventName = "location_picker_device_location_not_found")

            val message = sheet.P().getString(R.string.failed_to_get_location)
            val snackbar = CommentComposables.showFragmentSnackbar(Snackbar.LENGTH_SHORT, sheet, message)

            snackbar.show()
        } else {
            UserSessionLookup.requireUserSession(sheet).obtainStateHolder().logNamedEvent(
                eventName = "location_picker_device_location_fetched",
                data = mapOf(
                    "latitude" to location.latitude,
                    "longitude" to location.longitude
                )
            )

            sheet.selectedLocation.value = location
        }
    }
}
