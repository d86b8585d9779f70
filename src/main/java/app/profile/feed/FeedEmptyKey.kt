/*
 * Cursor selector that returns one constant key, whatever value it receives.
 */
package app.profile.feed

import ai.zalvilix.wire.models.responses.SectionedArticlesResponse

object FeedEmptyKey : (Any?) -> String {
    override fun invoke(it: Any?): String {
        return ""
    }
}
