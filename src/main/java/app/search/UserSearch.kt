package app.search

import ai.zalvilix.wire.models.User

/** A pattern that finds [query] literally anywhere in a text, with [option] (e.g. IGNORE_CASE). */
fun searchPattern(query: String, option: RegexOption): Regex = Regex(".*${Regex.escape(query)}.*", option)

/** Whether a user's username or full name matches [regex]. */
fun userMatcher(regex: Regex): (User) -> Boolean = { user ->
    listOfNotNull(user.username, user.fullName).any { regex.containsMatchIn(it) }
}
