package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.models.responses.SectionedArticlesResponse
import androidx.fragment.app.Fragment
import app.callbacks3.ModalOptions
import app.callbacks3.createNavigator
import messages.showMessage
import timber.log.Timber

/**
 * A FeedFragment callback with one argument, by kind: 1 and 2 push the opened article or article
 * group screen, 3 shows a message, 4 logs a failed background load, 5 keeps a background load's
 * response as pending (the "new articles" banner), 6 applies a refresh's response, 7 logs a failed
 * refresh, 8 appends a next page (an empty page ends the feed).
 */
class FeedFragmentHandler(val fragment: FeedFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1, 2 -> createNavigator(fragment).push(value as Fragment, ModalOptions(false))
            3 -> if (value is String) showMessage(-1, fragment, value)
            4, 7 -> Timber.w("Feed load failed for %s: %s", fragment.endpoint, value)
            5 -> fragment.pendingResponse.value = value as SectionedArticlesResponse
            6 -> fragment.applyResponse(value as SectionedArticlesResponse, false)
            8 -> {
                val response = value as SectionedArticlesResponse
                if (response.sections.isEmpty()) fragment.endReached.value = true else fragment.applyResponse(response, true)
            }
            else -> throw IllegalStateException("Unknown feed handler $kind")
        }
    }
}
