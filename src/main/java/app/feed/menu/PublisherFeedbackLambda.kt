/*
 * Carries out the publisher actions offered from the article feedback sheet, chosen by the
 * captured index. Index 0 pushes a PublisherFeedbackSheet whose arguments hold the publisher ID
 * under "publisher_id" and leaves the current sheet open. Index 1 sends a publisher preference and
 * index 2 or above sends a snooze, each with false as the flag, and both then pop the back stack.
 */
package app.feed.menu

import ai.zalvilix.wire.feed.sheet.ArticleFeedbackSheet
import ai.zalvilix.wire.feed.sheet.PublisherFeedbackSheet
import ai.zalvilix.wire.models.Publisher
import android.os.Bundle
import navigation.navigator
import app.lambdas2.WireApi
import kotlin.jvm.internal.Lambda
import app.session2.requireUserSession

class PublisherFeedbackLambda(private val sheet: ArticleFeedbackSheet, private val publisher: Publisher, private val capturedValueIndex: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val sheet = this.sheet
        val publisher = this.publisher
        when (this.capturedValueIndex) {
            0 -> {
                val publisherFeedbackSheet = PublisherFeedbackSheet()
                publisherFeedbackSheet.arguments =
                    Bundle(1).apply { putString("publisher_id", publisher.id) }
                sheet.navigator().navigate(publisherFeedbackSheet)
            }
            1 -> {
                // The false flag is fixed here, whereas PublisherMenuItemClick sends the toggled
                // value.
                WireApi.setPublisherPreference(sheet.requireUserSession(), publisher.id, false).enqueue(null)
                sheet.navigator().popBackStack(0, null)
            }
            else -> {
                WireApi.snoozePublisher(sheet.requireUserSession(), publisher.id, false).enqueue(null)
                sheet.navigator().popBackStack(0, null)
            }
        }
    }
}
