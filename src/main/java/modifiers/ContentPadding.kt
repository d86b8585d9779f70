package modifiers

import androidx.compose.ui.Modifier
import layout.screenPadding as standardScreenPadding

/** The standard inner padding of a screen's content. */
fun Modifier.contentPadding(): Modifier = standardScreenPadding()

/** The standard inner padding of a full screen. */
fun Modifier.screenPadding(): Modifier = standardScreenPadding()
