// Compose's own code that R8 merged into GraphicsLayerAction; kept here, not built. Moved unchanged from
// src/main/java/app/ui/motion/GraphicsLayerAction.kt: the placement of its other kinds is the slide of
// AnimatedVisibility's EnterExitTransition (a deferred animation of the offset, then place), and no code creates it.
// Imports of the branch: j4.r0_2; k6.x0_2; k6.y0_2.

// From GraphicsLayerAction.invoke, `when (kind)`:
    else -> {
        val layoutScope = p1 as x0_2
      val transition = scale as r0_2
      val animation = transition.c
      val target = j4.m_2(transition, packedValue, 1)
      val state = animation.a(transition.f, target)
      x0_2.l(layoutScope, shape as y0_2, (state.value as g7.g_2).a)
      
    }
