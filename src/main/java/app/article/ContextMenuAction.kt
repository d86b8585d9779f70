/*
 * Performs one context-menu action on a stored URL each time it is invoked. Each call builds a
 * fresh DownloadManager request or intent from the stored context and url and hands it to the
 * system. Nothing is kept between calls, so one instance can be invoked repeatedly.
 */
package app.article

import ai.zalvilix.wire.R
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast

/**
 * Multi-purpose context-menu action that handles various operations based on `actionId`.
 *
 * | Action ID | Operation                                             |
 * |-----------|-------------------------------------------------------|
 * | 0         | Download an image to the device (DownloadManager)     |
 * | 1         | Share the URL as text                                  |
 * | 2         | Share the URL as text                                  |
 * | else      | Open the URL (ACTION_VIEW)                             |
 */
class ContextMenuAction(
    private val context: Context,
    private val url: String,
    private val actionId: Int,
) : () -> Unit {

    /**
     * Behaves the same as the primary constructor, with url and context in swapped order.
     */
    constructor(url: String, context: Context, actionId: Int) : this(context, url, actionId)

    fun performAction() {
        when (actionId) {
            0 -> {
                // The file name is the text after the last slash, so "a/b/pic.png?w=2" gives
                // "pic.png?w=2". With no slash, lastIndexOf is -1, so the whole url is used.
                val fileName = url.substring(url.lastIndexOf('/') + 1)
                val request = DownloadManager.Request(Uri.parse(url))
                // The file goes to the app's own external files directory under Downloads.
                request.setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                request.allowScanningByMediaScanner()
                // The notification stays visible while downloading and after completion.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                // The toast only confirms that the download was queued.
                Toast.makeText(context, R.string.webview_context_menu_download_image_confirmation_toast, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.type = "text/plain"
                // A null chooser title leaves the system default, and the null options bundle adds
                // no launch options.
                context.startActivity(Intent.createChooser(intent, null), null)
            }
            2 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.type = "text/plain"
                context.startActivity(Intent.createChooser(intent, null), null)
            }
            else -> {
                // The system picks the app that handles the parsed URI.
                val vi = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                context.startActivity(vi)
            }
        }
    }

    override fun invoke() { performAction() }
}
