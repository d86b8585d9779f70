package app.usercontent

import ai.zalvilix.wire.models.PlaceResult
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import cafe.adriel.voyager.navigator.Navigator

// kind 0: images were picked, 1: image URLs are ready, otherwise: a place was chosen.
// (Kinds 0 and 1 wait in src/pending/java/app/usercontent/CreateLinkPostCallback.uncreated.kt.)
internal class CreateLinkPostCallback(
    private val picker: Navigator,
    private val fragment: CreateLinkPostFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kinds 0 and 1 need a List and any other kind needs a PlaceResult. A wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                val place = value as PlaceResult
                picker.pop()
                fragment.viewModel.place = place
            }
        }
    }
}
