/*
 * Renders a bottom sheet that offers sources for a new post's images. It has a header with a close
 * button, then an optional generate-with-AI row, the crawled images and a photo-library row. Every
 * option first hides the sheet through the controller taken from LocalSheetController, then calls
 * the matching constructor callback. Callers therefore only react to the choice and never close
 * the sheet themselves.
 */
package app.usercontent

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import crawl.CrawledImage
import crawl.CrawledImagesState
import design.SheetHeader
import screen.ComposableItem
import sheet.LocalSheetController
import sheet.SheetCloseButton
import widgets.CrawledImagesOption
import widgets.OptionRow
import widgets.screenPadding

class CreatePostOptions(
    val showGenerateWithAi: Boolean,
    val crawledImageStateProvider: () -> CrawledImagesState,
    val onClickPhotoLibrary: () -> Unit,
    val onClickGenerateWithAi: () -> Unit,
    val onClickCrawledImages: (CrawledImage) -> Unit,
) : ComposableItem {
    @Composable
    override fun render() {
        val controller = LocalSheetController.current
        Column(Modifier.fillMaxWidth()) {
            SheetHeader(
                Modifier.fillMaxWidth().screenPadding(inset = 0),
                { CreatePostTitle() },
                trailing = { SheetCloseButton(controller) },
            )
            Column(Modifier.fillMaxWidth()) {
                // The AI row appears only when showGenerateWithAi is true; the crawled-image and
                // photo-library options are composed regardless.
                if (showGenerateWithAi) {
                    val description =
                        stringResource(R.string.create_post_screen_option_generate_with_ai)
                    OptionRow(
                        painterResource(R.drawable.magic_button),
                        description,
                        {
                            // Hiding comes before the callback, so any screen the callback opens
                            // appears after the sheet has started closing.
                            controller.hide()
                            onClickGenerateWithAi()
                        },
                    )
                }

                // The provider is called during composition rather than at construction, so each
                // recomposition shows the current crawled-image state.
                CrawledImagesOption(crawledImageStateProvider()) { image ->
                    controller.hide()
                    onClickCrawledImages(image)
                }

                val description = stringResource(R.string.create_post_screen_option_photo_library)
                OptionRow(
                    painterResource(R.drawable.image),
                    description,
                    {
                        controller.hide()
                        onClickPhotoLibrary()
                    },
                )
            }
        }
    }
}
