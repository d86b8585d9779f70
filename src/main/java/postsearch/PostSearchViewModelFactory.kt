/*
 * Builds the post search view model with the given session and returns it for any requested class
 * through an unchecked cast.
 */
package postsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.session2.UserSession

internal class PostSearchViewModelFactory(
  private val userSession: UserSession,
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    PostSearchViewModel(userSession = userSession) as T
}
