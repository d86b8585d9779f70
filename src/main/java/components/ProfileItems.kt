package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import ai.zalvilix.wire.feed.ReadLaterArticle
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.SourceMapping
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks3.stateHolder
import app.devsettings.ui.DataSource
import app.enums.FeedType
import app.factory.newArticleFragment
import app.feed.sections.ReadLaterArticleItem
import app.devsettings.ui.LinksTabItem
import app.devsettings.ui.ReadLaterTab
import app.devsettings.ui.SavesTabItem
import app.executor.FeedItemList
import app.profile.feed.ArticlesTab
import app.profile.feed.Comments
import app.profile.feed.ProfileFeedTab
import app.profile.feed.TypedSourceHolder
import app.session2.LocalUserSessionLookup

/** The profile sheet's list of feed tabs (articles, comments) under its header. */
object ProfileItems {

    /**
     * A row of [items]' titles (the profile's present tabs, in order; a profile tab shows its title), the
     * first chosen; under it the chosen tab's posts where it is a post feed (the own profile's Links and Saves),
     * the articles saved to read later (Read later), a writer's articles (a writer's Articles tab, loaded when chosen;
     * a row opens its article), or the user's comments (another user's Comments tab, loaded when chosen).
     */
    @Composable
    fun ItemList(items: List<*>, modifier: Modifier = Modifier) {
        var chosen by remember(items.size) { mutableIntStateOf(0) }
        Column(modifier) {
            Row {
                items.forEachIndexed { index, item ->
                    Text(when (item) {
                        is DataSource -> stringResource(item.getTitleResId())
                        is ProfileFeedTab -> stringResource(item.titleResId)
                        is TypedSourceHolder -> stringResource(item.index)
                        else -> item.toString()
                    },
                        Modifier.selectable(index == chosen) { chosen = index }.padding(12.dp))
                }
            }
            when (val tab = items.getOrNull(chosen)) {
                is LinksTabItem -> FeedItemList(tab.feedData, true)
                is SavesTabItem -> FeedItemList(tab.feedData, true)
                is ReadLaterTab -> {
                    val saved = LocalUserSessionLookup.current.holder.articleIdsToReadLater
                    LazyColumn { items(saved) { ReadLaterArticle(it) } }
                }
                is ArticlesTab -> {
                    LaunchedEffect(tab) { tab.data.loadInitialPage() }
                    val session = LocalUserSessionLookup.current
                    val navigator = stateHolder.current
                    LazyColumn {
                        @Suppress("UNCHECKED_CAST") items(tab.data.articles.value as List<Article>) { article ->
                            ReadLaterArticleItem(article.id, true, { navigator.navigate(newArticleFragment(it, SourceMapping(FeedType.WRITER_PROFILE))) }, session)
                        }
                    }
                }
                is Comments -> {
                    LaunchedEffect(tab) { tab.data.loadInitialPage() }
                    LazyColumn { items(tab.data.getCommentItems()) { Text((it as ArticleComment).text, Modifier.padding(12.dp)) } }
                }
            }
        }
    }
}
