package feedcore

import app.comments.CommentActionHandler
import app.feed3.FeedSurveyViewModel

/** Actions a feed's rows start: refresh, survey answers, publisher and save toggles, and comment interactions. */
interface FeedActionListener {
    val commentInteractionHandler: CommentActionHandler

    fun onRefreshRequested()

    fun onSurveyAnswered(newModel: FeedSurveyViewModel)

    fun onPublisherBlockToggled(publisherId: String)

    fun onPublisherFollowToggled(publisherId: String)

    fun onArticleSaveToggled(articleId: String, saved: Boolean)
}
