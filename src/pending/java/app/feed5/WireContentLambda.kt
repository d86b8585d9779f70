/*
 * Turns one callback into a family of composables chosen by kind, plus one layout measure
 * function. invoke casts its arguments per kind: kinds 2 and 7 go to badgedIcon, kinds 0, 1 and 3
 * go to centeredContent, and kinds 5, 6 and every unlisted value go to topBarContent, and each of
 * these branches on kind again. Every composable path recomposes unless the flags masked with 0x51
 * equal 0x10 while the composer is skipping, in which case it jumps to the group end. The callback
 * acts as the click handler for the composables and as a Boolean test in kind 4.
 */
package app.feed5

import ai.zalvilix.wire.R
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.layout.EmptyPlacementBlock
import app.layout.PlacementBlock
import app.theme.WireColors
import app.theme.WireTheme
import app.theme.WireTypography
import app.ui.components.NavigationIcons
import app.ui.components.PrimaryButtons
import app.ui.components.RetryButtonContent
import app.ui.components.ToolbarIconContent
import app.ui.components.WireButtons
import app.ui.components.WireComponents
import app.ui.components.WireUi
import kotlin.jvm.internal.Lambda

// Composable content lambdas driven by a single callback; kind 4 is a layout measure block
// that only measures its content while the callback returns true.
class WireContentLambda(
    val onClick: Function0<*>,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                badgedIcon(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            0, 1, 3 -> {
                centeredContent(
                    p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt()
                )
                return Unit
            }
            5, 6 -> {
                topBarContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            7 -> {
                badgedIcon(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            4 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The callback must return a Boolean, or this cast throws. It is called each time
                // this block runs, so a changed result shows on the next measure.
                return if (onClick.invoke() as Boolean) {
                    // Content is measured with the incoming constraints unchanged, and the layout
                    // takes exactly the measured width and height.
                    val placeable = measurable.measure(constraints)
                    measureScope.layout(
                        placeable.width,
                        placeable.height,
                        placementBlock = PlacementBlock(placeable, 2),
                    )
                } else {
                    // When the callback returns false, the content is never measured and the
                    // layout reports a 0 by 0 size with an empty placement, so it takes no space.
                    measureScope.layout(0, 0, placementBlock = EmptyPlacementBlock.INSTANCE)
                }
            }
            else -> {
                // Any kind not matched above, such as 8 or a negative value, lands here and then
                // in topBarContent's fallback branch.
                topBarContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    // kind 2: clickable bell icon, kind 7: add-images toolbar button
    fun badgedIcon(it: BoxScope, composer: Composer, changed: Int) {
        // Kind 2 checks the skip condition first and returns early, while the fallback branch
        // folds the same check into its own condition.
        if (kind == 2) {
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd(); return
            }
            val painter = h6.v_2.m0(R.drawable.wire_bell, composer)
            val modifier = WireUi.clickableArea(
                androidx.compose.foundation.layout.d_2.o(Modifier, 20), 18, null, null,
                onClick, 103)
            val tint = h6.v_2.w(R.color.icon_primary, composer)
            // API level 29 and later build the tint filter through x5.l_2.a.a, and older levels
            // build a PorterDuffColorFilter from the converted tint; both pass the same constant
            // 5.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                x5.l_2.a.a(tint, 5)
            } else {
                PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.s(tint),
                        androidx.compose.ui.graphics.a_2.u(5))
            }
            androidx.compose.foundation.a_2.c(painter, null, modifier, null, null, 0.0f,
                        x5.t_2(filter), composer, 56, 56)
        } else if ((changed and 0x51) != 0x10 || !composer.skipping) {
            WireComponents.ToolbarButton(h6.v_2.m0(R.drawable.image, composer),
                        h6.v_2.y0(R.string.create_post_screen_toolbar_add_images, composer),
                        onClick, null, false, false, null, null, null, composer, 8, 504)
        } else {
            composer.skipToGroupEnd()
        }
    }

    // kind 0,1,3: centered content
    fun centeredContent(it: ColumnScope, composer: Composer, changed: Int) {
        // invoke routes only kinds 0, 1 and 3 here, so the fallback branch serves kind 3.
        when (kind) {
            0 -> {
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    val text = h6.v_2.y0(R.string.generic_error_message_no_retry, composer)
                    val typography = composer.consume(WireTheme.LocalTypography) as WireTypography
                    val style = typography.body
                    b5.w7_2.b(text,
                            null, 0L, 0L, null, null, null, 0L,
                            null, f7.l_2(3), 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65022)
                    androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.d_2.f(Modifier, 4), composer, 6)
                    // The callback becomes this text button's click action, below the no-retry
                    // error text.
                    WireComponents.TextActionButton(onClick, null, false, null, null, null,
                            ErrorActionContent.DEFAULT, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    // Kind 1 shows the bell illustration with the upsell title and puts the
                    // callback on the primary button underneath.
                    WireComponents.IllustratedMessage(h6.v_2.m0(R.drawable.bell, composer),
                            h6.v_2.y0(R.string.notification_center_enable_notification_upsell_fullscreen_title, composer),
                            null, null, null, null, 0L, 0L, composer, 8, 252)
                    androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.d_2.f(Modifier, 28), composer, 6)
                    PrimaryButtons.PrimaryButton(
                            h6.v_2.y0(R.string.notification_center_enable_notification_upsell_fullscreen_button, composer),
                            onClick, null, false, false, null, null, null,
                            null, null, null, null, 0.0f, composer, 0, 0, 8188)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    b5.w7_2.b(h6.v_2.y0(R.string.generic_error_message_two_lines, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.d_2.f(Modifier, 8), composer, 6)
                    // The button colours take the accent read from WireTheme.LocalColors during
                    // composition.
                    val colors = b5.z_2.a(x5.s_2.h,
                            (composer.consume(WireTheme.LocalColors) as WireColors).accent,
                            0L, 0L, composer, 6, 12)
                    WireButtons.FilledButton(onClick, null, false, null, null, colors, null,
                            RetryButtonContent.DEFAULT, composer, 805306368, 382)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    // kinds 5,6 + default: top-bar content
    fun topBarContent(it: RowScope, composer: Composer, changed: Int) {
        // Kinds 5 and 6 render the same back button with the callback; every other kind routed
        // here uses the fallback branch.
        when (kind) {
            5 -> {
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    NavigationIcons.BackButton(onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    NavigationIcons.BackButton(onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    b5.h2_2.a(onClick, null, false, null,
                            ToolbarIconContent.DEFAULT, composer, 24576, 14)
                    androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.d_2.s(Modifier, 8), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
