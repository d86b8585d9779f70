/*
 * Voyager screen that shows the place picker under a top bar whose action pops the navigator. It
 * builds its view model from the current user session and hands the model and the selection
 * callback to PlacePickerContent.
 */
package app.placepicker

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PlaceResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.session2.UserSessionLookup.LocalUserSession
import app.ui2.TopBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class PlacePickerScreen(internal val onPlaceSelected: (PlaceResult) -> Unit) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The non-null assertion throws if no user session is provided in the composition.
        val userSession = LocalUserSession.current!!
        val viewModel = rememberScreenModel { PlacePickerViewModel(userSession) }
        TopBar(
            action = { navigator.pop() },
            title = stringResource(R.string.place_picker_title),
        ) {
            PlacePickerContent(viewModel = viewModel, onPlaceSelected = onPlaceSelected)
        }
    }
}
