package app.article

import ai.zalvilix.wire.webview.WebViewFragment
import com.google.android.material.progressindicator.LinearProgressIndicator

internal class ProgressUpdater(private val fragment: WebViewFragment) : suspend (Int) -> Unit {

    override suspend fun invoke(progress: Int) {
        (fragment.binding.progressBar as LinearProgressIndicator).progress = progress
        (fragment.binding.progressBar as LinearProgressIndicator).visibility = if (progress < 95) 0 else 4
    }
}
