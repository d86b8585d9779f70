// Kinds 0 and 1 of CreateLinkPostCallback (src/main/java/app/usercontent/CreateLinkPostCallback.kt): the picked images
// and their upload page. No code creates kind 0 (kind 1 only by kind 0), and app.uploads.ImageUploadPage and the view
// model's addImageUrls exist nowhere. Imports: androidx.lifecycle.viewModelScope, app.uploads.ImageUploadPage,
// kotlinx.coroutines.launch.
    // in invoke's when (kind):
            0, 1 -> onImages(value as List<*>)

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
