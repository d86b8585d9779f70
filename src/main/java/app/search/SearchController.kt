package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * The home screen's search overlay state, with only the members HomeFragment uses (the full
 * controller, with history and results, is still in src/pending/java/app/search/SearchController.kt).
 */
class SearchController(val host: Fragment) {
    /** The overlay's view; shown only while [isActive]. */
    var view: ComposeView? = null

    private var activeState by mutableStateOf(false)
    private var queryState by mutableStateOf("")

    /** Whether the overlay is open. Restoring it from saved state does not touch [view]. */
    var isActive: Boolean
        get() = activeState
        set(value) { activeState = value }

    /** The text typed into the search field. */
    var query: String
        get() = queryState
        set(value) { queryState = value }

    /** Opens or closes the overlay; any real change clears the query. 0 and 8 are View.VISIBLE and View.GONE. */
    fun setVisible(visible: Boolean) {
        if (visible == isActive) return
        isActive = visible
        query = ""
        view?.visibility = if (visible) 0 else 8
    }

    /** The overlay's content; the search screen itself (SearchScreenLambda.kt) is still pending, so nothing is drawn yet. */
    @Composable
    fun Content() {
    }
}
