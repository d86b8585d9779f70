package app.article

import ai.zalvilix.wire.R
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import render.TldrRenderer

/**
 * Waits 300ms, then loads the raw TLDR resource matching the current night mode
 * (dark or light) and passes it to [TldrRenderer.render].
 */
class TldrLoadCoroutine(
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the delay, no resource is loaded or rendered.
        delay(300)

        // The mask keeps only the night bits, so both NIGHT_NO and UNDEFINED pick the light
        // resource.
        val isNight = (context.resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES

        val baseResId = if (isNight) R.raw.tldr_main_dark else R.raw.tldr_main_light
        val html = TldrRenderer.loadTldrHtml(context, baseResId)

        TldrRenderer.render(context, html, baseResId)
    }
}
