/*
 * Packs several unrelated one-argument callbacks into one class: a constructor fixes [kind] and
 * stores up to five captured values, and [invoke] casts its argument according to [kind] and
 * forwards it. Kinds 0 and 1 handle entered text through [handleText], kinds 2 to 4 fill a lazy
 * list through [populateList], kind 6 draws a text cursor inline, and kind 5 and every other kind
 * run [startEffect] as a disposable effect. Each path casts the stored fields to the types its
 * kind expects, so a value in the wrong slot or a wrong kind throws ClassCastException.
 */
package app.share

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.threads.ThreadFragment
import android.content.Intent
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import commentlist.CommentItemKey
import commentlist.CommentListComposables
import comments.CommentInteractions
import comments.CommentsState
import comments.SendCommentCoroutine
import composables.ContentLambda
import composer.CommentComposerState
import composer.CommentReplyState
import effects.DisposeAction
import focus.FocusController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.IndexedLambda
import listitems.IndexedItemLambda
import listitems.IndexedKeyLambda
import popup.PopupSettings
import popup.PopupView
import providers.ValueProvider
import refs.EntryHolder
import registry.StateRegistry
import rowitems.RowContentType
import rowitems.RowItemContent
import saver.StateSaver
import session.requireUserSession
import sharing.createShareTargetPendingIntent
import textfield.CursorDefaults
import textfield.TextFieldLayoutState
import thread.ThreadComposables
import thread.ThreadItemContent
import thread.ThreadItemKey
import tracking.analyticsLogger
import unit.Direction

/**
 * One-argument action whose behaviour is chosen by [kind]; the captured values are held in
 * [first] to [fifth] and their meaning depends on [kind].
 */
class ShareAndCommentsAction : (Any?) -> Any? {
    /**
     * Picks the branch in every method; the typed constructors set 4, 5 or 7, and the general one
     * sets any value.
     */
    val kind: Int
    /**
     * The slot each value lands in is fixed per kind, not by parameter order, and each method
     * casts the same slots back.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        popup: PopupView,
        onDismissRequest: () -> Unit,
        settings: PopupSettings,
        testTag: String,
        direction: Direction,
    ) {
        // Popup kind: the dismiss callback goes to [fifth], the settings to [second], the test tag
        // to [fourth] and the direction to [third], which is where the popup branch of
        // [startEffect] reads them.
        kind = 7
        first = popup
        fifth = onDismissRequest
        second = settings
        fourth = testTag
        third = direction
    }

    /**
     * Stores the values exactly as given; kinds without a typed constructor, such as 0 to 3 and 6,
     * can only be built here.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        state: CommentsState,
        details: Function2<*, *, *>,
        header: Function2<*, *, *>,
        interactions: CommentInteractions,
        articleId: String,
    ) {
        // Comments list: [populateList] reads the state from [first], the two header lambdas from
        // [second] and [third], the article id from [fourth] and the interactions from [fifth].
        kind = 4
        first = state
        second = details
        third = header
        fifth = interactions
        fourth = articleId
    }

    constructor(
        holder: EntryHolder,
        registry: StateRegistry,
        key: String,
        saver: StateSaver,
        state: MutableState<*>,
    ) {
        // Saveable state: the key goes to [fourth] and the saver to [third], the reverse of their
        // parameter order, matching what [startEffect] reads.
        kind = 5
        first = holder
        second = registry
        fourth = key
        third = saver
        fifth = state
    }

    /**
     * For kind 5 registers the state with the registry under its key; for any other kind treats
     * [first] as a popup view and attaches it. Each branch returns a dispose action built from the
     * object it set up.
     */
    fun startEffect(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            5 -> {
                val holder = first as EntryHolder
                val registry = second as StateRegistry
                val key = fourth as String
                val saver = third as StateSaver
                val state = fifth as State<*>
                // The registry's returned entry is kept in the holder, and the same holder is
                // handed to the returned action.
                holder.entry = registry.register(key, saver, ValueProvider(17, state))
                return DisposeAction(10, holder)
            }
            else -> {
                val popup = first as PopupView
                val params = popup.windowLayoutParams
                // The popup is added to the window manager with its own layout params first; only
                // then are its dismiss callback, settings, test tag and direction applied.
                popup.windowManager.addView(popup, params)
                @Suppress("UNCHECKED_CAST")
                popup.updateParameters(
                    fifth as () -> Unit,
                    second as PopupSettings,
                    fourth as String,
                    third as Direction,
                )
                return DisposeAction(20, popup)
            }
        }
    }

    /**
     * Kind 0 shares text through a chooser, and kind 1 or any other kind sends it as a comment.
     */
    fun handleText(text: String) {
        when (kind) {
            0 -> {
                val intent = Intent()
                val article = second as Article
                intent.action = Intent.ACTION_SEND
                // The shared text is the article title, a newline, then the entered text, so title
                // "News" and text "look" give "News\nlook".
                intent.putExtra(Intent.EXTRA_TEXT, article.title + "\n" + text)
                intent.type = "text/plain"
                val fragment = first as Fragment
                val context = fragment.requireContext()
                val source = third as SourceMapping
                val triggeredBy = fourth as String
                // The chooser has no title, and its intent sender is built from the article id,
                // source and trigger, which the platform uses to report the chosen target.
                fragment.startActivity(
                    Intent.createChooser(
                        intent,
                        null,
                        createShareTargetPendingIntent(context, article.id, source, triggeredBy).intentSender,
                    )
                )
                // The stored callback runs as soon as the chooser is started, without waiting for
                // a choice.
                @Suppress("UNCHECKED_CAST")
                (fifth as () -> Any?).invoke()
            }
            else -> {
                val fragment = first as ArticleCommentsFragment
                // The event name is the fragment's screen name followed by ".send_comment"; for
                // example, text "hi" is logged with text_length 2.
                val logger = analyticsLogger(requireUserSession(fragment))
                val eventName = fragment.screenName + ".send_comment"
                logger.log(mapOf("text" to text, "text_length" to text.length), eventName)
                // Logging happens before the send coroutine is launched in the stored scope, so
                // the event is recorded even if sending later fails.
                @Suppress("UNCHECKED_CAST")
                (second as CoroutineScope).launch(
                    block = SendCommentCoroutine(
                        third as CommentComposerState,
                        fragment,
                        text,
                        fourth as CommentReplyState,
                        fifth as MutableState<*>,
                        null,
                    )
                )
            }
        }
    }

    /**
     * Kind 2 lists a thread's visible items, kind 3 a plain row list, and any other kind the
     * article details, header and comments.
     */
    fun populateList(scope: LazyListScope) {
        when (kind) {
            2 -> {
                val fragment = first as ThreadFragment
                val items = fragment.visibleItems()
                val itemKey = ThreadItemKey.instance
                val view = second as View
                val coroutineScope = third as CoroutineScope
                val listState = fourth as LazyListState
                val focusController = fifth as FocusController
                val size = items.size
                val key = IndexedKeyLambda(11, items, itemKey)
                val contentType = IndexedLambda(13, items)
                val content = composableLambdaInstance(
                    -1091073711,
                    true,
                    ThreadItemContent(items, fragment, view, coroutineScope, listState, focusController),
                )
                // Adds one entry per visible item, with keys and content types taken by index from
                // the same list the content lambda reads.
                scope.items(size, key, contentType, content)
                // A single loading entry is appended after the items while the fragment reports
                // that it is loading more.
                if (fragment.isLoadingMore.value as Boolean) {
                    scope.item(content = ThreadComposables.loadingItem)
                }
            }
            3 -> {
                val items = first as List<*>
                val onFirst = second as Function1<*, *>
                val onSecond = third as Function1<*, *>
                val onThird = fourth as Function1<*, *>
                val onFourth = fifth as Function1<*, *>
                val contentTypeOf = RowContentType.instance
                val size = items.size
                val contentType = ListContentTypeLambda(21, items, contentTypeOf)
                val content = composableLambdaInstance(
                    -632812321,
                    true,
                    RowItemContent(items, onFirst, onSecond, onThird, onFourth),
                )
                // With no key lambda the rows are keyed by position, while content types still
                // come from each item.
                scope.items(size, null, contentType, content)
            }
            else -> {
                val details = composableLambdaInstance(-1387312230, true, ContentLambda(3, second as Function2<*, *, *>))
                // Two fixed entries come first, "details" with content type 0 and
                // "comments_header" with 1, so comments start at index 2.
                scope.item("details", 0, details)
                scope.item(
                    "comments_header",
                    1,
                    composableLambdaInstance(-285152175, true, ContentLambda(4, third as Function2<*, *, *>)),
                )
                val state = first as CommentsState
                // The comments are read once when the list is built; an empty list leaves just the
                // two fixed entries and possibly the loading entry.
                val comments = state.comments.value as List<*>
                val itemKey = CommentItemKey.instance
                val interactions = fifth as CommentInteractions
                val articleId = fourth as String
                scope.items(
                    comments.size,
                    IndexedKeyLambda(13, comments, itemKey),
                    IndexedLambda(16, comments),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        IndexedItemLambda(comments, interactions, articleId, 11),
                    ),
                )
                // One loading entry follows the comments while either a refresh or a page load is
                // running.
                if (state.isRefreshing() || state.isLoadingMore()) {
                    scope.item(content = CommentListComposables.loadingItem)
                }
            }
        }
    }

    /**
     * Text and list kinds return Unit, while kind 5 and every kind above 6 return the dispose
     * result from [startEffect].
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                handleText(arg as String)
                return Unit
            }
            1 -> {
                handleText(arg as String)
                return Unit
            }
            2 -> {
                populateList(arg as LazyListScope)
                return Unit
            }
            3 -> {
                populateList(arg as LazyListScope)
                return Unit
            }
            4 -> {
                populateList(arg as LazyListScope)
                return Unit
            }
            5 -> return startEffect(arg as DisposableEffectScope)
            6 -> {
                // Kind 6 draws a text cursor over the content.
                val drawScope = arg as ContentDrawScope
                // The content is drawn first so the cursor line is painted on top of it.
                drawScope.drawContent()
                // Alpha comes from the animatable, clamped to 0..1, and at 0 nothing is drawn.
                val alpha = ((first as Animatable<*, *>).value as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (alpha != 0.0f) {
                    val offsetMapping = second as OffsetMapping
                    val selectionStart = (third as TextFieldValue).selection.start
                    // The selection start is an offset in the raw text, so it is mapped into the
                    // transformed text the layout was built from.
                    val cursorOffset = offsetMapping.originalToTransformed(selectionStart)
                    // Without a layout result the cursor rect is all zeros, which gives a
                    // zero-length line near the left edge.
                    val cursorRect = (fourth as TextFieldLayoutState).layoutResult?.value?.getCursorRect(cursorOffset)
                        ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    val cursorWidth = with(drawScope) { CursorDefaults.thickness.toPx() }
                    // The line sits half a width right of the rect's left edge, capped at the draw
                    // width minus half; with a 2px cursor, left 99.5 and width 100, x becomes 99.
                    val halfWidth = cursorWidth / 2
                    // Keep the whole cursor line inside the drawing area.
                    val cursorX = (cursorRect.left + halfWidth).coerceAtMost(drawScope.size.width - halfWidth)
                    drawScope.drawLine(
                        fifth as Brush,
                        Offset(cursorX, cursorRect.top),
                        Offset(cursorX, cursorRect.bottom),
                        strokeWidth = cursorWidth,
                        alpha = alpha,
                    )
                }
                return Unit
            }
            else -> return startEffect(arg as DisposableEffectScope)
        }
    }
}
