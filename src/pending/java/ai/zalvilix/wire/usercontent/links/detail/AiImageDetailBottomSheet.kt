package ai.zalvilix.wire.usercontent.links.detail

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.runtime.Composable
import argext.lazyFromKey
import app.ui.theme.SocialActionButton
import uiext.findBottomSheetHostState

class AiImageDetailBottomSheet : WireComposeFragment() {

    private val prompt by lazyFromKey<String>("arg_prompt")

    override fun onViewReady() {
        // With no host state the title and content stay unset, but Content still shows the prompt.
        findBottomSheetHostState()?.let { state ->
            state.title = getString(R.string.user_content_image_ai_generated_title_and_content_description)
            state.content = { AiImageDetailSheetContent(prompt = prompt) }
        }
    }

    @Composable
    override fun Content() {
        SocialActionButton(
            isInvertedColor = false,
            actionButtonSize = null,
            isSpaceFillWidth = false,
        ) {
            AiImagePromptScreen(prompt = prompt)
        }
    }
}
