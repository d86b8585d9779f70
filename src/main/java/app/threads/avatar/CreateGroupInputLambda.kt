/*
 * Receives input for the group-creation fragment as a one-argument function whose behaviour is
 * picked by kind. Kind 0 stores text as the group name, kind 1 toggles a member id in selectedIds,
 * which serves as a set with Unit values, and any other kind handles a GroupCreateResponse.
 * CreateGroupSubmitLambda reads selectedIds and groupName to build its request and registers a
 * kind 2 instance as the response callback.
 */
package app.threads.avatar

import ai.zalvilix.wire.models.responses.GroupCreateResponse
import ai.zalvilix.wire.threads.groups.CreateGroupFragment
import androidx.core.os.bundleOf
import kotlin.jvm.internal.Lambda
import androidx.fragment.app.setFragmentResult
import kotlin.Pair
import kotlin.jvm.functions.Function1
import app.callbacks3.createNavigator

class CreateGroupInputLambda(
    @JvmField val fragment: CreateGroupFragment,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun accept(value: String) {
        when (kind) {
            0 -> {
                // The value stored in groupName is later sent as the second field of
                // GroupCreateRequest.
                fragment.groupName.value = value
            }
            else -> {
                // Toggle the member's selection.
                if (fragment.selectedIds.containsKey(value)) {
                    fragment.selectedIds.remove(value)
                } else {
                    fragment.selectedIds.put(value, Unit)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 both go through accept, so an argument that is not a String throws
            // ClassCastException here.
            0, 1 -> accept(p1 as String)
            else -> {
                val response = p1 as GroupCreateResponse
                val id = response.thread.id

                // The fragment result carrying the new thread id is set before the back stack is
                // popped.
                fragment.setFragmentResult("new_group_created", bundleOf(Pair("new_group_created_thread_id", id)))
                createNavigator(fragment).popBackStack(0, null)
            }
        }
        return Unit
    }
}
