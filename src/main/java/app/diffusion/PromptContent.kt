/*
 * Lays out the image generation prompt screen: an optional title, a weighted lazy list of the
 * model's jobs, and the prompt input beneath it. The list state, loading flag and input text are
 * remembered here and handed to the refresh coroutine that each submit launches in the
 * composition's scope, which is cancelled when the screen leaves composition.
 */
package app.diffusion

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.GeneratedImage
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.enums.JobStatus
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * The prompt screen's body: the user's jobs, newest first (a made image, tapped, goes to the screen's
 * onImageSelected with its job id), and the prompt field whose send starts a job.
 */
@Composable
fun PromptContent(model: ImageGenViewModel, screen: PromptScreen, context: Context) {
    // Remembered so the list keeps its scroll position across recompositions and the refresh step
    // can reach it.
    val listState = rememberLazyListState()
    val loading = remember { mutableStateOf(false) }
    val text = remember { mutableStateOf(TextFieldValue("")) }
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val onImageSelected = screen.onImageSelected as (GeneratedImage, String) -> Unit
    Column(Modifier.padding(16.dp)) {
        screen.title?.let { Text(it) }
        // weight(1f) gives the list the height left after the title and input, so the input stays
        // on screen.
        LazyColumn(Modifier.weight(1f), state = listState) {
            // Keying rows by job id keeps each row's state with its job when the list order
            // changes.
            items(model.state, key = { it.id }) { job ->
                Column(Modifier.padding(vertical = 8.dp)) {
                    Text(job.prompt)
                    val image = job.image
                    // The image shows only when the job has completed and has an image; in every
                    // other case the loading text takes its place.
                    if (job.state == JobStatus.COMPLETED && image != null) {
                        AsyncImage(
                            model = image.url,
                            contentDescription = job.prompt,
                            modifier = Modifier.size(200.dp).clickable { onImageSelected(image, job.id) },
                        )
                    } else {
                        Text(stringResource(R.string.image_generation_list_item_generated_image_loading))
                    }
                }
            }
        }
        PromptInput(
            text = text.value,
            onTextChange = { text.value = it },
            enabled = loading.value,
            onSubmitInput = { scope.launch { RefreshCoroutine(model, listState, loading, text).runRefresh() } },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
