package app.share

import ai.zalvilix.wire.models.User

internal class UserEntry(val user: User) : ProgressSource {
    /**
     * A user with no score reports 0.0 progress; the label is the userId that selection checks
     * use.
     */
    override val progress: Double get() = user.score ?: 0.0
    override val label: String get() = user.userId
}
