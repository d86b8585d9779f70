/*
 * Dispatches on kind between two groups of bodies. Kind 0, kind 4 and any unlisted kind are layout
 * bodies: they cast the arguments to a measure scope, a measurable and packed constraints, and
 * pass them to measureAndLayout. Kinds 1 to 3 are composable bodies: they take the composer as the
 * second argument and, for kinds 2 and 3, the changed flags as the third. measureAndLayout
 * switches on kind again, so kind 0, kind 4 and the rest give different placements. size is used
 * by every body, as a pixel shrink, a placement value, a modifier value or an icon size.
 */
package app.feed3

import ai.zalvilix.wire.R
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.arrange.LayoutHelper
import app.compat.ConstraintsValue
import app.functions.ComposeFunction3
import app.graphics.BlendFilters
import app.graphics.FilterWrapper
import app.layout.PlacementBlock
import app.measure.LayoutResult
import app.measure.Measurable
import app.measure.MeasureScope
import app.modifier.ModifierRoot
import app.placement.PlacementAction
import app.post.actions.IconAction
import app.reading.ui.LambdaBase
import app.resources.ResourceResolver
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.ui.theme.ThemeColors2
import app.ui.theme.ThemeLocals

// One class serving several three-argument lambdas; kind selects the body.
class ComposeLambdaHolder(
    val kind: Int,
    val size: Float
) : LambdaBase(3), ComposeFunction3 {

    /**
     * Each branch casts its arguments, so arguments of the wrong type throw ClassCastException.
     * Kinds 1 to 3 never read p1.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any =
        when (kind) {
            0 -> {
                // The constraints arrive boxed, and only the packed Long inside is passed on.
                measureAndLayout(receiver = p1 as MeasureScope, measurable = p2 as Measurable, constraints = (p3 as ConstraintsValue).packedValue)
            }
            1 -> {
                val composer = p2 as UiComposer
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.s(ModifierRoot.empty, size),
                    composer,
                    0
                )
                // The lambda always returns Unit here; the value of the layout call is not used.
                Unit
            }
            2 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the masked flag bits are exactly 0x10 and the
                // composer allows a skip. For example, changed = 0x10 gives 16, so the body can be
                // skipped; changed = 0x11 gives 0x11 (17), so the icon is drawn.
                if ((changed and 0x51) == 16 && (composer as UiComposerImpl).canSkip()) {
                    (composer as UiComposerImpl).skipRest()
                } else {
                    val painter = ResourceResolver.painter(R.drawable.copy, composer)
                    val modifier = androidx.compose.foundation.layout.d_2.o(ModifierRoot.empty, size)
                    // The tint is read from the theme colors currently provided, so it follows
                    // whatever theme is active in the composition.
                    val color = ((composer as UiComposerImpl).current(ThemeLocals.colors) as ThemeColors2).contentColor
                    // On API 29 and above, the shared blend-filter factory builds the filter;
                    // older versions build a PorterDuffColorFilter from the converted color and
                    // mode.
                    val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        BlendFilters.shared.create(color, 5)
                    } else {
                        PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a_2.s(color),
                            androidx.compose.ui.graphics.a_2.u(5)
                        )
                    }
                    // No content description is passed (null), and the filter is wrapped before it
                    // is handed to the image call.
                    androidx.compose.foundation.a_2.c(painter, null, modifier, null, null, 0.0f, FilterWrapper(colorFilter), composer, 56, 56)
                }
                Unit
            }
            3 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Uses the same skip rule as kind 2.
                if ((changed and 0x51) == 16 && (composer as UiComposerImpl).canSkip()) {
                    (composer as UiComposerImpl).skipRest()
                } else {
                    // The share painter and its content description both come from resources
                    // through the composer, and size is passed as the icon size.
                    IconAction(
                        ResourceResolver.painter(R.drawable.share_2, composer),
                        0L,
                        ResourceResolver.string(R.string.user_content_post_share_content_description, composer),
                        0,
                        size,
                        0.0f,
                        composer,
                        8,
                        42
                    )
                }
                Unit
            }
            4 -> {
                // Takes the same path as kind 0, but measureAndLayout gives kind 4 its own
                // placement.
                measureAndLayout(receiver = p1 as MeasureScope, measurable = p2 as Measurable, constraints = (p3 as ConstraintsValue).packedValue)
            }
            else -> {
                // Every kind not listed above ends up on this layout path.
                measureAndLayout(receiver = p1 as MeasureScope, measurable = p2 as Measurable, constraints = (p3 as ConstraintsValue).packedValue)
            }
        }

    /**
     * Measures the child once with the packed constraints. The reported width always matches the
     * placeable; kind decides the height and how the placeable is placed.
     */
    fun measureAndLayout(receiver: MeasureScope, measurable: Measurable, constraints: Long): LayoutResult =
        when (kind) {
            0 -> {
                val placeable = measurable.measure(constraints)
                // size is converted to pixels and truncated toward zero, and that amount is taken
                // off the reported height. For example, a child 40 px tall with size giving 12.7
                // px reports a height of 28.
                val i = receiver.toPixels(size).toInt()
                LayoutHelper.layout(
                    receiver,
                    placeable.width,
                    placeable.height - i,
                    PlacementAction(placeable, 1)
                )
            }
            // Reports the child's full size and places it with PlacementBlock, using flag 0.
            4 -> {
                val placeable = measurable.measure(constraints)
                LayoutHelper.layout(
                    receiver,
                    placeable.width,
                    placeable.height,
                    PlacementBlock(placeable, size, 0)
                )
            }
            else -> {
                // Same as kind 4 except that PlacementBlock gets flag 1.
                val placeable = measurable.measure(constraints)
                LayoutHelper.layout(
                    receiver,
                    placeable.width,
                    placeable.height,
                    PlacementBlock(placeable, size, 1)
                )
            }
        }
}
