package app.usercontent

import ai.zalvilix.wire.models.GeneratedImage
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import androidx.lifecycle.viewModelScope
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.launch

/**
 * Handles the callback that receives a [GeneratedImage] together with its diffusion job id.
 *
 * The flow is:
 *  1. Pop the [navigator].
 *  2. Hand the image and job id to the fragment's view model on the view model's scope.
 */
class GeneratedImageHandler(
  private val navigator: Navigator,
  private val fragment: CreateLinkPostFragment,
  private val kind: Int,
) : Function2<Any?, Any?, Unit> {

  override fun invoke(p1: Any?, p2: Any?) {
    // Throws ClassCastException unless p1 is a GeneratedImage and p2 a non-null String; kind is
    // never read.
    onImageGenerated(p1 as GeneratedImage, p2 as String)
  }

  fun onImageGenerated(image: GeneratedImage, diffusionJobId: String) {
    // The pop happens synchronously, before the launched view model work starts.
    navigator.pop()
    val viewModel = fragment.viewModel
    val scope = viewModel.viewModelScope
    scope.launch { viewModel.generateImageContinuation(image, diffusionJobId) }
  }
}
