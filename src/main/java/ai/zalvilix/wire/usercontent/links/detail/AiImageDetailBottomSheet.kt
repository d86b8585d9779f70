/*
 * Shows the prompt behind an AI-generated image, read from the arg_prompt argument. onViewReady
 * sets the host sheet's title and content when a host state exists. Content renders
 * AiImagePromptScreen with the same prompt.
 */
package ai.zalvilix.wire.usercontent.links.detail

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.runtime.Composable
import app.usercontent.lazyFromKey
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

class AiImageDetailBottomSheet : WireComposeFragment() {

    /**
     * Read lazily, so the argument is looked up only when the prompt is first used.
     */
    internal val prompt by lazyFromKey<String>("arg_prompt")

    override fun onViewReady() {
        findBottomSheetHostState()?.let { state ->
            state.title.value = getString(R.string.user_content_image_ai_generated_title_and_content_description)
            state.setContent { AiImageDetailSheetContent(prompt = prompt) }
        }
    }

    @Composable
    override fun Content() {
        SocialActionButton(
            darkTheme = false,
            backgroundColor = null,
            minimumInteractiveEnforcement = false,
        ) {
            AiImagePromptScreen(prompt = prompt)
        }
    }
}
