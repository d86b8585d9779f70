/*
 * Bundles many fragment callbacks into one function object whose integer id picks the behaviour on
 * invoke. Ids 0 to 9 run a side effect through perform and return Unit, ids 10 and 13 to 16 return
 * a Boolean from evaluate, and 11 and 12 look up the current challenge and the edited post in the
 * session store. Any other id builds a LinkPostViewModelFactory from the fragment's state. All
 * work goes through the fragment and its view model, so the object keeps nothing beyond the
 * fragment and the id.
 */
package app.usercontent

import ai.zalvilix.wire.R
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navigation.ScreenNavigation
import session.UserSessions
import ui.Snackbars

class LinkPostActionLambda(
    val fragment: CreateLinkPostFragment,
    val id: Int,
) : () -> Any? {

    /**
     * Id 16, like any id not listed, falls to the last branch: true when the place picker argument
     * is set or the challenge requires a place.
     */
    fun evaluate(): Boolean {
        when (id) {
            10 -> {
                val value = fragment.viewModel.url
                return !value.isNullOrEmpty()
            }
            13 -> return fragment.viewModel.title.length > 0 && !fragment.viewModel.imageRepo.images.isEmpty()
            14 -> return fragment.viewModel.imageRepo.images.any { it is LoadingImage }
            15 -> return fragment.canSubmit && !fragment.isSubmitting && !fragment.isLoading
            else -> return fragment.requireArguments().getBoolean("show_place_picker", false) ||
                fragment.challenge?.requiresPlace == true
        }
    }

    fun perform() {
        when (id) {
            // Edits go through SubmitConfirmationCoroutine on the fragment's lifecycle scope,
            // while new posts submit at once with false.
            0 -> if (fragment.isBeingEdited()) {
                fragment.lifecycleScope.launch(block = SubmitConfirmationCoroutine(fragment))
            } else {
                fragment.performSubmit(false)
            }
            1 -> ScreenNavigation.from(fragment).finish(0, null)
            2 -> CreateLinkPostFragment.closeScreen(fragment)
            3 -> Snackbars.show(fragment, R.string.create_post_poll_editing_blocked_message, -1)
            4 -> Snackbars.show(fragment, R.string.create_post_poll_minimum_choices_message, -1)
            5 -> fragment.viewModel.place = null
            6 -> fragment.viewModel.loadLink()
            7 -> ScreenNavigation.from(fragment).finish(0, null)
            8 -> CreateLinkPostFragment.closeScreen(fragment)
            else -> fragment.viewModel.loadLink()
        }
    }

    override fun invoke(): Any? = when (id) {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
            perform()
            Unit
        }
        10, 13, 14, 15, 16 -> evaluate()
        11 -> UserSessions.from(fragment).store.postChallenges.byId[fragment.challengeId]
        // Null when the fragment has no post id.
        12 -> fragment.postId?.let { UserSessions.from(fragment).store.userPosts.byId[it] }
        else -> {
            val application = fragment.requireActivity().application
            LinkPostViewModelFactory(
                application,
                UserSessions.from(fragment),
                fragment.postType,
                fragment.post,
                fragment.challenge,
                fragment.preferredChallengeId,
            )
        }
    }
}
