/*
 * Adapts one-argument callbacks to actions on the post detail fragment, and kind picks the branch.
 * A string opens a link through the PostActionHandler held in snackbarHostLazy. An ApiError is
 * reported under the screen name and then shown as a generic toast. A number goes to handleAction,
 * which gives haptic feedback for kinds 1 and 4 and shows a snackbar otherwise.
 */
package app.gallery

import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import app.feed4.PostActionHandler
import app.network.ApiError
import app.executor.ApiClient
import app.session2.UserSessionLookup
import app.ui3.CommentComposables

// kind selects which fragment callback this instance performs.
class PostDetailCallback(
    val fragment: UserLinkPostDetailFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws on any argument that is not a String, so kind 0 suits only link
                // events.
                val s = p1 as String
                val handler = (fragment.snackbarHostLazy.value as PostActionHandler)
                handler.openLink(s)
                return Unit
            }
            1 -> {
                handleAction(p1.castToInt())
                return Unit
            }
            2 -> {
                handleAction(p1.castToInt())
                return Unit
            }
            3 -> {
                val error = p1 as ApiError
                ApiClient.reportApiError(error, UserSessionLookup.requireUserSession(fragment), fragment.screenName + ".api_error")
                CommentComposables.showGenericErrorToastDefault(fragment, null, 3)
                return Unit
            }
            4 -> {
                handleAction(p1.castToInt())
                return Unit
            }
            else -> {
                handleAction(p1.castToInt())
                return Unit
            }
        }
    }

    fun Any?.castToInt(): Int = (this as Number).toInt()

    fun handleAction(action: Int) {
        when (kind) {
            // When the fragment has no view, the safe call drops the feedback instead of failing.
            1 -> fragment.view?.performHapticFeedback(action)
            2 -> UserLinkPostDetailFragment.showSnackbar(fragment, action)
            4 -> fragment.view?.performHapticFeedback(action)
            else -> UserLinkPostDetailFragment.showSnackbar(fragment, action)
        }
    }
}
