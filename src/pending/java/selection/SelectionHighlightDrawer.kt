/*
 * Builds drawing for a selection handle in a cache draw scope. It combines a handle image sized
 * from half the scope's size dimension and a color filter for color into a HandleDrawer with the
 * enabled, shape and clip settings, registered through onDraw.
 */
package selection

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import drawing.CacheDrawScope
import geometry.SizeBox
import graphics.BlendColorFilters
import graphics.FilterWrapper
import handledraw.HandleDrawer
import handles.HandleImages
import lambdas.Lambda
import styles.Shape

class SelectionHighlightDrawer(
    val color: Long,
    val isEnabled: Boolean,
    val shape: Shape,
    val clipToOutline: Boolean,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as CacheDrawScope
        val handleImage = HandleImages.createHandleImage(scope, SizeBox.dimension(scope.params.size()) / 2.0f)
        // The blend filter needs API 29; older versions fall back to a PorterDuff filter.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both filter paths receive the same mode value 5, so a change to one must be made to
            // the other.
            BlendColorFilters.instance.create(color, 5)
        } else {
            PorterDuffColorFilter(
                androidx.compose.ui.graphics.a_2.s(color),
                androidx.compose.ui.graphics.a_2.u(5),
            )
        }
        val wrapped = FilterWrapper(filter)
        return scope.onDraw(HandleDrawer(isEnabled, shape, clipToOutline, handleImage, wrapped))
    }
}
