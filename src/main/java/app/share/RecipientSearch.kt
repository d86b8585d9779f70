package app.share

import ai.zalvilix.wire.common.session.cache.ModelHolder
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User

/**
 * The share sheet's user candidates: with a blank [normalizedQuery] the mentionable users in their
 * stored order, else every known user whose full name or username contains it (case ignored).
 */
fun ModelHolder.searchUsers(query: String, normalizedQuery: String): List<User> {
    if (normalizedQuery.isEmpty()) return mentionableUsers.mapNotNull { users[it] }
    return users.values.filter {
        it.fullName?.contains(normalizedQuery, ignoreCase = true) == true ||
            it.username?.contains(normalizedQuery, ignoreCase = true) == true
    }
}

/** The group threads whose display name contains [query] (case ignored); all of them for a blank query. */
fun ModelHolder.searchThreads(query: String): List<Thread> =
    threads.values.filter { it.isGroup && (query.isEmpty() || it.displayName.contains(query, ignoreCase = true)) }
