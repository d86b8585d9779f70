package app.readlater

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The read-later (bookmark) icon set inline in a text; its argument is the text's alternate text. */
val readLaterInlineIcon: @Composable (String) -> Unit = { alternateText ->
    Icon(painterResource(R.drawable.bookmark_large), contentDescription = alternateText, modifier = Modifier.fillMaxSize())
}
