package app.search

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A one-line search box that keeps its own text and reports each change to [onSearchUpdated]. */
@Composable
fun SearchField(onSearchUpdated: (String) -> Unit, modifier: Modifier = Modifier) {
    val text = remember { mutableStateOf("") }
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it; onSearchUpdated(it) },
        modifier = modifier,
        singleLine = true,
        placeholder = { Text("Search") },
    )
}
