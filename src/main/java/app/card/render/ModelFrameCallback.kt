/*
 * A Choreographer callback that re-posts itself every frame and slowly spins the loaded model
 * about the view's up vector while no touch is held. Once the surface is ready it also finishes
 * async resource loading, adds newly ready renderables to the scene, aims the camera from the
 * manipulator and renders. Time spent with a touch held is added to pausedNanos and subtracted
 * from the clock, so the spin resumes at the angle where it stopped. lastFrameNanos keeps the
 * previous frame time for that sum.
 */
package app.card.render

import ai.zalvilix.wire.game.card.GameCardView
import android.view.Choreographer
import com.google.android.filament.utils.Mat4
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.google.android.filament.utils.scale
import com.google.android.filament.utils.translation
import com.google.android.filament.utils.transpose

class ModelFrameCallback(
    val view: GameCardView
) : Choreographer.FrameCallback {
    /**
     * This is the total number of nanoseconds spent with a touch held. It is subtracted from the
     * elapsed time before the angle is computed.
     */
    var pausedNanos: Long = 0
    val startNanos: Long = System.nanoTime()
    var lastFrameNanos: Long = startNanos

    override fun doFrame(frameTimeNanos: Long) {
        val view = this.view
        // Re-posting first keeps the loop alive every frame, even while modelViewer is still null.
        view.choreographer.postFrameCallback(this)
        val viewer = view.modelViewer
        if (viewer != null) {
            if (view.touchHeld) {
                // time spent paused is left out of the animation clock
                pausedNanos = frameTimeNanos - lastFrameNanos + pausedNanos
            } else {
                // Example: 2.5 s since start with 0.5 s paused gives seconds = 2.0.
                val seconds = (frameTimeNanos - startNanos - pausedNanos).toFloat() / 1000000000
                val asset = viewer.asset
                if (asset != null) {
                    // The angle starts at 45 degrees and falls by 16 degrees per second; at
                    // seconds = 2.0 it is 13 degrees.
                    val angle = seconds * -16.0f + 45.0f
                    val centerPoint = FilamentSupport.ZERO_VECTOR
                    val transformManager = asset.engine.transformManager
                    val center = asset.boundingBox.center
                    val cx = center[0]
                    val cy = center[1]
                    val cz = center[2]
                    val halfExtent = asset.boundingBox.halfExtent
                    // This works out to 1 divided by the largest half extent, so the model's
                    // largest side spans 2 units. Half extents of (0.5, 2, 1) give 0.5.
                    val scaleFactor = 2.0f / (Math.max(halfExtent[0], Math.max(halfExtent[1], halfExtent[2])) * 2.0f)
                    // centerPoint is the zero vector, so px, py and pz are 0 and dx, dy and dz
                    // equal the bounding box center.
                    val px = centerPoint.x / scaleFactor
                    val py = centerPoint.y / scaleFactor
                    val pz = centerPoint.z / scaleFactor
                    val dx = cx - px
                    val dy = cy - py
                    val dz = cz - pz
                    val scale = scale(Float3(scaleFactor, scaleFactor, scaleFactor))
                    // rotation by angle degrees about the view's axis
                    val axis = view.upVector
                    val ax = axis.x
                    // 0.017453292 is pi/180, which converts degrees to radians.
                    val radians = (angle * 0.017453292f).toDouble()
                    val cos = Math.cos(radians).toFloat()
                    val sin = Math.sin(radians).toFloat()
                    val oneMinusCos = 1.0f - cos
                    // This is the axis-angle rotation matrix in row-major order. It is a pure
                    // rotation only when the up vector has unit length.
                    val m = FloatArray(16)
                    m[0] = ax * ax * oneMinusCos + cos
                    val ay = axis.y
                    val xy = ax * ay * oneMinusCos
                    val az = axis.z
                    val zSin = az * sin
                    m[1] = xy - zSin
                    val xz = ax * az * oneMinusCos
                    val ySin = ay * sin
                    m[2] = xz + ySin
                    m[3] = 0.0f
                    m[4] = xy + zSin
                    m[5] = ay * ay * oneMinusCos + cos
                    val yz = ay * az * oneMinusCos
                    val xSin = sin * ax
                    m[6] = yz - xSin
                    m[7] = 0.0f
                    m[8] = xz - ySin
                    m[9] = yz + xSin
                    m[10] = az * az * oneMinusCos + cos
                    m[11] = 0.0f
                    m[12] = 0.0f
                    m[13] = 0.0f
                    m[14] = 0.0f
                    m[15] = 1.0f
                    // The Mat4 is given the columns of the row-major array, so it equals that
                    // rotation. A point is first moved so the box center sits at the origin, then
                    // rotated, then scaled.
                    val transform = scale.multiply(
                        Mat4(
                            Float4(m[0], m[4], m[8], m[12]),
                            Float4(m[1], m[5], m[9], m[13]),
                            Float4(m[2], m[6], m[10], m[14]),
                            Float4(m[3], m[7], m[11], m[15])
                        )
                    ).multiply(translation(Float3(-dx, -dy, -dz)))
                    // The transform is set on the asset's root entity, so every renderable under
                    // it moves together.
                    transformManager.setTransform(
                        transformManager.getInstance(asset.root),
                        transpose(transform).toFloatArray()
                    )
                }
            }
            // The viewer is read again here; a null value throws the same exception as reading an
            // unset lateinit property.
            val current = view.modelViewer
                ?: throw UninitializedPropertyAccessException("lateinit property modelViewer has not been initialized")
            // Loading, scene updates and rendering wait for a ready surface, while the spin above
            // still advances.
            if (current.uiHelper.surfaceReady) {
                current.resourceLoader.asyncUpdateLoad()
                val readyAsset = current.asset
                if (readyAsset != null) {
                    val renderableManager = current.engine.renderableManager
                    var count = 0
                    // Each call stores the size of the popped batch in count and reports whether
                    // the batch was non-empty, so the loop ends on the first empty batch.
                    val popRenderables = {
                        count = readyAsset.popRenderables(current.intBuffer)
                        count != 0
                    }
                    while (popRenderables()) {
                        val entities = current.intBuffer
                        for (i in 0 until count) {
                            renderableManager.b(renderableManager.getInstance(entities[i]))
                        }
                        // Only the first count entries of the shared buffer belong to this batch,
                        // so the buffer is cut to that length.
                        current.scene.addEntities(entities.take(count).toIntArray())
                    }
                    current.scene.addEntities(readyAsset.d())
                }
                val manipulator = current.manipulator
                val eye = current.vectorA
                val center = current.vectorB
                val up = current.vectorC
                // getLookAt fills the three reused arrays in place, avoiding a new allocation each
                // frame.
                manipulator.getLookAt(eye, center, up)
                current.camera.lookAt(
                    eye[0], eye[1], eye[2],
                    center[0], center[1], center[2],
                    up[0], up[1], up[2]
                )
                // If no swap chain exists while the surface reports ready, this throws a
                // NullPointerException.
                val chain = current.swapChain!!
                val renderer = current.renderer
                // endFrame is called only after beginFrame returns true; a false result skips this
                // frame.
                if (renderer.beginFrame(chain, frameTimeNanos)) {
                    renderer.render(current.filamentView)
                    renderer.endFrame()
                }
            }
        }
        // This runs on every frame, held or not, so each held frame adds exactly one frame
        // interval. Frames at 100 ms and 116 ms add 16 ms.
        lastFrameNanos = frameTimeNanos
    }
}
