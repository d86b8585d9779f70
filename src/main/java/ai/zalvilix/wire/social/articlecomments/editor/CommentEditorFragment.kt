/*
 * Lets the user write or edit a comment in a bottom sheet that opens at full screen height. The
 * subjectId argument is required, while editingCommentId and quote may be absent. onCreate seeds
 * the text field from the comment being edited, looked up in the user session, or else from a
 * saved quote draft in app preferences keyed per subject. currentText is derived from the field
 * state through a lambda and read as a String by the companion helper.
 */
package ai.zalvilix.wire.social.articlecomments.editor

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.ArticleComment
import analytics.ConfigSource
import android.os.Bundle
import app.session2.UserSessionLookup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.commenteditor.CommentEditorActionLambda
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.main.ScreenRenderer
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class CommentEditorFragment : WireComposeFragment(), ConfigSource {
    override fun getTitle(): String = "comment.editor"

    /**
     * Throws on first read if the subjectId argument is missing, because the non-null assertion
     * rejects null.
     */
    val subjectId: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("subjectId")!! }

    val editorActions: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, CommentEditorActionLambda(this, 3))

    val editingCommentId: Lazy<String?> = lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("editingCommentId") }

    val quote: Lazy<String?> = lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("quote") }

    val isSending: MutableState<Boolean>

    val textFieldValue: MutableState<TextFieldValue>

    val currentText: State<Any?>

    /**
     * The state holders are created at construction, before onCreate runs, so onCreate can write
     * the starting text into textFieldValue.
     */
    init {
        val sending = false
        isSending = mutableStateOf(sending)
        textFieldValue = mutableStateOf(TextFieldValue(""))
        // derivedStateOf recomputes only when the states read inside the lambda change, and it
        // caches the result between reads.
        currentText = derivedStateOf(CommentEditorActionLambda(this, 2))
    }

    override fun onViewReady() {
        val behavior: BottomSheetBehavior<*>? = findBottomSheetBehavior(this)
        if (behavior != null) {
            // With the peek height set to the whole screen height in pixels and collapsing
            // skipped, the sheet opens fully rather than stopping half-open.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.skipCollapsed = true
        }
        val controller = findBottomSheetHostState(this)
        if (controller != null) {
            // Hides the sheet host's close control while the editor is shown.
            controller.closeVisible.value = false
        }
    }

    @Composable
    override fun Content() {
        WireTheme { ScreenRenderer(28, this).invoke(currentComposer, 0) }
    }

    /**
     * For example, subject "a1" gives the key "a1_new_quote_comment", so each subject keeps its
     * own draft.
     */
    fun quoteCommentKey(): String = subjectId.value + "_new_quote_comment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default of "" covers a missing key, so when there is no draft the blank check below
        // leaves the field empty.
        val savedQuote: String? = UserSessionLookup.requireUserSession(this).appPreferences.getString(quoteCommentKey(), "")
        val editingId = editingCommentId.value
        val comment: ArticleComment? =
            if (editingId != null) {
                // An id that is not in the map yields null, which falls through to the saved
                // draft.
                UserSessionLookup.requireUserSession(this).holder.articleComments[editingId]
            } else {
                null
            }

        // An edited comment wins over a saved quote draft; the cursor goes to the end of the text.
        if (comment != null) {
            val text = comment.text
            val length = text.length
            textFieldValue.value = TextFieldValue(text, TextRange(length, length))
        } else if (savedQuote != null && !savedQuote.isBlank()) {
            val length = savedQuote.length
            textFieldValue.value = TextFieldValue(savedQuote, TextRange(length, length))
        }
    }

    override fun getValues(): MutableMap<Any?, Any?>? = null

    companion object {
        @JvmStatic
        fun currentText(fragment: CommentEditorFragment): String = fragment.currentText.value as String
    }
}
