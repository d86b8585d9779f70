package app.article

import ai.zalvilix.wire.webview.ReaderViewFragment

internal class TextZoomUpdater(
    private val fragment: ReaderViewFragment
) : suspend (Int) -> Unit {

    /**
     * textZoom is a percentage of the default text size, for example 100 is normal and 150 is
     * 150%.
     */
    override suspend fun invoke(zoom: Int) {
        fragment.binding.webView.settings.textZoom = zoom
    }
}
