package app.search

/**
 * The search screen's bound references to [SearchController] (ids as FunctionReferenceAdapter names
 * them): 11 onQueryChanged(String), 12 and 13 onResultClicked(entry).
 */
class ControllerCallback(val kind: Int, val controller: SearchController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // An unchanged query starts nothing; a new one is stored and the results follow it.
            11 -> if (controller.query != value as String) {
                controller.query = value
                val callback: (String, List<Any?>) -> Unit = { forQuery, results -> controller.onSearchResults(forQuery, results) }
                val session = controller.navigator
                // A leading "@" searches users only.
                val isMention = value.startsWith("@")
                val searchText = if (isMention) value.substring(1) else value
                val regex = searchPattern(searchText, RegexOption.IGNORE_CASE)
                if (value.isEmpty()) {
                    callback(value, emptyList())
                } else {
                    // The server's user search runs for two or more characters (at most once an hour a
                    // query); its users join the cache and the local search runs again over them.
                    if (searchText.length >= 2) {
                        app.lambdas2.WireApi.searchUsers(session, searchText)?.let { request ->
                            request.addCallbacks(onSuccess = { _: Any? -> searchLocally(session, value, regex, isMention, callback) })
                            request.enqueue(controller.host)
                        }
                    }
                    searchLocally(session, value, regex, isMention, callback)
                }
            }
            else -> controller.handleEvent(value as SearchEntry)
        }
    }
}
