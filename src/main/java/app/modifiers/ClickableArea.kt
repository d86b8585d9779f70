package app.modifiers

import androidx.compose.ui.Modifier
import views.ViewComposables

/** This modifier made clickable: a tap calls [onClick]. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier =
    ViewComposables.clickableArea(this, null, onClick, 0)
