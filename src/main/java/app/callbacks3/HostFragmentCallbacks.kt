/*
 * Keeps the host's chrome in step with whichever child fragment resumes: kind 0 treats the host as
 * a BottomSheetHostFragment, and any other kind treats it as a TabHostFragment. For a sheet, each
 * resume recomputes fullscreen mode from the back stack, reapplies fixed dialog behavior settings
 * and resets the header state to defaults. Unless the sheet is being removed, it also calls
 * onViewReady on WireFragment children. For a tab host it only updates the toolbar.
 */
package app.callbacks3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment
import ai.zalvilix.wire.common.navigation.TabHostFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ai.zalvilix.wire.common.navigation.HeaderButton
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import com.google.android.material.bottomsheet.BottomSheetDialog

class HostFragmentCallbacks(
    val kind: Int,
    val host: Fragment,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(
        fm: FragmentManager,
        fragment: Fragment,
    ) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with a host of another type.
                val sheetHost = host as BottomSheetHostFragment
                val hasBackStack = sheetHost.childFragmentManager.backStackEntryCount > 0
                // True while at least one entry is on the sheet's own back stack, and false again
                // once that stack is empty.
                sheetHost.viewState.isFullscreenMode.value = hasBackStack
                val dialog = sheetHost.dialog
                val bottomSheetDialog = if (dialog is BottomSheetDialog) dialog else null
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.behavior.skipCollapsed = true
                    bottomSheetDialog.behavior.isFitToContents = true
                    bottomSheetDialog.behavior.isHideable = true
                    // -1 is BottomSheetBehavior's PEEK_HEIGHT_AUTO value.
                    bottomSheetDialog.behavior.peekHeight = -1
                    bottomSheetDialog.behavior.isDraggable = false
                    bottomSheetDialog.findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.setBackgroundColor(sheetHost.resources.getColor(R.color.table_cell_grouped_background, null))
                }
                // Reset the sheet header for the newly shown fragment.
                val hostState = findBottomSheetHostState(fragment)
                // Defaults are applied on every resume, including a return by going back, so
                // header changes made for an earlier fragment do not carry over.
                if (hostState != null) {
                    hostState.setTitleRes(0)
                    hostState.title.value = ""
                    hostState.leadingButton = HeaderButton.CLOSE
                    hostState.isHeaderVisible.value = true
                    hostState.isDividerVisible.value = true
                    hostState.headerContent.value = null
                    hostState.setSubtitle("")
                    hostState.trailingButton = HeaderButton.NONE
                    hostState.setDismissible(true)
                    hostState.showsHandle.value = true
                    hostState.onBackClick.value = null
                    hostState.onCloseClick.value = null
                }
                // onViewReady is only called for WireFragment children, and only when sheetHost.isRemoving is
                // false.
                if (!sheetHost.isRemoving && fragment is WireFragment) {
                    fragment.onViewReady()
                }
            }

            else -> {
                (host as TabHostFragment).updateToolbar(fragment)
            }
        }
    }
}
