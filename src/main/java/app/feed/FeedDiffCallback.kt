/*
 * Decides for a list differ whether an old and a new feed entry are the same item. Entries match
 * only when both have the same type and, for keyed types, the same key. Entries of different types
 * never match.
 */
package app.feed

import app.feed3.ArticleViewModel
import app.feed3.BaseContentMarker
import app.feed3.CardSectionViewModel
import app.feed3.ChainingViewModel
import app.feed3.ContactsSectionModel
import app.feed3.EmptyFeedViewModel
import app.feed3.FeedSurveyViewModel
import app.feed3.HeadlineViewModel
import app.feed3.PostUpsellAfterReadState
import app.feed3.PriceTickerViewModel
import app.feed3.ProviderSingleton
import app.feed3.SportsTickerModel
import app.feed3.TrendingViewModel
import diffutil.ListDiffCallback

class FeedDiffCallback(
    override val oldList: List<BaseContentMarker>,
    override val newList: List<BaseContentMarker>
) : ListDiffCallback() {

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]

    return when {
      // Example: two articles with the same articleId match even if their other fields differ.
      oldItem is ArticleViewModel && newItem is ArticleViewModel ->
          oldItem.articleId == newItem.articleId
      oldItem is PriceTickerViewModel && newItem is PriceTickerViewModel ->
          oldItem.ticker.id == newItem.ticker.id
      oldItem is SportsTickerModel && newItem is SportsTickerModel ->
          oldItem.ticker.id == newItem.ticker.id
      // Survey, empty-feed, provider and contacts entries carry no key here, so any two of the
      // same type count as one item and are kept in place.
      oldItem is FeedSurveyViewModel && newItem is FeedSurveyViewModel -> true
      oldItem is EmptyFeedViewModel && newItem is EmptyFeedViewModel -> true
      oldItem is ProviderSingleton && newItem is ProviderSingleton -> true
      // Card sections are keyed by logID, and trending and headline units by their tracking
      // unitID.
      oldItem is CardSectionViewModel && newItem is CardSectionViewModel ->
          oldItem.cardSection.logID == newItem.cardSection.logID
      oldItem is TrendingViewModel && newItem is TrendingViewModel ->
          oldItem.tracking.unitID == newItem.tracking.unitID
      oldItem is HeadlineViewModel && newItem is HeadlineViewModel ->
          oldItem.tracking.unitID == newItem.tracking.unitID
      oldItem is ChainingViewModel && newItem is ChainingViewModel ->
          oldItem.target.id == newItem.target.id
      oldItem is PostUpsellAfterReadState && newItem is PostUpsellAfterReadState ->
          oldItem.articleId == newItem.articleId
      oldItem is ContactsSectionModel && newItem is ContactsSectionModel -> true
      else -> false
    }
  }
}
