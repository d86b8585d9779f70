package app.usercontent

import ai.zalvilix.wire.models.PlaceResult
import ai.zalvilix.wire.models.UserContentImage
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poll.PollChoice
import app.session2.UserSession
import kotlinx.coroutines.launch

/** Where the editor's link is: not loaded yet, its metadata being fetched, fetched, or failed. */
enum class LoadState { Initial, Loading, Loaded, Failed }

/** An image of the post: [PendingImage] while it uploads, [UploadedImage] once the server holds it. */
sealed class PostImage
/** An image still uploading; it has no id to send yet. */
class PendingImage : PostImage()
/** An uploaded [image], sent by its id. */
class UploadedImage(val image: UserContentImage) : PostImage()

/** The post's images, in order. */
class ImageUploads {
    val items = mutableStateListOf<PostImage>()
}

/** The post's poll: how many days it runs and its options (a blank option is left out). */
class PollEditorState {
    val duration = mutableLongStateOf(1L)
    val options = mutableStateListOf<PollOptionText>()
}

/** One option of the poll being written. */
class PollOptionText(val text: String)

/** The post editor's state for [userSession]: the link and its metadata, the title and text, images, place, poll and draft. */
class CreatePostViewModel(val userSession: UserSession, prefilledUrl: String?, prefilledBody: String?) : ViewModel() {
    val linkUrl = mutableStateOf(prefilledUrl)
    var loadState by mutableStateOf(LoadState.Initial)
    val metadata = mutableStateOf<LinkMetadata?>(null)
    val articleId = mutableStateOf<String?>(null)
    var title by mutableStateOf("")
    var body by mutableStateOf(prefilledBody ?: "")
    val displayTextWithoutAnnotations = derivedStateOf { body }
    val imageUploads = ImageUploads()
    var place by mutableStateOf<PlaceResult?>(null)
    val poll = PollEditorState()
    val drafts = DraftStorage(userSession)
    val hasDraft = mutableStateOf(false)

    /** Fetches the link's metadata (its title fills the post's title); a blank link fails. */
    fun loadLink() {
        loadState = LoadState.Loading
        val value = linkUrl.value
        if (value == null || value.isBlank()) {
            loadState = LoadState.Failed
            return
        }
        // Links without a scheme default to https.
        var normalized = value.trim()
        if (!normalized.startsWith("https://") && !normalized.startsWith("http://")) normalized = "https://" + normalized
        linkUrl.value = normalized
        viewModelScope.launch { with(FetchUrlMetadataCoroutine(this@CreatePostViewModel, normalized, value)) { run() } }
    }
}
