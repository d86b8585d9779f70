package app.compat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.DrawTooltip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import app.ui.theme.ThemeColors2
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Calls a @Composable block from decompiled-style code that holds an explicit Composer. */
@Suppress("UNCHECKED_CAST")
fun Composer.composeIn(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 1)

/** Plain-typed doors for Java into Compose functions whose JVM names are mangled (Dp, Color, TextUnit … parameters). */
object ComposeBridges {
    /** Font(resId, weight, FontStyle(style)) — style 0 upright, 1 italic. */
    @JvmStatic fun font(resId: Int, weight: FontWeight, style: Int): Font = Font(resId, weight, FontStyle(style))

    /** TextStyle(fontSize.sp, fontWeight, fontFamily, letterSpacing.sp, lineHeight.sp). */
    @JvmStatic fun textStyle(fontSize: Float, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Float, lineHeight: Float) = TextStyle(fontSize = fontSize.sp, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing.sp, lineHeight = lineHeight.sp)

    /** base merged with the given sp sizes (NaN keeps base's), family and weight (null keeps base's). */
    @JvmStatic fun mergeStyle(base: TextStyle, fontSize: Float, letterSpacing: Float, lineHeight: Float, fontFamily: FontFamily?, fontWeight: FontWeight?) = base.merge(TextStyle(fontSize = spOrUnspecified(fontSize), letterSpacing = spOrUnspecified(letterSpacing), lineHeight = spOrUnspecified(lineHeight), fontFamily = fontFamily, fontWeight = fontWeight))

    /** value.sp, or TextUnit.Unspecified for NaN. */
    @JvmStatic fun spOrUnspecified(value: Float): TextUnit = if (value.isNaN()) TextUnit.Unspecified else value.sp

    /** TextStyle(platformStyle = …, lineHeightStyle = …). */
    @JvmStatic fun textStyle(platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?) = TextStyle(platformStyle = platformStyle, lineHeightStyle = lineHeightStyle)

    /** LineHeightStyle(Alignment(topRatio), trim) — trim 0 None, 1 FirstLineTop, 16 LastLineBottom, 17 Both. */
    @JvmStatic fun lineHeightStyle(topRatio: Float, trim: Int) = LineHeightStyle(LineHeightStyle.Alignment(topRatio), listOf(LineHeightStyle.Trim.None, LineHeightStyle.Trim.FirstLineTop, LineHeightStyle.Trim.LastLineBottom, LineHeightStyle.Trim.Both)[listOf(0, 1, 16, 17).indexOf(trim)])

    /** RoundedCornerShape(size.dp). */
    @JvmStatic fun roundedCornerShape(size: Float) = RoundedCornerShape(size.dp)

    /** Modifier.size(Dp) with the size in dp as a Float. */
    @JvmStatic fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

    /** Material Icon(painter, contentDescription, modifier) with the default tint. */
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, composer: Composer) = composer.composeIn { Icon(painter, contentDescription, modifier) }

    /** Material Text(text) with every other argument at its default. */
    @JvmStatic fun text(text: String, composer: Composer) = composer.composeIn { Text(text) }

    /** TextStyle(color, fontSize, fontWeight) from packed values; bit 0 of defaults leaves the colour unspecified, bit 2 the weight. */
    @JvmStatic fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, defaults: Int) = TextStyle(color = if (defaults and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = if (defaults and 4 != 0) null else fontWeight)

    /** PaddingValues(start.dp, top.dp, end.dp, bottom.dp). */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float) = androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** Dp(a) == Dp(b) for two dp values held as Floats. */
    @JvmStatic fun dpEquals(a: Float, b: Float) = androidx.compose.ui.unit.Dp(a) == androidx.compose.ui.unit.Dp(b)

    /** ShieldNotice(text, Color(color), alwaysVisible) of app.feed.sections; default bit 4 keeps alwaysVisible at its default (true). */
    @JvmStatic fun shieldNotice(text: String, color: Long, alwaysVisible: Boolean, composer: Composer, changed: Int, default: Int) = composer.composeIn { app.feed.sections.ArticleComposablesKt.ShieldNotice(text, androidx.compose.ui.graphics.Color(color.toULong()), alwaysVisible || default and 4 != 0) }

    /** Dp(value).toString(), e.g. "16.0.dp". */
    @JvmStatic fun dpString(value: Float) = androidx.compose.ui.unit.Dp(value).toString()

    /** Modifier.width(Dp) with the width in dp as a Float. */
    @JvmStatic fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)

    /** Modifier.padding(horizontal.dp, vertical.dp). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    @JvmStatic @JvmName("textAlign") fun textAlign(value: Int): TextAlign? = TextAlign.values().first { it.toString() == listOf("", "Left", "Right", "Center", "Justify", "Start", "End")[value] }

    /** ThemeColors2.textSecondary as a packed Color. */
    @JvmStatic fun textSecondary(colors: ThemeColors2): Long = colors.textSecondary.value.toLong()

    /** The font size of style in dp at density. */
    @JvmStatic fun fontSizeDp(density: Density, style: TextStyle): Float = with(density) { style.fontSize.toDp().value }
    /** Modifier.defaultMinSize(minWidth.dp, minHeight.dp); NaN leaves that side unspecified. */
    @JvmStatic fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** app.ui.DrawTooltip with packed colours and the margin in dp; the other arguments at their defaults. */
    @JvmStatic fun drawTooltip(isVisible: Boolean, onDismiss: () -> Unit, modifier: Modifier, padding: PaddingValues, containerColor: Long, contentColor: Long, minVerticalMargin: Float, preferHorizontalCenter: Boolean, content: Function2<*, *, *>, composer: Composer) = composer.composeIn {
        @Suppress("UNCHECKED_CAST")
        DrawTooltip(isVisible, onDismiss, modifier, padding = padding, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()), minVerticalMargin = minVerticalMargin.dp, preferHorizontalCenter = preferHorizontalCenter, content = content as @Composable () -> Unit)
    }
}

/** Calls a @Composable block that returns a value from decompiled-style code that holds an explicit Composer. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.composeValue(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)
