package app.ui.theme

/** The current mode's ThemeColors2. */
val LocalAppColors get() = SocialActionButton.SmallLocalTextStyle
/** The current mode's ThemeColors2 (second name). */
val LocalThemeColors get() = SocialActionButton.SmallLocalTextStyle
/** The app's text styles (AppTextStyles). */
val LocalAppTextStyles get() = SocialActionButton.LocalCardShape
/** The app's text styles (AppTextStyles), as typography. */
val LocalAppTypography get() = SocialActionButton.LocalCardShape
/** The current mode's ThemeColors2, as the card colours its Kotlin callers read (containerColor, labelText, muted ...). */
val LocalCardColors get() = SocialActionButton.SmallLocalTextStyle
/** The current mode's ThemeColors2 (third name). */
val LocalColors get() = SocialActionButton.SmallLocalTextStyle

/** The theme's locals under the names its callers use. */
object ThemeLocals {
    @JvmField val colors = SocialActionButton.SmallLocalTextStyle
    @JvmField val COLORS = colors
    @JvmField val LocalColors = colors
    @JvmField val localColors = colors
    @JvmField val LocalAppColors = colors
    @JvmField val typography = SocialActionButton.LocalCardShape
    @JvmField val TYPOGRAPHY = typography
    @JvmField val LocalTypography = typography
    @JvmField val localTypography = typography
    @JvmField val localShapes = SocialActionButton.LocalCardColors
    @JvmField val localDarkTheme = SocialActionButton.LargeLocalTextStyle
}
