/*
 * A menu item click that flips one of the publisher's flags, hidden or snoozed, chosen by which
 * constructor built it. Each branch enqueues the WireApi request with the sheet and then pops the
 * navigator back stack. The String argument is unused.
 */
package app.feed.menu

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.sheet.PublisherMenuSheet
import ai.zalvilix.wire.models.Publisher
import app.callbacks3.createNavigator
import app.lambdas2.WireApi
import kotlin.jvm.internal.Lambda
import app.session2.requireUserSession
import app.ui3.showFragmentToast

class PublisherMenuItemClick : Lambda<Unit>, Function1<String, Unit> {
    /**
     * Set only by the constructors: 0 for the hide toggle, 1 for the snooze toggle.
     */
    private val capturedValueIndex: Int
    private val sheet: PublisherMenuSheet
    private val publisher: Publisher

    // Toggles whether the publisher is snoozed.
    constructor(sheet: PublisherMenuSheet, publisher: Publisher) : super(1) {
        capturedValueIndex = 1
        this.sheet = sheet
        this.publisher = publisher
    }

    // Toggles whether the publisher is hidden.
    constructor(publisher: Publisher, sheet: PublisherMenuSheet) : super(1) {
        capturedValueIndex = 0
        this.publisher = publisher
        this.sheet = sheet
    }

    override fun invoke(value: String) {
        when (capturedValueIndex) {
            0 -> {
                // The toast appears only when the publisher is about to be hidden, not when it is
                // being unhidden.
                if (!publisher.hiddenByUser) {
                    val toastText = sheet.getString(R.string.publisher_hidden_toast, publisher.title)
                    showFragmentToast(0, sheet, toastText)
                }
                WireApi.setPublisherPreference(
                    sheet.requireUserSession(),
                    publisher.id,
                    !publisher.hiddenByUser,
                ).enqueue(sheet)
                createNavigator(sheet).popBackStack(0, null)
            }
            else -> {
                // A null snoozedByUser counts as not snoozed, so null or false sends true and only
                // true sends false.
                WireApi.snoozePublisher(
                    sheet.requireUserSession(),
                    publisher.id,
                    publisher.snoozedByUser != true,
                ).enqueue(sheet)
                createNavigator(sheet).popBackStack(0, null)
            }
        }
    }
}
