/*
 * Builds the search screen: a search bar on top, and below it either the home lists when the query
 * is empty or the suggestion results otherwise. Callbacks are ControllerAction and
 * ControllerCallback objects, and the numeric code each one carries selects its behaviour.
 * SearchScreenRoot provides the controller's session and applies the app theme. onSearchResults
 * publishes suggestions only for the query they were fetched for.
 */
package app.search

import ai.zalvilix.wire.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import app.session2.UserSessionLookup

import app.search.SearchSheetAction as ControllerAction

import app.ui.theme.SocialActionButton.SocialActionButton as AppTheme

@Composable
fun SearchScreen(controller: SearchController) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
            .clickable(interactionSource = interactionSource, indication = null, onClick = {}),
    ) {
        Box(
            modifier = Modifier.background(colorResource(R.color.background), RectangleShape).fillMaxWidth(1.0f),
        ) {
            val placeholder = controller.host.getString(R.string.search)
            // isActive and query read Compose state, so the bar recomposes when the controller
            // changes them.
            SearchBar(
                placeholder,
                controller.isActive,
                controller.query,
                false,
                onActiveChange = ControllerAction(controller, 1),
                onItemClick = ControllerCallback(11, controller),
                onQueryChange = ControllerAction(controller, 2),
            )
        }
        Box(
            modifier = (
                (
                    Modifier.background(colorResource(R.color.background), RectangleShape).weight(1.0f, fill = true)
                    .fillMaxWidth(1.0f)
                ).pointerInput(Unit, FocusClearingGesture(focusManager, null))
            ).wrapContentHeight(),
        ) {
            // Turning search on or off resets the query to "", so the home lists come back.
            if (controller.query.isEmpty()) {
                SearchHome(
                    controller.pendingResults,
                    controller.categories,
                    controller.publishers,
                    ControllerCallback(12, controller),
                    ControllerAction(controller, 3),
                    ControllerAction(controller, 4),
                )
            } else {
                SearchResults(controller.query, controller.suggestions, ControllerCallback(13, controller))
            }
        }
    }
}

@Composable
fun ThemedSearchScreen(controller: SearchController) {
    AppTheme {
        SearchScreen(controller)
    }
}

@Composable
fun SearchScreenRoot(controller: SearchController) {
    // Composables that read sessionHolder get this controller's session.
    CompositionLocalProvider(UserSessionLookup.sessionHolder provides controller.navigator) {
        ThemedSearchScreen(controller)
    }
}

// Results are applied only while they still belong to the current query.
fun SearchController.onSearchResults(forQuery: String, results: List<Any?>) {
    // Drops stale results: results for "ca" that arrive after the query became "cat" are ignored.
    // Matching results replace the list in place.
    if (forQuery == query) {
        suggestions.clear()
        suggestions.addAll(results)
    }
}
