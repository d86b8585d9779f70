/*
 * Turns press interactions into a scale animation: a press shrinks to 0.95, a release overshoots
 * to 1.05 and then returns to 1.0, a cancel returns to 1.0, and any other interaction is ignored.
 * Each animateTo suspends until it ends, and emit awaits animateScale, so one interaction's
 * animation finishes before the next value is handled.
 */
package app.ui.motion

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.foundation.interaction.Interaction as k_2
import androidx.compose.foundation.interaction.PressInteraction.Cancel as n_2
import androidx.compose.foundation.interaction.PressInteraction.Press as o_2
import androidx.compose.foundation.interaction.PressInteraction.Release as p_2
import kotlinx.coroutines.flow.FlowCollector as i_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class PressInteractionCollector(
  val scale: Animatable<Float, AnimationVector1D>
) : i_2<Any?> {
  suspend fun animateScale(interaction: k_2) {
    if (interaction is o_2) {
      run {
        scale.animateTo(0.95f)
      }
      return
    }
    if (interaction !is p_2) {
      if (interaction is n_2) {
        run {
          scale.animateTo(1.0f)
        }
      }
      return
    }
    // Overshoot to 1.05 first, then settle back to 1.0.
    run {
      scale.animateTo(1.05f)
    }
    run {
      scale.animateTo(1.0f)
    }
  }

  override suspend fun emit(value: Any?) {
    animateScale(value as k_2)
  }
}
