/*
 * Supplies the composable bodies for the emoji picker's lazy list and search field, with the
 * owning fragment captured and an integer variant choosing the body. For variants 0 and 1, invoke
 * casts its three arguments to item scope, composer and changed flags and passes them to
 * itemContent. itemContent then draws either the reaction header column or the fragment's top
 * section. Any other variant treats the first argument as the inner text field of a decoration and
 * builds the rounded search bar around it. Each body reads the fragment's search visibility and
 * query while composing, so on every recomposition their current values decide the layout.
 */
package app.reactions

import ai.zalvilix.wire.R
import ai.zalvilix.wire.social.EmojiPickerFragment
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.composeIn
import app.compat.composeValue
import kotlin.jvm.internal.Lambda

/**
 * variant 0 or 1 selects a lazy-list item and anything else the search-field decoration; the
 * fragment supplies state and composables each time a body runs.
 */
class EmojiPickerContent(
    @JvmField val fragment: EmojiPickerFragment,
    @JvmField val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts assume the order (scope or inner text field, composer, changed flags), so an
     * argument of another type throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                itemContent(o as LazyItemScope, o1 as Composer, (o2 as Number).toInt())
                return Unit
            }
            1 -> {
                itemContent(o as LazyItemScope, o1 as Composer, (o2 as Number).toInt())
                return Unit
            }
            else -> {
                // Decoration of the search field: rounded background, search icon, placeholder and the inner text field
                @Suppress("UNCHECKED_CAST")
                val innerTextField = o as Function2<Any?, Any?, Any?>
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Bits 1–3 (mask 0xe) hold innerTextField's state. If the caller left them at 0,
                // the composer is asked and 4 (changed) or 2 (same) is set. For example, changed 0
                // with the same instance gives dirty 2.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
                // Skipping needs dirty & 0x5b to be exactly 18, which means bits 1 and 4 are set
                // and bits 0, 3 and 6 are clear, and the composer must be skipping. Dirty 18
                // skips, while dirty 2 gives 2 and recomposes the whole bar.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    val fieldModifier = modifierCompanion.fillMaxWidth(1.0f)
                        .clip(RoundedCornerShape(22.dp))
                        .height(44.dp)
                        .background(composer.composeValue { colorResource(R.color.wash_4) }, RectangleShape)
                    EmojiPickerFragment.Companion
                    val fragment = this.fragment
                    // The 18 dp horizontal inset applies only while search is visible; with search
                    // hidden the bar content has no side padding.
                    val paddedModifier = fieldModifier.padding(
                        start = if (fragment.isSearchVisible()) 18.dp else 0.dp,
                        top = 0.0.dp,
                        end = if (fragment.isSearchVisible()) 18.dp else 0.dp,
                        bottom = 0.0.dp,
                    )
                    val searchVisible = fragment.isSearchVisible()
                    val topStart = Alignment.CenterStart
                    // topStart holds CenterStart, so with search visible the row starts at the
                    // left edge, otherwise it is centred. The same value aligns the inner box
                    // below.
                    val boxAlignment = if (searchVisible) topStart else Alignment.Center
                    // The box, row and inner box below are Compose's inline Box/Row layouts.
                    composer.composeIn {
                        Box(paddedModifier, contentAlignment = boxAlignment) {
                            Row(modifierCompanion, verticalAlignment = Alignment.CenterVertically) {
                                val searchIcon = painterResource(R.drawable.search)
                                val tint = colorResource(R.color.text)
                                // The search icon is drawn with a size of 16 and tinted with the text
                                // colour (blend mode SrcIn). The element after it adds a 6 gap before
                                // the text box.
                                Image(
                                    searchIcon, null, modifierCompanion.size(16.dp),
                                    colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn),
                                )
                                Spacer(modifierCompanion.width(6.dp))
                                Box(modifierCompanion, contentAlignment = topStart) {
                                    // Placeholder while the query is empty
                                    if (fragment.currentSearchQuery().length == 0) {
                                        val placeholder = stringResource(R.string.search_emoji)
                                        val placeholderStyle = TextStyle(color = colorResource(R.color.text))
                                        Text(
                                            placeholder, fontSize = 14.sp, fontWeight = FontWeight.Normal,
                                            style = placeholderStyle,
                                        )
                                    }
                                    // The placeholder and the text field share this box at one
                                    // alignment. With search visible and an empty query, the
                                    // placeholder is drawn first and the text field is composed
                                    // over it.
                                    if (fragment.isSearchVisible()) {
                                        // Only the innerTextField bits of dirty are forwarded; for
                                        // example, dirty 18 passes 2.
                                        innerTextField.invoke(currentComposer, dirty and 0xe)
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Both item bodies share one skip rule: changed & 0x51 must equal 16 while the composer is
     * skipping. For example, changed 16 can skip, but 17 (bit 0) or 80 (bit 6) always composes.
     */
    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        val modifierCompanion = Modifier
        when (variant) {
            0 -> {
                // Sticky header with the title and the reactions row
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val start = Alignment.CenterHorizontally
                val fragment = this.fragment
                // Column is Compose's inline layout; its content runs through the fragment's
                // compiled composables with the same composer.
                composer.composeIn {
                    Column(modifierCompanion, Arrangement.Top, start) {
                        // d2.w1_2.g in the first commit: the UI kit's top spacing (16 here).
                        Spacer(modifierCompanion.height(16.dp))
                        fragment.sectionHeader(stringResource(R.string.react), 14, currentComposer, 560, 0)
                        fragment.getVisibleReactionsListDetailsText(currentComposer, 8)
                        Spacer(modifierCompanion.height(16.dp))
                    }
                }
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                EmojiPickerFragment.Companion
                val fragment = this.fragment
                // While search is visible this item emits nothing, so the top section and its 18
                // dp gap disappear together and return when search is hidden.
                if (!fragment.isSearchVisible()) {
                    fragment.topSection(composer, 8)
                    composer.composeIn { Spacer(modifierCompanion.height(18.dp)) }
                }
                return
            }
        }
    }
}
