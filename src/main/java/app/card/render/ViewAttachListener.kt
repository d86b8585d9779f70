package app.card.render

import android.view.View
import com.google.android.filament.EntityManager as b_2

// Serves several kinds of targets; the kind tells how the target is cast and handled.
class ViewAttachListener(val kind: Int, val target: Any) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // These kinds do nothing on attach. Their work happens only on detach.
            MODEL_VIEWER, LAYOUT_HOST, LAYOUT_TRACKER, COMPOSE_VIEW, JOB -> return
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            // This releases what ModelViewer's init created. The surface is released and unset
            // before the asset, the loaders and the engine objects go away. The listener is then
            // removed, so this runs only once.
            MODEL_VIEWER -> {
                val canopyViewer = target as ModelViewer
                val controller = canopyViewer.uiHelper
                controller.release()
                controller.surface = null
                canopyViewer.clearAsset()
                canopyViewer.assetLoader.b()
                canopyViewer.ubershaderProvider.b()
                canopyViewer.ubershaderProvider.a()
                canopyViewer.resourceLoader.e()
                val engine = canopyViewer.engine
                val lightEntity = canopyViewer.lightEntity
                engine.k(lightEntity)
                engine.m(canopyViewer.renderer)
                engine.p(canopyViewer.filamentView)
                engine.n(canopyViewer.scene)
                val camera = canopyViewer.camera
                engine.j(camera.b)
                val entityManager = b_2.a
                entityManager.b(camera.b)
                entityManager.b(lightEntity)
                view.removeOnAttachStateChangeListener(this)
            }

            else -> view.removeOnAttachStateChangeListener(this)
        }
    }

    /**
     * Any other kind value falls into the default branches.
     */
    companion object {
        const val MODEL_VIEWER = 0
        const val LAYOUT_HOST = 1
        const val LAYOUT_TRACKER = 2
        const val ACCESSIBILITY = 3
        const val COMPOSE_VIEW = 4
        const val JOB = 5
        const val TOUCH_EXPLORATION = 6
    }
}
