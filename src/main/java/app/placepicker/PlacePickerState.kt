package app.placepicker

/** What the place picker shows: nothing searched yet, a result list, no results, or a failed search. */
sealed interface PlacePickerState

/** No search has run for the current query (fewer than three characters). */
data object Initial : PlacePickerState

/** The search succeeded but found no place. */
data object NoResults : PlacePickerState

/** The search request failed. */
data object SearchFailed : PlacePickerState
