/*
 * Bottom sheet for editing the text of an existing post. onCreate reads the post id from the
 * arguments and fills textState from the cached post. The Compose editor then reads and writes
 * textState, and the sheet header's save action calls save. save sends the current text in a POST
 * request, together with an optimistic update on the cached posts. textState is the single holder
 * of the text shared by these three steps.
 */
package ai.zalvilix.wire.social

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as bottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as bottomSheetHeader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.executor.ApiClient.requestBuilder

import callbacks.PostSaveFailedCallback
import callbacks.PostSavedCallback
import callbacks.WindowFocusListener

import app.network.HttpMethod

import design.bodyTextStyle
import design.editorPadding

import edits.ApplyPostText
import edits.RevertPostText

import results.fragmentResult

import app.session2.UserSessionLookup.LocalUserSession as LocalFragmentSession
import session.userSession

import sync.attachUpdate

/** Bottom sheet screen that edits the text of an existing post. */
class EditPostFragment : WireFragment() {

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var postId: String
    val textState = mutableStateOf(TextFieldValue())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no "postId" argument the fragment fails at creation with an IllegalStateException.
        postId = arguments?.getString("postId")
            ?: error("postId must be provided")
        val posts = userSession(this).modelHolder.posts
        val post = posts[postId]
        // If the post is not in the cache, the editor starts empty.
        val text = post?.text ?: ""
        // The selection is collapsed at the end of the text, so for "hello" it is TextRange(5, 5)
        // and the cursor sits after the last character.
        textState.value =
            textState.value.copy(text = text,
                selection = TextRange(text.length, text.length))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Makes this fragment's session available to the composables below through
            // LocalFragmentSession.
            CompositionLocalProvider(
                LocalFragmentSession provides userSession(this@EditPostFragment),
            ) {
                EditPostContent()
            }
        }
    }

    override fun onViewReady() {
        bottomSheetHeader(this)?.let { header ->
            header.setHeaderMode(0)
            header.setTitle(getString(R.string.edit_post))
            header.addAction(getString(R.string.save))
            header.onSave = ::save
            header.leadingText.value = getString(R.string.cancel)
            // Cancel or back delivers result code 0 with no data.
            header.onBackClick.value = { fragmentResult(this).deliver(0, null) }
        }
        bottomSheetBehavior(this)?.let { sheet ->
            sheet.skipCollapsed = true
            sheet.state = 3
        }
    }

    @Composable
    fun EditPostContent() {
        val focusRequester = remember { FocusRequester() }
        val view = LocalView.current
        // The listener is registered once for the composable's lifetime and removed on dispose, so
        // it does not stay on the view tree after the editor leaves composition.
        DisposableEffect(Unit) {
            val listener = WindowFocusListener(focusRequester)
            view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
            onDispose { view.viewTreeObserver.removeOnWindowFocusChangeListener(listener) }
        }

        Column(
            modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight().padding(horizontal = editorPadding)
        ) {
            val cursorColor = colorResource(R.color.secondary_gray)
            Box(
                modifier = Modifier.heightIn(min = 56.0f.dp)
            ) {
                BasicTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
                    textStyle = bodyTextStyle(),
                    cursorBrush = SolidColor(cursorColor),
                )
            }
        }
    }

    private fun save() {
        val session = userSession(this)
        val text = textState.value.text
        val models = session.modelHolder
        // The cached text before the edit, or empty if the post is missing, is passed to the
        // revert edit.
        val originalText = models.posts[postId]?.text ?: ""
        // Both the new-text edit and the revert edit are registered before the request is built.
        val update = models.posts.optimisticUpdate(postId, ApplyPostText(text), RevertPostText(originalText))
        val builder = requestBuilder(session)
        builder.method = HttpMethod.POST
        builder.path("/posts/$postId/edit")
        builder.params(mapOf("text" to text))
        val request = builder.build()
        // The update is attached before callbacks are added and the request is enqueued, so it is
        // in place before the request runs.
        attachUpdate(request, update)
        request.addCallbacks(onSuccess = PostSavedCallback(this), onError = PostSaveFailedCallback(this))
        request.enqueue(this)
    }
}
