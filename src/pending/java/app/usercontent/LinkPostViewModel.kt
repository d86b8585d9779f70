/*
 * Holds a link post's editable form as Compose state, seeded from an existing post when one is
 * given. loadLink normalises the URL and starts two coroutines that fetch the link, while images
 * and polls live in the injected ImageUploader and PollRepository. A draft saved as JSON in the
 * session preferences is parsed once at construction and can be put back into the form by
 * restoreDraft. One-off events reach the UI through an unbounded channel.
 */
package app.usercontent

import ai.zalvilix.wire.models.PlaceResult
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.q_2
import com.squareup.moshi.JsonDataException
import errors.NonFatalError
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.poll.PollChoice
import poll.PollRepository
import posting.PostType
import reporting.ErrorReporter
import app.session2.UserSession

/**
 * Preference key for the last saved draft's JSON, which is removed only when that draft turns out
 * empty.
 */
private const val DRAFT_KEY = "drafts_ugc_last_draft_v1"

class LinkPostViewModel(
    val userSession: UserSession,
    val postType: PostType,
    val imageRepo: ImageUploader,
    val pollRepo: PollRepository,
    val draftManager: DraftStorage,
    val imageCrawler: q_2,
    challenge: PostChallenge?,
    preferredChallengeId: String?,
    post: UserContentPost?,
) : ViewModel() {

    var title by mutableStateOf(post?.title ?: "")

    private val descriptionState = mutableStateOf(TextFieldValue(post?.body?.text ?: ""))

    var description: TextFieldValue
        get() = descriptionState.value
        set(value) {
            descriptionState.value = value
        }

    /**
     * Each derived state wraps LinkPostDerivedValue with a selector from 0 to 3, and hasContent
     * expects the selector-0 value to be a String.
     */
    val descriptionText = derivedStateOf(LinkPostDerivedValue(this, 0))

    var url by mutableStateOf(post?.url)

    /**
     * An existing post starts as Loaded, so its link is not fetched again.
     */
    var loadState by mutableStateOf(if (post != null) LinkLoadState.Loaded else LinkLoadState.Initial)

    var linkPreview by mutableStateOf<Any?>(null)
    var linkImage by mutableStateOf<Any?>(null)
    val linkDerivedState = derivedStateOf(LinkPostDerivedValue(this, 1))
    var isPosting by mutableStateOf(false)

    var place by mutableStateOf(
        post?.taggedPlace?.let {
            PlaceResult(it.id, it.name, it.address)
        }
    )

    val placeDerivedState = derivedStateOf(LinkPostDerivedValue(this, 2))
    val crawledImages = imageCrawler.y

    /**
     * A challenge prompt replaces the post body, and a non-null preferredChallengeId then
     * overwrites the description again, so with both set the description ends up holding that id's
     * text.
     */
    init {
        viewModelScope.launch(block = InitialLoadCoroutine(this))
        if (post == null) {
            viewModelScope.launch(block = NewPostSetupCoroutine(this))
        }

        if (challenge != null) {
            val promptText = challenge.promptText
            if (!promptText.isBlank()) {
                description = TextFieldValue(promptText)
            }
            if (challenge.requiresPoll) {
                PollRepository.startPoll(pollRepo)
            }
        }

        if (preferredChallengeId != null) {
            description = TextFieldValue(preferredChallengeId)
        }
    }

    /**
     * This property and those below are declared after init, so they are initialised only after
     * the init block has run.
     */
    val formDerivedState = derivedStateOf(LinkPostDerivedValue(this, 3))

    /**
     * Unlimited capacity means trySend never fails for lack of room.
     */
    val events = Channel<LinkPostEvent>(Channel.UNLIMITED)

    /**
     * A JsonDataException or IOException is reported as non-fatal and yields null, and any other
     * exception propagates out of construction.
     */
    val lastDraft: LinkPostDraft? =
        draftManager.preferences.getString(DRAFT_KEY, null)?.let { json ->
            try {
                draftManager.draftAdapter.fromJson(json)!!
            } catch (e: Exception) {
                if (e !is JsonDataException && e !is IOException) {
                    throw e
                }
                ErrorReporter.report(NonFatalError("Error parsing last draft: ".plus(json)))
                null
            }
        }

    var hasDraft by mutableStateOf(lastDraft != null)

    /**
     * Poll choices and place are left untouched, and url becomes an empty string rather than null.
     */
    fun reset() {
        url = ""
        loadState = LinkLoadState.Initial
        title = ""
        description = TextFieldValue("")
        imageRepo.images.clear()
    }

    fun loadLink() {
        loadState = LinkLoadState.Loading
        val value = url
        if (value != null && !value.isBlank()) {
            // Links without a scheme default to https.
            var normalized = value.trim()
            if (!normalized.startsWith("https://") && !normalized.startsWith("http://")) {
                normalized = "https://".plus(normalized)
            }
            url = normalized
            viewModelScope.launch(block = LoadLinkCoroutine(this, normalized, value))
            viewModelScope.launch(block = LoadLinkExtrasCoroutine(this, normalized))
            return
        }
        loadState = LinkLoadState.Failed
    }

    /**
     * True when any one part of the form has content, and a description of only whitespace counts
     * as empty.
     */
    fun hasContent(): Boolean =
        title.length > 0 ||
            !(descriptionText.value as String).isBlank() ||
            !imageRepo.images.isEmpty() ||
            !pollRepo.choices.isEmpty() ||
            place != null

    // Puts the text in front of the description and keeps the selection on the same characters.
    fun prependToDescription(text: String) {
        val builder = AnnotatedString.Builder()
        builder.append(text)
        var length = text.length
        val current = description.annotatedString
        if (!current.isBlank()) {
            builder.append("\n\n")
            // The offset counts the inserted text plus the two separator characters, so inserting
            // "Hi" before "abc" with the cursor at 1 puts the cursor at 5.
            length += 2
            builder.append(current)
        }
        val annotated = builder.toAnnotatedString()
        val selection = description.selection
        val shifted = TextRange(selection.start + length, description.selection.end + length)
        description = TextFieldValue(annotated, shifted)
    }

    // Restores the last saved draft, or discards it when it holds nothing.
    fun restoreDraft() {
        val draft = lastDraft
        if (draft == null) {
            events.trySend(LinkPostEvent.DRAFT_RESTORE_FAILED)
        } else if (draft.isEmpty()) {
            val editor = draftManager.preferences.edit()
            editor.remove(DRAFT_KEY)
            editor.apply()
        } else {
            title = draft.title
            val text = draft.text
            val length = text.length
            description = TextFieldValue(text, TextRange(length, length))
            // A RuntimeException while re-adding images is reported, and restoring goes on with
            // the poll.
            try {
                imageRepo.addImages(draft.images)
            } catch (e: RuntimeException) {
                ErrorReporter.report(NonFatalError(e))
            }
            val pollDraft = draft.poll
            // Choices are cleared before the question is set, and each saved choice is then
            // wrapped in PollChoice.
            if (pollDraft != null) {
                val choices = pollRepo.choices
                choices.clear()
                pollRepo.question.update(pollDraft.question)
                choices.addAll(pollDraft.choices.map { PollChoice(it) })
            }
        }
        // Runs on every branch, so the restore offer is not shown again.
        hasDraft = false
    }
}
