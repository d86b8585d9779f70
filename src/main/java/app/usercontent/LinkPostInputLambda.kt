/*
 * Routes typed text into the fragment's view model: id 0 sets the title, and any other id sets the
 * link URL state's value.
 */
package app.usercontent

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment

class LinkPostInputLambda(
    val fragment: CreateLinkPostFragment,
    val id: Int,
) : (String) -> Unit {

    fun onInput(text: String) {
        when (id) {
            0 -> fragment.viewModel.title = text
            else -> fragment.viewModel.linkUrl.value = text
        }
    }

    override fun invoke(text: String) {
        onInput(text)
    }
}
