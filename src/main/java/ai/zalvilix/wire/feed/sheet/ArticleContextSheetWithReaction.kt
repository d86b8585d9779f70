/*
 * Builds a reaction-style context sheet for one article. onCreate reads the article id, source
 * mapping, trigger label and read-later flag from the arguments and resolves the article from the
 * session holder, so those fields must be set before Content runs. Content asks
 * buildArticleActions for the article's actions and keeps only the reaction entries named in a
 * fixed title order. It places them between share items and browser items, remembers the list per
 * session and opener, and draws it as MenuItem rows. The private helpers pass each extra item's
 * click to the shared lambda classes with a kind number.
 */
package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SourceMapping
import app.feed.sections.buildArticleActions as articleMenuActions
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import kotlin.collections.toList as asPartsOrderedMap
import components.MenuItem
import app.article.ArticleOpener
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.BundleCompat.getParcelable as getParcelableCompat
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as sheetHeader
import kotlin.lazy as cachedValue
import app.article.uiPreferences as artifactBrowser
import app.session2.LocalUserSessionLookup as LocalUserSession
import app.session2.requireUserSession as userSession
import app.feed.menu.ArticleMenuItem
import app.feed.menu.ArticleContextSheetLambda
import app.feed.menu.ArticleOpenLambda
import app.feed.menu.ArticleShareLambda
import app.article2.shareArticle
import app.session2.UserSession

class ArticleContextSheetWithReaction : WireComposeFragment() {

    internal lateinit var articleId: String
    lateinit var article : Article
    internal lateinit var source: SourceMapping
    internal lateinit var triggeredBy : String
    private var hasReadLater: Boolean = true
    /**
     * Looked up lazily on first read, which comes after onCreate has set article; the result is
     * null when the holder has no publisher for article.publisherID.
     */
    private val publisher: Publisher? by cachedValue { userSession().holder.publishers[article.publisherID] }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes a missing article_id, or a missing arguments bundle, throw here rather than
        // later.
        articleId = arguments?.getString("article_id")!!

        // Throws if the session holder does not contain the article, so the sheet can only be
        // opened for articles already in the holder.
        article = userSession().holder.articles[articleId]!!

        source = arguments?.let { getParcelableCompat(it, "source", SourceMapping::class.java) }!!

        triggeredBy = arguments?.getString("triggered_by") ?: ""

        // Bundle.getBoolean yields false for an absent key, so the field's initial true never
        // survives onCreate.
        hasReadLater = arguments?.getBoolean("has_read_later") ?: false
    }
    override fun onViewReady() {
        sheetHeader(this)?.setVisibility(8)
    }

    @Composable
    override fun Content() {
        val session = LocalUserSession.current
        val context = LocalContext.current
        val opener = remember(session, context) { ArticleOpener(session, context) }
        // Keyed on session and opener only, so the list is built once, including each item's
        // enabled flag. It is not rebuilt if the article's state changes while the sheet stays
        // composed.
        val entries = remember(session, opener) {
            val currentArticle = article
            val currentPublisher = publisher
            // The positional false, true and null fill the slots that ArticleSheet feeds from
            // has_webview_settings, has_share and quote. The aliased call is Kotlin's toList,
            // which gives a plain list to search.
            val menuItems = articleMenuActions(
                this,
                currentArticle,
                source,
                triggeredBy,
                hasReadLater,
                false,
                true,
                null
            ).asPartsOrderedMap()


            // Reaction entries in a fixed order; for a toggle pair the first title found wins.
            val predefinedOrder = arrayOf(
                arrayOf(R.string.read_later, R.string.undo_read_later),
                R.string.copy_link,
                arrayOf(R.string.like, R.string.remove_like),
                arrayOf(R.string.dislike, R.string.remove_dislike),
                R.string.mark_as_clickbait
            )
            // Any action whose title is not in predefinedOrder is dropped, and mapNotNull skips a
            // title with no matching action. For a pair such as like/remove_like, the like entry
            // is taken if present, otherwise remove_like. When titles repeat, find returns the
            // first match.
            val orderedItems = predefinedOrder.mapNotNull { predefinedId ->
                when (predefinedId) {
                    is Array<*> -> predefinedId.firstNotNullOfOrNull { predefinedIds -> menuItems.find { predefinedIds is Int && it.title == predefinedIds } }
                    else -> menuItems.find { predefinedId is Int && it.title == predefinedId }
                }
            }
            buildList {
                // Share and share-with-image always come first, ahead of the reaction entries.
                add(
                    ArticleMenuItem(
                        icon = R.drawable.share_2,
                        title = R.string.share,
                        action = { shareArticle(session, article, source, this@ArticleContextSheetWithReaction, "article_menu", ArticleContextSheetLambda(this@ArticleContextSheetWithReaction, 0)) }
                    )
                )

                add(
                    ArticleMenuItem(
                        icon = R.drawable.image,
                        title = R.string.share_with_image,
                        action = { shareArticleWithImage(this@ArticleContextSheetWithReaction) }
                    )
                )

                addAll(orderedItems)

                // Direct message is offered only when the holder reports the social main gate.
                if (session.holder.isInSocialMainGate) {
                    add(
                        ArticleMenuItem(
                            icon = R.drawable.message_square,
                            title = R.string.direct_message,
                            action = { shareArticleToChat(this@ArticleContextSheetWithReaction) }
                        )
                    )
                }

                // The in-app browser entry appears only while the preference says to use the
                // system browser, as the alternative to it.
                if (artifactBrowser(session).isUseSystemBrowser()) {
                    add(ArticleMenuItem(
                        icon = R.drawable.artifact_star,
                        title = R.string.open_in_artifact_browser,
                        action = { openInArtifactBrowser(session, this@ArticleContextSheetWithReaction, opener) }
                    ))
                }

                // Opening in an external browser is always the last entry.
                add(
                    ArticleMenuItem(
                        icon = R.drawable.chrome,
                        title = R.string.open_in_external_browser,
                        action = { openInExternalBrowser(session, this@ArticleContextSheetWithReaction, opener) }
                    )
                )
            }
        }
        Column {
            // Disabled entries are drawn at 0.6 alpha but still receive their onClick.
            for (item in entries) {
                MenuItem(
                    icon = item.icon,
                    titleRes = item.title,
                    onClick = item.action,
                    modifier = Modifier.alpha(if (item.enabled) 1.0f else 0.6f),
                )
            }
        }
    }

    /** Closes this sheet and opens the share-with-image sheet (ArticleShareLambda kind 0). */
    private fun shareArticleWithImage(sheet: ArticleContextSheetWithReaction) = ArticleShareLambda(sheet, 0).invoke(null)

    /** Closes this sheet and opens the in-app share sheet (ArticleShareLambda kind 1). */
    private fun shareArticleToChat(sheet: ArticleContextSheetWithReaction) = ArticleShareLambda(sheet, 1).invoke(null)

    /** Logs the event, closes this sheet and opens the article in the app's own web view (ArticleOpenLambda kind 0). */
    private fun openInArtifactBrowser(session: UserSession, sheet: ArticleContextSheetWithReaction, opener: ArticleOpener) =
        ArticleOpenLambda(session, sheet, opener, 0).invoke(article.url)

    /** Logs the event, opens the article's URL outside the app, marks it read and closes this sheet (ArticleOpenLambda kind 1). */
    private fun openInExternalBrowser(session: UserSession, sheet: ArticleContextSheetWithReaction, opener: ArticleOpener) =
        ArticleOpenLambda(session, sheet, opener, 1).invoke(article.url)
}
