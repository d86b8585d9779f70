package composeutils

import android.view.View

/**
 * The id a ComposeView saves its Compose state under (Compose UI's compose_view_saveable_id_tag),
 * so recycled feed rows of different types don't share saved state. Guess from the adapter's use.
 */
var View.uniqueId: String?
    get() = getTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag) as? String
    set(value) = setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, value)
