package callbacks

import ai.zalvilix.wire.feed.sheet.PublisherFeedbackSheet
import app.feed.menu.PublisherFeedbackOption
import app.lambdas2.WireApi
import app.session2.UserSessionLookup

/**
 * A tap on an option row; [kind] 25: an option of the publisher feedback sheet, which becomes the chosen one.
 * Snooze and block are sent to the server at once; show fewer is only marked.
 */
class OptionAction(private val sheet: PublisherFeedbackSheet, private val kind: Int, private val option: PublisherFeedbackOption) : () -> Unit {
    override fun invoke() {
        sheet.defaultFlags.value = option
        val session = UserSessionLookup.requireUserSession(sheet)
        when (option) {
            PublisherFeedbackOption.SNOOZE -> WireApi.snoozePublisher(session, sheet.publisher.id, true).enqueue(null)
            PublisherFeedbackOption.BLOCK -> WireApi.setPublisherPreference(session, sheet.publisher.id, true).enqueue(null)
            PublisherFeedbackOption.SHOW_FEWER -> Unit
        }
    }
}
