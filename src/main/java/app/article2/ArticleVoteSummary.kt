package app.article2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A comment's vote counts: upvotes, downvotes and the net score, side by side. */
@Composable
fun ArticleVoteSummary(upvotes: Long, downvotes: Long, score: Long, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        for (value in listOf(upvotes, downvotes, score)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) { Text(value.toString()) }
        }
    }
}
