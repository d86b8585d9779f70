/*
 * Carries a feed survey's id, session, optional rating and chosen options as feed content.
 */
package app.feed3

data class FeedSurveyViewModel(val id: String, val feedSession: String, val rating: Long?, val selectedOptions: List<Any?>) : BaseContentMarker
