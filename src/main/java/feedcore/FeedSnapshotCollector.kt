/*
 * Turns the fragment's FeedState into the flat list of rows the feed adapter shows. A snapshotFlow
 * over FeedFragmentAction(3) triggers each run, but the collector ignores the emitted value and
 * reads the live state again. It builds a fresh list on every run and then hands the adapter the
 * whole list. Section order in the state decides row order, and a section's type picks the row
 * model it becomes.
 */
package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import app.enums.FeedSectionType
import app.enums.RiverType
import app.feed3.BaseContentMarker
import app.feed3.CardSectionViewModel
import app.feed3.ContactsSectionModel
import app.feed3.EmptyFeedViewModel
import app.feed3.FeedGetState
import app.feed3.FeedSurveyViewModel
import app.feed3.FollowWritersSectionViewModel
import app.feed3.GameStatsSectionViewModel
import app.feed3.HeadlineViewModel
import app.feed3.IdeasTraySectionViewModel
import app.feed3.PriceTickerViewModel
import app.feed3.SportsTickerModel
import app.feed3.TopicCarouselTrainerViewModel
import app.feed3.TopicTrainerCardViewModel
import app.feed3.TrendingViewModel
import app.feed3.WeatherSectionViewModel
import app.session2.UserSessionLookup

/**
 * Rebuilds [fragment]'s list rows from its feed state (read by FeedFragmentAction(3)) and hands
 * them to the feed adapter: the tickers first, then each section's rows in order; a dismissed card
 * is left out; a feed with no rows that is not loading shows the empty state.
 */
class FeedSnapshotCollector(val fragment: FeedFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (Any?) -> Unit {
    /**
     * The snapshot argument is only a signal that something changed. Rows always come from the
     * state as it is now, and each call replaces the adapter's list completely.
     */
    override suspend fun invoke(snapshot: Any?) {
        val state = fragment.feedState
        // The session's article store is read here for trending sections, which turn article ids
        // into rows.
        val store = UserSessionLookup.requireUserSession(fragment).holder
        val items = ArrayList<Any>()
        // A ticker that is null adds no row, and when both are present the price ticker comes
        // before the sports ticker.
        state.priceTicker.value?.let { items.add(PriceTickerViewModel(it)) }
        state.sportsTicker.value?.let { items.add(SportsTickerModel(it)) }
        // The section's position is passed along for article sections; the other branches do not
        // use it.
        state.sections.forEachIndexed { index, section ->
            when (section.feedSectionType) {
                // In this branch and every other one, a section whose matching sub-model is null
                // adds no row.
                FeedSectionType.ARTICLE -> section.articleSection?.let {
                    fragment.appendArticleItems(state, items, index, it.articleIDs, it.sectionDisplay, it.sectionTitle, it.sectionMoreLink)
                }
                // an article group's lead articles, each row labelled with its group (a tap opens the group)
                FeedSectionType.ARTICLE_GROUP -> section.articleGroupSection?.let {
                    // The labels list runs parallel to the article ids: one group id for each
                    // item, in the same order.
                    fragment.appendArticleItems(state, items, index, it.items.map { item -> item.articleID }, RiverType.ARTICLE_RIVER, labels = ArrayList(it.items.map { item -> item.articleGroupID }))
                }
                FeedSectionType.CARD -> section.cardSection?.let {
                    // A card with no entry in cardStates gets null here, which is not DISMISSED,
                    // so the card shows as untapped. For example, a missing entry gives a model
                    // built with false, TAPPED gives true, and DISMISSED gives no row.
                    val cardState = state.cardStates[it.logID]
                    if (cardState != CardState.DISMISSED) items.add(CardSectionViewModel(it, cardState == CardState.TAPPED))
                }
                FeedSectionType.SURVEY -> section.surveySection?.let {
                    // The answered survey model is reused only when its id matches this section's
                    // survey. For example, a stored answer for survey "a" in a section for survey
                    // "b" gets a fresh, unanswered model instead.
                    val answered = state.surveyModel.value
                    items.add(
                        if (answered != null && answered.id == it.survey.id) answered
                        else FeedSurveyViewModel(it.survey.id, it.survey.feedSession, null, emptyList())
                    )
                }
                FeedSectionType.TRENDING -> section.trendingSection?.let {
                    // Ids that are missing from the store are dropped. If none of them resolve,
                    // the trending section adds no row.
                    val articles = it.articleIDs.mapNotNull { id -> store.articles[id]?.let { article -> fragment.buildArticleItem(article) } }
                    if (articles.isNotEmpty()) items.add(TrendingViewModel(it.title, it.detailDisplay, it.tracking, articles))
                }
                FeedSectionType.HEADLINE_CLUSTERS -> section.headlineSection?.let {
                    items.add(HeadlineViewModel(it.tracking, it.title, it.clusters))
                }
                FeedSectionType.CONTACTS -> section.contactsSection?.let { items.add(ContactsSectionModel(it, emptyList<Any>())) }
                FeedSectionType.TOPIC_TRAINER -> section.topicTrainerSection?.let { items.add(TopicTrainerCardViewModel(it)) }
                FeedSectionType.TOPIC_CAROUSEL_TRAINER -> section.topicCarouselTrainerSection?.let { items.add(TopicCarouselTrainerViewModel(it)) }
                FeedSectionType.STATS -> section.statsSection?.let { items.add(GameStatsSectionViewModel(it)) }
                FeedSectionType.WRITERS -> section.writersSection?.let { items.add(FollowWritersSectionViewModel(it)) }
                FeedSectionType.WEATHER -> section.weatherSection?.let { items.add(WeatherSectionViewModel(it.weatherCard)) }
                // The challenges are copied into a new ArrayList for the model.
                FeedSectionType.IDEAS_TRAY -> section.ideasTraySection?.let { items.add(IdeasTraySectionViewModel(ArrayList(it.challenges))) }
                else -> Unit
            }
        }
        // The placeholder is added only when no load is running, so an empty list during loading
        // shows no "no results" row.
        if (items.isEmpty() && !fragment.isLoading.value) {
            items.add(EmptyFeedViewModel(FeedGetState.NO_RESULTS))
        }
        // Only rows that are BaseContentMarker reach the adapter; any other row model is dropped
        // at this point.
        fragment.feedAdapter.updateItems(items.filterIsInstance<BaseContentMarker>())
    }
}
