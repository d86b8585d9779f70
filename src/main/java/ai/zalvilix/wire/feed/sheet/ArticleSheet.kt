/*
 * Shows the standard article menu sheet: one row per author linking to that writer's profile,
 * followed by the actions buildArticleActions returns, in that order. onCreate reads the article
 * id, source, trigger and three flags from the arguments and resolves the article from the session
 * holder. Content passes these, plus an optional quote, straight to buildArticleActions on each
 * composition, with no filtering or reordering.
 */
package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.SourceMapping
import app.feed.sections.buildArticleActions as articleMenuActions
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import components.MenuItem
import app.ui.widgets.Avatar as RemoteImage
import app.ui.widgets.AvatarSize
import app.factory.newProfileSheetForWriter
import app.callbacks3.createNavigator
import app.callbacks3.NavigationOptions
import androidx.compose.ui.res.colorResource as colorResourceOf
import androidx.core.os.BundleCompat.getParcelable as getParcelableCompat
import androidx.compose.ui.res.stringResource as stringResourceOf
import app.ui2.rippleClickable as clickableItem
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as sheetHeader
import kotlin.lazy as cachedValue
import androidx.compose.material3.Text as StyledText
import app.ui.layout.rowPadding as itemPadding
import app.session2.requireUserSession as userSession

class ArticleSheet : WireComposeFragment() {

    // region Arguments
        private lateinit var articleId: String

        /**
         * Set in onCreate from the session holder; the lazy publisher lookup below depends on it.
         */
        private lateinit var article: Article
        private lateinit var source: SourceMapping
        private lateinit var triggeredBy: String

        private var hasWebviewSettings: Boolean = false
        private var hasShare: Boolean = true

        private var hasReadLater: Boolean = true

        //Publisher
        private val publisher: Publisher? by cachedValue { userSession().holder.publishers[article.publisherID] }

        // Quote
        private val quote: String? by cachedValue { arguments?.getString("quote") }
    // endregion Arguments
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A missing bundle, article_id or source argument, or an article not in the holder, throws
        // through the !! in the lines below.
        articleId = arguments?.getString("article_id")!!

        article = userSession().holder.articles[articleId]!!

        source = arguments?.let { getParcelableCompat(it, "source", SourceMapping::class.java) }!!

        triggeredBy = arguments?.getString("triggered_by") ?: ""

        // Absent keys read as false here, so read-later and webview settings are off unless the
        // caller sets them.
        hasReadLater = arguments?.getBoolean("has_read_later") ?: false

        hasWebviewSettings = arguments?.getBoolean("has_webview_settings") ?: false
        // has_share instead defaults to true, so sharing stays on unless the caller passes false.
        hasShare = arguments?.getBoolean("has_share", true) ?: true
    }

    override fun onViewReady() {
        sheetHeader(this)?.setVisibility(8)
    }

    @Composable
    override fun Content() {
        val currentArticle = article
        val currentPublisher = publisher
        // Not wrapped in remember, so the actions are rebuilt on every recomposition; quote is
        // read lazily from the arguments and is null when absent.
        val menuItems = articleMenuActions(
            this,
            currentArticle,
            source,
            triggeredBy,
            hasReadLater,
            hasWebviewSettings,
            hasShare,
            quote
        )

        Column {
            // Authors come first; with no authors the sheet shows only the actions.
            for (author in article.authors) {
                AuthorItem(
                    writer = author
                )
            }

            // Disabled actions are dimmed to 0.6 alpha but keep their onClick.
            for (item in menuItems) {
                MenuItem(
                    icon = item.icon,
                    titleRes = item.title,
                    onClick = item.action,
                    modifier = Modifier.alpha(if (item.enabled) 1.0f else 0.6f),
                )
            }
        }
    }

    @Composable
    fun AuthorItem(writer: Author) {
        // Tapping the 56dp row pushes the profile sheet for the writer's id through this sheet's
        // navigator.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableItem(onClick = { createNavigator(this@ArticleSheet).push(newProfileSheetForWriter(writer.id), NavigationOptions(true)) })
                .height(56.dp)
                .itemPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(writer.profileSmallURL, AvatarSize.Small, Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            // The view_writer string is formatted with the writer's name.
            StyledText(
                stringResourceOf(R.string.view_writer, writer.name),
                color = colorResourceOf(R.color.gray_1)
            )
        }
    }
}
