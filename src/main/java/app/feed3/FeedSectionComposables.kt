package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.UserContentPostSection
import ai.zalvilix.wire.models.WritersSection
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.CompositeStyle
import app.session2.UserSession
import ai.zalvilix.wire.models.SportsTicker as SportsTickerData

// The feed sections ArticleFeedAdapter draws in its Compose rows: each shows its section's title and
// items as plain rows; taps go to the feed delegate's matching callback.

/** A section title line. */
@Composable
private fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp))
}

/** One tappable item line of a section. */
@Composable
private fun SectionLine(text: String, onClick: (() -> Unit)? = null) {
    val modifier = Modifier.fillMaxWidth()
    Text(text, modifier = (if (onClick != null) modifier.clickable { onClick() } else modifier).padding(16.dp, 8.dp))
}

/** The price ticker row: one line per symbol with its price and change. */
@Composable
fun StockTickerSection(item: PriceTickerViewModel) {
    Column { item.ticker.symbols.forEach { SectionLine("${it.title} ${it.price} ${it.change}") } }
}

/** The sports ticker row: one line per score. */
@Composable
fun SportsTicker(section: SportsTickerData) {
    Column { section.scores.forEach { SectionLine(it.toString()) } }
}

/** A content marker row: no content of its own. */
@Composable
fun ContentMarkerRow(item: ContentMarker) {
}

/** The feed's empty state; tapping it asks the delegate to refresh. */
@Composable
fun EmptyFeed(feedComponentType: FeedGetState, feedDelegate: CompositeStyle) {
    SectionLine(stringResource(R.string.empty_feed_no_results)) { feedDelegate.run() }
}

/** The empty state of a feed with no subscriptions; tapping it opens the upgrade upsell. */
@Composable
fun EmptySubscriptions(feedDelegate: CompositeStyle) {
    SectionLine(stringResource(R.string.empty_subscriptions)) { feedDelegate.dismiss() }
}

/** A section header: its title. */
@Composable
fun SectionHeader(item: SectionHeaderViewModel) {
    SectionTitle(item.title)
}

/** A section footer: its title opens the section's more link. */
@Composable
fun SectionFooter(item: SectionFooterViewModel, holder: DelegatingComposeViewHolder) {
    SectionLine(item.title) { holder.delegate.submitQuery(item.moreLink) }
}

/** A card section: title and subtitle; a tap runs the card's action. */
@Composable
fun ContentPanel(item: CardSectionViewModel, onAction: () -> Any?) {
    Column(Modifier.fillMaxWidth().clickable { onAction() }) {
        SectionTitle(item.cardSection.title)
        SectionLine(item.cardSection.subtitle)
    }
}

/** The trending section: its title and one line per article, a tap opens the article. */
@Composable
fun TrendingArticlesList(section: TrendingViewModel, delegate: CompositeStyle, seenItemViewHolder: ArticleImpressionView2) {
    Column {
        SectionTitle(section.title)
        section.articles.forEach { SectionLine(it.title) { delegate.saveSource(it.articleId, section.tracking.source) } }
    }
}

/** The related-articles chain under an article: one line per article, a tap opens it. */
@Composable
fun ChainingSection(item: ChainingViewModel, delegate: CompositeStyle, holder: ArticleImpressionView) {
    Column { item.articles.forEach { SectionLine(it.title) { delegate.saveSource(it.id, item.tracking.source) } } }
}

/** The headline clusters: the title and one line per cluster, a tap opens the cluster and reports the hscroll interaction. */
@Composable
fun ArticlesCluster(item: HeadlineViewModel, delegate: CompositeStyle, holder: ArticleViewHolder) {
    Column {
        SectionTitle(item.title)
        item.clusters.forEachIndexed { i, it -> SectionLine(it.title) { HeadlineClusterAction(delegate, it, holder, i).invoke() } }
    }
}

/** The import-contacts section: its title. */
@Composable
fun ImportContactsFeedSection(item: ContactsSectionModel, delegate: CompositeStyle, holder: ContactsImpressionTracker) {
    SectionTitle(item.section.title)
}

/** The topic trainer card: its title. */
@Composable
fun MarketingCard(item: TopicTrainerCardViewModel, holder: SeenTrackingHolder) {
    SectionTitle(item.section.title)
}

/** The topic carousel trainer card: its title. */
@Composable
fun TopicCarouselCard(item: TopicCarouselTrainerViewModel, holder: SeenTrackingViewHolder) {
    SectionTitle(item.section.title)
}

/** The reading stats section. */
@Composable
fun GameStatsSection(item: GameStatsSectionViewModel, fragment: WireFragment, holder: SeenWithExtrasViewHolder) {
    SectionTitle(stringResource(R.string.reading_stats_title))
}

/** The writers to follow: the title and one line per writer. */
@Composable
fun FollowWritersCarousel(section: WritersSection, fragment: WireFragment, holder: SeenTrackedItemViewHolder) {
    Column {
        SectionTitle(section.title)
        section.writers.forEach { SectionLine(it.toString()) }
    }
}

/** The comments section under an article: the comment count; a tap opens the comments. */
@Composable
fun CommentsSection(holder: ComposeViewHolder2, item: CommentsSectionViewModel, fragment: WireFragment, delegate: CompositeStyle) {
    SectionLine(stringResource(R.string.comments_section_count, item.totalCommentsCount)) { delegate.select(item.articleId) }
}

/** The weather card: place, current, low and high temperatures. */
@Composable
fun WeatherSection(fragment: WireFragment, holder: ComposeViewHolder, item: WeatherSectionViewModel) {
    Column {
        SectionTitle(item.weather.location)
        SectionLine("${item.weather.currentTemperture}° (${item.weather.minTemperture}° / ${item.weather.maxTemperture}°)")
    }
}

/** The posts-you-may-like carousel: its title. */
@Composable
fun PostsYouMayLikeCarousel(holder: PostViewTracker, fragment: WireFragment, sourceMapping: SourceMapping, section: UserContentPostSection) {
    SectionTitle(section.title)
}

/** The post upsell shown after an article was read. */
@Composable
fun PostsUpsellAfterReadStateUi(item: PostUpsellAfterReadState, fragment: WireFragment, holder: ReadLinksPromoTracker) {
    SectionLine(stringResource(R.string.post_upsell_after_read))
}

/** The ideas tray: one line per challenge. */
@Composable
fun IdeaTrayUi(model: IdeasTraySectionViewModel, userSession: UserSession, fragment: WireFragment) {
    Column { model.challenges.forEach { SectionLine(it.toString()) } }
}

/** The NUX tray: one line per tray option. */
@Composable
fun NuxTrayUi(model: NuxTraySectionViewModel, fragment: WireFragment) {
    Column { model.nuxTrayOptions.forEach { SectionLine(it.toString()) } }
}

/** The highlights strip of an article row. */
@Composable
fun HighlightsComponent(holder: ClickbaitHolder, articleId: String, delegate: CompositeStyle) {
    // A tap opens the article's highlights to rate them.
    SectionLine(stringResource(R.string.article_highlights)) {
        delegate.onRename(articleId, holder.userSession.store.highlightIdsByArticleId[articleId]?.firstOrNull().orEmpty())
    }
}
