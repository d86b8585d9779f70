/*
 * Passes the search term to the bottom sheet host state; when that state exists, a null term
 * throws.
 */
package feed.locationpicker

import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import app.ui2.findBottomSheetHostState

internal class RecentSearchSaver(private val sheet: LocationPickerSheet) {
    operator fun invoke(searchTerm: String?) {
        val state = sheet.findBottomSheetHostState()
        state?.update(searchTerm!!)
    }
}
