/*
 * Holds an article id and a publisher id, and equality compares both.
 */
package app.feed

data class UserHitPaywall(
    val articleId: String,
    val publisherId: String,
)
