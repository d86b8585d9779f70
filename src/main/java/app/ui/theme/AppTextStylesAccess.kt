package app.ui.theme

import androidx.compose.ui.text.TextStyle

/*
 * AppTextStyles (Java) keeps its styles in static fields; Kotlin callers read them from the instance that
 * LocalAppTextStyles / LocalAppTypography provide (`LocalAppTypography.current.bodyMedium`).
 */
val AppTextStyles.bodyLarge: TextStyle get() = AppTextStyles.bodyLarge
val AppTextStyles.bodyMedium: TextStyle get() = AppTextStyles.bodyMedium
val AppTextStyles.bodySmall: TextStyle get() = AppTextStyles.bodySmall
/** The plain body style (bodyMedium). */
val AppTextStyles.body: TextStyle get() = AppTextStyles.bodyMedium
val AppTextStyles.captionBold: TextStyle get() = AppTextStyles.captionBold
val AppTextStyles.captionMedium: TextStyle get() = AppTextStyles.captionMedium
val AppTextStyles.headlineMedium: TextStyle get() = AppTextStyles.headlineMedium
val AppTextStyles.heroNumber: TextStyle get() = AppTextStyles.heroNumber
val AppTextStyles.heroTitle: TextStyle get() = AppTextStyles.heroTitle
val AppTextStyles.displayLarge: TextStyle get() = AppTextStyles.displayLarge
val AppTextStyles.displayMedium: TextStyle get() = AppTextStyles.displayMedium
val AppTextStyles.titleLarge: TextStyle get() = AppTextStyles.titleLarge
val AppTextStyles.titleMedium: TextStyle get() = AppTextStyles.titleMedium
/** The smallest title style (titleMedium, the smallest there is). */
val AppTextStyles.titleSmall: TextStyle get() = AppTextStyles.titleMedium
val AppTextStyles.subtitleLarge: TextStyle get() = AppTextStyles.subtitleLarge
val AppTextStyles.labelLarge: TextStyle get() = AppTextStyles.labelLarge
val AppTextStyles.labelMedium: TextStyle get() = AppTextStyles.labelMedium
val AppTextStyles.labelSmall: TextStyle get() = AppTextStyles.labelSmall
val AppTextStyles.overlineRegular: TextStyle get() = AppTextStyles.overlineRegular
val AppTextStyles.overlineItalic: TextStyle get() = AppTextStyles.overlineItalic
val AppTextStyles.overlineBold: TextStyle get() = AppTextStyles.overlineBold

/** The feed card's shape, under the name card callers use. */
val ShapeTokens.card get() = feedCard

/** The label style of buttons (labelLarge). */
val AppTextStyles.buttonText: TextStyle get() = AppTextStyles.labelLarge
