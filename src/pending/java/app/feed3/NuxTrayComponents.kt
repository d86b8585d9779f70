/*
 * Lays out the NUX tray from top to bottom: a title with an optional description, a horizontally
 * scrolling row of options, and then a divider row. The caller supplies the options, colors and
 * selection callback. SwitchLambda turns them into the row's items. The scroll state is remembered
 * across recompositions unless the caller passes its own.
 */
package app.feed3

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.main.SwitchLambda
import app.text2.NuxTrayColors
import app.ui.content.AppText
import app.ui.theme.AppTextStyles

object NuxTrayComponents {

    @Composable
    fun NuxTrayContent(
        title: String,
        description: String?,
        options: List<Any?>,
        colors: NuxTrayColors,
        onOptionSelected: Function1<Any?, Unit>,
        modifier: Modifier = Modifier,
        scrollState: LazyListState = rememberLazyListState()
    ) {
        // The outer column stacks the header, a 10 dp gap, the option row, a 20 dp gap and the
        // divider row. Every part is aligned to the start edge.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(vertical = 0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                AppText(
                    text = title,
                    style = AppTextStyles.titleLarge
                )
                // With no description, both the 2 dp spacer and the description text are left out,
                // so the title sits directly above the 10 dp gap.
                if (description != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    AppText(
                        text = description,
                        style = AppTextStyles.bodySmall
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The row pads 16 dp at each end and puts 12 dp between items. Three items of width w
            // therefore span 3w + 24 + 32 dp.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = scrollState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = SwitchLambda(options, onOptionSelected, colors, 5)
            )
            Spacer(modifier = Modifier.height(20.dp))
            val rowModifier = Modifier.padding(vertical = 0.dp)
            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val dividerColor = colorResource(R.color.feed_divider)
                Divider(color = dividerColor, thickness = 0.dp)
            }
        }
    }

    val trayWidth = 170.dp
}
