package spacing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** [modifier] taking all the width a row has left after its other children. */
fun RowScope.fillRemainingSpace(modifier: Modifier): Modifier = modifier.weight(1f)
