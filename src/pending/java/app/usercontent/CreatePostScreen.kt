/*
 * Hosts BottomSheetDismissHandler for the given view model inside AppTheme, so its content gets
 * the app's styling.
 */
package app.usercontent

import androidx.compose.runtime.Composable
import screen.ComposableItem
import theme.AppTheme

class CreatePostScreen(val viewModel: LinkPostViewModel) : ComposableItem {
    @Composable
    override fun render() {
        AppTheme {
            BottomSheetDismissHandler(viewModel)
        }
    }
}
