package app.placepicker

import ai.zalvilix.wire.models.PlaceResult
import cafe.adriel.voyager.core.model.ScreenModelStore

// Lambdas for the screen model lookup and the place list's keys and content types.
internal object PlacePickerMappers {
    val screenModelStore: (String) -> ScreenModelStore = { ScreenModelStore }

    /**
     * Lazy list keys must be unique, so externalId must not repeat within one result list.
     */
    val placeKey: (PlaceResult) -> Any = { it.externalID }

    val noContentType: (Any?) -> Any? = { null }
}
