package app.search

/**
 * The search screen's bound references to [SearchController] (ids as FunctionReferenceAdapter names
 * them): 11 onQueryChanged(String), 12 and 13 onResultClicked(entry).
 */
class ControllerCallback(val kind: Int, val controller: SearchController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // An unchanged query starts nothing; a new one is stored and the results follow it.
            11 -> if (controller.query != value as String) controller.query = value
            else -> controller.handleEvent(value as SearchEntry)
        }
    }
}
