package app.threads.avatar

import ai.zalvilix.wire.models.responses.GroupCreateResponse
import ai.zalvilix.wire.threads.groups.CreateGroupFragment
import b6.CoroutineScopes
import app.reading.ui.LambdaBase
import h6.ResourceResolver
import kotlin.Pair
import kotlin.jvm.functions.Function1
import app.callbacks3.FragmentNavigatorKt

/**
 * Kinds 0 and 1 take a String. Any other kind takes the GroupCreateResponse of a finished group
 * creation.
 */
class CreateGroupInputLambda(
    @JvmField val fragment: CreateGroupFragment,
    @JvmField val kind: Int,
) : LambdaBase(1), Function1<Any?, Any?> {

    fun accept(value: String) {
        when (kind) {
            0 -> {
                // The value stored in errorState is later sent as the second field of
                // GroupCreateRequest.
                fragment.errorState.value = value
            }
            else -> {
                // Toggle the member's selection.
                if (fragment.memberMap.containsKey(value)) {
                    fragment.memberMap.remove(value)
                } else {
                    fragment.memberMap.put(value, Unit)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> accept(p1 as String)
            else -> {
                val response = p1 as GroupCreateResponse
                val id = response.thread.id

                // The new thread id is set as the fragment result before the sheet is dismissed.
                ResourceResolver.setResult(CoroutineScopes.toBundle(Pair("new_group_created_thread_id", id)), fragment, "new_group_created")
                FragmentNavigatorKt.of(fragment).dismiss(0, null)
            }
        }
        return Unit
    }
}
