/*
 * Declares the tap callbacks that a feed's rows and sections raise, each carrying the ids or
 * section model it concerns. An implementer also takes on every member of FilterProvider.
 */
package feedcore

import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.CardSection
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.TopicTrainerSection
import app.feed.FilterProvider

/** Taps on the rows and sections of a feed, handled by the screen that shows the feed's filter. */
interface FeedItemListener : FilterProvider {
    /**
     * The mapping may be null, so an implementation must handle a tap that has no source mapping.
     */
    fun onArticleTapped(articleId: String, mapping: SourceMapping?)

    fun onArticleSummaryTapped(articleId: String, mapping: SourceMapping?)

    /**
     * This receives a group id, not an article id, unlike the article taps above.
     */
    fun onArticleGroupTapped(articleGroupId: String, mapping: SourceMapping?)

    fun onRelatedArticlesTapped(articleIds: List<String>)

    fun onCommentsTapped(articleId: String)

    fun onCommentCountTapped(articleId: String)

    fun onPublisherTapped(publisherId: String)

    fun onWriterTapped(writerId: String)

    fun onHeadlineClusterTapped(cluster: HeadlineCluster)

    fun onCardSectionTapped(cardSection: CardSection)

    fun onTopicTrainerTapped(section: TopicTrainerSection)

    fun onSectionMoreLinkTapped(sectionMoreLink: String)

    /**
     * Both ids are passed, so the highlight is named together with the article it belongs to.
     */
    fun onRateHighlightTapped(articleId: String, highlightId: String)

    fun onMagicButtonTapped(articleId: String)

    fun onInviteTapped(source: String)

    fun onUpgradeUpsellTapped()
}
