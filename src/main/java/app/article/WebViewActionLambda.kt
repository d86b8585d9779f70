/*
 * A two-argument function object bound to an article fragment, whose integer variant selects its
 * behavior. Variants 5 through 9 take a Composer and an int and render Compose UI. Every other
 * variant takes an Article and a SourceMapping and navigates to a screen or sheet. Rendered
 * controls wire their buttons to ArticleActionHandler instances with fixed codes, and variant 8
 * nests a variant-7 instance for its floating buttons. Each call returns Unit.
 */
package app.article

import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.os.Bundle
import app.article2.shareArticle
import app.callbacks3.createNavigator
import app.comments.ArticleCommentsScreenArgs as ArticleCommentsArgs
import app.compat.composeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.enums.ContentKind
import app.enums.PromoPlacement
import app.callbacks3.BottomSheetArgs
import app.article.ReaderModeOption
import app.session2.UserSessionLookup
import app.wire.util.WireUtils
import app.usercontent.ScreenActionCallback

/**
 * Declared with arity 2 so it can stand in for any two-parameter function; fragment supplies all
 * state and navigation.
 */
public class WebViewActionLambda(
    public val fragment: ArticleFragment,
    public val variant: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The branch is chosen before any cast, so arguments must match the variant's path, or the
     * cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0, 1, 2, 3, 4, 10 -> handleToolbarAction(p1 as Article, p2 as SourceMapping)
            // The second argument carries Compose change bits as a Number, narrowed to Int for the
            // skip check.
            5, 6, 7, 8, 9 -> renderContent(p1 as Composer, (p2 as Number).toInt())
            else -> handleToolbarAction(p1 as Article, p2 as SourceMapping)
        }
        return Unit
    }

    /**
     * Opens the destination for the variant's toolbar action, built from the article, the source
     * mapping and the fragment's articleUrl value; variants outside 0 to 10 end in shareArticle
     * with the toolbar source.
     */
    fun handleToolbarAction(article: Article, sourceMapping: SourceMapping) {
        val w = fragment
        when (variant) {
            4 -> {
                // Presented modally, with the article URL and the WEBVIEW_TOOLBAR placement.
                val navigator = createNavigator(w)
                navigator.presentModally = true
                navigator.navigate(
                    CreateLinkPostFragment.newInstance(PromoPlacement.WEBVIEW_TOOLBAR, article.url))
            }

            3 -> {
                val navigator = createNavigator(w)
                val commentsFragment = ArticleCommentsFragment()
                val bundle = Bundle(1)
                // The arguments go under arg_args with both boolean flags false; Bundle(1) is
                // sized for that single entry.
                bundle.putParcelable("arg_args", ArticleCommentsArgs(article.id, false, false))
                commentsFragment.arguments = bundle
                navigator.navigate(commentsFragment)
            }

            2 -> {
                // The social gate decides which share destination opens; both receive the page's
                // selected text.
                val inSocialMainGate = UserSessionLookup.requireUserSession(w).holder.isInSocialMainGate
                if (inSocialMainGate) {
                    createNavigator(w).navigate(
                        WireUtils.newShareOrArticleFragment(
                            sourceMapping, article.id, "WebView",
                            w.articleUrl.value as String, false), BottomSheetArgs(false))
                } else {
                    val navigator = createNavigator(w)
                    val value = w.articleUrl.value as String
                    // An empty articleUrl value is passed as null instead of an empty string.
                    navigator.navigate(
                        ShareArticleImageFragment.newInstance(
                            article.id, sourceMapping, if (value.length <= 0) null else value))
                }
            }

            1 -> {
                // Does nothing unless text is selected; the sheet then gets the article id and the
                // articleUrl value under highlighted_text.
                if (ArticleFragment.selectedTextOf(w).length > 0) {
                    val navigator = createNavigator(w)
                    val highlightedText = w.articleUrl.value as String
                    val sheet = CreateHighlightBottomSheet()
                    val bundle = Bundle(2)
                    bundle.putString("article_id", article.id)
                    bundle.putString("highlighted_text", highlightedText)
                    sheet.arguments = bundle
                    navigator.navigate(sheet, BottomSheetArgs(true))
                }
            }

            0 -> {
                val navigator = createNavigator(w)
                val value = w.articleUrl.value as String
                // Uses isBlank, unlike the length checks in variants 2 and 10, so a
                // whitespace-only value such as three spaces also becomes null.
                navigator.navigate(
                    app.factory.newCommentEditor(
                        ContentKind.ARTICLE, article.id, null,
                        if (value.isBlank()) null else value), BottomSheetArgs(true))
            }

            10 -> {
                val navigator = createNavigator(w)
                val value = w.articleUrl.value as String
                // Empty values become null; the three trailing flags are false, true, false.
                navigator.navigate(
                    WireUtils.newArticleSheet(sourceMapping, article.id, "WebView",
                        if (value.length > 0) value else null, false, true, false), BottomSheetArgs(false))
            }

            else -> shareArticle(
                UserSessionLookup.requireUserSession(w),
                article, sourceMapping, w, "toolbar") { ReaderModeOption.SECOND }
        }
    }

    /**
     * Draws the UI for variants 5 to 9 in the given composer, returning early when Compose allows
     * skipping.
     */
    fun renderContent(composer: Composer, value: Int) {
        val modifier = Modifier
        val w = fragment
        // Skip recomposition when the composer reports nothing changed
        if ((value and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (variant) {
            8 -> {
                val tldrState = w.pageStateFlow
                // Shown only when the web view cannot go back and the article has no
                // summaryDisabledMessage; a null article also yields true.
                val showHighlight = if (!w.mainWebView.isCanGoBack) {
                    w.mainWebView.article?.summaryDisabledMessage == null
                } else {
                    false
                }
                // Any state other than TldrState.NONE, such as a TldrShowing, marks the AI sheet
                // as shown.
                val showAiSheet = tldrState.value != TldrState.NONE
                val onCommentClicked = ArticleActionHandler(w, 9)::performAction
                val onHighlightClicked = ArticleActionHandler(w, 10)::performAction
                val onAddToListClicked = ArticleActionHandler(w, 11)::performAction
                val article = w.mainWebView.article
                // Opacity follows scrollFraction, and the trailing content invokes a variant-7
                // instance with change bits 0, so that nested call never skips.
                composer.composeIn { ArticleToolbar(
                    showHighlight,
                    showAiSheet,
                    onCommentClicked,
                    onHighlightClicked,
                    onAddToListClicked,
                    article?.isSavedForLater ?: false,
                    ArticleActionHandler(w, 12)::performAction,
                    modifier.padding(16.dp).alpha(w.scrollFraction.floatValue),
                ) { WebViewActionLambda(w, 7).invoke(currentComposer, 0) } }
            }

            7 -> {
                // Both flags are cast from the web view's state holders; the creating-highlight
                // flag may be null.
                val isBookmarked = w.mainWebView.isBookmarked.value as Boolean
                composer.composeIn { WebViewControls.WebViewFloatingActionButtons(
                    isBookmarked,
                    w.mainWebView.isCreatingHighlight.value as Boolean?,
                    ArticleActionHandler(w, 13)::performAction,
                    ArticleActionHandler(w, 14)::performAction,
                    0f) }
            }

            6 -> {
                // The popup is composed only while text is selected, with handler codes 4 to 6 and
                // the highlight gate flag.
                if (ArticleFragment.selectedTextOf(w).length > 0) {
                    composer.composeIn { WebViewControls.WebViewTextSelectionPopup(
                        ArticleActionHandler(w, 4)::performAction,
                        ArticleActionHandler(w, 5)::performAction,
                        ArticleActionHandler(w, 6)::performAction,
                        UserSessionLookup.requireUserSession(w).holder.isInHighlightMainGate) }
                }
            }

            5 -> {
                val article = w.mainWebView.article
                val callback = ScreenActionCallback(5, w)
                // Back-navigation availability is inverted before being passed, and handler codes
                // 0 to 3 wire the toolbar buttons.
                composer.composeIn { ArticleToolbars.ArticleToolbar(article, !w.mainWebView.isCanGoBack,
                    w.isReaderViewEnabled.value as Boolean?, callback,
                    ArticleActionHandler(w, 0)::performAction,
                    ArticleActionHandler(w, 1)::performAction,
                    ArticleActionHandler(w, 2)::performAction,
                    ArticleActionHandler(w, 3)::performAction,
                    0f) }
            }

            else -> {
                // Column layout node holding a spacer and the top bar
                val composerImpl = composer
                composerImpl.composeIn { Column(modifier) {
                // Reached by variant 9; a 56 dp spacer comes before the top bar in the column.
                Spacer(modifier.height(56.dp))
                val pageState = w.pageStateFlow
                // The top bar's callback replaces the page state with ReaderModeOption.FIRST, and
                // code 9 matches onCommentClicked in variant 8.
                val callback = { w.pageStateFlow.value = ReaderModeOption.FIRST }
                val onEvent = ArticleActionHandler(w, 9)::performAction
                val padding = 16f
                // Padding of 16 dp goes on the left, right and bottom, none on top.
                val topPadding = modifier.padding(horizontal = padding.dp).padding(bottom = padding.dp)
                WebViewTopBar(pageState, callback, onEvent, topPadding)
                } }
            }
        }
    }
}
