package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.dimens.Dimens

/** The standard inner padding of a full screen. */
fun Modifier.screenPadding(): Modifier = padding(horizontal = Dimens.screenPadding, vertical = Dimens.screenPadding)
