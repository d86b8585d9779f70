/*
 * Draws a comment icon and, when the article has comments, the count beside it as text.
 */
package app.article

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.content.AppText
import app.ui.content.ImageComposables
import app.ui.theme.AppTextStyles

@Composable
internal fun CommentCountContent(padding: Float, article: Article?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The padding argument is applied in dp around the icon only, not around the row.
        ImageComposables.Icon(
            painter = painterResource(R.drawable.comment),
            contentDescription = null,
            modifier = Modifier.padding(padding.dp)
        )
        // A null article counts as 0, which hides the number. For example, 12 shows the icon, a
        // 4dp gap and "12", while 0 shows only the icon.
        val commentCount = article?.commentCount ?: 0L
        if (commentCount > 0L) {
            Spacer(modifier = Modifier.width(4.dp))
            AppText(text = "$commentCount", style = AppTextStyles.labelMedium)
        }
    }
}
