/*
 * Sends a share from the share sheet or opens group creation from it, with [kind] choosing which
 * path [submit] takes. Kind 0 looks up the selected ids as users and as group threads, builds a
 * blast request and enqueues a POST with two success handlers. Kind 1 keeps only ids that are
 * known users and navigates to a new create-group fragment. The [sessionState] value must match
 * the kind, a text field value for kind 0 and a plain string for kind 1, or the cast throws
 * ClassCastException.
 */
package app.share

import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.BlastRequest
import ai.zalvilix.wire.models.responses.BlastResponse
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.threads.groups.CreateGroupFragment
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import app.threads.avatar.CreateGroupArgs
import app.lambdas2.ResponseHandler2 as SessionLambda
import lambdas.SheetLambda
import app.callbacks3.BottomSheetArgs as Transition
import navigation.navigator as findNavigator
import app.network.HttpMethod
import app.executor.ApiClient.newRequest as newApiRequest
import session.userSession as requireUserSession

/**
 * Actions of the share sheet: [kind] 0 sends the share, any other kind opens group creation with the
 * selected users.
 */
class ShareSubmitAction(
    private val sheet: ShareSheet,
    private val sessionState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    fun submit() {
        when (kind) {
            0 -> {
                val text = (sessionState.value as TextFieldValue).text
                val selectedIds = sheet.selectedIds.keys.toList()

                // Each selected id is looked up among users and among threads; ids missing from a
                // map are dropped, so an id found in both maps lands in both lists.
                val users = selectedIds.mapNotNull {
                    requireUserSession(sheet).holder.users.byId[it as String] as User?
                }
                val groups = selectedIds.mapNotNull {
                    requireUserSession(sheet).holder.threads.byId[it as String] as Thread?
                }

                // Throws IllegalStateException if both an article id and a post id are set; either
                // one alone, or neither, passes.
                check(sheet.article?.id == null || sheet.postId == null) {
                    "Trying to share both an article and a post. Article: ${sheet.article?.id}, post: ${sheet.postId}"
                }

                val userSession = requireUserSession(sheet)
                val articleId = sheet.article?.id
                val postId = sheet.postId
                val userIds = users.map { it.id }
                val groupThreadIds = groups.map { it.id }
                // A blank quote such as "  " is sent as null, as is a missing one.
                val quote = sheet.articleParams?.quote
                val request = BlastRequest(
                    userIds,
                    groupThreadIds,
                    text,
                    if (quote != null && !quote.isBlank()) quote else null,
                    articleId,
                    postId,
                )
                val builder = newApiRequest(userSession)
                builder.method = HttpMethod.POST
                builder.responseClass = BlastResponse::class.java
                builder.path("/threads/blast")
                builder.body(request)
                val apiRequest = builder.build()
                // Both success handlers are registered before the request is enqueued, the session
                // handler first.
                apiRequest.addCallbacks(onSuccess = SessionLambda(userSession, 6))
                apiRequest.addCallbacks(onSuccess = SheetLambda(28, sheet))
                apiRequest.enqueue(sheet)
            }
            else -> {
                // Only ids known as users are forwarded, so selected group threads are left out of
                // the new group.
                val selectedIds = sheet.selectedIds.keys
                val userIds = ArrayList<String>()
                for (id in selectedIds) {
                    if (requireUserSession(sheet).holder.users.byId.containsKey(id as String)) {
                        userIds.add(id)
                    }
                }
                val navigator = findNavigator(sheet)
                // The string state becomes the group arguments' second value, next to the article
                // source if there is one.
                val args = CreateGroupArgs(userIds, sessionState.value as String, sheet.articleParams?.source)
                val fragment: Fragment = CreateGroupFragment()
                val bundle = Bundle()
                // The arguments are stored in the fragment's bundle under the key "params".
                bundle.putParcelable("params", args)
                fragment.arguments = bundle
                navigator.navigate(fragment, Transition(false))
            }
        }
    }

    /**
     * Both branches run [submit], which itself branches on [kind].
     */
    override fun invoke() {
        when (kind) {
            0 -> submit()
            else -> submit()
        }
    }
}

/** Sends the share sheet's selection with [text] as the message (kind 0 of [ShareSubmitAction]). */
fun sendShare(sheet: ShareSheet, text: String) = ShareSubmitAction(sheet, mutableStateOf(TextFieldValue(text)), 0).submit()

/** Opens group creation with the selected users and [query] as the initial filter (kind 1). */
fun startNewGroup(sheet: ShareSheet, query: String) = ShareSubmitAction(sheet, mutableStateOf(query), 1).submit()
