package app.usercontent

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import android.content.DialogInterface

/**
 * A [DialogInterface.OnClickListener] for the dialogs of [CreateLinkPostFragment].
 * [actionId] selects the action to run; action 2 clears the view model's pending items
 * before dismissing the dialog.
 */
class LinkDialogClickListener(
  private val fragment: CreateLinkPostFragment,
  private val actionId: Int,
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // Any actionId other than 0, 1 or 2 calls confirmExit(true); the clicked button index which is
    // never consulted.
    when (actionId) {
      0 -> fragment.viewModel.onDialogPrimaryAction()
      1 -> fragment.viewModel.onDialogSecondaryAction()
      2 -> { fragment.viewModel.composerState.pendingItems.clear(); dialog.dismiss() }
      else -> fragment.confirmExit(true)
    }
  }
}
