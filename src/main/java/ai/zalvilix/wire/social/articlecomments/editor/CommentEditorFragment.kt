package ai.zalvilix.wire.social.articlecomments.editor

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.ArticleComment
import analytics.ConfigSource
import android.os.Bundle
import app.AppGraph
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.FragmentExtensions
import app.commenteditor.CommentEditorActionLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.main.ScreenRenderer
import core.LazyFactory
import core.LazyMode
import core.LazyValue
import io.ktor.utils.io.o_2
import kotlin.text.u_2
import app.ui.wrappers.ScreenRouteLambda
import runtime.ComposerHandle
import runtime.ComposerState
import runtime.DerivedStateHolder
import runtime.MutableStateHolder
import runtime.StructuralPolicy
import sheets.SheetFragments
import state.ComposeRuntime
import textinput.CommentState
import theme.WireCompose
import unnamed.Outlines
import utils.CoroutineScopes

class CommentEditorFragment : WireComposeFragment(), ConfigSource {
    override val screenName: String = "comment.editor"

    val subjectId: LazyValue = FragmentExtensions.requiredArgument(this, "subjectId")

    val editorActions: LazyValue = LazyFactory.create(LazyMode.NONE, CommentEditorActionLambda(this, 3))

    val editingCommentId: LazyValue = FragmentExtensions.optionalArgument(this, "editingCommentId")

    val quote: LazyValue = FragmentExtensions.optionalArgument(this, "quote")

    val isSending: MutableStateHolder

    val textFieldValue: MutableStateHolder

    val currentText: DerivedStateHolder

    init {
        val sending = false
        val policy = StructuralPolicy.INSTANCE
        isSending = ComposeRuntime.mutableStateOf(sending, policy)
        textFieldValue = ComposeRuntime.mutableStateOf(CommentState("", 0L, 6), policy)
        // Recomputed from the state it reads, so callers always see text matching the latest field
        // value.
        currentText = ComposeRuntime.derivedStateOf(CommentEditorActionLambda(this, 2))
    }

    override fun onViewReady() {
        // Sheet tweaks only apply when the fragment is hosted in a bottom sheet; otherwise they
        // are skipped.
        val behavior: BottomSheetBehavior<*>? = SheetFragments.bottomSheetBehavior(this)
        if (behavior != null) {
            behavior.J(o_2.e1())
            behavior.J = true
        }
        val controller = SheetFragments.sheetController(this)
        if (controller != null) {
            // 8 is View.GONE, so the button is hidden and takes no space.
            controller.setButtonVisibility(8)
        }
    }

    override fun Content(composer: ComposerHandle, changed: Int) {
        val composerState = composer as ComposerState
        composerState.startRestartGroup(1258549485)
        WireCompose.render(
            false,
            null,
            false,
            composableLambda(composerState, -1153431133, true, ScreenRenderer(28, this)),
            composerState,
            3072,
            7,
        )
        val updateScope = composerState.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = ScreenRouteLambda(this, changed, 15)
        }
    }

    /**
     * The key includes subjectId, so each subject keeps its own quote draft.
     */
    fun quoteCommentKey(): String = Outlines.join(subjectId.value as String, "_new_quote_comment")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The empty-string default means a missing draft is never null here.
        val savedQuote: String? = AppGraph.from(this).preferences().getString(quoteCommentKey(), "")
        val editingId = editingCommentId.value as String?
        val comment: ArticleComment? =
            if (editingId != null) {
                // A comment missing from the store yields null, and the editor then falls back to
                // the saved draft.
                AppGraph.from(this).store.articleComments.byId[editingId] as ArticleComment?
            } else {
                null
            }

        // An edited comment wins over a saved quote draft; the cursor goes to the end of the text.
        if (comment != null) {
            val text = comment.text
            val length = text.length
            // For "hello" the collapsed range is 5..5.
            textFieldValue.value = CommentState(text, CoroutineScopes.textRange(length, length), 4)
        } else if (savedQuote != null && !u_2.j(savedQuote)) {
            val length = savedQuote.length
            textFieldValue.value = CommentState(savedQuote, CoroutineScopes.textRange(length, length), 4)
        }
    }

    override val screenProperties: Map<*, *>?
        get() = null

    companion object {
        @JvmStatic
        fun currentText(fragment: CommentEditorFragment): String = fragment.currentText.value as String
    }
}
