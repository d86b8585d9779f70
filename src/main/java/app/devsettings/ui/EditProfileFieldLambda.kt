/*
 * Acts as a single callback for the edit-profile screen, and the index fixed at construction picks
 * what it does. It can update a text field, show a toast when a save fails, or leave the screen
 * after a successful save.
 */
package app.devsettings.ui

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.SaveProfileResponse
import ai.zalvilix.wire.profile.self.EditProfileFragment
import ai.zalvilix.wire.R
import app.network.ApiError
import app.ui3.showGenericErrorToast
import app.callbacks3.createNavigator

class EditProfileFieldLambda(
    private val fragment: EditProfileFragment,
    private val index: Int,
) : (Any?) -> Unit {

    /**
     * Index 0 sets the username and 1 sets the name; every other index, including 2, sets the bio.
     */
    fun applyFieldValue(s: String) {
        when (index) {
            0 -> {
                fragment.usernameText.value = s
            }
            1 -> {
                fragment.nameText.value = s
            }
            else -> {
                fragment.bioText.value = s
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (index) {
            // Indexes 0 to 2 expect a String argument, 3 expects an ApiError, and any other index
            // expects a SaveProfileResponse; a different type makes the cast throw.
            0, 1, 2 -> applyFieldValue(p1 as String)
            3 -> {
                val response = p1 as ApiError
                val error = response.data as EmptyError?
                val message = error?.detail ?: fragment.getString(R.string.generic_error_message)
                showGenericErrorToast(0, fragment, fragment.getString(R.string.error_saving_profile, message))
            }
            else -> {
                p1 as SaveProfileResponse
                // The response is only cast and not read; reaching this branch is enough to pop
                // the back stack and leave the screen.
                createNavigator(fragment).popBackStack(0, null)
            }
        }
    }
}
