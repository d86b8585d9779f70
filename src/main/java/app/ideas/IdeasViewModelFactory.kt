/*
 * Creates IdeasViewModel instances for a ViewModelProvider, all bound to the stored session.
 */
package app.ideas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.session2.UserSession

internal class IdeasViewModelFactory(
    private val userSession: UserSession,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; each call builds a new model.
        return IdeasViewModel(userSession) as T
    }
}
