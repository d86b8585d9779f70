/*
 * Tears down what SurfaceCallback.surfaceCreated set up: the display listener on componentHolder
 * and the engine's swap chain. It then marks the surface as not ready.
 */
package app.render2

import android.hardware.display.DisplayManager
import app.card.render.GameCardProvider

class SurfaceController {

    var surface: Any? = null
    var renderHolder: GameCardProvider? = null
    var surfaceReady: Boolean = false
    var displayAttached: Boolean = false

    fun release() {
        val api = renderHolder!!.config
        val dh = api.componentHolder
        (dh.listener as DisplayManager.DisplayListener?)?.let { listener ->
            (dh.first as DisplayManager).unregisterDisplayListener(listener)
            // Clearing the recorded display and renderer makes the next surfaceCreated see a
            // change and register a fresh listener.
            dh.listener = null; dh.second = null; dh.third = null
        }
        api.swapChain?.let { sc ->
            val eng = api.engine
            // The swap chain goes to the engine's o and then q before the field is nulled, so a
            // later release skips this block.
            eng.o(sc)
            eng.q()
            api.swapChain = null
        }
        surfaceReady = false
    }
}
