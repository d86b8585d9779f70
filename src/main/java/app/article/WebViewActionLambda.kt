package app.article

import actions.FragmentActions
import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.os.Bundle
import articles.ArticlesHelper
import callbacks.FragmentCallbacks
import comments.ArticleCommentsArgs
import app.enums.ContentKind
import app.enums.PromoPlacement
import app.callbacks3.BottomSheetArgs
import navigation.stateHolder
import app.article.ReaderModeOption
import app.session2.UserSessionLookup
import app.wire.util.WireUtils
import toolbar.ArticleToolbars

/**
 * Shared two-argument callback whose behaviour is chosen entirely by variant; the same class
 * serves toolbar actions and composable content.
 */
public class WebViewActionLambda(
    public val fragment: ArticleFragment,
    public val variant: Int,
) : dl.m_2(2), Function2<Any?, Any?, Any?> {

    /**
     * Variants 0–4 and 10 expect an Article and a SourceMapping, 5–9 expect a composer and an Int,
     * and any other variant takes the toolbar path; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // The casts throw if a caller passes arguments that do not match its variant.
            0, 1, 2, 3, 4, 10 -> handleToolbarAction(p1 as Article, p2 as SourceMapping)
            5, 6, 7, 8, 9 -> renderContent(p1 as h5.m_2, (p2 as Number).toInt())
            else -> handleToolbarAction(p1 as Article, p2 as SourceMapping)
        }
        return Unit
    }

    /**
     * Only variants 0–4 and 10 have their own branch here; any other variant opens the article
     * link with the "toolbar" source and ReaderModeOption.SECOND.
     */
    fun handleToolbarAction(article: Article, sourceMapping: SourceMapping) {
        val w = fragment
        when (variant) {
            4 -> {
                val navigator = w.stateHolder()
                // Set before navigate so the link post screen is presented modally.
                navigator.presentModally = true
                navigator.navigate(
                    CreateLinkPostFragment.H(PromoPlacement.WEBVIEW_TOOLBAR, article.url))
            }

            3 -> {
                val navigator = w.stateHolder()
                val commentsFragment = ArticleCommentsFragment()
                val bundle = Bundle(1)
                bundle.putParcelable("arg_args", ArticleCommentsArgs(article.articleId, false, false))
                commentsFragment.z0(bundle)
                navigator.navigate(commentsFragment)
            }

            2 -> {
                // The social gate decides which share destination opens; both receive the current
                // article URL.
                val inSocialMainGate = UserSessionLookup.requireUserSession(w).config.isInSocialMainGate
                if (inSocialMainGate) {
                    w.stateHolder().navigate(
                        WireUtils.newShareOrArticleFragment(
                            32, sourceMapping, article.articleId, "WebView",
                            w.articleUrl.value as String, false), BottomSheetArgs(false))
                } else {
                    val navigator = w.stateHolder()
                    val value = w.articleUrl.value as String
                    navigator.navigate(
                        io.sentry.hints.i_2.D(
                            article.articleId, sourceMapping, if (value.length <= 0) null else value))
                }
            }

            1 -> {
                // Without selected text this variant does nothing.
                if (ArticleFragment.selectedTextOf(w).length > 0) {
                    val navigator = w.stateHolder()
                    val highlightedText = w.articleUrl.value as String
                    val sheet = CreateHighlightBottomSheet()
                    val bundle = Bundle(2)
                    bundle.putString("article_id", article.articleId)
                    bundle.putString("highlighted_text", highlightedText)
                    sheet.z0(bundle)
                    navigator.navigate(sheet, BottomSheetArgs(true))
                }
            }

            0 -> {
                val navigator = w.stateHolder()
                val value = w.articleUrl.value as String
                // Here a whitespace-only value also becomes null, whereas variants 2 and 10 turn
                // only an empty string into null.
                navigator.navigate(
                    CommentEditorFragment.newCommentEditor(
                        ContentKind.ARTICLE, article.articleId, null,
                        if (value.isBlank()) null else value), BottomSheetArgs(true))
            }

            10 -> {
                val navigator = w.stateHolder()
                val value = w.articleUrl.value as String
                navigator.navigate(
                    WireUtils.newArticleSheet(sourceMapping, article.articleId, "WebView",
                        if (value.length > 0) value else null, false, true, false), BottomSheetArgs(false))
            }

            else -> ArticlesHelper.handleArticleLink(
                UserSessionLookup.requireUserSession(w),
                article, sourceMapping, w, "toolbar", ReaderModeOption.SECOND)
        }
    }

    /**
     * Draws the composable for variants 5–9; the other variants reach only the column layout in
     * the last branch.
     */
    fun renderContent(composer: h5.m_2, value: Int) {
        val modifier = s5.n_2.c
        val w = fragment
        // Skip recomposition when the composer reports nothing changed
        if ((value and 0xb) == 2) {
            val composerImpl = composer as h5.y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
        when (variant) {
            8 -> {
                val tldrState = kh.b_2.F0(w.pageStateFlow, composer)
                // Highlight is shown only when the web view cannot go back and there is no
                // summary-disabled message; a null article also counts as showing.
                val showHighlight = if (!w.mainWebView.isCanGoBack) {
                    w.mainWebView.article?.summaryDisabledMessage == null
                } else {
                    false
                }
                // The AI sheet is offered for every TLDR state except NONE.
                val showAiSheet = tldrState.value != TldrState.NONE
                val onCommentClicked = ArticleFragmentActions(w, 9)
                val onHighlightClicked = ArticleFragmentActions(w, 10)
                val onAddToListClicked = ArticleFragmentActions(w, 11)
                val article = w.mainWebView.article
                WebViewControls.WireWebViewToolbar(
                    showHighlight,
                    showAiSheet,
                    onCommentClicked,
                    onHighlightClicked,
                    onAddToListClicked,
                    article?.isSavedForLater ?: false,
                    ArticleFragmentActions(w, 12),
                    androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.a_2.r(modifier, 16f), w.toolbarPadding.i()),
                    0f,
                    false,
                    t1.f_2.h1(composer, -972136582, WebViewActionLambda(w, 7)),
                    composer, 0, 6, 768)
            }

            7 -> {
                val isBookmarked = w.mainWebView.isBookmarked.value as Boolean
                WebViewControls.WebViewFloatingActionButtons(
                    isBookmarked,
                    w.mainWebView.isCreatingHighlight.value as Boolean?,
                    ArticleFragmentActions(w, 13),
                    ArticleFragmentActions(w, 14),
                    0f,
                    composer, 0, 16)
            }

            6 -> {
                // The popup is composed only while text is selected, so clearing the selection
                // removes it.
                if (ArticleFragment.selectedTextOf(w).length > 0) {
                    t1.f_2.WebViewTextSelectionPopup(0, 8, composer, null,
                        ArticleFragmentActions(w, 4),
                        ArticleFragmentActions(w, 5),
                        ArticleFragmentActions(w, 6),
                        UserSessionLookup.requireUserSession(w).config.isInHighlightMainGate)
                }
            }

            5 -> {
                val article = w.mainWebView.article
                val callback = FragmentCallbacks(5, w)
                // The second argument is true exactly when the web view has no back history.
                ArticleToolbars.ArticleToolbar(article, !w.mainWebView.isCanGoBack,
                    w.toolbarFlag.value as Boolean?, callback,
                    ArticleFragmentActions(w, 0),
                    ArticleFragmentActions(w, 1),
                    ArticleFragmentActions(w, 2),
                    ArticleFragmentActions(w, 3),
                    0f, composer, 0, 256)
            }

            else -> {
                // Column layout node holding a spacer and the top bar
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-483455358)
                val columnMeasure = p4.y_2.a(p4.l_2.c, s5.a_2.H, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, columnMeasure, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                unnamed.a_2.w(0, materializer, unnamed.a_2.h(composerImpl, "composer", composerImpl),
                    composerImpl, 2058660585)
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.f(modifier, 56f), composerImpl, 6)
                val pageState = w.pageStateFlow
                val callback = FragmentActions(25, w)
                val onEvent = ArticleFragmentEvents(w, 1)
                // The same value is used for both padding calls on the top bar.
                val padding = 16f
                val topPadding = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.a_2.t(modifier, padding, 0f, 2),
                    0f, 0f, 0f, padding, 7)
                wo.a_2.WebViewTopBar(pageState, callback, onEvent, topPadding, composerImpl, 3080, 0)
                unnamed.a_2.y(composerImpl, false, true, false, false)
            }
        }
    }
}
