/*
 * Extension properties give binding views the adapter's names, with no logic of their own; each
 * getter returns the binding's view on every read.
 */
package app.feed3

import app.runtime.ItemBinding

// The article row's views under their layout ids (view_article_row), as the feed adapter names them;
// ItemBinding holds the same views in layout-id order (see databinding.ViewArticleRowBinding).
val ItemBinding.root get() = rootLayout
val ItemBinding.badgeIconView get() = leftIcon
val ItemBinding.badgeTextView get() = captionText
val ItemBinding.bottomOfArticleDivider get() = divider
/**
 * Adapter code that sets dateTextView writes into the binding's descriptionText view, not into
 * descriptionTextView.
 */
val ItemBinding.dateTextView get() = descriptionText
/**
 * descriptionTextView is the binding's footerText view, a different view from dateTextView.
 */
val ItemBinding.descriptionTextView get() = footerText
val ItemBinding.faviconImageView get() = avatarImage
val ItemBinding.heroImageView get() = badgeImage
val ItemBinding.highlightsComposeView get() = composeView
val ItemBinding.likeHeart get() = iconView
val ItemBinding.paywallImageView get() = rightIcon
val ItemBinding.publisherHideButton get() = primaryButton
/**
 * The clickable publisher overlay is the view the binding calls separator.
 */
val ItemBinding.publisherRowClickableOverlay get() = separator
val ItemBinding.publisherSettingsContainer get() = footerLayout
val ItemBinding.publisherSnoozeButton get() = secondaryButton
val ItemBinding.sourceTextView get() = titleText
val ItemBinding.statsRowContainer get() = contentLayout
val ItemBinding.statsTextView get() = labelText
val ItemBinding.titleLottieView get() = animationView
val ItemBinding.titleTextView get() = statusText
/**
 * ultraDenseImageView and heroImageView are separate views: thumbnailImage and badgeImage.
 */
val ItemBinding.ultraDenseImageView get() = thumbnailImage
val ItemBinding.writerTextView get() = subtitleText
