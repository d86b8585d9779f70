package app.card.render

import accessibility.AccessibilityStateHelper
import ai.zalvilix.wire.R
import android.os.Build
import android.view.View
import capture.ContentCaptureCompat
import capture.ContentCaptureSessionHelper
import com.google.android.filament.b_2
import io.sentry.android.core.internal.util.f_2
import io.sentry.u2_2
import jobs.CancellableJob
import layout.LayoutHost
import layout.LayoutTracker
import sequence.SequenceBuilders
import ui.ComposeHostView
import ui.ViewStateObserver
import viewcompat.ViewAttachment
import viewcompat.ViewFunctions
import widget.TouchExplorationView

// Serves several kinds of targets; the kind tells how the target is cast and handled.
class ViewAttachListener(val kind: Int, val target: Any) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // These kinds do nothing on attach. Their work happens only on detach.
            MODEL_VIEWER, LAYOUT_HOST, LAYOUT_TRACKER, COMPOSE_VIEW, JOB -> return

            ACCESSIBILITY -> {
                val observer = target as ViewStateObserver
                observer.clientState.addAccessibilityStateChangeListener(observer.onStateChange)
                observer.clientState.addTouchExplorationStateChangeListener(observer.onTouchChange)
                // Importance is set only on API 30 and above.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureCompat.setImportance(view, 1)
                }
                // Below API 29, or when the view has no content capture session, this stays null.
                observer.pendingIntent = if (Build.VERSION.SDK_INT < 29) null else {
                    ContentCaptureSessionHelper.getSession(view)?.let { u2_2(it, 6, view) }
                }
            }

            TOUCH_EXPLORATION -> {
                val host = target as TouchExplorationView
                if (host.touchExplorationListener != null) {
                    val manager = host.accessibilityManager
                    if (manager != null) {
                        // Registration needs a listener, a manager and an attached host. If any is
                        // missing, nothing is added.
                        if (ViewAttachment.isAttached(host)) {
                            AccessibilityStateHelper.addListener(manager, host.touchExplorationListener)
                        }
                    }
                }
            }

            else -> {
                // This is the default kind, and its target must be an f_2. It is added as a draw
                // listener once, then the listener removes itself so a later reattach does not add
                // it a second time.
                view.viewTreeObserver.addOnDrawListener(target as f_2)
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            // This releases what ModelViewer's init created. The surface is released and unset
            // before the asset, the loaders and the engine objects go away. The listener stays
            // registered, so every detach repeats this.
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
            }

            LAYOUT_HOST -> {
                val host = target as LayoutHost
                val treeObserver = host.treeObserver
                if (treeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on removal, so the view's
                    // current observer replaces it first.
                    if (!treeObserver.isAlive) {
                        host.treeObserver = view.viewTreeObserver
                    }
                    host.treeObserver?.removeGlobalOnLayoutListener(host.globalLayoutListener)
                }
                // The listener removes itself, so this cleanup runs on the first detach only.
                view.removeOnAttachStateChangeListener(this)
            }

            LAYOUT_TRACKER -> {
                val tracker = target as LayoutTracker
                val treeObserver = tracker.treeObserver
                if (treeObserver != null) {
                    if (!treeObserver.isAlive) {
                        tracker.treeObserver = view.viewTreeObserver
                    }
                    tracker.treeObserver?.removeGlobalOnLayoutListener(tracker.globalLayoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }

            ACCESSIBILITY -> {
                val observer = target as ViewStateObserver
                // The pending callback is removed along with the listeners, so it cannot fire
                // after detach.
                observer.handler.removeCallbacks(observer.tapIntent)
                val clientState = observer.clientState
                clientState.removeAccessibilityStateChangeListener(observer.onStateChange)
                clientState.removeTouchExplorationStateChangeListener(observer.onTouchChange)
                observer.pendingIntent = null
            }

            COMPOSE_VIEW -> {
                val composeView = target as ComposeHostView
                // Skips disposal while an ancestor is a pooling container.
                for (ancestor in SequenceBuilders.generate(composeView.parent, ViewFunctions.PARENT)) {
                    // Parents that are not Views carry no tag and are skipped.
                    if (ancestor !is View) {
                        continue
                    }
                    // A missing tag or a non-Boolean tag counts as false.
                    val isPoolingContainer = ancestor.getTag(R.id.is_pooling_container_tag) as? Boolean
                    if (isPoolingContainer != null && isPoolingContainer) {
                        return
                    }
                }
                composeView.dispose()
            }

            JOB -> {
                view.removeOnAttachStateChangeListener(this)
                (target as CancellableJob).cancel(null)
            }

            TOUCH_EXPLORATION -> {
                val host = target as TouchExplorationView
                val listener = host.touchExplorationListener
                if (listener != null) {
                    val manager = host.accessibilityManager
                    if (manager != null) {
                        AccessibilityStateHelper.removeListener(manager, listener)
                    }
                }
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
