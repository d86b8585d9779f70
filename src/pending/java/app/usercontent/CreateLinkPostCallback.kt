package app.usercontent

import ai.zalvilix.wire.models.PlaceResult
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import androidx.lifecycle.viewModelScope
import app.picker.PickerSheet
import app.uploads.ImageUploadPage
import kotlinx.coroutines.launch

// kind 0: images were picked, 1: image URLs are ready, otherwise: a place was chosen.
internal class CreateLinkPostCallback(
    private val picker: PickerSheet,
    private val fragment: CreateLinkPostFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kinds 0 and 1 need a List and any other kind needs a PlaceResult. A wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> onImages(value as List<*>)
            else -> {
                val place = value as PlaceResult
                picker.dismiss()
                fragment.viewModel.selectedPlace.value = place
            }
        }
    }

    fun onImages(images: List<*>) {
        when (kind) {
            // The upload page gets a kind 1 callback, so the uploaded URLs come back through the
            // else branch.
            0 -> picker.show(ImageUploadPage(images, CreateLinkPostCallback(picker, fragment, 1)))
            else -> {
                picker.dismiss()
                val viewModel = fragment.viewModel
                // The suspend call runs in viewModelScope, so it outlives the dismissed picker.
                viewModel.viewModelScope.launch { viewModel.addImageUrls(images) }
            }
        }
    }
}
