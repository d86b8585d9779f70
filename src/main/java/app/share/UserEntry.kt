/*
 * Adapts a User to ProgressSource, reading a missing score as 0.0.
 */
package app.share

import ai.zalvilix.wire.models.User

internal class UserEntry(val user: User) : ProgressSource {
    override fun getProgress(): Double = user.score ?: 0.0
    override fun getLabel(): String = user.id
}
