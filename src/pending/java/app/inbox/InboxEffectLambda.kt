/*
 * A one-argument function whose kind picks the effect and which ignores its argument: kind 0
 * returns a cleanup task bound to the fragment, and any other kind shows the banner and hides the
 * empty state.
 */
package app.inbox

import ai.zalvilix.wire.threads.InboxFragment
import app.feed3.DisposableCleanupTask

class InboxEffectLambda(
    private val fragment: InboxFragment,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                return DisposableCleanupTask(7, fragment)
            }
            else -> {
                fragment.canShowBanner.value = true
                fragment.canShowEmpty.value = false
                return Unit
            }
        }
    }
}
