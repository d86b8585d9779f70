/*
 * A two-argument function that serves the thread screen either as a composable content lambda or
 * as a result listener, depending on kind. Kinds 0 to 2 take a Composer and a flags number and
 * draw the content or the title. Any other kind takes a Bundle and pops the back stack when the
 * result names the thread being shown.
 */
package app.inbox

import ai.zalvilix.wire.threads.ThreadFragment
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.callbacks3.createNavigator

class ThreadFragmentLambda(
    private val fragment: ThreadFragment,
    private val kind: Int
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Skip when the composer reports nothing changed.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                fragment.renderThreadContent(composer, 8)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                fragment.renderTitle(composer, 8)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                fragment.renderTitle(composer, 8)
                return Unit
            }
            else -> {
                // p1 is unused here and only the Bundle in p2 is read; a missing or different id
                // leaves the screen in place.
                val bundle = p2 as Bundle
                val leftId = bundle.getString("left_thread_id")
                if (leftId != null && leftId == fragment.getThreadId()) {
                    createNavigator(fragment).popBackStack(0, null)
                }
                return Unit
            }
        }
    }
}
