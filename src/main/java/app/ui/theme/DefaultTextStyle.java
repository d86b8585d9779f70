/*
 * Holds one shared TextStyle, built from a PlatformTextStyle that excludes font padding and a
 * line-height style from ComposeBridges.
 */
package app.ui.theme;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;

import app.compat.ComposeBridges;

public abstract class DefaultTextStyle {
    public static final TextStyle defaultTextStyle = ComposeBridges.textStyle(new PlatformTextStyle(false), ComposeBridges.lineHeightStyle(0.5f, 0));
}
