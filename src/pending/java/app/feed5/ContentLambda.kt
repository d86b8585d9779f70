/*
 * Turns a label and a callback into one of four composable bodies, chosen by kind when the lambda
 * is called with a scope or modifier, a Composer and a change-flag integer. Kinds 0 to 2 run the
 * usual skip check and then either compose their component or jump to the group end, returning
 * Unit. The last kind remembers a TextMeasurer and a measure block across recompositions inside
 * nested replaceable groups, and it returns the Modifier built from them.
 */
package app.feed5

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import app.layout.MeasureLambda
import app.search.SearchPrompt
import app.search.SearchPromptViews
import app.theme.WireTheme
import app.theme.WireTypography
import app.ui.components.WireUi
import kotlin.jvm.internal.Lambda
import app.chart.j0_2

// Composable content lambdas built from a label and a callback:
//   [0] Markdown text inside MaterialRichText
//   [1] swipe action content
//   [2] search prompt list item
//   [3] composed modifier that lays out the label with a remembered TextMeasurer
class ContentLambda(
    val kind: Int,
    val label: String,
    val content: Function1<*, *>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope    = p1 as j0_2
                val composer = p2 as Composer
                val flags    = (p3 as Number).toInt()
                var bits     = flags
                // When the bits under 0xE are clear, the flags do not say whether scope changed,
                // so the composer is asked and 0x4 (reported change) or 0x2 (no change) is merged
                // in.
                if ((flags and 0xE) == 0) {
                    bits = flags or if (composer.changed(scope)) 0x4 else 0x2
                }
                // Skips only when the masked bits equal exactly 0x12 and the composer is skipping.
                // For example, flags 0x10 with an unchanged scope give 0x12 and skip, while flags
                // 0 give 0x2 and recompose.
                if ((bits and 0x5B) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ti.m_2.a(scope, label, null, content, composer, bits and 0xE, 2)
                }
                return Unit
            }
            1 -> {
                val scope    = p1 as RowScope
                val composer = p2 as Composer
                val flags    = (p3 as Number).toInt()
                // The incoming flags are used as they are, without asking about the scope: 0x10 on
                // a skipping composer skips, while 0x11 or 0x50 recompose.
                if ((flags and 0x51) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    WireUi.SwipeActionButton(
                        label,
                        content,
                        h6.v_2.w(R.color.table_cell_grouped_background, composer),
                        composer,
                        0,
                        0,
                    )
                }
                return Unit
            }
            2 -> {
                val scope    = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags    = (p3 as Number).toInt()
                if ((flags and 0x51) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SearchPromptViews.SearchPromptItem(SearchPrompt(label), content, composer, 0)
                }
                return Unit
            }
            else -> {
                // Layout modifier whose measure block is remembered against the text measurer, label, style and callback
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Each startReplaceableGroup here is closed by an endReplaceableGroup in reverse
                // order, and removing or reordering one leaves the composer's group nesting
                // unbalanced.
                composer.startReplaceableGroup(1055674892)
                val typography = composer.consume(WireTheme.LocalTypography) as WireTypography
                val style = typography.body
                composer.startReplaceableGroup(1538166871)
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                // The constant 8 never changes, so only the three composition locals can
                // invalidate the remembered measurer.
                val keys = arrayOf<Any?>(fontFamilyResolver, density, layoutDirection, 8)
                composer.startReplaceableGroup(-568225417)
                var invalid = false
                // The non-short-circuit or makes every key get recorded with the composer, even
                // after an earlier key has already been found changed.
                for (index in 0 until 4) {
                    invalid = invalid or composer.changed(keys[index])
                }
                var measurer = composer.rememberedValue()
                // A new TextMeasurer is built on first composition, when nothing is remembered
                // yet, or after any key changes; otherwise the remembered one is reused.
                if (invalid || measurer === Composer.Empty) {
                    measurer = TextMeasurer(fontFamilyResolver, density, layoutDirection, 8)
                    composer.updateRememberedValue(measurer)
                }
                composer.endReplaceableGroup()
                val textMeasurer = measurer as TextMeasurer
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(451485560)
                // All four values are checked without short-circuiting, and the callback is
                // compared with changedInstance.
                val changed = composer.changed(textMeasurer) or
                    composer.changed(label) or
                    composer.changed(style) or
                    composer.changedInstance(content)
                var measure = composer.rememberedValue()
                if (changed || measure === Composer.Empty) {
                    measure = MeasureLambda(textMeasurer, label, style, content, 7)
                    composer.updateRememberedValue(measure)
                }
                val measureBlock = measure as Function3<*, *, *, *>
                composer.endReplaceableGroup()
                // The value produced from the incoming modifier and the measure block is what this
                // kind returns, after the outer group is closed.
                val result = androidx.compose.ui.layout.a_2.l(modifier, measureBlock)
                composer.endReplaceableGroup()
                return result
            }
        }
    }
}
