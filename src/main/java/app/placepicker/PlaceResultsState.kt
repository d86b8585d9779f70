/*
 * Search outcome holding the non-empty list of returned places.
 */
package app.placepicker

import ai.zalvilix.wire.models.PlaceResult

data class Results(
    val results: List<PlaceResult>,
) : PlacePickerState
