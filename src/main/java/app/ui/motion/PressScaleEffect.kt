package app.ui.motion

import androidx.compose.foundation.interaction.MutableInteractionSource as m_2
import kotlinx.coroutines.CoroutineScope as d0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class PressScaleEffect(
  val interactionSource: m_2,
  val scale: Animatable<Float, AnimationVector1D>
) : suspend (d0_2) -> Unit {

  /**
   * Each launch starts collection anew and suspends for as long as the source is collected.
   */
  override suspend fun invoke(p1: d0_2) {
      // Feed every interaction of the source into the scale animation.
      interactionSource.interactions.collect(PressInteractionCollector(scale))
  }
}
