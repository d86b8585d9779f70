package design

import androidx.compose.ui.unit.dp

/** The side padding of a text editor screen. */
val editorPadding = 16.dp
