package app.profiles

import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.User

/** What a shared profile view shows: the profile's user (null while it is not known), and [self] when it is the signed-in user's own. */
data class ProfileArgs(val user: User?, val self: SelfProfile? = null)
