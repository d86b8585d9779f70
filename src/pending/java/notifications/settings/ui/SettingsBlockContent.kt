/*
 * Holds one block of text and renders it in one of two forms. The first is a lazy-list item drawn
 * with StyledText and a leading spacer. The second is a plain CodeBlock inside a CodeBlockScope.
 */
package notifications.settings.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.zalvilix.wire.app.articles.ui.StyledText
import ai.zalvilix.wire.app.chart.CodeBlock
import ai.zalvilix.wire.app.chart.CodeBlockScope
import ai.zalvilix.wire.app.modifier.ComposableRenderer

internal class SettingsBlockContent(
    private val variant: Int,
    private val text: String,
    private val index: Int,
) {

    @Composable
    fun LazyItemScope.SettingsBlock() {
        val spacerModifier = Modifier
        // Every block after the first is separated from the previous one.
        if (index != 0) {
            // Index 0 gets no spacer, so a list of three blocks shows two 32 dp gaps.
            Spacer(spacerModifier.height(32.dp))
        }
        StyledText(
            text,
            ComposableRenderer.textModifier(Modifier, 0.0f, 0, 1),
        )
    }

    /**
     * The code form adds no spacer, so index has no effect here.
     */
    @Composable
    fun CodeBlockScope.SettingsCode() {
        CodeBlock(text)
    }
}
