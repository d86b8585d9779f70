package app.threads.avatar

import ai.zalvilix.wire.models.responses.GroupCreateRequest
import ai.zalvilix.wire.models.responses.GroupCreateResponse
import ai.zalvilix.wire.threads.groups.CreateGroupFragment
import app.lambdas2.ApiResponseHandler
import kotlin.jvm.internal.Lambda
import app.reading.ui.obtainStateHolder
import androidx.core.os.BundleCompat
import app.network.ApiRequest
import app.network.HttpMethod
import kotlin.jvm.functions.Function0
import app.session2.UserSessionLookup
import app.executor.ApiClient

/**
 * Kind 0 clears isCreating and kind 1 submits. Kind 2 reports whether submitting is allowed, and
 * any other kind returns the CreateGroupArgs from the fragment arguments.
 */
class CreateGroupSubmitLambda(
    @JvmField val fragment: CreateGroupFragment,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    fun perform() {
        when (kind) {
            0 -> fragment.isCreating.value = false
            else -> {
                UserSessionLookup.requireUserSession(fragment).obtainStateHolder().logNamedEvent(
                    "create_group_sheet_create_clicked",
                )

                // With no member selected, the click is still logged, but no request is sent and
                // isCreating is left unchanged.
                val searchTerms = fragment.selectedIds.keys.toList()

                if (searchTerms.isNotEmpty()) {
                    // This is set before enqueueing so the kind 2 check turns false while the
                    // request is running.
                    fragment.isCreating.value = true
                    val session = UserSessionLookup.requireUserSession(fragment)
                    val errorMessage = fragment.groupName.value as String?

                    val builder = ApiClient.newRequest(session)
                    builder.method = HttpMethod.POST
                    builder.responseClass = GroupCreateResponse::class.java
                    builder.setPath("/threads/group/create")
                    builder.setBody(GroupCreateRequest(searchTerms, errorMessage))
                    val request = builder.build()
                    ApiRequest.addCallbacks(request, null, null, null, ApiResponseHandler(session, 29), 7)
                    // The kind 0 instance clears isCreating again. The kind 2 input lambda
                    // publishes the new thread id and dismisses the sheet.
                    ApiRequest.addCallbacks(
                        request,
                        null,
                        CreateGroupSubmitLambda(fragment, 0),
                        null,
                        CreateGroupInputLambda(fragment, 2),
                        5,
                    )
                    request.enqueue(fragment)
                }
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0, 1 -> perform()
            // Submitting is allowed only with at least one member selected and no request in
            // flight.
            2 -> return (!fragment.selectedIds.isEmpty() && !fragment.isCreating.value)
            else -> return (fragment.arguments?.let {
                BundleCompat.getParcelable(it, "params", CreateGroupArgs::class.java)
            })!!
        }
        return Unit
    }
}
