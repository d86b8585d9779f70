package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.dimens.Dimens

/** The standard padding of a settings row: the screen padding at the sides, [vertical] above and below. */
fun Modifier.defaultPadding(horizontal: Dp = Dimens.screenPadding, vertical: Dp = Dimens.screenPadding / 2): Modifier =
    padding(horizontal = horizontal, vertical = vertical)
