package components

import ai.zalvilix.wire.models.Author
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Profile composables shared by the profile sheet: the card of a writer. */
object ProfileComponents {

    /** Card with the writer's name and description; a tap runs [onClick]. */
    @Composable
    fun WriterCard(author: Author, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Column(modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Text(author.name)
            author.description?.let { Text(it) }
        }
    }
}
