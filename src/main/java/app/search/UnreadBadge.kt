/*
 * Builds the badge slot content for a BadgedBox: a red badge with white text that appears only
 * when the count is positive.
 */
package app.search

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Red badge content for a `BadgedBox`, showing [label].
 *
 * Hidden when count is not positive.
 */
internal fun UnreadBadge(count: Long, label: String): @Composable BoxScope.() -> Unit = {
    if (count > 0) {
        // The badge is shifted 4dp left. The count only decides whether it is shown; the text
        // comes from label, which the caller formats.
        Badge(
            modifier = Modifier.offset(x = (-4).dp, y = 0.dp),
            containerColor = colorResource(R.color.wire_red),
            contentColor = colorResource(R.color.white),
        ) {
            Text(label)
        }
    }
}
