/*
 * Gathers a post's title, body, images, poll and place so callers can test whether anything was
 * entered.
 */
package app.usercontent

import ai.zalvilix.wire.models.PlaceResult
import app.poll.PollOptions

class PostDraft(
        val title: String,
        val body: String,
        val images: List<*>,
        val poll: PollOptions?,
        val place: PlaceResult?
) {
    /**
     * A title or body made only of whitespace counts as empty.
     */
    fun isEmpty(): Boolean {
        return title.isBlank() &&
                body.isBlank() &&
                images.isEmpty() &&
                poll == null &&
                place == null
    }
}
