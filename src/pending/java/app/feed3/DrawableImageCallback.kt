/*
 * Shows loaded drawables in the image view reached through host.u.i, and c reports that view's
 * current drawable; g and a ignore their argument.
 */
package app.feed3

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import vc.g_2

class DrawableImageCallback(
    @JvmField val host: r_2
) : g_2 {

    override fun g(placeholder: Drawable?) {

    }

    // Non-animatable results are cross-faded in from the current drawable
    override fun b(drawable: Drawable) {
        val newDrawable = when (drawable is Animatable) {
            true -> drawable
            false ->
                kc.a_2(
                    host.u.i.drawable,
                    drawable,
                    sc.g_2.FIT,
                    600,
                    true,
                    false
                )
        }
        host.u.i.setImageDrawable(newDrawable)
        (newDrawable as Animatable).start()
    }

    override fun a(result: Drawable?) {

    }

    override fun c(): Drawable? =
        host.u.i.drawable
}
