/*
 * Copies the current scale, alpha and transform origin from three Compose State holders onto a
 * GraphicsLayerScope, using one scale for both axes. Both kind branches set the same four
 * properties, so kind does not change the result.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

import kotlin.jvm.internal.Lambda

class GraphicsLayerLambda(
    @JvmField val origin: State<TransformOrigin>,
    @JvmField val scale: State<Float>,
    @JvmField val alpha: State<Float>,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                // Values are read from State when the lambda is called, so each call reflects the
                // latest state.
                graphicsLayer.scaleX = this.scale.value
                graphicsLayer.scaleY = this.scale.value
                graphicsLayer.alpha = this.alpha.value
                graphicsLayer.transformOrigin = this.origin.value
            }
            else -> {
                graphicsLayer.scaleX = this.scale.value
                graphicsLayer.scaleY = this.scale.value
                graphicsLayer.alpha = this.alpha.value
                graphicsLayer.transformOrigin = this.origin.value
            }
        }
    }
}
