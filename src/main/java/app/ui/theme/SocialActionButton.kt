/*
 * Supplies the app's Compose theme through four static composition locals with defaults from
 * ThemeSupplier, plus a composable that picks Material light or dark colours from resources and
 * builds typography and shapes. That composable then runs the content through ThemeContent inside
 * MaterialTheme. The file-level opt-in is needed because a default parameter reads
 * LocalMinimumInteractiveComponentEnforcement, an experimental Material API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui.theme

import ai.zalvilix.wire.R

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource


object SocialActionButton {

    /**
     * With static locals, changing a provided value recomposes the whole providing subtree.
     * Without a provider, the supplier's value is used after the cast.
     */
    @JvmField val SmallLocalTextStyle = staticCompositionLocalOf { ThemeSupplier.channelSupplier() as ThemeColors2 }

    @JvmField val LargeLocalTextStyle = staticCompositionLocalOf { ThemeSupplier.falseSupplier() as Boolean }

    @JvmField val LocalCardShape = staticCompositionLocalOf { ThemeSupplier.themeSupplier() as AppTextStyles }

    @JvmField val LocalCardColors = staticCompositionLocalOf { ThemeSupplier.newInstanceSupplier() as ShapeTokens }

    /** Other names of the colour and text-style locals. */
    @JvmField val LocalThemeColors = SmallLocalTextStyle
    /**
     * These aliases are the same CompositionLocal objects, so a value provided under any name
     * reaches readers of the other names.
     */
    @JvmField val localColors = SmallLocalTextStyle
    @JvmField val LocalAppTextStyles = LocalCardShape

    @Composable
    fun SocialActionButton(
        darkTheme: Boolean = isSystemInDarkTheme(),
        backgroundColor: Color? = null,
        minimumInteractiveEnforcement: Boolean = LocalMinimumInteractiveComponentEnforcement.current,
        content: @Composable () -> Unit,
    ) {
        // Both branches read the same colour resources and differ only in the isLight flag and in
        // the defaults darkColors and lightColors give unset slots such as secondary and error.
        val colors = if (darkTheme) {
            darkColors(
                primary = colorResource(R.color.wire_red),
                primaryVariant = colorResource(R.color.wire_red),
                onPrimary = colorResource(R.color.text),
                background = colorResource(R.color.background),
                onBackground = colorResource(R.color.text),
                surface = colorResource(R.color.background),
                onSurface = colorResource(R.color.text),
            )
        } else {
            lightColors(
                primary = colorResource(R.color.wire_red),
                primaryVariant = colorResource(R.color.wire_red),
                onPrimary = colorResource(R.color.text),
                background = colorResource(R.color.background),
                onBackground = colorResource(R.color.text),
                surface = colorResource(R.color.background),
                onSurface = colorResource(R.color.text),
            )
        }
        // Extended colours for the current light/dark mode
        val extendedColors = if (darkTheme) ThemeColors2.dark else ThemeColors2.light
        // In body1, merge lets values set in bodyMedium override the default style, and
        // defaultFontFamily fills in any style without a font family.
        MaterialTheme(
            colors = colors,
            typography = Typography(
                defaultFontFamily = AppFonts.gtAmericaStandard,
                body1 = DefaultTextStyle.defaultTextStyle.merge(AppTextStyles.bodyMedium),
            ),
            shapes = ContentPadding.defaultPadding,
        ) {
            ThemeContent(backgroundColor, extendedColors, darkTheme, minimumInteractiveEnforcement, content)
        }
    }
}
