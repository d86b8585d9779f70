package app.profiles

import ai.zalvilix.wire.models.User

/** What a shared profile view shows: the profile's user (null while it is not known). */
data class ProfileArgs(val user: User?)
