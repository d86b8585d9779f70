/*
 * Serves one of two roles set by the constructor. Kind 0 draws content and then a rectangle tinted
 * by the fragment's scrimAlpha. Kind 1 places a measured placeable in a layout scope.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment

class CommentsDrawOverlay : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val size: Long

    @JvmField
    val payload: Any?

    @JvmField
    val offset: Int

    constructor(size: Long, fragment: ArticleCommentsFragment, offset: Int) {
        this.kind = 0
        this.size = size
        this.payload = fragment
        this.offset = offset
    }

    constructor(placeable: k6.y0_2, offset: Int, size: Long) {
        this.kind = 1
        this.payload = placeable
        this.offset = offset
        this.size = size
    }

    override fun invoke(arg: Any?): Any? {
        val size = size
        when (kind) {
            0 -> {
                // Draws the content, then a tinted rectangle over it
                val scope = arg as m6.l0_2
                scope.a()
                val fragment = payload as ArticleCommentsFragment
                // Passes size and the alpha from scrimAlpha.i() to x5.s_2.b to form the fill, and
                // passes offset on to the draw call.
                z5.f_2.k(scope, x5.s_2.b(size, fragment.scrimAlpha.i()), 0L, scope.v.i(), 0.0f, null, offset, 58)
                return Unit
            }
            else -> {
                // Places the content at the bottom of the constraints
                val layoutScope = arg as k6.x0_2
                val placeable = payload as k6.y0_2
                // Example: j(size) of 800 and a placeable width of 300 give 500. A width over 800
                // clamps to 0.
                val maxAcross = Math.max(g7.a_2.j(size) - placeable.w, 0)
                k6.x0_2.f(layoutScope, placeable, offset, maxAcross)
                return Unit
            }
        }
    }
}
