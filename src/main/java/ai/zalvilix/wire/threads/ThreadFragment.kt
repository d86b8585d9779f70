/*
 * Shows one message thread, or a one-to-one conversation that has no thread yet, as a Compose
 * screen with a message list, a draft input and a notice for pending threads. onCreate resolves
 * the thread id from the arguments or from an existing one-to-one thread with the given user. It
 * then follows the store's messages for that id into `messages` and starts the first fetch.
 * renderThreadContent draws from that shared state. Sending and paging only send requests, whose
 * results reach the screen through the store and `threadId`. onViewReady places the same title
 * composable in the top bar and the sheet header.
 */
package ai.zalvilix.wire.threads

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.responses.MessagesResponse
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.getSystemService
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.network.HttpMethod
import app.executor.ApiClient.newRequest
import app.lambdas2.WireApi
import app.lambdas2.ThreadSendRequest
import app.lambdas2.UserSendRequest
import ai.zalvilix.wire.models.responses.GroupMessageRequest
import app.lambdas2.WireApi.Companion.fetchThreadMessages as threadMessagesRequest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.callbacks3.BackInterceptor
import app.callbacks3.FragmentNavigator
import app.callbacks3.BottomSheetArgs as SheetPresentation
import navigation.navigator
import session.userSession
import app.threads.avatar.ThreadParams
import threadviews.MessageRow
import app.inbox.MessageActionLambda
import app.inbox.MessageRowModel
import app.nux2.CallbackAdapter
import app.inbox.ReplyConfig
import threadviews.ThreadNotice
import threadviews.ThreadTitle
import threadviews.UserTitle
import timber.log.Timber
import analytics.ConfigSource
import androidx.compose.material3.CircularProgressIndicator
import ui.MessageInput
import refresh.LoadMoreEffect as ScrollEndEffect
import ui.actionView
import ui.composable
import ui.onAction
import ui.enableComposeTitle
import ui.getPeekHeight
import ui.inputRowPadding
import ui.rememberItemHandler
import ui.setComposeTitle
import ui.sheetBehavior
import ui.sheetHeader
import ui.topBar

class ThreadFragment : WireComposeFragment(), ConfigSource, BackInterceptor {

    override fun getTitle(): String = "thread_view"

    /**
     * Target user from the arguments; used for sending and loading while there is no thread id.
     */
    private var userId: String? = null
    private var config: ReplyConfig? = null
    /**
     * Stays true until the first fetch finishes, whether it succeeds or fails. While the list is
     * empty, true shows a spinner and false shows the empty-state text.
     */
    private val isEmptyState = mutableStateOf(true)
    /**
     * Set true when the send icon is tapped with a non-blank draft, and set back to false when
     * that request finishes.
     */
    private val isSending = mutableStateOf(false)
    /**
     * Null while a one-to-one conversation has no thread. It is filled from the arguments, from a
     * store lookup in onCreate, or from a send or load response.
     */
    private val threadId = mutableStateOf<String?>(null)
    private val errorMessage = mutableStateOf<String?>(null)
    /**
     * Looks up the thread in the session store by the current id; it is null while the id is null
     * or the store has no such entry.
     */
    private val thread = derivedStateOf {
        threadId.value?.let { userSession().store.threads[it] }
    }
    /**
     * singleOrNull yields null unless the thread has exactly one other member.
     */
    private val otherUser = derivedStateOf { thread.value?.otherMembers?.singleOrNull() }
    /**
     * The first other member is treated as the requester shown in the pending-thread notice.
     */
    private val requesterId = derivedStateOf { thread.value?.otherMembers?.firstOrNull()?.id }
    /**
     * Holds the rows oldest first, because onCreate sorts them by createdAt, so first() is the
     * oldest and last() the newest.
     */
    internal val messages = mutableStateOf<List<MessageRowModel>>(emptyList())

    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            color = Color.White,
        ) {
            renderThreadContent()
        }
    }

    @Composable
    fun renderThreadContent() {
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // Gives one draft per thread, e.g. id "42" gives "thread_42_new_message". With no id yet,
        // the template renders null into the key.
        val draftKey = "thread_${threadId.value}_new_message"
        val draft = remember {
            // Read only once, because remember has no key. A later change of threadId keeps the
            // typed text, and the effect below then saves it under the new key. The non-null
            // default makes the !! hold when nothing is stored.
            mutableStateOf(TextFieldValue(userSession().preferences().getString(draftKey, "")!!))
        }
        // Keep the unsent text per thread so it survives leaving the screen.
        LaunchedEffect(draft.value.text, draftKey) {
            // Runs on every change of text or key and writes asynchronously with apply.
            userSession().preferences().edit().putString(draftKey, draft.value.text).apply()
        }
        // Index 0 is the newest message, so each new newest message brings the view back to the
        // bottom; an older page leaves it where it is.
        LaunchedEffect(messages.value.lastOrNull()?.id) {
            listState.animateScrollToItem(0)
        }
        val view = LocalView.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Hides the soft keyboard when this content leaves the composition.
        DisposableEffect(Unit) {
            onDispose { keyboardController?.hide() }
        }
        Column(Modifier.fillMaxSize()) {
            if (messages.value.isEmpty()) {
                Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                    if (isEmptyState.value) {
                        CircularProgressIndicator()
                    } else {
                        Text(
                            stringResource(R.string.thread_empty_state),
                            color = colorResource(R.color.secondary_gray),
                        )
                    }
                }
            } else {
                val itemHandler = rememberItemHandler()
                // Near the oldest loaded message, the page before it is fetched (the oldest id is its cursor).
                ScrollEndEffect(listState, 8) {
                    markSeenAndDismissNotifications()
                    // Also marks the thread seen before paging. The request is enqueued without
                    // callbacks here.
                    threadId.value?.let { threadMessagesRequest(userSession(), it, messages.value.first().id).enqueue(null) }
                }
                LazyColumn(Modifier.weight(1f), state = listState, reverseLayout = true) {
                    // Reversed so that, with reverseLayout, the newest message sits at index 0 at
                    // the bottom.
                    items(messages.value.reversed()) { message ->
                        // A reaction's long press lists who reacted with it; a double tap hearts the message and React
                        // opens the emoji picker (MessageActionLambda 1 and 2).
                        MessageRow(message, view, scope, listState, itemHandler, { CallbackAdapter(message, 26, navigator()).invoke(it) },
                            MessageActionLambda(message, view, this@ThreadFragment, 1), MessageActionLambda(message, view, this@ThreadFragment, 2)) {
                            // Opens the profile sheet for the user id that MessageRow passes to
                            // this trailing lambda.
                            openProfileSheet(this@ThreadFragment, it)
                        }
                    }
                }
            }
            Row(
                Modifier.fillMaxWidth().inputRowPadding(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MessageInput(
                    draft.value,
                    stringResource(R.string.thread_input_placeholder),
                    { draft.value = it },
                    Modifier.padding(0.dp).fillMaxWidth().weight(1f),
                )
                Spacer(Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.send),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Blank drafts are ignored. The draft is cleared as soon as the
                            // request is queued, before any response arrives.
                            if (draft.value.text.isNotBlank()) {
                                isSending.value = true
                                sendMessage(draft.value.text)
                                draft.value = TextFieldValue("")
                            }
                        }
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(
                        colorResource(
                            if (draft.value.text.isNotBlank()) R.color.icon_primary else R.color.secondary_gray
                        )
                    ),
                )
            }
            // This local only decides whether the notice shows. The click lambdas re-read the
            // fragment's state so they act on the thread current at click time.
            val thread = thread.value
            if (thread != null && thread.isPending) {
                val requester = requesterId.value
                if (requester != null) {
                    Divider(color = colorResource(R.color.stroke_light))
                    ThreadNotice(
                        requester,
                        { requesterId.value?.let { openProfileSheet(this@ThreadFragment, it) } },
                        { this@ThreadFragment.thread.value?.let { openThreadManager(this@ThreadFragment, it) } },
                    )
                }
            }
        }
    }

    @Composable
    fun renderTitle() {
        val thread = thread.value
        if (thread != null) {
            // With no thread, the title falls back to the user looked up by userId, which may be
            // null.
            ThreadTitle(thread, { openThreadManager(this, thread) })
        } else {
            val userId = userId
            UserTitle(if (userId != null) userSession().store.users[userId] else null)
        }
    }

    override fun onViewReady() {
        topBar?.apply {
            isTitleCentered = true
            enableComposeTitle(true)
            setComposeTitle {
                renderTitle()
            }
            // Emits each new thread value, skipping equal ones, and invalidates the top bar so the
            // compose title redraws. Collection runs only while the view is at least STARTED and
            // stops with the view's lifecycle.
            snapshotFlow { thread.value }
                .distinctUntilChanged()
                .onEach { invalidate() }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            actionView?.visibility = View.GONE
        }

        sheetBehavior?.peekHeight = getPeekHeight()

        sheetHeader?.apply {
            composable.value = { renderTitle() }
            setTitle(getString(R.string.done))
            // The Done action behaves exactly like a back press.
            onAction = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Returns at once without a thread id. It reports seen only when the newest loaded message is
     * unseen. In that case it clears the thread's unread flag and unseen count in the store, then
     * posts the newest message id. Notifications are cancelled whether or not that happened.
     */
    fun markSeenAndDismissNotifications() {
        val thread = threadId.value ?: return
        if (messages.value.isNotEmpty()) {
            val lastMessage = messages.value.last()
            if (!lastMessage.isSeen) {
                val session = userSession()
                val messageId = lastMessage.id
                session.store.threads.update(thread) { it.copy(viewerUnread = false) }
                session.store.unseenThreadCountGroups[thread] = 0L
                val builder = newRequest(session)
                builder.path("/threads/$thread/seen")
                builder.method = HttpMethod.POST
                builder.addStringParam("message_id", messageId)
                val request = builder.build()
                request.addCallbacks()
                request.enqueue(null)
            }
        }
        val handler = requireContext().getSystemService<NotificationManager>()
        if (handler != null) {
            Timber.tag("ThreadFragment").d("Cancelling notification for thread $thread")
            Timber.tag("ThreadFragment").d("Notification ids: ${handler.activeNotifications.map { it.id }}")
            Timber.tag("ThreadFragment").d("Notification groups: ${handler.activeNotifications.map { it.notification.group }}")
            // Cancels notifications whose group is "thread_<id>" or whose extras carry the same
            // threadId. For example, thread "42" matches group "thread_42".
            handler.activeNotifications
                .filter { it.notification.group == "thread_$thread" || it.notification.extras.getString("threadId") == thread }
                .forEach { handler.cancel(it.id) }
        }
    }

    /**
     * Sends [text] (and an article) to the thread, or to [userId] while there is no thread yet; the answer's thread and
     * message go to the store, which the list follows.
     */
    fun sendMessage(text: String, articleId: String? = null) {
        val session = userSession()
        val thread = threadId.value
        val builder = newRequest(session)
        // The user path is used only without a thread id, and then userId!! throws if userId is
        // also null.
        builder.path(if (thread != null) ThreadSendRequest(thread).identifier else UserSendRequest(userId!!).identifier)
        builder.method = HttpMethod.POST
        // An empty thread id is sent when the message goes to a user rather than a thread.
        builder.setBody(GroupMessageRequest(thread ?: "", text = text, articleID = articleId))
        builder.responseClass = MessagesResponse::class.java
        val request = builder.build()
        request.addCallbacks(onSuccess = { response: MessagesResponse ->
            WireApi.storeMessages(response, session)
            if (threadId.value == null) threadId.value = response.thread?.id
        })
        request.addCallbacks(onFinish = { isSending.value = false })
        request.enqueue(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the id from the arguments is read first and is then replaced by the store
        // lookup whenever a userId is given.
        threadId.value = arguments?.getString("threadId")
        userId = arguments?.getString("userId")
        config = arguments?.let { BundleCompat.getParcelable(it, "config", ReplyConfig::class.java) }
        val userId = userId
        if (userId != null) {
            // Reuse the one-to-one thread with this user, if there is one.
            threadId.value = userSession().store.threads.entries.firstOrNull { entry ->
                entry.value.otherMembers.size == 1 && entry.value.otherMembers.map { it.id }.contains(userId)
            }?.key
        }

        // Rebuilds rows from all stored messages of the thread, oldest first, flagging group
        // threads. A null id maps to an empty list. Collection lasts for the fragment's
        // lifecycleScope, not just the view's.
        snapshotFlow { threadId.value?.let { id -> userSession().store.messages.values.filter { it.threadID == id }.sortedBy { it.createdAt }.map { MessageRowModel(it, thread.value?.isGroup == true) } } }
            .onEach { rows ->
                messages.value = rows.orEmpty()
            }.launchIn(lifecycleScope)

        // When the thread manager reports that the user left the thread, this screen is popped as
        // if Back were pressed.
        setFragmentResultListener(REQUEST_LEFT_THREAD) { _, _ ->
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // With a thread id, the first page is fetched with a null cursor, and its callbacks only
        // end the loading state. With only a user, the user's messages path is loaded instead.
        val thread = threadId.value
        if (thread != null) {
            val request = threadMessagesRequest(userSession(), thread, null)
            request.addCallbacks(
                onSuccess = { isEmptyState.value = false },
                onError = { isEmptyState.value = false },
                onResponse = { },
            )
            request.enqueue(null)
        } else if (userId != null) {
            val session = userSession()
            val builder = newRequest(session)
            builder.path("/threads/user/$userId/messages")
            builder.responseClass = MessagesResponse::class.java
            val request = builder.build()
            // The first callback set stores the response. The second ends the loading state and
            // takes the thread id from the response, which may be null.
            request.addCallbacks(onResponse = { response: MessagesResponse -> WireApi.storeMessages(response, session) })
            request.addCallbacks(
                onSuccess = { isEmptyState.value = false },
                onError = { isEmptyState.value = false },
                onResponse = { response: MessagesResponse -> threadId.value = response.thread?.id },
            )
            request.enqueue(null)
        }
    }

    override fun getValues(): Map<*, *>? {
        return null
    }

    override fun onResume() {
        super.onResume()
        markSeenAndDismissNotifications()
    }

    /**
     * Always returns false after hiding the soft keyboard for this view's window.
     */
    override fun consumeBackPress(): Boolean {
        val inputMan = requireContext().getSystemService<InputMethodManager>()
        inputMan?.hideSoftInputFromWindow(view?.windowToken, 0)
        return false
    }

    companion object {
        /**
         * Opens ProfileBottomSheet for the given user id through the fragment's navigator.
         */
        fun openProfileSheet(activity: ThreadFragment, userId: String) {
            val sheet = ProfileBottomSheet()
            sheet.arguments = Bundle(1).apply { putString("userId", userId) }
            with(activity.navigator()) {
                navigate(sheet, SheetPresentation(true))
            }
        }

        /**
         * Presents ThreadManagerFragment with the thread's id wrapped in ThreadParams under
         * "params".
         */
        fun openThreadManager(fragment: ThreadFragment, thread: Thread) {
            with(fragment.navigator()) {
                FragmentNavigator.present(this,
                    ThreadManagerFragment().apply {
                        arguments = bundleOf("params" to ThreadParams(thread.id))
                    }, null, 0,
                )
            }
        }

        /**
         * Result key that onCreate listens for to close this screen after leaving the thread.
         */
        private const val REQUEST_LEFT_THREAD = "left_thread"
    }
}
