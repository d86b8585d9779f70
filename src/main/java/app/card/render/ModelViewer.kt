/*
 * Builds a Filament renderer, scene, camera, view, glTF loaders and one light entity, binds them
 * to a SurfaceView through a SurfaceController, and turns touch events into Manipulator calls. The
 * init block creates every engine object in a fixed order and finally registers a
 * ViewAttachListener, which destroys those objects when the view detaches. Touches go from onTouch
 * to handleEvent. It keeps its gesture state in the GestureDetector between calls: the state
 * value, the previous sample and three sample lists. While IDLE it collects samples, moves to
 * DOWN, ROTATE or SCROLL once a list passes maxSamples and a threshold, and returns to IDLE on up,
 * cancel or a pointer-count change.
 */
package app.card.render

import android.graphics.PixelFormat
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import com.google.android.filament.Camera
import com.google.android.filament.Colors
import com.google.android.filament.Engine
import com.google.android.filament.LightManager
import com.google.android.filament.Renderer
import com.google.android.filament.Scene
import com.google.android.filament.SwapChain
import com.google.android.filament.EntityManager as b_2
import com.google.android.filament.gltfio.AssetLoader
import com.google.android.filament.gltfio.FilamentAsset
import com.google.android.filament.gltfio.ResourceLoader
import com.google.android.filament.gltfio.UbershaderProvider
import com.google.android.filament.utils.Manipulator
import com.google.android.filament.utils.GestureDetector
import com.google.android.filament.utils.Float2
import com.google.android.filament.utils.TouchPair
import kotlin.math.abs
import kotlin.math.sqrt
import app.render2.SurfaceCallback
import app.render2.SurfaceController
import com.google.android.filament.android.DisplayHelper

class ModelViewer(
  val surfaceView: SurfaceView,
  val engine: Engine,
  val uiHelper: SurfaceController,
  val manipulator: Manipulator
) : View.OnTouchListener {

  var fieldOfView = 28.0f
  val intBuffer = IntArray(128)
  val vectorA = DoubleArray(3)
  val vectorB = DoubleArray(3)
  val vectorC = DoubleArray(3)
  val renderer: Renderer
  val scene: Scene
  val camera: Camera
  val filamentView: com.google.android.filament.View
  val ubershaderProvider: UbershaderProvider
  val assetLoader: AssetLoader
  val resourceLoader: ResourceLoader
  val lightEntity: Int
  /**
   * clearAsset removes this asset's entities from the scene and sets the field back to null.
   */
  var asset: FilamentAsset? = null
  val gestureDetector: GestureDetector
  val componentHolder: DisplayHelper
  var swapChain: SwapChain? = null

  init {
    renderer = engine.createRenderer()
    scene = engine.createScene()
    camera = engine.createCamera(engine.d.a())
    camera.c()
    filamentView = engine.createView()
    filamentView.h(scene)
    filamentView.e(camera)
    ubershaderProvider = UbershaderProvider(engine)
    val entityManager = b_2.a
    assetLoader = AssetLoader(engine, ubershaderProvider, entityManager)
    resourceLoader = ResourceLoader(engine)
    // This entity is created here and destroyed by the ViewAttachListener on detach, together with
    // the camera's entity.
    lightEntity = entityManager.a()

    val lightColor = Colors.a()
    val r = lightColor[0]
    val g = lightColor[1]
    val b = lightColor[2]

    val builderHandle = LightManager.f(1)
    LightManager.Builder(builderHandle, 3)
    LightManager.c(builderHandle, r, g, b)
    LightManager.e(builderHandle)
    LightManager.d(builderHandle)
    LightManager.b(builderHandle)
    // If the light component cannot be built, construction stops with this exception.
    if (!LightManager.a(builderHandle, lightEntity, engine.nativeObject)) {
      throw IllegalStateException("Couldn't create Light component for entity $lightEntity, see log.")
    }
    scene.b(lightEntity)
    gestureDetector = GestureDetector(surfaceView, manipulator)
    componentHolder = DisplayHelper(surfaceView.context)

    uiHelper.renderHolder = GameCardProvider(this)
    // If this SurfaceView is already the controller's surface, the block is skipped, so the
    // surface callback is not registered twice.
    val attached = uiHelper.surface
    if (attached !== surfaceView) {
      if (attached != null) uiHelper.release()
      uiHelper.surface = surfaceView
      // Without displayAttached the surface is drawn on top and translucent; with it the surface
      // stays below the window and is opaque.
      surfaceView.setZOrderOnTop(!uiHelper.displayAttached)
      val pixelFormat = if (uiHelper.displayAttached) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT
      surfaceView.holder.setFormat(pixelFormat)
      val surfaceCallback = SurfaceCallback(uiHelper)
      surfaceView.holder.run {
        addCallback(surfaceCallback)
        // Adding a SurfaceHolder callback does not replay creation for a surface that already
        // exists, so the callback is called here with the current frame size, such as 1080 by
        // 1920.
        if (surface != null && surface.isValid) {
          surfaceCallback.surfaceCreated(this)
          surfaceCallback.surfaceChanged(this, pixelFormat,
            surfaceFrame.width(),
            surfaceFrame.height()
          )
        }
      }
    }
    surfaceView.addOnAttachStateChangeListener(ViewAttachListener(ViewAttachListener.MODEL_VIEWER, this))
  }

  /**
   * The two resourceLoader calls run whether or not an asset is set, so a second call does only
   * those.
   */
  fun clearAsset() {
    resourceLoader.c()
    resourceLoader.f()
    asset?.let { asset ->
      scene.d(asset.b())
      assetLoader.c(asset)
      this.asset = null
    }
  }

  /**
   * Returning true consumes every event, so no other touch listener on the view sees it.
   */
  override fun onTouch(view: View, event: MotionEvent): Boolean = true.also {
    handleEvent(event)
  }

  fun handleEvent(event: MotionEvent) {
    val height = gestureDetector.view.height
    val gestureSample = TouchPair()

    if (event.pointerCount >= 1) {
      val glX = event.getX(0)
      // Y is flipped to a bottom-left origin. With a view height of 1000, a touch at y 200 becomes
      // 800.
      val glY = height - event.getY(0)
      val glPoint = Float2(glX, glY)
      // With one pointer both ends of the pair hold the same point.
      gestureSample.first = glPoint
      gestureSample.second = glPoint
    }
    if (event.pointerCount >= 2) {
      val glX2 = event.getX(1)
      val glY2 = height - event.getY(1)
      gestureSample.second = Float2(glX2, glY2)
    }

    val action = event.actionMasked
    val manipulator = gestureDetector.manipulator
    val twoPointerSamples = gestureDetector.twoPointerSamples
    val panSamples = gestureDetector.panSamples
    val pinchSamples = gestureDetector.pinchSamples

    when (action) {
      MotionEvent.ACTION_CANCEL,
      MotionEvent.ACTION_UP -> {
        pinchSamples.clear()
        panSamples.clear()
        twoPointerSamples.clear()
        gestureDetector.state = IDLE
        manipulator.i()
        return
      }

      // Pointer up and down events are ignored. A change in pointer count only takes effect on the
      // next move, through the mismatch branches below.
      MotionEvent.ACTION_POINTER_UP -> {
        return
      }

      MotionEvent.ACTION_POINTER_DOWN -> {
        return
      }

      MotionEvent.ACTION_MOVE -> {
        // The mismatch checks come before the ROTATE branch, so a rotation that gains a third
        // finger resets to IDLE instead of rotating.
        when {
          gestureDetector.state == DOWN && event.pointerCount != 1 -> {
            pinchSamples.clear()
            panSamples.clear()
            twoPointerSamples.clear()
            gestureDetector.state = IDLE
            manipulator.i()
          }

          gestureDetector.state == SCROLL && event.pointerCount != 2 -> {
            pinchSamples.clear()
            panSamples.clear()
            twoPointerSamples.clear()
            gestureDetector.state = IDLE
            manipulator.i()
          }

          gestureDetector.state == ROTATE && event.pointerCount != 2 -> {
            pinchSamples.clear()
            panSamples.clear()
            twoPointerSamples.clear()
            gestureDetector.state = IDLE
            manipulator.i()
          }

          gestureDetector.state == ROTATE -> {
            val previous = gestureDetector.previous.span()
            val current = gestureSample.span()
            val centerX = gestureSample.center().x.toInt()
            val centerY = gestureSample.center().y.toInt()
            // With a previous span of 300, a current span of 250 and a rotateScale of 0.1, delta
            // is 5. It is positive when the fingers move closer together.
            val delta = (previous - current) * gestureDetector.rotateScale
            manipulator.k(centerX, delta, centerY)
            // Storing the sample makes the next move measure only the change since this one.
            gestureDetector.previous = gestureSample
          }

          // The three checks run in the order pan, rotate, pinch, and the first one that matches
          // wins. Two-finger samples go into both lists, so a gesture that passes both thresholds
          // becomes ROTATE.
          gestureDetector.state == IDLE -> {
            if (event.pointerCount == 1) {
              panSamples.add(gestureSample)
            }
            if (event.pointerCount == 2) {
              pinchSamples.add(gestureSample)
              twoPointerSamples.add(gestureSample)
            }

            val centerX = gestureSample.center().x.toInt()
            val centerY = gestureSample.center().y.toInt()
            val maxSamples = gestureDetector.maxSamples

            // With a maxSamples of 4, the fifth single-finger sample switches the state to DOWN.
            if (panSamples.size > maxSamples) {
              manipulator.h(centerX, false, centerY)
              gestureDetector.state = DOWN
              return
            }
            if (twoPointerSamples.size > maxSamples) {
              val firstSpan = (twoPointerSamples[0] as TouchPair).span()
              val lastSpan = (twoPointerSamples[twoPointerSamples.size - 1] as TouchPair).span()
              // With a first span of 100, a last span of 160 and a threshold of 50, the difference
              // of 60 switches the state to ROTATE.
              if (abs(lastSpan - firstSpan) > gestureDetector.rotateThreshold) {
                gestureDetector.state = ROTATE
                gestureDetector.previous = gestureSample
                return
              }
            }
            if (pinchSamples.size > maxSamples) {
              val centroid1 = (pinchSamples[0] as TouchPair).center()
              val centroid2 = (pinchSamples[pinchSamples.size - 1] as TouchPair).center()
              val dx = centroid1.x - centroid2.x
              val dy = centroid1.y - centroid2.y
              // With centers at (100,100) and (130,140), the drift is 50, and it is compared
              // against pinchThreshold.
              val distance = sqrt(dy * dy + dx * dx)
              if (distance > gestureDetector.pinchThreshold) {
                manipulator.h(centerX, true, centerY)
                gestureDetector.state = SCROLL
                return
              }
            }
          }

          else -> {
            // This branch is reached for DOWN with one pointer and SCROLL with two. Each move
            // passes the current center to the manipulator.
            val centerX = gestureSample.center().x.toInt()
            val centerY = gestureSample.center().y.toInt()
            manipulator.j(centerX, centerY)
          }
        }
      }
    }
  }

  companion object {
    // Gesture states kept by the gesture detector.
    private const val IDLE = 1
    private const val DOWN = 2
    private const val SCROLL = 3
    private const val ROTATE = 4
  }
}
