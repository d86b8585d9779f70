/*
 * Reads and writes UserContentPostSection as a JSON object with eight keys, using per-type
 * adapters from Moshi; one String adapter is shared by title, log_id and
 * show_more_destination_url. On read, required properties must be present and non-null, while the
 * two optional ones, footer_upsell and posting_upsell, are tracked in an int mask that records
 * which of them appeared. When both appeared, the primary constructor is called. Otherwise the
 * Kotlin default-arguments constructor is looked up reflectively, cached in a volatile field, and
 * called with the mask so that absent properties take their declared defaults. Writing emits the
 * keys in declaration order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.HScrollTracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class UserContentPostSectionJsonAdapter(moshi: Moshi) : JsonAdapter<UserContentPostSection>() {
    /**
     * The positions in this list are the indices matched in fromJson's when, and they equal the
     * constructor parameter positions, which ties index 2 to mask bit 4 and index 5 to mask bit
     * 32.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "post_ids",
        "title",
        "footer_upsell",
        "log_id",
        "tracking",
        "posting_upsell",
        "show_as_waterfall",
        "show_more_destination_url",
    )

    private val postIDsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "postIDs")

    /**
     * Used for all three required String properties, not only title; each call site throws
     * unexpectedNull itself when it reads a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Declared with a nullable type and read without a null check, so an explicit JSON null for
     * footer_upsell is stored as null.
     */
    private val footerUpsellAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "footerUpsell")

    private val trackingAdapter: JsonAdapter<HScrollTracking> =
        moshi.adapter(HScrollTracking::class.java, emptySet(), "tracking")

    private val postingUpsellAdapter: JsonAdapter<PostingUpsell?> =
        moshi.adapter(PostingUpsell::class.java, emptySet(), "postingUpsell")

    private val showAsWaterfallAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showAsWaterfall")

    /**
     * Holds the reflectively found defaults constructor; it is filled on the first read that lacks
     * an optional key and reused afterwards.
     */
    @Volatile
    private var constructor: Constructor<UserContentPostSection>? = null

    override fun fromJson(reader: JsonReader): UserContentPostSection {
        // All bits start set. Reading footer_upsell clears bit 4 and reading posting_upsell clears
        // bit 32, so with both present the mask becomes -1 and not 4 and not 32, which is -37.
        // With only footer_upsell present it ends at -5, leaving bit 32 set.
        var mask = -1
        var postIDs: List<String>? = null
        var title: String? = null
        var footerUpsell: String? = null
        var logID: String? = null
        var tracking: HScrollTracking? = null
        var postingUpsell: PostingUpsell? = null
        var showAsWaterfall: Boolean? = null
        var showMoreDestinationURL: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> postIDs = postIDsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postIDs", "post_ids", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of being replaced by the default.
                    footerUpsell = footerUpsellAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> logID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logID", "log_id", reader)
                4 -> tracking = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                5 -> {
                    postingUpsell = postingUpsellAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                // showAsWaterfall has no default, so a missing or null value is an error even
                // though Boolean maps to a primitive.
                6 -> showAsWaterfall = showAsWaterfallAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showAsWaterfall", "show_as_waterfall", reader)
                7 -> showMoreDestinationURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showMoreDestinationURL", "show_more_destination_url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both optional fields were read, so no defaults are needed
        if (mask == -37) {
            return UserContentPostSection(
                postIDs = postIDs ?: throw Util.missingProperty("postIDs", "post_ids", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                footerUpsell = footerUpsell,
                logID = logID ?: throw Util.missingProperty("logID", "log_id", reader),
                tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
                postingUpsell = postingUpsell,
                showAsWaterfall = showAsWaterfall ?: throw Util.missingProperty(
                    "showAsWaterfall",
                    "show_as_waterfall",
                    reader
                ),
                showMoreDestinationURL = showMoreDestinationURL ?: throw Util.missingProperty(
                    "showMoreDestinationURL",
                    "show_more_destination_url",
                    reader
                ),
            )
        }

        // The signature is the eight property types followed by the Int mask and a
        // DefaultConstructorMarker, the shape Kotlin gives the synthetic constructor of a class
        // with default arguments. Two threads may both look it up, and they get the same result.
        val ctor = constructor ?: UserContentPostSection::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            HScrollTracking::class.java,
            PostingUpsell::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { this.constructor = it }

        // Set bits in mask tell the synthetic constructor to use the declared default for that
        // parameter. For mask -5, postingUpsell takes its default of null while footerUpsell keeps
        // the value read. The marker argument is always null.
        return ctor.newInstance(
            postIDs ?: throw Util.missingProperty("postIDs", "post_ids", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            footerUpsell,
            logID ?: throw Util.missingProperty("logID", "log_id", reader),
            tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
            postingUpsell,
            showAsWaterfall ?: throw Util.missingProperty("showAsWaterfall", "show_as_waterfall", reader),
            showMoreDestinationURL
                ?: throw Util.missingProperty("showMoreDestinationURL", "show_more_destination_url", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserContentPostSection?) {
        // As in the other adapters, nulls are refused here and must go through nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("post_ids")
        postIDsAdapter.toJson(writer, value.postIDs)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("footer_upsell")
        footerUpsellAdapter.toJson(writer, value.footerUpsell)
        writer.name("log_id")
        stringAdapter.toJson(writer, value.logID)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.name("posting_upsell")
        postingUpsellAdapter.toJson(writer, value.postingUpsell)
        writer.name("show_as_waterfall")
        showAsWaterfallAdapter.toJson(writer, value.showAsWaterfall)
        writer.name("show_more_destination_url")
        stringAdapter.toJson(writer, value.showMoreDestinationURL)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserContentPostSection)"
}
