/*
 * Shows a searchable emoji grid and applies the tapped emoji either as a reaction to a message or
 * as a thread's avatar emoji, depending on which argument the fragment was opened with. onCreate
 * reads the arguments, fills the session client's emoji sections and most-used counts on a
 * background executor when they are empty, and clears focus when the keyboard hides. onCreateView
 * builds a Compose column of the search bar over a lazy grid, and both read the same snapshot
 * state, so typing switches the grid from sections to filtered results. Every tap goes through
 * handleEmojiSelected, which sends the request, bumps and saves the emoji's use count, then pops
 * the back stack.
 */
package ai.zalvilix.wire.social

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.emoji.EmojiDefinition
import ai.zalvilix.wire.emoji.loadEmojiSections
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.responses.ThreadAvatarEmojiRequest
import android.content.res.Resources
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.compat.composeIn
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.AppGlobals
import com.squareup.moshi.Types
import emojipicker.EmojiActionType
import app.network.HttpMethod
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent as ActivityHost
import messages.sendMessageReaction
import navigation.navigator
import app.reading.ui.applyCommitUpdate
import app.executor.ApiClient
import session.userSession
import theme.LocalWireColors
import app.dimens.Dimens
import app.ui.modifier.pressClickable as bounceClickable
import app.host.getComposeView as touchPinHost

/**
 * Emoji picker for message reactions and thread avatar emoji.
 */
class EmojiPickerFragment : WireFragment() {

    companion object {
        /**
         * Map<String, Integer> with boxed values; the Moshi adapter that reads saved counts and
         * the writeTyped call that stores them both use this type, so reads and writes agree on
         * the shape.
         */
        private val emojiMostUsedType =
            Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)
    }

    /**
     * Set in onCreate; if both arguments are present the threadId branch runs second and wins, and
     * only the id matching the chosen type is initialized, which is the only one
     * handleEmojiSelected reads.
     */
    private lateinit var actionType: EmojiActionType
    private lateinit var messageId: String
    private lateinit var threadId: String
    /**
     * Flattens every section in map order and keeps definitions whose name contains the query,
     * ignoring case; "CAT" matches a name like "smiling cat", and an empty query matches
     * everything.
     */
    private val searchResults by derivedStateOf {
        userSession().client.emojisBySection.values.flatten().filter { definition ->
            definition.name.contains(searchQuery, ignoreCase = true)
        }
    }
    var searchQuery by mutableStateOf("")
    private var searchFocusState by mutableStateOf<FocusState?>(null)
    /**
     * Stays true after focus is lost while text remains, so the close icon keeps showing until the
     * query is empty.
     */
    val isSearchActive by derivedStateOf {
        searchFocusState?.isFocused == true || searchQuery.isNotEmpty()
    }
    private val emojiSections by derivedStateOf {
        userSession().client.emojisBySection
    }
    private val mostUsedEmojis by derivedStateOf {
        // Emoji keys ordered by use count, highest first; {a=3, b=5} gives [b, a], and the stable
        // sort keeps map order for ties.
        userSession().client.emojiMostUsed.entries.sortedByDescending { it.value }.map { it.key }
    }

    /** True while search is active; the name the picker's compiled lambdas call. */
    fun isSearchVisible(): Boolean = isSearchActive

    /** The query typed so far. */
    fun currentSearchQuery(): String = searchQuery

    /** The search results as a State, read by the lazy list builder while search is visible. */
    val lazyContentState: State<List<EmojiDefinition>> = derivedStateOf { searchResults }

    /** sectionTitle from code that holds an explicit Composer; size is the gap below it in dp. */
    fun sectionHeader(title: String, size: Int, composer: Composer, changed: Int, defaults: Int) =
        composer.composeIn { sectionTitle(title, size.dp) }

    /** One line under the "react" title that names the reactions listed below it. */
    fun getVisibleReactionsListDetailsText(composer: Composer, changed: Int) =
        composer.composeIn {
            // Detail line drawn in the theme's secondary text color.
            Text(
                text = stringResource(R.string.visible_reactions_list_details),
                color = LocalWireColors.current.secondaryText,
            )
        }

    /** The most-used row from code that holds an explicit Composer. */
    fun topSection(composer: Composer, changed: Int) = composer.composeIn { mostUsedRow() }

    /** One row of a section's emoji group from code that holds an explicit Composer. */
    @Suppress("UNCHECKED_CAST")
    fun emojiGroup(group: List<*>, columnCount: Int, composer: Composer, changed: Int) =
        composer.composeIn { emojiRow(group as List<EmojiDefinition>, columnCount) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString("messageId")?.let { value ->
            actionType = EmojiActionType.MESSAGE
            messageId = value
        }

        arguments?.getString("threadId")?.let { value ->
            actionType = EmojiActionType.THREAD
            threadId = value
        }

        // Neither argument was present, so there is no target for a tapped emoji.
        if (!this::actionType.isInitialized) {
            throw IllegalStateException("One of postId or messageId is required")
        }

        // Loaded only when empty, and the assignment happens on the executor thread rather than
        // the calling one.
        if (userSession().client.emojisBySection.isEmpty()) {
            AppGlobals.executor.execute {
                userSession().client.emojisBySection = loadEmojiSections(requireContext())
            }
        }

        if (userSession().client.emojiMostUsed.isEmpty()) {
            // The store and adapter are taken on the calling thread; only the read and the puts
            // run on the executor.
            val jsonStore = userSession().jsonStore()
            val onSuccess: (Map<String, Int>) -> Unit = { loaded ->
                loaded.forEach { (emoji, count) ->
                    userSession().client.emojiMostUsed.put(emoji, count)
                }
            }
            val onFailure: () -> Unit = {}
            val adapter = AppGlobals.moshi.adapter<Map<String, Int>>(emojiMostUsedType)
            AppGlobals.executor.execute {
                // Reads the same key that handleEmojiSelected writes; a missing value goes to
                // onFailure, which does nothing, leaving the map empty.
                val loaded = jsonStore.read(Map::class.java, "emoji_most_used")?.let { adapter.fromJsonValue(it) }
                if (loaded != null) onSuccess(loaded) else onFailure()
            }
        }

        // Listener is scoped to this fragment; when the keyboard hides, clearing focus sets
        // searchFocusState to unfocused, which hides the close icon if the query is empty.
        ActivityHost.setEventListener(requireActivity(), this) { visible ->
            if (!visible) {
                view?.clearFocus()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                Column {
                    searchBar()
                    emojiGridContent()
                }
            }
        }
    }

    override fun onViewReady() {
        // Hides the view returned by touchPinHost while this picker is shown, if there is one.
        touchPinHost()?.setVisibility(View.GONE)
    }

    private fun handleEmojiSelected(
        emoji: String,
    ) {
        when (actionType) {
            EmojiActionType.MESSAGE -> {
                // Enqueued with a null callback, so nothing here reacts to the result.
                userSession()
                    .sendMessageReaction(messageId, emoji)
                    .enqueue(null)
            }
            EmojiActionType.THREAD -> {
                val userSession = userSession()
                val request = ThreadAvatarEmojiRequest(emoji)
                // The previous avatar fields are captured before the optimistic update so the
                // rollback lambda can put back the emoji and all three photo URL fields.
                val thread: Thread? = userSession.holder.threads[threadId]
                val previousAvatarEmoji = thread?.avatarEmoji
                val previousAvatarUrl = thread?.avatarPhotoSmallUrl
                val previousAvatarColor = thread?.avatarPhotoMediumUrl
                val previousAvatarBackground = thread?.avatarPhotoLargeUrl
                // Apply locally right away; restore the previous avatar if the request fails
                val update = userSession.client.threads.optimisticUpdate(
                    threadId,
                    { current -> current.copy(avatarEmoji = emoji) },
                    { current ->
                        current.copy(
                            avatarEmoji = previousAvatarEmoji,
                            avatarPhotoSmallUrl = previousAvatarUrl,
                            avatarPhotoMediumUrl = previousAvatarColor,
                            avatarPhotoLargeUrl = previousAvatarBackground,
                        )
                    },
                )
                // POST to /threads/{threadId}/avatar_emoji with the emoji request as body; the
                // optimistic update is attached to the call before it is enqueued.
                val builder = ApiClient.newRequest(userSession)
                builder.method = HttpMethod.POST
                builder.responseClass = EmptyResponse::class.java
                builder.path("/threads/" + threadId + "/avatar_emoji")
                builder.body(request)
                val call = builder.build()
                call.applyCommitUpdate(update)
                call.enqueue(null)
            }
        }

        // Track most-used emoji
        userSession().client.emojiMostUsed.apply {
            // A missing entry counts as 0, so a first use stores 1; the whole map is then saved
            // under the key onCreate reads, with the same type.
            put(emoji, (get(emoji) ?: 0) + 1)
        }
        userSession().jsonStore().writeTyped(
            userSession().client.emojiMostUsed,
            "emoji_most_used",
            emojiMostUsedType
        )
        // Runs for both action types, after the request and the count bookkeeping.
        navigator(this).popBackStack(0, null)
    }

    @Composable
    fun emojiRow(
        emojis: List<EmojiDefinition>,
        columnCount: Int,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            val view = LocalView.current
            for (definition in emojis) {
                Text(
                    text = definition.emoji,
                    modifier = Modifier.bounceClickable {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        handleEmojiSelected(definition.emoji)
                    },
                    fontSize = 28.sp,
                )
            }
            // Invisible placeholders keep a short row aligned with full rows
            repeat(columnCount - emojis.size) {
                // Same font size as real emoji so each placeholder takes the same width; with 7
                // columns and a 3-emoji row, 4 are added, and a full row adds none.
                Text(
                    text = "\u2764\ufe0f",
                    modifier = Modifier.alpha(0f),
                    fontSize = 28.sp,
                )
            }
        }
    }

    @Composable
    fun emojiGridContent() {
        // Whole-display width divided by 52dp in pixels, truncated; 1080 px at density 2.625 gives
        // 1080 / 136.5 = 7.91, so 7 columns.
        val columnCount = (Resources.getSystem().displayMetrics.widthPixels /
            with(LocalDensity.current) { 52.dp.toPx() }).toInt()

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keyed on the query text, not isSearchActive, so focusing the field alone keeps the
            // sectioned view; search results show without section titles or the most-used row.
            if (searchQuery.isEmpty()) {
                item { mostUsedRow() }
                emojiSections.forEach { (title, emojis) ->
                    item { sectionTitle(title) }
                    // chunked splits a section into rows; 17 emojis at 7 columns give rows of 7, 7
                    // and 3, and emojiRow pads the last one.
                    items(emojis.chunked(columnCount)) { rowEmojis ->
                        emojiRow(rowEmojis, columnCount)
                    }
                }
            } else {
                items(searchResults.chunked(columnCount)) { rowEmojis ->
                    emojiRow(rowEmojis, columnCount)
                }
            }
        }
    }

    @Composable
    fun mostUsedRow() {
        // Horizontal scroll lets any number of most-used emojis fit in one row.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            for (emoji in mostUsedEmojis) {
                // Each emoji sits in a 48dp circle filled with wash_4; the tap target is the Text
                // inside, not the whole circle.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(colorResource(R.color.wash_4), CircleShape)
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    val view = LocalView.current
                    Text(
                        text = emoji,
                        modifier = Modifier.bounceClickable {
                            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            handleEmojiSelected(emoji)
                        },
                        fontSize = 28.sp,
                    )
                }
            }
        }
    }

    @Composable
    fun searchBar() {
        // Captured here so the close icon's click handler can drop focus from the text field.
        val focusManager = LocalFocusManager.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each edit writes searchQuery, which drives searchResults and the grid; focus changes
            // write searchFocusState, and the decoration box draws only the bare field, with no
            // hint.
            BasicTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier
                    .onFocusChanged { searchFocusState = it }
                    .weight(1f),
                textStyle = TextStyle(color = colorResource(R.color.text)),
                keyboardOptions = KeyboardOptions.Default,
                maxLines = 1,
                cursorBrush = SolidColor(colorResource(R.color.secondary_gray)),
                decorationBox = { innerTextField -> innerTextField() },
            )

            // The close icon only clears focus and leaves the query, so with text still typed the
            // icon and the search results stay.
            AnimatedVisibility(visible = isSearchActive) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable { focusManager.clearFocus() },
                )
            }
        }
    }

    @Composable
    fun sectionTitle(
        title: String,
        spacing: Dp = 18.dp,
    ) {
        // Bold title in the secondary text color; the spacer below defaults to 18dp, and
        // sectionHeader passes its own size in dp.
        Text(
            text = title,
            color = LocalWireColors.current.secondaryText,
            fontWeight = FontWeight.Bold,
            lineHeight = Dimens.bodyLineHeight,
        )
        Spacer(modifier = Modifier.height(spacing))
    }
}
