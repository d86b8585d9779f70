/*
 * Watches global layouts for the keyboard opening or closing and adjusts the UI owned by its
 * KeyboardCallback on each change. Depending on the callback, it refreshes a share sheet's
 * translation or acts on an emoji picker's bottom sheet. Otherwise it hides a fragment's compose
 * view on open and posts a deferred action for that view on close.
 */
package ui.keyboard

import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.social.EmojiPickerFragment
import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import callbacks.KeyboardCallback
import app.ui3.CommentComposables
import fragments.HostActivity
import fragments.HostFragment
import sheets.findBottomSheetBehavior
import sheets.getComposeView
import app.viewtracking.DeferredViewAction
import views.isViewVisible

class KeyboardVisibilityListener(
    activity: HostActivity,
    callback: KeyboardCallback
) : ViewTreeObserver.OnGlobalLayoutListener {

    var isKeyboardVisible = false
    val activity: Activity = activity
    val callback: CallbackHolder = callback

    override fun onGlobalLayout() {
        val isOpen = CommentComposables.isKeyboardOpen(activity)
        // Global layout fires on every layout pass, so work runs only when the keyboard state
        // differs from the last one seen. The state starts false, so a closed keyboard on the
        // first layout does nothing.
        if (isOpen == isKeyboardVisible) return
        isKeyboardVisible = isOpen

        val holder = callback as KeyboardCallback
        val target = holder.target
        // Kind 9 is the share sheet, kind 11 the emoji picker; any other kind hides a fragment's tab bar.
        when (holder.kind) {
            9 -> {
                val sheet = target as ShareSheet
                if (sheet.isAttached()) {
                    sheet.updateTranslation()
                }
            }
            11 -> {
                val picker: HostFragment = target as EmojiPickerFragment
                // The picker reacts only to the keyboard opening, and only while it is attached.
                if (!picker.isAttached() || !isOpen) return
                val sheet = findBottomSheetBehavior(picker) ?: return
                sheet.K(3)
            }
            else -> {
                val fragment = target as HostFragment
                if (!fragment.isAttached() || !fragment.isShown() || !fragment.layoutState.isViewVisible(0f)) return
                val view = getComposeView(fragment) ?: return
                if (isOpen) {
                    view.visibility = View.GONE
                } else {
                    view.postDelayed(DeferredViewAction(view, 0), 100L)
                }
            }
        }
    }
}
