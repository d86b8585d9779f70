/*
 * Turns user actions on the post search screen into navigation, toasts and error reports, each
 * routed through the one fragment passed in. Selecting a user or a post navigates with a navigator
 * created on each call. Failures either show a string-resource toast, or report the error and then
 * show a generic toast.
 */
package postsearch

import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.usercontent.search.PostSearchFragment
import app.executor.ApiClient
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import app.enums.FeedType
import app.network.ApiError
import app.session2.UserSessionLookup
import app.ui3.showFragmentResourceToast
import app.ui3.showGenericErrorToastDefault
import app.factory.newProfileSheetForUser
import app.factory.newUserLinkPostDetail

internal class PostSearchActions(
  private val fragment: PostSearchFragment,
) {

  /**
   * Opens the chosen user's profile as a bottom sheet, passing only the user id.
   */
  fun onUserSelected(user: User) {
    createNavigator(fragment = fragment).navigate(
      fragment = newProfileSheetForUser(userId = user.id),
      mode = BottomSheetArgs(false),
    )
  }

  /**
   * Opens post detail by id and tags the search feed as where the post came from.
   */
  fun onPostSelected(post: UserContentPost) {
    createNavigator(fragment = fragment).navigate(
      fragment = newUserLinkPostDetail(
        postId = post.id,
        source = SourceMapping(
          source = FeedType.SEARCH
        )
      )
    )
  }

  /**
   * Shows the given string resource as a toast, passing duration -1 through unchanged.
   */
  fun onErrorMessage(messageResId: Int) {
    showFragmentResourceToast(
      fragment = fragment,
      resId = messageResId,
      duration = -1,
    )
  }

  /**
   * Reports the error under the fragment's screen name plus ".api_error". The report needs the
   * fragment's user session and is sent before the toast is shown.
   */
  fun onApiError(error: ApiError) {
    ApiClient.reportApiError(
      error,
      UserSessionLookup.requireUserSession(fragment),
      "${fragment.screenName}.api_error",
    )
    showGenericErrorToastDefault(fragment = fragment)
  }
}
