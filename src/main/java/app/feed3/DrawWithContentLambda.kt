package app.feed3

/**
 * Draws the content first, then paints [overlay] over it.
 */
class DrawWithContentLambda(
    overlay: x5.d0_2,
    val caseIndex: Int
) : dl.m_2(1), Function1<Any?, Any?> {
    val overlay: x5.o_2 = overlay

    fun invoke(drawScope: m6.l0_2) {
        when (caseIndex) {
            2 -> {
                // Content is drawn before the overlay, so the overlay sits on top.
                drawScope.a()
                // Case 2 passes 6 where other cases pass 24; this is the only difference between
                // the branches.
                z5.f_2.j(drawScope, overlay, 0L, 0L, 0.0f, null, 6, 62)
            }

            else -> {
                drawScope.a()
                z5.f_2.j(drawScope, overlay, 0L, 0L, 0.0f, null, 24, 62)
            }
        }
    }

    /**
     * drawScope must be an m6.l0_2 or the cast throws; the result is always Unit.
     */
    override fun invoke(drawScope: Any?): Any? {
        invoke(drawScope as m6.l0_2)
        return Unit
    }
}
