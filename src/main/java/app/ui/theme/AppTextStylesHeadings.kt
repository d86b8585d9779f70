package app.ui.theme

import androidx.compose.ui.text.TextStyle

// The heading levels of the app typography (heading 1 largest), read as instance members by its callers.

/** The base text style that a level-0 heading merges onto. */
val AppTextStyles.base: TextStyle get() = AppTextStyles.bodyMedium
/** Heading level 1. */
val AppTextStyles.heading1: TextStyle get() = AppTextStyles.headlineLarge
/** Heading level 2. */
val AppTextStyles.heading2: TextStyle get() = AppTextStyles.headlineMedium
/** Heading level 3. */
val AppTextStyles.heading3: TextStyle get() = AppTextStyles.titleLarge
/** Heading level 4. */
val AppTextStyles.heading4: TextStyle get() = AppTextStyles.titleMedium
/** Heading level 5. */
val AppTextStyles.heading5: TextStyle get() = AppTextStyles.subtitleLarge
