/*
 * Supplies reusable composable lambdas for inbox UI: a white three-dot glyph sized to its
 * container, labels for hide and accept row buttons, and a lazy list item slot.
 */
package app.inbox

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import widgets.InboxListItem

object InboxComposables {
    
    val boxWithConstraintsContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        // Font size scales with the size reported by the layout scope.
        val fontSize = ((this as androidx.compose.foundation.layout.c_2).b() * 0.4f).sp
        Text("\u00b7\u00b7\u00b7", color = colorResource(R.color.white), fontSize = fontSize)
    }
    
    val HideButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.hide))
    }
    
    val AcceptButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.accept))
    }
    
    /**
     * Each item renders InboxListItem with its default arguments.
     */
    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        InboxListItem()
    }
}
