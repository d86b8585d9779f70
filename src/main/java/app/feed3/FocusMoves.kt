@file:JvmName("FocusMoves")

package app.feed3

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** FocusManager.moveFocus(FocusDirection.Down) (direction 6) for Java callers: Kotlin mangles moveFocus's JVM name. */
fun moveFocusDown(focusManager: FocusManager) = focusManager.moveFocus(FocusDirection.Down)
