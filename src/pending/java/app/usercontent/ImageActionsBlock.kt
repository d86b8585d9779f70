/*
 * Renders a bottom sheet of image actions: a top bar with a close button, then three or four
 * option rows. The row for generating with AI appears only when showGenerateWithAi is true. Every
 * row first hides the sheet through the controller taken from LocalSheetController, then runs its
 * stored callback. The constructor takes the concrete callback classes but keeps them as plain ()
 * -> Unit fields, which compiles only because each of those classes is itself a function type.
 */
package app.usercontent

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.u1_2
import app.comments.DeferredAction
import app.items.ComposableItem
import app.layout.headerStyle
import app.sheet.LocalSheetController
import app.ui.SheetTopBar
import io.ktor.utils.io.d

internal class ImageActionsBlock(
    val showGenerateWithAi: Boolean,
    onClickGenerateWithAi: LinkPostCallback,
    onClickAddMoreImages: ScreenActionCallback,
    onClickReorder: DeferredAction,
    onClickDelete: DeferredAction,
) : ComposableItem {

    /**
     * The render lambdas call these widened fields, not the constructor parameters, so a tap
     * invokes the callback object's invoke().
     */
    val onClickGenerateWithAi: () -> Unit = onClickGenerateWithAi
    val onClickAddMoreImages: () -> Unit = onClickAddMoreImages
    val onClickReorder: () -> Unit = onClickReorder
    val onClickDelete: () -> Unit = onClickDelete

    override val key: String
        get() = u1_2.L(this)

    @Composable
    override fun render() {
        // Read once per composition. Every onClick lambda captures this controller, so a tap
        // closes the same sheet that drew the row.
        val sheetController = LocalSheetController.current
        Column(modifier = Modifier.fillMaxWidth()) {
            SheetTopBar(modifier = Modifier.fillMaxWidth().headerStyle(variant = 0)) {
                SheetCloseButton(sheetController)
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                // With this flag false the sheet shows three options, add images, reorder and
                // remove. Those three rows are drawn in every case.
                if (showGenerateWithAi) {
                    d(
                        text = stringResource(R.string.create_post_screen_option_generate_with_ai),
                        icon = painterResource(R.drawable.magic_button),
                        onClick = {
                            sheetController.hide()
                            onClickGenerateWithAi()
                        },
                    )
                }
                // Here, as in every row, hide() runs before the callback, so the sheet is already
                // closing when the action starts.
                d(
                    text = stringResource(R.string.create_post_screen_option_add_more_images),
                    icon = painterResource(R.drawable.image),
                    onClick = {
                        sheetController.hide()
                        onClickAddMoreImages()
                    },
                )
                d(
                    icon = painterResource(R.drawable.refresh_cw),
                    text = stringResource(R.string.create_post_screen_option_reorder_images),
                    onClick = {
                        sheetController.hide()
                        onClickReorder()
                    },
                )
                d(
                    icon = painterResource(R.drawable.trash_2),
                    text = stringResource(R.string.create_post_screen_option_remove_image),
                    onClick = {
                        sheetController.hide()
                        onClickDelete()
                    },
                )
            }
        }
    }
}
