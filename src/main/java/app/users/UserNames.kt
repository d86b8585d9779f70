package app.users

import ai.zalvilix.wire.models.User

/** The name shown for a user: the full name, else the username; null when neither is set. */
fun User.displayName(): String? = fullName ?: username
