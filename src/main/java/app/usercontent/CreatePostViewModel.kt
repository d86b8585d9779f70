package app.usercontent

import ai.zalvilix.wire.models.PlaceResult
import ai.zalvilix.wire.models.UserContentImage
import android.app.Application
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poll.PollChoice
import app.session2.UserSession
import kotlinx.coroutines.launch

/** Where the editor's link is: not loaded yet, its metadata being fetched, fetched, or failed. */
enum class LoadState { Initial, Loading, Loaded, Failed }

/** An image of the post under its [name]: [PendingImage] while it uploads, [UploadedImage] once the server holds it. */
sealed class PostImage(val name: String)
/** An image still uploading (it has no id to send yet): its local preview, whether it uploads, whether it failed. */
class PendingImage(name: String) : PostImage(name) {
    val text = mutableStateOf<ImageBitmap?>(null)
    val isLoading = mutableStateOf(false)
    val isSelected = mutableStateOf(false)
}
/** An uploaded [image], sent by its id, with the local preview [text] if it had one. */
class UploadedImage(name: String, val image: UserContentImage, val text: ImageBitmap?) : PostImage(name)

/** What the editor tells its screen: an image failed to upload. */
enum class ViewEvent { IMAGE_UPLOAD_FAILED }

/** The post's poll: how many days it runs and its options (a blank option is left out). */
class PollEditorState {
    val duration = mutableLongStateOf(1L)
    val options = mutableStateListOf<PollOptionText>()
}

/** One option of the poll being written. */
class PollOptionText(val text: String)

/** The post editor's state for [userSession]: the link and its metadata, the title and text, images, place, poll and draft. */
class CreatePostViewModel(application: Application, val userSession: UserSession, prefilledUrl: String?, prefilledBody: String?) : ViewModel() {
    val linkUrl = mutableStateOf(prefilledUrl)
    var loadState by mutableStateOf(LoadState.Initial)
    val metadata = mutableStateOf<LinkMetadata?>(null)
    val articleId = mutableStateOf<String?>(null)
    var title by mutableStateOf("")
    var body by mutableStateOf(prefilledBody ?: "")
    val displayTextWithoutAnnotations = derivedStateOf { body }
    val imageUploads = ImageUploader(application, userSession)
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
