/*
 * Mirrors page-load progress onto the fragment's progress bar. The bar is VISIBLE (0) below 95 and
 * INVISIBLE (4) from 95 upward.
 */
package app.article

import ai.zalvilix.wire.webview.WebViewFragment

internal class ProgressUpdater(private val fragment: WebViewFragment) : suspend (Int) -> Unit {

    override suspend fun invoke(progress: Int) {
        fragment.binding.progressBar.progress = progress
        fragment.binding.progressBar.visibility = if (progress < 95) 0 else 4
    }
}
