package app.article

import ai.zalvilix.wire.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text to the system clipboard. `actionId == 0` uses the image link label;
 * any other id uses the link label.
 */
class ClipboardCopyAction(
    private val context: Context,
    private val text: String,
    private val clipboard: ClipboardManager,
    private val actionId: Int,
) : () -> Unit {
    fun performAction() {
        // Any id other than 0, including negative ones, gets the link label.
        val label = when (actionId) {
            0 -> context.getString(R.string.webview_context_menu_copy_image_link_clipboard_label)
            else -> context.getString(R.string.webview_context_menu_copy_link_clipboard_label)
        }
        // The label is a user-visible description; the text itself is copied unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    override fun invoke() {
        performAction()
    }
}
