package app.feed

import ai.zalvilix.wire.models.responses.CardSection
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.TopicTrainerSection
import app.feed3.ActionListener
import app.feed3.ContentListener
import app.feed3.HeadlineClusterListener
import app.feed3.LinkActions
import app.feed3.ResultCallback
import app.feed3.VoidCallback

/** What a feed screen does for the rows of its feed: row, link, survey, footer and section callbacks in one. */
interface CompositeStyle : Runnable, ContentListener, LinkActions, ActionListener, ResultCallback, VoidCallback, HeadlineClusterListener {
    fun onCardSectionSelected(cardSection: CardSection)

    fun onTopicTrainerSelected(section: TopicTrainerSection)

    override fun onClusterSelected(cluster: HeadlineCluster)

    fun onArticleShown(articleId: String)
}

/** The feed delegate as the article row click handlers name it. */
typealias FeedContentListener = CompositeStyle
