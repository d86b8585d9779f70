package app.feed.sections

import ai.zalvilix.wire.models.responses.TopicGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors2

/**
 * One chip per topic of [group], filled when its id is in [selectedIds]; a tap passes the topic's id and its new
 * selected state to [onItemToggled]. Each chip's measured width goes into [itemWidths] (by topic id) and the widest
 * one into [measuredWidth], which all groups share.
 */
@Composable
fun TopicChips(
    group: TopicGroup,
    selectedIds: List<*>,
    onItemToggled: (Int, Boolean) -> Unit,
    itemWidths: SnapshotStateMap<Any, Any>,
    measuredWidth: MutableFloatState,
) {
    val colors = ThemeColors2.current
    for (topic in group.topics) {
        val selected = selectedIds.contains(topic.id) || selectedIds.contains(topic.id.toInt())
        val shape = RoundedCornerShape(16.dp)
        Text(
            text = topic.name,
            color = if (selected) colors.onPrimary else colors.primaryText,
            modifier = Modifier
                .onSizeChanged { size ->
                    itemWidths[topic.id] = size.width
                    if (size.width > measuredWidth.floatValue) measuredWidth.floatValue = size.width.toFloat()
                }
                .clip(shape)
                .background(if (selected) colors.primary else colors.surface, shape)
                .border(1.dp, if (selected) colors.primary else colors.border, shape)
                .clickable { onItemToggled(topic.id.toInt(), !selected) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }
}
