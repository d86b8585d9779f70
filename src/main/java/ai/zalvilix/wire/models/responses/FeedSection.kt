/*
 * Describes one feed section as it arrives over the wire: a required id and section type, plus
 * fifteen optional payload slots, each bound to its snake_case JSON key. Every payload defaults to
 * null, so a response may carry only the slots it uses. The type field is read alongside the
 * slots, but nothing here ties a type value to a particular filled slot.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ContactsSection
import ai.zalvilix.wire.models.StatsSection
import ai.zalvilix.wire.models.WritersSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.FeedSectionType

/**
 * Moshi's code generator is asked for an adapter for this class. That adapter reflectively calls a
 * constructor whose parameter list follows the order declared here, so reordering or inserting
 * parameters changes that signature.
 */
@JsonClass(generateAdapter = true)
data class FeedSection(
    val id: String,
    @Json(name = "article_section") val articleSection: ArticleSection? = null,
    @Json(name = "card_section") val cardSection: CardSection? = null,
    @Json(name = "survey_section") val surveySection: SurveySection? = null,
    @Json(name = "trending_section") val trendingSection: TrendingSection? = null,
    @Json(name = "headline_section") val headlineSection: HeadlineClusterSection? = null,
    @Json(name = "contacts_section") val contactsSection: ContactsSection? = null,
    @Json(name = "stats_section") val statsSection: StatsSection? = null,
    @Json(name = "topic_trainer_section") val topicTrainerSection: TopicTrainerSection? = null,
    @Json(name = "topic_carousel_trainer_section") val topicCarouselTrainerSection: TopicCarouselTrainerSection? = null,
    @Json(name = "writers_section") val writersSection: WritersSection? = null,
    @Json(name = "weather_section") val weatherSection: WeatherSection? = null,
    @Json(name = "empty_state_section") val emptyStateSection: EmptyStateSection? = null,
    @Json(name = "post_section") val postSection: UserContentPostSection? = null,
    @Json(name = "ideas_tray_section") val ideasTraySection: IdeasTraySection? = null,
    @Json(name = "article_group_section") val articleGroupSection: ArticleGroupSection? = null,
    @Json(name = "feed_section_type") val feedSectionType: FeedSectionType
)
