package app.search

import ai.zalvilix.wire.models.User

/** A pattern that finds [query] literally anywhere in a text, with [option] (e.g. IGNORE_CASE). */
fun searchPattern(query: String, option: RegexOption): Regex = Regex(".*${Regex.escape(query)}.*", option)

/** Whether a user's username or full name matches [regex]. */
fun userMatcher(regex: Regex): (User) -> Boolean = { user ->
    listOfNotNull(user.username, user.fullName).any { regex.containsMatchIn(it) }
}

/**
 * The search screen's suggestions for [query] from the session's cached models: publishers and categories
 * whose name or an alias matches [regex] (left out when [usersOnly]), then the users that match it; the
 * list goes to [callback] with the query it belongs to.
 */
fun searchLocally(session: app.session2.UserSession, query: String, regex: Regex, usersOnly: Boolean, callback: (String, List<Any?>) -> Unit) {
    val items = ArrayList<Any?>()
    val holder = session.holder
    if (!usersOnly) {
        holder.publishers.byId.values
            .filter { p -> (listOf(p.title) + p.aliases).any { regex.containsMatchIn(it) } }
            .mapTo(items) { Publisher(it.id, it.title, it.favicon?.url) }
        holder.categories.byId.values
            .filter { c -> (listOf(c.name) + c.aliases).any { regex.containsMatchIn(it) } }
            .mapTo(items) { Category2(it.name, it.id, it.groupIcon) }
    }
    val matches = userMatcher(regex)
    holder.users.byId.values.filter(matches).mapTo(items) { UserResult(it.id, it.username, it.fullName) }
    callback(query, items)
}
