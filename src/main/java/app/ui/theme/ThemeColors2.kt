/*
 * Holds one mode's extended colours, each chosen once at construction from a light and dark pair,
 * so an instance never changes mode. The companion builds one instance per mode. ThemeContent
 * provides the chosen instance through SocialActionButton.SmallLocalTextStyle, and current reads
 * it back during composition. Many properties are get() aliases that return a base field, so
 * changing a base colour changes every alias of it.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's extended colour set of one light/dark mode; provided through SocialActionButton.SmallLocalTextStyle. */
class ThemeColors2(val isDark: Boolean) {
    /**
     * Each Long is a packed 0xAARRGGBB value. For example, pick(0xFF15161A, 0xFFF3F3F5) returns
     * the first colour when isDark is false.
     */
    private fun pick(light: Long, dark: Long) = Color(if (isDark) dark else light)

    // text
    val primaryText = pick(0xFF15161A, 0xFFF3F3F5)
    /**
     * These aliases store nothing and return primaryText on each read.
     */
    val textPrimary get() = primaryText
    val text get() = primaryText
    val textColor get() = primaryText
    val contentColor get() = primaryText
    val foreground get() = primaryText
    val secondaryText = pick(0xFF5E6168, 0xFFA9ACB3)
    val textSecondary get() = secondaryText
    val secondaryContent get() = secondaryText
    val secondary get() = secondaryText
    val tertiaryText = pick(0xFF8C8F96, 0xFF7A7D84)
    val muted get() = tertiaryText
    val inactiveHintColor get() = tertiaryText
    val placeholder get() = tertiaryText
    val labelText get() = tertiaryText
    val disabled = pick(0xFFC4C6CB, 0xFF4A4C52)
    /**
     * Both arguments are equal, so this colour is the same in both modes.
     */
    val darkGrey = pick(0xFF3A3C42, 0xFF3A3C42)
    /** Inverted surface behind light text (tooltips): near-black in light mode, light grey in dark mode. */
    val containerColor = pick(0xFF2B2D33, 0xFFE6E7EA)
    // surfaces
    val background = pick(0xFFFFFFFF, 0xFF0E0F12)
    val backgroundColor get() = background
    val surface = pick(0xFFF6F6F8, 0xFF1A1B1F)
    val cardBackground get() = surface
    val surfaceVariant = pick(0xFFECEDF0, 0xFF26282D)
    val controlBackground get() = surfaceVariant
    val inputBackground get() = surfaceVariant
    val imagePlaceholder = pick(0xFFE1E2E6, 0xFF2E3035)
    val imagePlaceholderBackground get() = imagePlaceholder
    /**
     * The alpha byte 0x99 makes this colour translucent: black in light mode and white in dark
     * mode.
     */
    val overflowButtonBackground = pick(0x99000000, 0x99FFFFFF)
    val border = pick(0xFFDADBDF, 0xFF34363B)
    val dividerColor get() = border
    // accent
    val primary = pick(0xFFE0312B, 0xFFFF4A43)
    val accent get() = primary
    val highlight get() = primary
    val buttonBackground get() = primary
    val progress get() = primary
    val uploadProgress get() = primary
    val pagerIndicatorActive get() = primary
    /**
     * Both modes use the same colour here, so buttonText is also identical across modes.
     */
    val onPrimary = pick(0xFFFFFFFF, 0xFFFFFFFF)
    val buttonText get() = onPrimary
    val accentText = pick(0xFFC4221D, 0xFFFF6B65)
    val linkColor = pick(0xFF1F5FD1, 0xFF6EA1FF)
    val iconTint = pick(0xFF2B2D33, 0xFFDADBDF)
    val progressTrack = pick(0xFFE6E7EA, 0xFF2C2E33)
    val pagerIndicatorInactive get() = progressTrack
    val error = pick(0xFFD0021B, 0xFFFF5A5F)
    /** Ripple of pressed controls: the primary text colour. */
    val ripple get() = primaryText

    /**
     * light and dark are created once and shared. current must be read inside a composition
     * because the local is resolved there.
     */
    companion object {
        /** The light-mode colours. */
        @JvmField val light = ThemeColors2(false)
        /** The dark-mode colours. */
        @JvmField val dark = ThemeColors2(true)
        /** The local that carries them. */
        val SmallLocalTextStyle get() = SocialActionButton.SmallLocalTextStyle
        /** The colours of the current composition. */
        val current: ThemeColors2 @Composable get() = SocialActionButton.SmallLocalTextStyle.current
    }
}
