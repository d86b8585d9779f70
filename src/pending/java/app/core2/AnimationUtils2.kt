/*
 * Caches one value per Context, built from the system animator duration scale setting and seeded
 * with its current reading. The setting's URI, a channel and a main-looper Handler feed an event
 * source, which FlowOperators.toStateFlow turns into that value. The file also reads a View's
 * composition-context tag.
 */
package app.core2

import ai.zalvilix.wire.R
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.commenteditor.ComposeUtils
import app.ui2.createHandler
import h5.b0_2
import runtime.ComposeRuntime
import app.article2.o0_2
import app.article2.s1_2
import types.FlowOperators
import vn.h1_2
import vn.j_2
import kotlin.coroutines.CoroutineContext

object AnimationUtils2 {
  val animationScaleCache: MutableMap<Context, h1_2> = LinkedHashMap()

  fun animationScale(context: Context): h1_2 =
    synchronized(animationScaleCache) {
      // The block runs only for a Context with no entry, under the map lock, so later calls get
      // the cached value; the map keeps each Context key.
      animationScaleCache.getOrPut(context) {
        val contentResolver = context.contentResolver
        val uriFor = Settings.Global.getUriFor("animator_duration_scale")
        val mutableMap = ComposeRuntime.createChannel(-1, null, 6)
        val handler = createHandler(Looper.getMainLooper())
        val l3 = l3_2(mutableMap, handler, 0)
        val k3 = k3_2(contentResolver, uriFor, l3, mutableMap, context, null)

        val broadcastEventListener = j_2(k3)
        val s1: s1_2 = ComposeUtils.createJob()

        val defaultDispatcher = o0_2.a
        val mainDispatcher = xn.o_2.a

        val context1: CoroutineContext = s1.u(mainDispatcher)

        val scope = xn.e_2(context1)
        val sharingPolicy = vn.g1_2(0L, Long.MAX_VALUE)

        // Falls back to 1.0f when the setting is absent, which matches the platform's default
        // scale.
        val initialScale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
        FlowOperators.toStateFlow(
          broadcastEventListener,
          scope,
          sharingPolicy,
          initialScale,
        )
      }
    }

  fun View.getCompositionContext(): b0_2? {
    // The safe cast yields null when no tag is set or when the tag has another type.
    return getTag(R.id.androidx_compose_ui_view_composition_context) as? b0_2
  }
}
