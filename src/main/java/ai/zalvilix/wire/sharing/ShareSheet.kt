/*
 * Shows a bottom sheet where the user searches for users and threads, picks recipients and sends a
 * share, optionally with a message. Two ComposeViews split the screen: the content view holds the
 * search field and recipient list, and the sticky bottom view holds either the article's share
 * actions or the send section. The state map selectedIds drives the list's checkmarks, the choice
 * of bottom bar, the send button's label and whether it is enabled, and it is saved and restored
 * through the instance state bundle. onCreate reads arguments and starts the mentionables request,
 * onCreateView builds the binding and sets both compositions, and sheet slides and keyboard
 * changes call updateTranslation to keep the bottom bar pinned.
 */
package ai.zalvilix.wire.sharing

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.MentionablesResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import app.feed.sections.buildArticleActions as ArticleActionList
import analytics.ConfigSource
import design.PrimaryButton
import app.databinding.FragmentShareSheetBinding
import app.ui.content.fillRemaining
import app.executor.ApiClient.requestBuilder
import app.search.SearchField
import session.userSession
import app.share.ArticleParams
import app.share.ThreadEntry
import app.share.searchThreads
import app.share.searchUsers
import app.lambdas2.ResponseHandler2
import app.share.UserEntry
import app.share.sendShare
import app.share.startNewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.setFragmentResultListener
import app.feed3.DisposableCleanupTask
import app.spacing.sheetPadding
import app.ui.ShareRecipientList
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as findTitleHost
import app.ui.noRippleClickable
import app.feed.dpToPx
import app.feed.screenHeightPx as screenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Bottom sheet to select recipients to share an article with.
 */
class ShareSheet : WireFragment(), ConfigSource {

    /**
     * Reports screenName as the ConfigSource title; it is a method, so it reads the property after
     * construction has set it.
     */
    override fun getTitle(): String = screenName

    /**
     * No extra config values are reported for this screen.
     */
    override fun getValues(): Map<String, Any>? = null

    val screenName = "share_sheet"
    /**
     * Used as a set: keys are the selected ids and the Unit values carry nothing. Because it is a
     * snapshot state map, every add or remove recomposes both the recipient list and the bottom
     * bar.
     */
    val selectedIds = mutableStateMapOf<String, Unit>()

    /**
     * Set in onCreateView and null before that, so updateTranslation must tolerate a missing
     * binding.
     */
    var binding: FragmentShareSheetBinding? = null

    var articleParams: ArticleParams? = null
    /**
     * Only set in onCreate when articleParams is present, so a non-null article implies non-null
     * articleParams, which is what the !! uses in renderShareOptions depend on.
     */
    var article: Article? = null

    /**
     * Left null unless the "key_post_id" argument is present.
     */
    var postId: String? = null

    /**
     * Premium users get an empty title and keep the default peek height. Other users get the share
     * title and a peek of seven tenths of the screen, e.g. a 2000 px screen gives 2000 * 7 / 10 =
     * 1400 px.
     */
    override fun onViewReady() {

        val isPremiumUser = userSession().holder.currentUser.isPremium == true

        findTitleHost()?.setTitle(if (isPremiumUser) "" else this.getString(ai.zalvilix.wire.R.string.share_sheet_title))
        findBottomSheetBehavior()?.apply {
            if (!isPremiumUser) {
                peekHeight = screenHeight() * 7 / 10
            }
            // The sheet goes straight from expanded to hidden instead of stopping at the collapsed
            // state.
            skipCollapsed = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The sheet's top moves on every slide frame, so the bottom bar's offset is
                    // recomputed each time.
                    updateTranslation()
                }
            })
        }
    }

    /**
     * Draws nothing when there is no article. Each action from the built list becomes a 60 dp
     * circular icon with its localized title beneath, in a row that scrolls sideways.
     */
    @Composable
    fun renderShareOptions() {

        article?.let {
            val actionList = ArticleActionList(
                    this@ShareSheet,
                    it,
                    articleParams!!.source,
                    articleParams!!.triggeredBy,
                    articleParams!!.hasReadLater,
                    false,
                    true,
                    null)

            Column {
                Row(Modifier.horizontalScroll(rememberScrollState()).fillMaxWidth()) {
                    for (action in actionList) {
                        val text = getString(action.title)
                        // Disabled actions are only dimmed to half opacity; the click handler
                        // below is attached either way.
                        val alpha = if (action.enabled) 1.0f else 0.5f
                        Column(
                                Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp).alpha(alpha),
                                horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                    Modifier.size(60.dp)
                                            .clip(CircleShape)
                                            .background(colorResource(ai.zalvilix.wire.R.color.extra_light_background_elevated))
                                            .clickable { action.action(text) },
                                    contentAlignment = Alignment.Center
                            ) {
                                Image(
                                        painter = painterResource(action.icon),
                                        contentDescription = null,
                                        modifier = Modifier.size(28.dp),
                                        colorFilter = ColorFilter.tint(colorResource(ai.zalvilix.wire.R.color.secondary_gray))
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            Text(
                                    text = text,
                                    modifier = Modifier.width(60.dp),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    style = TextStyle(color = colorResource(ai.zalvilix.wire.R.color.text))
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun renderBottomBar() {
        // The 136 dp minimum height matches the bottom margin that onCreateView gives the content
        // view, so the list's end is not hidden behind this bar.
        Column(
                Modifier.background(colorResource(ai.zalvilix.wire.R.color.table_cell_grouped_background))
                        .heightIn(min = 136.dp)
        ) {
            Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(ai.zalvilix.wire.R.color.stroke_light),
                    thickness = with(LocalDensity.current) { 1.toDp() }
            )
            // Share actions show only while nothing is selected, an article is loaded and the
            // params ask for action buttons; selecting any recipient switches to the send section.
            if (selectedIds.isEmpty() && article != null && articleParams?.showActionButtons == true) {
                renderShareOptions()
            } else {
                renderSendSection()
            }
        }
    }

    @Composable
    fun renderSendSection() {
        // The typed message survives configuration changes through TextFieldValue.Saver, which
        // keeps both text and selection.
        val message = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
        // With 3 recipients selected, the plural resource is chosen for the quantity 3 and also
        // gets 3 as its format argument; with none, the plain label is used.
        val buttonLabel = if (selectedIds.isEmpty()) {
            getString(ai.zalvilix.wire.R.string.messaging_send_button_label)
        } else {
            resources.getQuantityString(
                    ai.zalvilix.wire.R.plurals.messaging_send_button_label_with_count,
                    selectedIds.size,
                    selectedIds.size)
        }
        Row(Modifier.sheetPadding()) {
            Column(Modifier.windowInsetsPadding(WindowInsets(0.dp, 24.dp, 0.dp, 16.dp))) {
                Spacer(Modifier.height(16.dp))
                BasicTextField(
                        value = message.value,
                        onValueChange = { message.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = colorResource(ai.zalvilix.wire.R.color.text)),
                        cursorBrush = SolidColor(colorResource(ai.zalvilix.wire.R.color.secondary_gray)),
                        decorationBox = { innerTextField -> innerTextField() }
                )
                Spacer(Modifier.requiredHeight(16.dp))
                // Sending needs at least one recipient, plus either non-blank text or an article
                // to share, so an article can go out with an empty message.
                val isEnabled = selectedIds.isNotEmpty() && (message.value.text.isNotBlank() || article != null)
                PrimaryButton(
                        buttonLabel,
                        { sendShare(this@ShareSheet, message.value.text) },
                        Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp),
                        isEnabled
                )
            }
        }
    }

    @Composable
    fun renderRecipientList(users: List<User>, threads: List<Thread>) {
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // Rebuilt only when users or threads change. Threads sort before users, and since the sort
        // is stable each group keeps its search order: users [A, B] with threads [T] give [T, A,
        // B].
        val entries = remember(users, threads) {
            val list = ArrayList<Any>()
            for (user in users) {
                list.add(UserEntry(user))
            }
            for (thread in threads) {
                list.add(ThreadEntry(thread))
            }
            list.sortedWith(compareBy { if (it is ThreadEntry) 0 else 1 })
        }
        // Keyed on Unit, so it runs once on first composition and checks only the entries present
        // then.
        LaunchedEffect(Unit) {
            if (entries.isNotEmpty()) {
                scope.launch { listState.scrollToItem(0) }
            }
        }
        // A group made from this sheet (CreateGroupFragment) comes back as the only selection.
        DisposableEffect(entries) {
            // A new result replaces the whole selection with the new thread's id and scrolls to
            // that thread if it is already in entries. Because the effect is keyed on entries, the
            // listener is registered again with the current list each time the entries change.
            setFragmentResultListener("new_group_created") { _, bundle ->
                val threadId = bundle.getString("new_group_created_thread_id")
                if (threadId != null) {
                    selectedIds.clear()
                    selectedIds[threadId] = Unit
                    val position = entries.indexOfFirst { it is ThreadEntry && it.thread.id == threadId }
                    if (position != -1) scope.launch { listState.scrollToItem(position) }
                }
            }
            // This object is the effect's disposal result, run when entries change or the list
            // leaves composition.
            DisposableCleanupTask(5, this@ShareSheet)
        }
        // Tapping a recipient toggles its id: remove returns null when the id was absent, and only
        // then is it added.
        ShareRecipientList(
                entries,
                selectedIds.keys,
                { id: String ->
                    if (selectedIds.remove(id) == null) {
                        selectedIds[id] = Unit
                    }
                },
                listState
        )
    }

    @Composable
    fun renderRecipientPicker() {
        // searchQuery holds the text exactly as typed; normalizedQuery is its trimmed copy, and
        // only the trimmed form is used for threads.
        val searchQuery = remember { mutableStateOf("") }
        val normalizedQuery = remember { derivedStateOf { searchQuery.value.trim() } }
        // derivedStateOf re-runs each search only when the query state it reads has changed, not
        // on every recomposition.
        val users = remember {
            derivedStateOf { userSession().holder.searchUsers(searchQuery.value, normalizedQuery.value) }
        }
        val threads = remember {
            derivedStateOf { userSession().holder.searchThreads(normalizedQuery.value) }
        }
        renderRecipientPickerLayout(
                users.value,
                threads.value,
                { query: String -> searchQuery.value = query },
                { startNewGroup(this@ShareSheet, searchQuery.value) }
        )
    }

    @Composable
    fun renderRecipientPickerLayout(
            users: List<User>,
            threads: List<Thread>,
            onSearchUpdated: (String) -> Unit,
            onNewGroupClicked: () -> Unit
    ) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) lets this column take all the height left in the outer column.
            Column(
                    Modifier.fillMaxWidth().weight(1.0f),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                        Modifier.sheetPadding(vertical = 0.dp).padding(bottom = 8.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each edit in the field goes through onSearchUpdated into searchQuery, which
                    // triggers both searches again.
                    SearchField(onSearchUpdated, fillRemaining(Modifier))
                    Spacer(Modifier.width(8.dp))
                    Image(
                            painter = painterResource(ai.zalvilix.wire.R.drawable.group_add),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp).noRippleClickable(onClick = { onNewGroupClicked() }),
                            colorFilter = ColorFilter.tint(colorResource(ai.zalvilix.wire.R.color.text))
                    )
                }
                Row(Modifier.fillMaxWidth()) {
                    renderRecipientList(users, threads)
                }
            }
        }
    }

    /**
     * With the keyboard hidden, the bottom bar is shifted up by the sheet's top offset, e.g. a
     * sheet top of 600 px gives translationY -600, so it stays at the bottom of the window. With
     * the keyboard shown the shift is 0.
     */
    fun updateTranslation() {
        // Returns early when the fragment is not attached to an activity.
        val activity = activity ?: return
        val isKeyboardVisible = KeyboardVisibilityEvent.isKeyboardVisible(activity)
        var translation = 0.0f
        if (!isKeyboardVisible) {
            // Counter the sheet's offset so the sticky bottom view stays at the bottom of the window.
            val sheet = view?.parent?.parent?.parent as View?
            if (sheet != null) {
                translation = sheet.top.toFloat()
            }
            translation = -translation
        }
        binding?.stickyBottomView?.translationY = translation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments bundle is required, so the fragment throws if it was created without one.
        val params = BundleCompat.getParcelable(requireArguments(), "article_params", ArticleParams::class.java)
        articleParams = params
        if (params != null) {
            // The article comes from the session's cache by id and is null if it has not been
            // loaded.
            article = userSession().holder.articles.byId[params.articleId]
            val publishers = userSession().holder.publishers
            val publisher = publishers.byId[article?.publisherID]
        }
        val postIdArgument = requireArguments().getString("key_post_id")
        if (postIdArgument != null) {
            postId = postIdArgument
        }
        // Registered with this fragment as lifecycle owner, so the bar's offset is recomputed
        // whenever the keyboard opens or closes.
        KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                this,
                KeyboardVisibilityEventListener { updateTranslation() })
        // On a fresh start the mentionables request is sent, and its response is passed to
        // ResponseHandler2. On recreation that request is skipped, and only the saved selection is
        // restored.
        if (savedInstanceState == null) {
            val session = userSession()
            val builder = requestBuilder(session)
            builder.path("/user/mentionables")
            builder.responseClass(MentionablesResponse::class.java)
            val request = builder.build()
            request.addCallbacks(onSuccess = ResponseHandler2(session, 11))
            request.enqueue(null)
        } else {
            val ids = savedInstanceState.getStringArray("key_selected_ids")
            if (ids != null) {
                for (id in ids) {
                    // The array is written by onSaveInstanceState from the map's keys, so its
                    // entries are non-null.
                    selectedIds[id!!] = Unit
                }
            }
        }
    }

    /**
     * Builds the binding by hand. missingId tracks which lookup failed, so the exception names the
     * first required view that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(ai.zalvilix.wire.R.layout.fragment_share_sheet, container, false)
        var missingId = ai.zalvilix.wire.R.id.contentView
        val contentView = ViewBindings.findChildViewById<ComposeView>(view, ai.zalvilix.wire.R.id.contentView)
        if (contentView != null) {
            missingId = ai.zalvilix.wire.R.id.stickyBottomView
            val stickyBottomView = ViewBindings.findChildViewById<ComposeView>(view, ai.zalvilix.wire.R.id.stickyBottomView)
            if (stickyBottomView != null) {
                val binding = FragmentShareSheetBinding(view as FrameLayout, contentView, stickyBottomView)
                // The picker and the bottom bar are separate compositions and share state only
                // through selectedIds and the fragment's fields.
                binding.contentView.setContent { renderRecipientPicker() }
                val layoutParams = binding.contentView.layoutParams
                (layoutParams as FrameLayout.LayoutParams).bottomMargin = dpToPx(136).toInt()
                binding.stickyBottomView.setContent { renderBottomBar() }
                this.binding = binding
                // Posted so the first offset is computed after layout, once the sheet has a real
                // top position.
                binding.root.post { updateTranslation() }
                return binding.root
            }
        }
        // Reached only when a required view is missing from the inflated layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores only the selected ids; onCreate reads them back under the same key.
        outState.putStringArray("key_selected_ids", selectedIds.keys.toTypedArray())
    }

}
