/*
 * Converts FeedSection to and from JSON with Moshi, reading and writing each of its seventeen keys
 * through a per-property adapter resolved once in init. Reading walks the object's keys and
 * matches each one by its position in a fixed name table. It records which optional slots appeared
 * as cleared bits in an integer mask. When all fifteen optional keys were seen, the primary
 * constructor is called directly; otherwise a reflected Kotlin default-argument constructor
 * receives the mask, so absent slots take their declared defaults. Writing emits every key in the
 * same order as the name table.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ContactsSection
import ai.zalvilix.wire.models.StatsSection
import ai.zalvilix.wire.models.WritersSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.FeedSectionType
import java.lang.reflect.Constructor

/**
 * All state is fixed in init except the cached constructor, which is filled lazily on the first
 * read that needs it.
 */
class FeedSectionJsonAdapter(moshi: Moshi) : JsonAdapter<FeedSection>() {
    /**
     * Key table passed to selectName; a key's index in it is the branch number in fromJson and its
     * bit in the mask, so all three must stay in step.
     */
    private val options: Options
    private val stringAdapter: JsonAdapter<String>
    private val articleSectionAdapter: JsonAdapter<ArticleSection?>
    private val cardSectionAdapter: JsonAdapter<CardSection?>
    private val surveySectionAdapter: JsonAdapter<SurveySection?>
    private val trendingSectionAdapter: JsonAdapter<TrendingSection?>
    private val headlineSectionAdapter: JsonAdapter<HeadlineClusterSection?>
    private val contactsSectionAdapter: JsonAdapter<ContactsSection?>
    private val statsSectionAdapter: JsonAdapter<StatsSection?>
    private val topicTrainerSectionAdapter: JsonAdapter<TopicTrainerSection?>
    private val topicCarouselTrainerSectionAdapter: JsonAdapter<TopicCarouselTrainerSection?>
    private val writersSectionAdapter: JsonAdapter<WritersSection?>
    private val weatherSectionAdapter: JsonAdapter<WeatherSection?>
    private val emptyStateSectionAdapter: JsonAdapter<EmptyStateSection?>
    private val postSectionAdapter: JsonAdapter<UserContentPostSection?>
    private val ideasTraySectionAdapter: JsonAdapter<IdeasTraySection?>
    private val articleGroupSectionAdapter: JsonAdapter<ArticleGroupSection?>
    private val feedSectionTypeAdapter: JsonAdapter<FeedSectionType>

    @Volatile
    private var constructorVolatile: Constructor<FeedSection>? = null

    init {
        // Order matters: id is index 0, the optional sections are indices 1 to 15 and
        // feed_section_type is index 16.
        val options = Options.of(
            "id",
            "article_section",
            "card_section",
            "survey_section",
            "trending_section",
            "headline_section",
            "contacts_section",
            "stats_section",
            "topic_trainer_section",
            "topic_carousel_trainer_section",
            "writers_section",
            "weather_section",
            "empty_state_section",
            "post_section",
            "ideas_tray_section",
            "article_group_section",
            "feed_section_type"
        )
        this.options = options
        // No qualifier annotations are requested, so each lookup gets Moshi's plain adapter for
        // the type; the third argument only names the property in error messages.
        val build = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(String::class.java, build, "id")
        this.articleSectionAdapter = moshi.adapter(ArticleSection::class.java, build, "articleSection")
        this.cardSectionAdapter = moshi.adapter(CardSection::class.java, build, "cardSection")
        this.surveySectionAdapter = moshi.adapter(SurveySection::class.java, build, "surveySection")
        this.trendingSectionAdapter = moshi.adapter(TrendingSection::class.java, build, "trendingSection")
        this.headlineSectionAdapter = moshi.adapter(HeadlineClusterSection::class.java, build, "headlineSection")
        this.contactsSectionAdapter = moshi.adapter(ContactsSection::class.java, build, "contactsSection")
        this.statsSectionAdapter = moshi.adapter(StatsSection::class.java, build, "statsSection")
        this.topicTrainerSectionAdapter = moshi.adapter(TopicTrainerSection::class.java, build, "topicTrainerSection")
        this.topicCarouselTrainerSectionAdapter = moshi.adapter(TopicCarouselTrainerSection::class.java, build, "topicCarouselTrainerSection")
        this.writersSectionAdapter = moshi.adapter(WritersSection::class.java, build, "writersSection")
        this.weatherSectionAdapter = moshi.adapter(WeatherSection::class.java, build, "weatherSection")
        this.emptyStateSectionAdapter = moshi.adapter(EmptyStateSection::class.java, build, "emptyStateSection")
        this.postSectionAdapter = moshi.adapter(UserContentPostSection::class.java, build, "postSection")
        this.ideasTraySectionAdapter = moshi.adapter(IdeasTraySection::class.java, build, "ideasTraySection")
        this.articleGroupSectionAdapter = moshi.adapter(ArticleGroupSection::class.java, build, "articleGroupSection")
        this.feedSectionTypeAdapter = moshi.adapter(FeedSectionType::class.java, build, "feedSectionType")
    }

    /**
     * Values are collected into locals and the object is built only after endObject, so
     * required-key checks run once the whole object has been seen.
     */
    override fun fromJson(reader: JsonReader): FeedSection {
        reader.beginObject()
        var idStr: String? = null
        var article: ArticleSection? = null
        var card: CardSection? = null
        var survey: SurveySection? = null
        var trending: TrendingSection? = null
        var headline: HeadlineClusterSection? = null
        var contacts: ContactsSection? = null
        var stats: StatsSection? = null
        var topicTrainer: TopicTrainerSection? = null
        var carousel: TopicCarouselTrainerSection? = null
        var writers: WritersSection? = null
        var weather: WeatherSection? = null
        var emptyState: EmptyStateSection? = null
        var post: UserContentPostSection? = null
        var ideasTray: IdeasTraySection? = null
        var articleGroup: ArticleGroupSection? = null
        var type: FeedSectionType? = null
        // Bit i stands for the key at index i. Starting at -1 sets every bit, which tells the
        // default constructor to use each default, and reading an optional key clears its bit.
        // Bits 0 (id) and 16 (type) are never cleared because those parameters have no default.
        var mask = -1

        while (reader.hasNext()) {
            // Duplicate keys are not rejected: a later occurrence overwrites the local, and for an
            // optional key it clears a bit that is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the table is skipped together with its value, so it does not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails here, which is distinct from an absent id
                    // that fails later as a missing property.
                    idStr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    continue
                }
                1 -> {
                    article = articleSectionAdapter.fromJson(reader)
                    // -3 is ~2, which clears bit 1, and each following branch clears the next bit
                    // the same way (-5 is ~4, -9 is ~8, up to -32769 for bit 15). A JSON null
                    // still clears the bit, so the parameter takes that null rather than its
                    // default.
                    mask = mask and -3
                    continue
                }
                2 -> {
                    card = cardSectionAdapter.fromJson(reader)
                    mask = mask and -5
                    continue
                }
                3 -> {
                    survey = surveySectionAdapter.fromJson(reader)
                    mask = mask and -9
                    continue
                }
                4 -> {
                    trending = trendingSectionAdapter.fromJson(reader)
                    mask = mask and -17
                    continue
                }
                5 -> {
                    headline = headlineSectionAdapter.fromJson(reader)
                    mask = mask and -33
                    continue
                }
                6 -> {
                    contacts = contactsSectionAdapter.fromJson(reader)
                    mask = mask and -65
                    continue
                }
                7 -> {
                    stats = statsSectionAdapter.fromJson(reader)
                    mask = mask and -129
                    continue
                }
                8 -> {
                    topicTrainer = topicTrainerSectionAdapter.fromJson(reader)
                    mask = mask and -257
                    continue
                }
                9 -> {
                    carousel = topicCarouselTrainerSectionAdapter.fromJson(reader)
                    mask = mask and -513
                    continue
                }
                10 -> {
                    writers = writersSectionAdapter.fromJson(reader)
                    mask = mask and -1025
                    continue
                }
                11 -> {
                    weather = weatherSectionAdapter.fromJson(reader)
                    mask = mask and -2049
                    continue
                }
                12 -> {
                    emptyState = emptyStateSectionAdapter.fromJson(reader)
                    mask = mask and -4097
                    continue
                }
                13 -> {
                    post = postSectionAdapter.fromJson(reader)
                    mask = mask and -8193
                    continue
                }
                14 -> {
                    ideasTray = ideasTraySectionAdapter.fromJson(reader)
                    mask = mask and -16385
                    continue
                }
                15 -> {
                    articleGroup = articleGroupSectionAdapter.fromJson(reader)
                    // Bit 15 is the last optional slot. Once all fifteen optional branches have
                    // run, the mask is -1 with bits 1 to 15 cleared, that is ~65534 = -65535, the
                    // value tested after the loop.
                    mask = mask and -32769
                    continue
                }
                16 -> {
                    // The type has no default and therefore no mask bit; a JSON null fails
                    // immediately, while an absent key fails only when the object is built.
                    type = feedSectionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedSectionType", "feed_section_type", reader)
                }
            }
        }

        // Consumes the closing brace, so the reader is past this object whether or not the checks
        // below throw.
        reader.endObject()

        // Every optional property was present, so no default values are needed
        if (mask == -65535) {
            // With every optional key read, no default would be used, so the ordinary constructor
            // suffices and reflection is skipped. For example, a payload missing only
            // weather_section leaves bit 11 set (-65535 + 2048 = -63487) and takes the reflective
            // path instead.
            return FeedSection(
                id = idStr ?: throw Util.missingProperty("id", "id", reader),
                articleSection = article,
                cardSection = card,
                surveySection = survey,
                trendingSection = trending,
                headlineSection = headline,
                contactsSection = contacts,
                statsSection = stats,
                topicTrainerSection = topicTrainer,
                topicCarouselTrainerSection = carousel,
                writersSection = writers,
                weatherSection = weather,
                emptyStateSection = emptyState,
                postSection = post,
                ideasTraySection = ideasTray,
                articleGroupSection = articleGroup,
                feedSectionType = type ?: throw Util.missingProperty("feedSectionType", "feed_section_type", reader)
            )
        }

        // The Kotlin default-argument constructor takes the seventeen properties, then an Int mask
        // of parameters to default, then a marker parameter. These types must match the data class
        // declaration exactly, or getDeclaredConstructor throws NoSuchMethodException.
        val ctor = this.constructorVolatile ?: FeedSection::class.java.getDeclaredConstructor(
            String::class.java,
            ArticleSection::class.java,
            CardSection::class.java,
            SurveySection::class.java,
            TrendingSection::class.java,
            HeadlineClusterSection::class.java,
            ContactsSection::class.java,
            StatsSection::class.java,
            TopicTrainerSection::class.java,
            TopicCarouselTrainerSection::class.java,
            WritersSection::class.java,
            WeatherSection::class.java,
            EmptyStateSection::class.java,
            UserContentPostSection::class.java,
            IdeasTraySection::class.java,
            ArticleGroupSection::class.java,
            FeedSectionType::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorVolatile = it }

        // Nulls are passed for absent optional slots, but the set bits in mask make the
        // constructor substitute their declared defaults; the final null fills the marker
        // parameter.
        return ctor.newInstance(
            idStr ?: throw Util.missingProperty("id", "id", reader),
            article,
            card,
            survey,
            trending,
            headline,
            contacts,
            stats,
            topicTrainer,
            carousel,
            writers,
            weather,
            emptyState,
            post,
            ideasTray,
            articleGroup,
            type ?: throw Util.missingProperty("feedSectionType", "feed_section_type", reader),
            mask,
            null
        )
    }

    /**
     * Writes every key in table order regardless of content. Null sections go through their
     * adapters as null, and whether such a key then appears depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: FeedSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("article_section")
        articleSectionAdapter.toJson(writer, value.articleSection)
        writer.name("card_section")
        cardSectionAdapter.toJson(writer, value.cardSection)
        writer.name("survey_section")
        surveySectionAdapter.toJson(writer, value.surveySection)
        writer.name("trending_section")
        trendingSectionAdapter.toJson(writer, value.trendingSection)
        writer.name("headline_section")
        headlineSectionAdapter.toJson(writer, value.headlineSection)
        writer.name("contacts_section")
        contactsSectionAdapter.toJson(writer, value.contactsSection)
        writer.name("stats_section")
        statsSectionAdapter.toJson(writer, value.statsSection)
        writer.name("topic_trainer_section")
        topicTrainerSectionAdapter.toJson(writer, value.topicTrainerSection)
        writer.name("topic_carousel_trainer_section")
        topicCarouselTrainerSectionAdapter.toJson(writer, value.topicCarouselTrainerSection)
        writer.name("writers_section")
        writersSectionAdapter.toJson(writer, value.writersSection)
        writer.name("weather_section")
        weatherSectionAdapter.toJson(writer, value.weatherSection)
        writer.name("empty_state_section")
        emptyStateSectionAdapter.toJson(writer, value.emptyStateSection)
        writer.name("post_section")
        postSectionAdapter.toJson(writer, value.postSection)
        writer.name("ideas_tray_section")
        ideasTraySectionAdapter.toJson(writer, value.ideasTraySection)
        writer.name("article_group_section")
        articleGroupSectionAdapter.toJson(writer, value.articleGroupSection)
        writer.name("feed_section_type")
        feedSectionTypeAdapter.toJson(writer, value.feedSectionType)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the appended text, so the builder never has to grow.
        return buildString(33) { append("GeneratedJsonAdapter(FeedSection)") }
    }
}
