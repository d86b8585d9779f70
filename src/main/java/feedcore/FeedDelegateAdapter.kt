package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.CardSection
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.TopicTrainerSection
import app.feed.CompositeStyle
import app.feed3.FeedSurveyViewModel

/**
 * The feed adapter's row callbacks ([CompositeStyle]) forwarded to [fragment]'s handlers: row tap
 * opens the article, long press its summary, a grouped row its group; the publisher row, related
 * articles, comments, snooze and hide links; the reaction heart toggles the save; the magic
 * button, highlight rating, survey answers and the section callbacks.
 */
class FeedDelegateAdapter(val fragment: FeedFragment) : CompositeStyle {
    override fun saveSource(str: String, sourceMapping: SourceMapping?) = fragment.onArticleTapped(str, sourceMapping)

    override fun openSource(str: String, sourceMapping: SourceMapping?) = fragment.onArticleSummaryTapped(str, sourceMapping)

    override fun shareSource(str: String, sourceMapping: SourceMapping?) = fragment.onArticleGroupTapped(str, sourceMapping)

    override fun onRemove(str: String) = fragment.onPublisherTapped(str)

    override fun onItems(list: List<*>) = fragment.onRelatedArticlesTapped(list.map { it as String })

    override fun select(str: String) = fragment.onCommentsTapped(str)

    override fun onVisible(str: String) = fragment.onPublisherFollowToggled(str)

    override fun onWarn(str: String) = fragment.onPublisherBlockToggled(str)

    override fun onToggle(str: String, z5: Boolean) = fragment.onArticleSaveToggled(str, z5)

    override fun onCopy(str: String) = fragment.onMagicButtonTapped(str)

    override fun onRename(str: String, str2: String) = fragment.onRateHighlightTapped(str, str2)

    override fun onPin(str: String) = fragment.onWriterTapped(str)

    override fun submitQuery(str: String) = fragment.onSectionMoreLinkTapped(str)

    override fun onResult(key: String) = fragment.onInviteTapped(key)

    override fun onAction(viewModel: FeedSurveyViewModel) = fragment.onSurveyAnswered(viewModel)

    override fun run() = fragment.onRefreshRequested()

    override fun dismiss() = fragment.onUpgradeUpsellTapped()

    override fun onCardSectionSelected(cardSection: CardSection) = fragment.onCardSectionTapped(cardSection)

    override fun onTopicTrainerSelected(section: TopicTrainerSection) = fragment.onTopicTrainerTapped(section)

    override fun onClusterSelected(cluster: HeadlineCluster) = fragment.onHeadlineClusterTapped(cluster)

    override fun onArticleShown(articleId: String) =
        fragment.impressionTracker.updateViewability(listOf(articleId), emptyList(), { it as String }, { null }, null, null)
}
