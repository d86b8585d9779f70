/*
 * Renders the place picker from its view model's state: typing writes into viewModel.input, while
 * isLoading and results are only read, so any update to them recomposes this screen. The results
 * state chooses what the list holds, and tapping a result row passes that PlaceResult to the
 * caller.
 */
package app.placepicker

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PlaceResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The place picker's body: a query field, a loading bar while searching, and the state's results or its [PlacePickerEmptyState] item; a tapped place goes to [onPlaceSelected]. */
@Composable
fun PlacePickerContent(viewModel: PlacePickerViewModel, onPlaceSelected: (PlaceResult) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // The field shows only what input holds, so every edit must go back through input for the
        // typed text to appear.
        OutlinedTextField(
            value = viewModel.input.value,
            onValueChange = { viewModel.input.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { Text(stringResource(R.string.place_picker_search_hint)) },
            singleLine = true,
        )
        // The bar is drawn above the list rather than replacing it, so earlier rows stay visible
        // while a search runs.
        if (viewModel.isLoading.value) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // The when is over a sealed interface, so a new PlacePickerState subtype will not
            // compile until it is handled here.
            when (val state = viewModel.results.value) {
                Initial -> item(content = PlacePickerEmptyState.Initial)
                NoResults -> item(content = PlacePickerEmptyState.NoResults)
                SearchFailed -> item(content = PlacePickerEmptyState.Error)
                is Results -> items(state.results, key = PlacePickerMappers.placeKey) { place ->
                    Column(Modifier.fillMaxWidth().clickable { onPlaceSelected(place) }.padding(16.dp)) {
                        Text(place.name)
                        Text(place.description)
                    }
                }
            }
        }
    }
}
