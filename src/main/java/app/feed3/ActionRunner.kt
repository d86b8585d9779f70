/*
 * Bundles four untyped slots and an integer kind into a zero-argument function object, so one
 * class can stand in for several different callbacks. invoke calls runAction, which picks a branch
 * by actionKind and casts each slot to the type that branch expects, so a slot of the wrong type
 * throws ClassCastException. The secondary constructor fixes the slot layout and the kind for the
 * copy-TLDR action.
 */
package app.feed3

import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.responses.NotificationLevelRequest
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.content.Context
import androidx.compose.runtime.MutableState
import app.executor.ApiClient
import app.callbacks.NotificationLevelUpdate
import app.enums.ShareVisibility as NotificationLevel
import app.network.HttpMethod
import app.session2.UserSessionLookup
import app.article.TldrState
import app.reading.ui.applyCommitUpdate

class ActionRunner(
    val stateHolder: Any?,
    val callback: Any?,
    val payload: Any?,
    val context: Any?,
    val actionKind: Int,
) : () -> Any {

    /**
     * Places tldr in stateHolder, showCopiedNotice in callback and showTldr in payload, matching
     * the slots that kind 7 reads back.
     */
    constructor(
        context: Context,
        tldr: TldrState,
        showCopiedNotice: (String) -> Unit,
        showTldr: MutableState<Boolean>,
    ) : this(tldr, showCopiedNotice, showTldr, context, 7)

    /**
     * Kind 3 returns whether the date was submitted (waiting in ActionRunner.uncreated.kt). All
     * other kinds run for effect and return Unit.
     */
    override fun invoke(): Any {
        runAction()
        return Unit
    }

    private fun runAction() {
        // Only kind 5 is handled here; any other kind leaves the when with no effect.
        when (actionKind) {
            5 -> {
                val fragment = stateHolder as ThreadManagerFragment
                val thread = callback as Thread
                val selectedLevel = payload as NotificationLevel
                val userSession = UserSessionLookup.requireUserSession(fragment)
                val body = NotificationLevelRequest(selectedLevel)
                val currentThread = userSession.holder.threads[thread.id]
                // Read before the optimistic update, so the prior level travels with the change.
                // It is null when the thread isn't cached.
                val previousLevel = currentThread?.notificationLevel
                val threadUpdate = userSession.holder.threads.optimisticUpdate(
                    thread.id,
                    NotificationLevelUpdate(selectedLevel, 0),
                    NotificationLevelUpdate(previousLevel, 1),
                )
                val apiRequest = ApiClient.newRequest(userSession).apply {
                    method = HttpMethod.POST
                    responseClass = EmptyResponse::class.java
                    setPath("/threads/${thread.id}/notifications")
                    setBody(body)
                }.build()
                apiRequest.applyCommitUpdate(threadUpdate)
                apiRequest.enqueue(null)
                (context as MutableState<Boolean>).value = false
            }

        }
    }
}
