package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.dimens.Dimens

/** The standard horizontal screen padding, with [vertical] padding above and below. */
fun Modifier.screenPadding(vertical: Dp): Modifier = padding(horizontal = Dimens.screenPadding, vertical = vertical)
