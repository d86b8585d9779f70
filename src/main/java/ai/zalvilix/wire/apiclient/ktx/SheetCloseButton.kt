package ai.zalvilix.wire.apiclient.ktx

import androidx.compose.runtime.Composable
import app.comments.CloseButton

/** A sheet header's close (x) button; [onClick] runs when it is tapped. */
@Composable
fun SheetCloseButton(onClick: () -> Unit) {
    CloseButton(onClick)
}
