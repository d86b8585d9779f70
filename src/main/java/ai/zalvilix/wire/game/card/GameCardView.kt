/*
 * Shows a 3D card model with Filament inside a SurfaceView, loading a per-level glTF card that the
 * user can orbit by touch. loadLevel must run first: it builds the orbit manipulator and
 * ModelViewer, sets up the view, lighting and camera, loads the model with resources from the
 * level's asset folder, and fits it around the origin. Touches go to the viewer and stop the
 * parent from intercepting while a finger is down. Frames are posted to the Choreographer only
 * between lifecycle resume and pause, through an observer that is registered on attach.
 * timeUntilDestroyIsAllowed reports how much of a 3-second minimum on-screen time is left.
 */
package ai.zalvilix.wire.game.card

import ai.zalvilix.wire.models.ReadingLevel
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.MotionEvent
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.filament.ColorGrading
import com.google.android.filament.Engine
import com.google.android.filament.utils.KTX1Loader
import com.google.android.filament.utils.Manipulator
import java.nio.Buffer
import app.card.render.DestroyOnDetachListener
import app.card.render.ModelFrameCallback
import app.card.render.ModelViewer
import app.card.render.FilamentSupport.DEFAULT_DISTANCE as cameraDistance
import app.card.render.FilamentSupport.readAssetBuffer
import app.card.render.FilamentSupport.ZERO_VECTOR as zeroVector
import app.render2.SurfaceController
import com.google.android.filament.utils.scale
import com.google.android.filament.utils.translation
import com.google.android.filament.utils.transpose
import com.google.android.filament.utils.Float3
import com.google.android.filament.View

class GameCardView(
    context: Context,
    attrs: AttributeSet?
) : SurfaceView(context, attrs, 0) {

    /**
     * Wall-clock time of the last attach; it stays 0 until the first attach, which makes
     * timeUntilDestroyIsAllowed 0.
     */
    private var attachedAtMillis = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the viewer first so its manipulator can orbit; modelViewer is
        // lateinit, so a touch before loadLevel throws.
        modelViewer.handleEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchHeld = true
            }

            MotionEvent.ACTION_UP -> {
                touchHeld = false
            }
        }
        // Actions other than down and up, such as MOVE, leave touchHeld unchanged and resend the
        // same value, so the parent stays blocked from down to up.
        parent.requestDisallowInterceptTouchEvent(touchHeld)

        // Returning true consumes the gesture so that later events of it keep arriving here.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedAtMillis = System.currentTimeMillis()

        // Renders frames only while the hosting lifecycle is resumed.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> choreographer.postFrameCallback(redrawCallback)
                Lifecycle.Event.ON_PAUSE -> choreographer.removeFrameCallback(redrawCallback)
                else -> Unit
            }
        }
        // Throws if the view is attached without a view tree LifecycleOwner.
        val lifecycle = findViewTreeLifecycleOwner()?.lifecycle!!
        lifecycle.addObserver(lifecycleObserver)

        // Runs on every attach, so each attach adds a new observer and a new listener.
        addOnAttachStateChangeListener(
            DestroyOnDetachListener(
                lifecycle,
                lifecycleObserver,
                this
            )
        )
    }

    // Set while a touch is in progress so the parent doesn't intercept the gesture.
    var touchHeld = false

    private val timeOnScreen: Long get() =
        System.currentTimeMillis() - attachedAtMillis

    /**
     * 3000 ms minus the time since attach, floored at 0: attached 1200 ms ago gives 1800, and
     * after 5000 ms it gives 0.
     */
    val timeUntilDestroyIsAllowed: Long
        get() = maxOf(
            3000 - this.timeOnScreen,
            0
        )

    /**
     * getInstance returns the Choreographer of the calling thread, so the view must be constructed
     * on a thread with a Looper, normally the main thread.
     */
    val choreographer: Choreographer = Choreographer.getInstance()

    val redrawCallback = ModelFrameCallback(this)

    /**
     * Created with the view and passed to the ModelViewer; it is also used to build the color
     * grading and the indirect light.
     */
    val engine: Engine = Engine.create()

    val upVector = Float3(0f, 1f, 0f)

    lateinit var modelViewer: ModelViewer

    private lateinit var manipulator: Manipulator

    fun loadLevel(currentLevel: ReadingLevel) {
        // Rebuilt on each call: it orbits the origin from a home point cameraDistance along z, and
        // the viewport is taken from the current width and height, so call this after layout.
        manipulator = Manipulator.Builder()
            .targetPosition(
                zeroVector.x,
                zeroVector.y,
                zeroVector.z
            )
            .orbitHomePosition(zeroVector.x, zeroVector.y, cameraDistance)
            .viewport(width, height)
            .build(Manipulator.Mode.ORBIT)

        val viewer = ModelViewer(
            this,
            engine,
            SurfaceController().apply {
                displayAttached = false
            },
            manipulator
        )

        val view = viewer.filamentView
        view.d()
        view.c()
        if (view.d == null) {
            view.d = View.ToggleOptions(2)
        }
        val toggleOptions = view.d
        toggleOptions.enabled = true
        view.g(toggleOptions)
        if (view.c == null) {
            view.c = com.google.android.filament.View.DirectionOptions().apply {
                a = false
                b = floatArrayOf(0f, -1f, 0f)
            }
        }
        val directionOptions = view.c
        directionOptions.a = true
        view.b(directionOptions)
        view.colorGrading = ColorGrading.Builder()
            .b()
            .build(engine)

        // clear = true makes the renderer clear the target before each frame is drawn.
        viewer.renderer.clearOptions = viewer.renderer.clearOptions.apply {
            clear = true
        }

        viewer.fieldOfView = 135f
        val viewport = view.viewport
        // Aspect comes from the viewport, e.g. 1080x1920 gives 0.5625; near 0.05 and far 1000
        // bound the 135-degree projection.
        val aspect = viewport.width.toDouble() / viewport.height
        viewer.camera.setLensProjection(135f.toDouble(), aspect, 0.05f.toDouble(), 1000f.toDouble())

        val assets = context.assets
        // Image-based lighting is read from a KTX environment in assets and set on the scene as
        // its indirect light.
        val iblBuffer = readAssetBuffer(assets, "filament/default_env_ibl.ktx")
        val light = KTX1Loader.createIndirectLight(engine, iblBuffer)
        light.a()
        viewer.scene.indirectLight = light

        // Load glTF model; its external resources are resolved for the current level.
        val modelBuffer = readAssetBuffer(assets, "filament/card/card.gltf")
        // Resolves each relative URI from the glTF against the level's folder,
        // filament/card/<level>/<uri>, with the level inserted through its toString.
        val loadResource: (String) -> Buffer? = { uri ->
            readAssetBuffer(assets, "filament/card/$currentLevel/$uri")
        }
        viewer.clearAsset()
        val asset = viewer.assetLoader.createAsset(modelBuffer)
        viewer.asset = asset
        if (asset != null) {
            var resourcesFound = true
            // Every resource must be found: the first missing one clears viewer.asset and stops
            // the loop, so loading never starts and the fitting step below is skipped.
            for (uri in asset.resourceUris) {
                val resourceBuffer = loadResource(uri)
                if (resourceBuffer == null) {
                    viewer.asset = null
                    resourcesFound = false
                    break
                }
                viewer.resourceLoader.addResourceData(uri, resourceBuffer)
            }
            if (resourcesFound) {
                // Loading starts only after all resource data has been added; the glTF source data
                // is then released.
                viewer.resourceLoader.asyncBeginLoad(asset)
                asset.instance.animator
                asset.releaseSourceData()
            }
        }

        // Scale the model into a unit cube placed around the center point.
        val centerPoint = zeroVector
        viewer.asset?.let { model ->
            val transformManager = viewer.engine.transformManager
            val center = model.boundingBox.center
            val halfExtent = model.boundingBox.halfExtent
            // scaleFactor works out to 1 / largest half extent: half extents (0.5, 2, 0.25) give
            // 0.5, so the longest side spans 2 units.
            val scaleFactor = 2.0f / (maxOf(halfExtent[0], maxOf(halfExtent[1], halfExtent[2])) * 2.0f)
            // In the product scale × translation the translation applies first; with centerPoint
            // at zero it moves the box center to the origin, and the model is then scaled.
            val transform = scale(Float3(scaleFactor, scaleFactor, scaleFactor)) *
                translation(
                    Float3(
                        -(center[0] - centerPoint.x / scaleFactor),
                        -(center[1] - centerPoint.y / scaleFactor),
                        -(center[2] - centerPoint.z / scaleFactor)
                    )
                )
            // The matrix is transposed before being flattened into the 16-float array set on the
            // root entity.
            transformManager.setTransform(
                transformManager.getInstance(model.root),
                transpose(transform).toFloatArray()
            )
        }

        // Assigned last, so modelViewer is set only after the whole setup has run.
        modelViewer = viewer
    }

}
