/*
 * Flattens an Article, with an optional Publisher and ArticleViewState, into an immutable row
 * model for the feed. The primary constructor takes every field directly. The secondary
 * constructor derives the fields, letting per-view state and explicit arguments override what the
 * article itself carries. The source Article stays available as articleData, so later code can
 * reach fields that are not copied out.
 */
package app.feed3

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleBadge
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.Reaction
import android.text.SpannableStringBuilder
import app.articles.formattedTitle
import app.enums.LayoutDensity
import app.experiments.ExperimentParser
import java.util.Date

/**
 * As a data class, its equals, hashCode and copy cover every one of these properties, including
 * articleData and description.
 */
data class ArticleViewModel(
	val articleId: String,
	val imageUrls: List<String>,
	val title: String,
	val description: CharSequence,
	val publisherId: String,
	val publisherName: String,
	val publisherFavicon: String?,
	val publishedAt: Date,
	val featuredWriters: List<Author>,
	val hasStar: Boolean,
	val hasRead: Boolean,
	val readCount: Long,
	val reactions: List<Reaction>,
	val shareCount: Long?,
	val commentCount: Long,
	val clusterArticleIds: List<String>?,
	val isBehindPaywall: Boolean,
	val hasDisliked: Boolean,
	val articleBadge: ArticleBadge?,
	val removeSparseTopPadding: Boolean,
	val impressionExtra: String?,
	val displayType: LayoutDensity?,
	val isPublisherHidden: Boolean,
	val isPublisherSnoozed: Boolean,
	val isFilteredByPhrase: Boolean,
	val hitPaywallWhenReading: Boolean,
	val hideDivider: Boolean,
	val bottomPaddingInDp: Int,
	val articleData: Article,
	val articleGroupId: String?,
	val highlightIds: List<String>,
	val titleGeneratedByAI: Boolean) : BaseContentMarker {

	/**
	 * Values are picked by precedence. The description comes from the argument, else the view
	 * state's snippet, else the article's snippet. The badge and the display type prefer the view
	 * state over the article. imageUrls uses multiImages when it is non-empty, else wraps
	 * imageUrl, so an article with neither yields an empty list. Reactions stay empty unless the
	 * hasReaction experiment is enabled. A null publisher leaves hidden and snoozed false. A
	 * missing alternateTitle marks the title as not AI-generated. Only authors with showInApp
	 * become featured writers.
	 */
	constructor(
		article: Article,
		publisher: Publisher?,
		articleViewState: ArticleViewState?,
		activeExperiments: Experiments,
		articleGroupId: String? = null,
		highlightIds: List<String>? = null,
		removeSparseTopPadding: Boolean = false,
		description: SpannableStringBuilder? = null,
		hideDivider: Boolean = false,
		resetReadCount: Boolean = false,
		bottomPaddingInDp: Int = 16) : this(
		articleId = article.id,
		imageUrls = if (article.multiImages.isNotEmpty()) article.multiImages else article.imageUrl?.let { listOf(it) } ?: emptyList(),
		title = article.formattedTitle,
		description = description ?: articleViewState?.snippet ?: article.snippet,
		publisherId = article.publisherID,
		publisherName = article.source,
		publisherFavicon = article.publisherFaviconUrl,
		publishedAt = article.datePublished,
		featuredWriters = article.authors.filter { author -> author.showInApp },
		hasStar = article.hasBookmark,
		hasRead = article.hasRead,
		readCount = article.readCount,
		reactions = if (ExperimentParser.isEnabled(activeExperiments.hasReaction)) (article.reactions
			?: emptyList()) else emptyList(),
		shareCount = article.shareCount,
		commentCount = if (resetReadCount) 0L else article.commentCount,
		clusterArticleIds = article.clusterArticleIDs,
		isBehindPaywall = article.publisherPaywall,
		hasDisliked = article.hasDisliked,
		articleBadge = articleViewState?.articleBadge?.takeIf { badge -> badge != null } ?: article.badges?.firstOrNull(),
		removeSparseTopPadding = removeSparseTopPadding,
		impressionExtra = article.impressionExtra,
		displayType = articleViewState?.feedItemDisplayType ?: article.feedItemDisplayType,
		isPublisherHidden = publisher?.hiddenByUser ?: false,
		isPublisherSnoozed = publisher?.snoozedByUser ?: false,
		isFilteredByPhrase = article.isKeywordFiltered ?: false,
		hitPaywallWhenReading = articleViewState?.hitPaywallWhenReading ?: false,
		hideDivider = hideDivider,
		bottomPaddingInDp = bottomPaddingInDp,
		articleData = article,
		articleGroupId = articleGroupId,
		highlightIds = highlightIds ?: emptyList(),
		titleGeneratedByAI = article.alternateTitle != null
	)
}
