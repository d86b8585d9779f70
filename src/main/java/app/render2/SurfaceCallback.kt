/*
 * Keeps the Filament rendering set up in step with an Android SurfaceHolder. On create, it swaps
 * in a new swap chain and, when the renderer or display differs from the ones recorded, registers
 * a display listener. On resize, it updates the viewport and camera projection, then waits on a
 * fence. On destroy, it hands teardown to SurfaceController.release. Every callback requires
 * controller.renderHolder to be non-null.
 */
package app.render2

import android.hardware.display.DisplayManager
import android.os.Handler
import android.view.SurfaceHolder
import app.card.render.MultiTask
import com.google.android.filament.Viewport
import com.google.android.filament.android.DisplayChangeListener

class SurfaceCallback(val controller: SurfaceController) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val api = controller.renderHolder!!.config
        api.filamentView.setViewport(Viewport(0, 0, width, height))
        api.manipulator.l(width, height)
        val vp = api.filamentView.viewport
        // The aspect ratio comes from the viewport just set, converted to Double to avoid integer
        // division; 1080 by 1920 gives 0.5625.
        api.camera.setProjection(
            api.fieldOfView,
            vp.width.toDouble() / vp.height,
            0.05f, 1000f,
        )
        val eng = api.engine
        // Waits on a fresh fence so the resize is applied before the next frame.
        eng.createFence().apply { a(); eng.l(this) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val surface = holder.surface
        val api = controller.renderHolder!!.config
        // An existing swap chain is passed to the engine's o before a new one replaces it.
        api.swapChain?.let { api.engine.o(it) }
        api.swapChain = api.engine.createSwapChain(surface)
        api.surfaceView?.let { view ->
            val dh = api.componentHolder
            val display = view.display
            val renderer = api.renderer
            // Re-registration happens only when the renderer or display object differs by identity
            // from the ones recorded in componentHolder.
            if (renderer !== dh.third || display !== dh.second) {
                dh.third = renderer
                dh.second = display
                val listener = DisplayChangeListener(dh, display)
                dh.listener = listener
                (dh.first as DisplayManager).registerDisplayListener(listener, dh.owner as Handler?)
                val handler = dh.owner as Handler?
                if (handler != null) {
                    handler.post(MultiTask(14, dh))
                } else {
                    dh.applyRefreshRate()
                }
            }
        }
        // This flag is set only after the swap chain exists; release clears it again.
        controller.surfaceReady = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        controller.release()
    }
}
