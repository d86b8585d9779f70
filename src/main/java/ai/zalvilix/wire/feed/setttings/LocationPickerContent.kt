package ai.zalvilix.wire.feed.setttings

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Place
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The sheet header's button that asks for the device's current location. */
@Composable
fun CurrentLocationButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.LocationOn, contentDescription = null)
    }
}

/** The body of [sheet]: the search field bound to its query, the selected location while the map shows, and the results. */
@Composable
fun LocationPickerContent(sheet: LocationPickerSheet) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = sheet.query,
            onValueChange = { sheet.query = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.locations)) },
            singleLine = true,
        )
        val location = sheet.selectedLocation
        if (sheet.isMapVisible && location != null) {
            Text("${location.latitude}, ${location.longitude}", Modifier.padding(vertical = 8.dp))
        }
        if (sheet.isSearching) {
            LazyColumn {
                items(sheet.results) { result ->
                    // A place found is shown by its title; tapping it makes it the home location.
                    val place = result as? Place
                    Text(
                        place?.title ?: result.toString(),
                        Modifier.fillMaxWidth().clickable { if (place != null) sheet.selectPlace(place) else sheet.query = result.toString() }.padding(vertical = 8.dp),
                    )
                }
            }
        }
    }
}
