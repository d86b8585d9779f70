@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compat

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/*
 * Compose calls in the shape compiled code makes them (explicit Composer, changed flags, default
 * masks), for decompiled-style callers such as app.main.ComposeContent.
 */

/** stringResource(id) from code that holds an explicit Composer. */
fun stringRes(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }

/** colorResource(id) from code that holds an explicit Composer. */
fun colorRes(id: Int, composer: Composer): Color = composer.composeValue { colorResource(id) }

/**
 * Material Text called the way compiled code calls it: each bit of [mask] (0x2 = modifier … 0x10000
 * = style) marks an argument left at its default, so the value passed there is ignored.
 */
fun textWithMask(
    text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?,
    overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
) {
    fun default(bit: Int) = mask and bit != 0
    composer.composeIn {
        Text(
            text,
            if (default(0x2) || modifier == null) Modifier else modifier,
            if (default(0x4)) Color.Unspecified else color as Color,
            if (default(0x8)) TextUnit.Unspecified else fontSize as TextUnit,
            if (default(0x10)) null else fontStyle,
            if (default(0x20)) null else fontWeight,
            if (default(0x40)) null else fontFamily,
            if (default(0x80)) TextUnit.Unspecified else letterSpacing as TextUnit,
            if (default(0x100)) null else textDecoration,
            if (default(0x200)) null else textAlign,
            if (default(0x400)) TextUnit.Unspecified else lineHeight as TextUnit,
            if (default(0x800)) TextOverflow.Clip else overflow as TextOverflow,
            if (default(0x1000)) true else softWrap,
            if (default(0x2000)) Int.MAX_VALUE else maxLines,
            if (default(0x4000)) 1 else minLines,
            if (default(0x8000) || onTextLayout == null) ({}) else onTextLayout,
            if (default(0x10000) || style == null) LocalTextStyle.current else style,
        )
    }
}

/**
 * The app theme wrapper (SocialActionButton.SocialActionButton) called the way compiled code calls
 * it: mask bit 1 = darkTheme, 2 = backgroundColor, 4 = minimumInteractiveEnforcement left at default.
 */
@Suppress("UNCHECKED_CAST")
fun wireTheme(darkTheme: Boolean, backgroundColor: Color?, minimumInteractiveEnforcement: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) {
    val body = content as @Composable () -> Unit
    composer.composeIn {
        app.ui.theme.SocialActionButton.SocialActionButton(
            darkTheme = if (mask and 1 != 0) androidx.compose.foundation.isSystemInDarkTheme() else darkTheme,
            backgroundColor = if (mask and 2 != 0) null else backgroundColor,
            minimumInteractiveEnforcement = if (mask and 4 != 0) androidx.compose.material.LocalMinimumInteractiveComponentEnforcement.current else minimumInteractiveEnforcement,
            content = body,
        )
    }
}

/** CompositionLocalProvider(values) { content } from code that holds an explicit Composer. */
@Suppress("UNCHECKED_CAST")
fun provideLocals(values: Array<androidx.compose.runtime.ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) {
    val body = content as @Composable () -> Unit
    composer.composeIn { androidx.compose.runtime.CompositionLocalProvider(*values, content = body) }
}
