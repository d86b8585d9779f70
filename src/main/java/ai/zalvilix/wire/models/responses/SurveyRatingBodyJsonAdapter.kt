/*
 * Converts SurveyRatingBody to and from a JSON object with keys rating, feed_session, more_details
 * and impressions. fromJson decodes each known key with its own adapter, rejects null or missing
 * values for the two required fields, and records in mask0 which of the two defaulted keys
 * appeared. If both appeared the ordinary constructor runs; otherwise the reflective defaults
 * constructor, cached in constructorRef, gives each absent one its declared default. toJson writes
 * all four keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleImpressionPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class SurveyRatingBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SurveyRatingBody>() {
    private val options: Options = Options.of("rating", "feed_session", "more_details",
        "impressions")

    /**
     * Looked up for the primitive long type; decoded values arrive boxed and a null one is
     * rejected below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "rating")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "feedSession")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "moreDetails")

    private val nullableArticleImpressionPayloadAdapter:
        JsonAdapter<ArticleImpressionPayload?> =
        moshi.adapter(ArticleImpressionPayload::class.java, emptySet(), "impressions")

    /**
     * Cache for the synthetic defaults constructor, set on the first decode missing more_details
     * or impressions.
     */
    @Volatile
    private var constructorRef: Constructor<SurveyRatingBody>? = null

    public override fun fromJson(reader: JsonReader): SurveyRatingBody = reader.run {
        beginObject()
        var rating: Long? = null
        var feedSession: String? = null
        var moreDetails: String? = null
        var impressions: ArticleImpressionPayload? = null
        // Bit 2 tracks more_details and bit 3 impressions; each starts set, meaning use the
        // default, and is cleared when its key is read, even if the value is null.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 ->
                    rating = longAdapter.fromJson(this) ?: throw unexpectedNull("rating", "rating",
                    this)
                1 -> feedSession = stringAdapter.fromJson(this) ?:
                        throw unexpectedNull("feedSession", "feed_session", this)
                2 -> {
                    moreDetails = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    impressions = nullableArticleImpressionPayloadAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both optional keys were present. If only
        // more_details appeared, mask0 is 0xfffffffb and the set bit 3 sends the else branch,
        // which defaults impressions to null.
        if (mask0 == 0xfffffff3.toInt()) {
            @Suppress("UNCHECKED_CAST")
            SurveyRatingBody(
                rating = rating ?: throw missingProperty("rating", "rating", this),
                feedSession = feedSession ?: throw missingProperty("feedSession", "feed_session", this),
                moreDetails = moreDetails,
                impressions = impressions,
            )
        } else {
            // Optional fields were absent: the synthetic constructor fills in their defaults.
            val localConstructorRef = constructorRef ?:
                SurveyRatingBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, ArticleImpressionPayload::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // rating is passed boxed and reflection unboxes it for the primitive long parameter;
            // the trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                rating ?: throw missingProperty("rating", "rating", this),
                feedSession ?: throw missingProperty("feedSession", "feed_session", this),
                moreDetails,
                impressions,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SurveyRatingBody?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("rating")
        longAdapter.toJson(this, value_.rating)
        name("feed_session")
        stringAdapter.toJson(this, value_.feedSession)
        // more_details and impressions are written even when null; the writer's serializeNulls
        // setting decides whether they appear.
        name("more_details")
        nullableStringAdapter.toJson(this, value_.moreDetails)
        name("impressions")
        nullableArticleImpressionPayloadAdapter.toJson(this, value_.impressions)
        endObject()
    }

    /**
     * 38 is the length of GeneratedJsonAdapter(SurveyRatingBody): 21 + 16 + 1 characters.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SurveyRatingBody").append(')') }
}
