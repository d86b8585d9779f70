/*
 * Runs one of three fragment actions chosen by kind. Kind 0 puts the keys of the selected-people
 * map in the body of a POST to the group's add_people path, using the thread id from the
 * fragment's args, and enqueues the call against the fragment. Kind 1 reports whether adding is
 * allowed. Any other kind reads ThreadParams from the fragment's arguments bundle.
 */
package unnamed

import ai.zalvilix.wire.models.responses.GroupAddPeopleRequest
import ai.zalvilix.wire.models.responses.GroupAddPeopleResponse

import app.network.HttpMethod
import androidx.core.os.BundleCompat
import app.lambdas2.ApiResponseHandler
import app.executor.ApiClient as Requests
import app.session2.UserSessionLookup as UserSessions
import app.threads.avatar.ThreadParams
import unnamed.AddPeopleToGroupLambda as MessageHandler

import kotlin.jvm.internal.Lambda

class AddPeopleToGroupLambda2(@JvmField val fragment: AddPeopleToGroupFragment, @JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val people = fragment.selectedPeople.keys.toList()
                // An empty selection sends nothing and still returns Unit.
                if (people.isNotEmpty()) {
                    val userSession = UserSessions.requireUserSession(fragment)
                    val threadId = (fragment.args.value as ThreadParams).threadId
                    val request = GroupAddPeopleRequest(people)
                    val builder = Requests.newRequest(userSession)
                    builder.method = HttpMethod.POST
                    builder.responseClass = GroupAddPeopleResponse::class.java
                    builder.setPath("/threads/group/$threadId/add_people")
                    builder.setBody(request)
                    val call = builder.build()
                    call.addCallbacks(onResult = ApiResponseHandler(userSession, 28))
                    call.addCallbacks(onError = MessageHandler(fragment, 1), onResult = MessageHandler(fragment, 2))
                    call.enqueue(fragment)
                }
                Unit
            }
            1 -> {
                // True only when at least one person is selected and expandedState is false; two
                // people selected while expanded gives false.
                !(fragment.selectedPeople.isEmpty() || fragment.expandedState.value)
            }
            else -> {
                val bundle = fragment.requireArguments()
                // A missing "params" entry throws at the non-null assertion.
                BundleCompat.getParcelable(bundle, "params", ThreadParams::class.java)!! as ThreadParams
            }
        }
    }
}
