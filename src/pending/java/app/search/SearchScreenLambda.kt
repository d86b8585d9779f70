package app.search

import ai.zalvilix.wire.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import components.SearchHome
import environment.LocalAppEnvironment
import feeds.ControllerCallback
import searchbar.SearchBar
import theme.AppTheme

@Composable
fun SearchScreen(controller: SearchController) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // An empty click handler with no indication makes the column take taps anywhere on the screen
    // without showing a ripple.
    Column(
        modifier = d_2.c(d_2.e(Modifier, 1.0f))
            .clickable(interactionSource = interactionSource, indication = null, onClick = {}),
    ) {
        Box(
            modifier = d_2.e(Modifier.background(colorResource(R.color.background), RectangleShape), 1.0f),
        ) {
            // The placeholder text is read from the host fragment's resources.
            val placeholder = controller.host.getString(R.string.search)
            SearchBar(
                placeholder,
                controller.isActive(),
                controller.getQuery(),
                false,
                onActiveChange = ControllerAction(controller, 1),
                onItemClick = ControllerCallback(11, controller),
                onQueryChange = ControllerAction(controller, 2),
            )
        }
        Box(
            modifier = d_2.c(
                d_2.e(
                    Modifier.background(colorResource(R.color.background), RectangleShape).weight(1.0f, fill = true),
                    1.0f,
                ).pointerInput(Unit, FocusClearingGesture(focusManager, null)),
            ),
        ) {
            // An empty query shows the home lists. Any text switches to the suggestions for that
            // query.
            if (controller.getQuery().isEmpty()) {
                SearchHome(
                    controller.pendingResults,
                    controller.categories,
                    controller.publishers,
                    ControllerCallback(12, controller),
                    ControllerAction(controller, 3),
                    ControllerAction(controller, 4),
                )
            } else {
                SearchResults(controller.getQuery(), controller.suggestions, ControllerCallback(13, controller))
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
    // The environment is provided outside AppTheme, so the theme and the whole screen read
    // controller.navigator from it.
    CompositionLocalProvider(LocalAppEnvironment provides controller.navigator) {
        ThemedSearchScreen(controller)
    }
}

// Results are applied only while they still belong to the current query.
fun SearchController.onSearchResults(forQuery: String, results: List<Any?>) {
    if (forQuery == getQuery()) {
        // Clearing before adding replaces the list instead of merging it. Suggestions from an
        // earlier query never stay next to new ones, and empty results leave the list empty.
        suggestions.clear()
        suggestions.addAll(results)
    }
}
