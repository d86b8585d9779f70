package app.ui.motion

import o4.m_2
import app.article2.d0_2
import vk.i_2
import vn.v0_2

class PressScaleEffect(
  val interactionSource: m_2,
  val scale: k4.c_2,
  completion: tk.a_2<Any?>?
) : i_2(2, completion), Function2<Any?, Any?, Any?> {
  var label: Int = 0

  /**
   * Each launch gets a fresh instance, so label starts at 0 and collection starts anew.
   */
  override fun b(value: Any?, completion: tk.a_2<*>): tk.a_2<Unit> =
      PressScaleEffect(interactionSource, scale, completion as tk.a_2<Any?>)

  override fun invoke(p1: Any?, p2: Any?): Any? =
      (b(p1 as d0_2, p2 as tk.a_2<*>) as
          PressScaleEffect).t(Unit)

  /**
   * label 0 starts collecting, label 1 resumes after collection suspended, and any other value is
   * an invalid resume.
   */
  override fun t(result: Any?): Any? {
    val suspended = uk.a_2.COROUTINE_SUSPENDED
    val label = label
    if (label != 0) {
      if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      pk.m_2.b(result)
    } else {
      pk.m_2.b(result)
      // Feed every interaction of the source into the scale animation.
      val interactions = interactionSource.a
      val collector = PressInteractionCollector(scale)
      // Set before the call so that a later resume takes the label-1 branch.
      this.label = 1
      if (v0_2.k(interactions, collector, this) === suspended) {
        return suspended
      }
    }
    return Unit
  }
}
