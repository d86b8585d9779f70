package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SourceMapping
import actions.articleMenuActions
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import collectionutils.asPartsOrderedMap
import components.MenuItem
import io.ktor.utils.io.T0
import androidx.core.os.BundleCompat.getParcelable as getParcelableCompat
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as sheetHeader
import kotlin.lazy as cachedValue
import uiutils.artifactBrowser
import usersession.LocalUserSession
import app.session2.requireUserSession as userSession
import app.feed.menu.ArticleMenuItem

/**
 * Shows share actions, a fixed subset of the article menu actions, then browser and chat entries.
 * Menu actions missing from predefinedOrder never appear here.
 */
class ArticleContextSheetWithReaction : WireComposeFragment() {

    private lateinit var articleId: String
    lateinit var article : Article
    private lateinit var source: SourceMapping
    private lateinit var triggeredBy : String
    private var hasReadLater: Boolean = true
    /**
     * Reads article, so it is only valid after onCreate has set it. It is null when the publisher
     * id has no entry in the feature flags.
     */
    private val publisher: Publisher? by cachedValue { userSession().holder.publishers[article.publisherID] }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws on create if "article_id" is missing.
        articleId = arguments?.getString("article_id")!!

        // The article must already be in the session's article map, or onCreate throws.
        article = userSession().holder.articles[articleId]!!

        // "source" is required; a missing parcel throws here.
        source = arguments?.let { getParcelableCompat(it, "source", SourceMapping::class.java) }!!

        // An absent "triggered_by" becomes an empty string.
        triggeredBy = arguments?.getString("triggered_by") ?: ""

        hasReadLater = arguments?.getBoolean("has_read_later") ?: false
    }
    override fun onViewReady() {
        // 8 is View.GONE, so this sheet shows no header.
        sheetHeader(this)?.setVisibility(8)
    }

    @Composable
    override fun Content() {
        val session = LocalUserSession.current
        val opener = T0()
        val entries = remember(session, opener) {
            val currentArticle = article
            val currentPublisher = publisher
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
            // Entries whose titles have no matching menu action are dropped, so the list may be
            // shorter than predefinedOrder.
            val orderedItems = predefinedOrder.mapNotNull { predefinedId ->
                when (predefinedId) {
                    is Array<*> -> predefinedId.firstNotNullOfOrNull { predefinedIds -> menuItems.find { predefinedIds is Int && it.title == predefinedIds } }
                    else -> menuItems.find { predefinedId is Int && it.title == predefinedId }
                }
            }
            // Final order: share, share with image, reactions, then the optional chat and artifact
            // browser entries, and the external browser always last.
            buildList {
                add(
                    ArticleMenuItem(
                        icon = R.drawable.share_2,
                        title = R.string.share,
                        action = { shareArticle(this@ArticleContextSheetWithReaction, session) }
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

                // Direct message is offered only inside the social gate.
                if (session.featureFlags.isInSocialMainGate) {
                    add(
                        ArticleMenuItem(
                            icon = R.drawable.message_square,
                            title = R.string.direct_message,
                            action = { shareArticleToChat(this@ArticleContextSheetWithReaction) }
                        )
                    )
                }

                // Skipped when the artifact browser reports it is unavailable.
                if (artifactBrowser(session).isAvailable()) {
                    add(ArticleMenuItem(
                        icon = R.drawable.artifact_star,
                        title = R.string.open_in_artifact_browser,
                        action = { openInArtifactBrowser(session, this@ArticleContextSheetWithReaction, opener) }
                    ))
                }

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
}
