package ai.zalvilix.wire.usercontent.links.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The sheet body of an AI-generated image: the prompt it was made from. */
@Composable
fun AiImageDetailSheetContent(prompt: String) {
    Column(Modifier.padding(16.dp)) {
        Text(prompt)
    }
}

/** The screen of an AI-generated image's details: the prompt it was made from. */
@Composable
fun AiImagePromptScreen(prompt: String) {
    Column(Modifier.padding(16.dp)) {
        Text(prompt)
    }
}
