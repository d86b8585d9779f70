/*
 * Callback that, when invoked from an AI image detail sheet, pops that sheet's navigator back
 * stack. For kind 0 it then opens the link post composer with the image media type, the
 * generate-image-link placement and the sheet's prompt.
 */
package app.gallery

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.detail.AiImageDetailBottomSheet
import app.callbacks3.NoOpNavigatorAlt
import app.callbacks3.createNavigator
import app.enums.MediaType2
import app.enums.PromoPlacement

internal class AiImageActionLambda(
    private val sheet: AiImageDetailBottomSheet,
    private val kind: Int,
) : () -> Unit {

    fun generateImageLink() {
        // Kind 0 pops and then navigates on a navigator created again from the same sheet; every
        // other kind only pops.
        when (kind) {
            0 -> {
                createNavigator(sheet).popBackStack(0, null)
                // Opens the link composer pre-filled with the image prompt
                createNavigator(sheet).navigate(
                    ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
                        .buildCreateLinkPostFragment(
                            type = MediaType2.IMAGE,
                            source = PromoPlacement.GENERATE_IMAGE_LINK,
                            prefilledPrompt = sheet.prompt,
                        ),
                    NoOpNavigatorAlt.INSTANCE,
                )
            }
            else -> createNavigator(sheet).popBackStack(0, null)
        }
    }

    operator override fun invoke() {
        generateImageLink()
    }
}
