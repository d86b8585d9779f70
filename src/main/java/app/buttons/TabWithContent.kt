/*
 * Wraps Material's Button in the app's pill defaults, so most callers pass only a click action and
 * content. Left unset, the styling arguments give white content on the brand red, corners rounded
 * at 24 percent, and 16 by 6 dp of inner padding.
 */
package app.buttons

import ai.zalvilix.wire.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * A flat pill button around [content] (the readable form of app.ui.widgets.TabComponents.TabWithContent,
 * which waits in src/pending): 12 dp side inset, no elevation, [containerColor] behind [contentColor].
 */
@Composable
fun TabWithContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = colorResource(R.color.white),
    containerColor: Color = colorResource(R.color.wire_red),
    shape: Shape = RoundedCornerShape(24),
    border: BorderStroke? = null,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // The 12 dp inset goes before the caller's modifier, so it stays outside any size, background
    // or click area the caller adds. All five elevation levels are zero, so no press or hover
    // state casts a shadow.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp).then(modifier),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = shape,
        border = border,
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor),
        contentPadding = padding,
        content = content,
    )
}
