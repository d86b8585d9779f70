/*
 * Forwards bottom sheet events to the object in [target]. Kind 0 tells a share sheet that its
 * position changed on every slide and every state change. Other kinds ignore sliding and react
 * only when the sheet becomes hidden, cancelling a dialog for kind 1 or dismissing a dialog
 * fragment otherwise.
 */
package app.share

import ai.zalvilix.wire.sharing.ShareSheet
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

/**
 * Bottom sheet callback whose [target] depends on [kind]: 0 is a [ShareSheet], 1 a [SheetDialog], any
 * other kind a [BottomSheetDialogFragment].
 */
class ShareSheetCallback(val kind: Int, val target: Any) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (kind) {
            0 -> {
                val sheet = target as ShareSheet
                sheet.onSheetPositionChanged()
            }
            else -> return
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            0 -> {
                val sheet = target as ShareSheet
                sheet.onSheetPositionChanged()
            }
            // Only STATE_HIDDEN acts; other states, such as collapsed or expanded, leave the
            // dialog open.
            1 -> if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                (target as SheetDialog).cancel()
            }
            else -> if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fragment: DialogFragment = target as BottomSheetDialogFragment
                fragment.dismiss()
            }
        }
    }
}
