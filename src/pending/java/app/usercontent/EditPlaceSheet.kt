/*
 * A sheet item that offers two actions for a post's place: change it or remove it. Its content
 * stacks a header, holding a title and a close button, above two rows, each with an icon and a
 * label. Each row dismisses the sheet through the shared sheet controller and then runs its own
 * callback.
 */
package app.usercontent

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.u1_2
import app.modifiers.sheetPadding
import app.resources.ResourceResolver
import app.sheets.ComposableItem
import app.sheetstate.LocalSheetController
import app.ui3.CommentComposables
import io.ktor.utils.io.o_2

class EditPlaceSheet(
    private val onClickChange: () -> Unit,
    private val onClickRemove: () -> Unit,
) : ComposableItem {
    override val key: String
        get() = u1_2.L(this)

    @Composable
    override fun Content() {
        // The controller comes from a composition local, so this sheet must be composed inside a
        // provider of LocalSheetController.
        val sheetController = LocalSheetController.current
        Column (
            Modifier.fillMaxWidth()
        ) {
            CommentComposables.SheetHeader(
                modifier = Modifier.fillMaxWidth().sheetPadding(),
                title = { EditPlaceSheetTitle() },
                actions = { CloseSheetButton(sheetController) },
            )

            Column (
                Modifier.fillMaxWidth()
            ) {
                val changeLabel = ResourceResolver.string(R.string.create_post_screen_edit_place_sheet_change_place)
                o_2.d(
                    ResourceResolver.painter(R.drawable.edit_location_alt),
                    changeLabel,
                ) {
                    // The sheet is dismissed before the callback runs; the remove row below keeps
                    // the same order.
                    sheetController.dismiss()
                    onClickChange()
                }

                val removeLabel = ResourceResolver.string(R.string.create_post_screen_edit_place_sheet_remove_place)
                o_2.d(
                    ResourceResolver.painter(R.drawable.location_off),
                    removeLabel,
                ) {
                    sheetController.dismiss()
                    onClickRemove()
                }
            }
        }
    }
}
