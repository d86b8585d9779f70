/*
 * Converts TrendingSection values to and from a JSON object with the keys article_ids, tracking,
 * title and detail_display, passing each property to an adapter that Moshi supplies when this
 * adapter is built. Reading accepts the keys in any order and collects each one into a nullable
 * local. The section is built only after the object is closed, so every key must be present and
 * non-null or an error from Util is thrown. Writing emits the same four keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.HScrollTracking
import app.enums.SortKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class TrendingSectionJsonAdapter(moshi: Moshi) : JsonAdapter<TrendingSection>() {
    /**
     * The positions in this list are the indices that selectName returns, so the when branches in
     * fromJson depend on this exact order; adding or reordering a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("article_ids", "tracking", "title", "detail_display")

    private val articleIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "articleIDs")

    private val trackingAdapter: JsonAdapter<HScrollTracking> =
        moshi.adapter(HScrollTracking::class.java, emptySet(), "tracking")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val detailDisplayAdapter: JsonAdapter<SortKey> =
        moshi.adapter(SortKey::class.java, emptySet(), "detailDisplay")

    override fun fromJson(reader: JsonReader): TrendingSection {
        // A null here means the key has not been seen yet; a key repeated in the input overwrites
        // the earlier value.
        var articleIDs: List<String>? = null
        var tracking: HScrollTracking? = null
        var title: String? = null
        var detailDisplay: SortKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, such as an extra "subtitle" key,
            // which is then skipped together with its whole value, nested or not.
            when (reader.selectName(options)) {
                0 -> {
                    articleIDs = articleIdsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articleIDs", "article_ids", reader)
                }
                1 -> {
                    tracking = trackingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                }
                2 -> {
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    detailDisplay = detailDisplayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detailDisplay", "detail_display", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so when several keys are missing the error names the
        // first one, articleIDs before tracking.
        return TrendingSection(
            articleIDs = articleIDs ?: throw Util.missingProperty("articleIDs", "article_ids", reader),
            tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            detailDisplay = detailDisplay ?: throw Util.missingProperty("detailDisplay", "detail_display", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TrendingSection?) {
        // Only non-null values are accepted; callers holding a nullable section must use the
        // nullSafe wrapper that the message names.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("article_ids")
        articleIdsAdapter.toJson(writer, value.articleIDs)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("detail_display")
        detailDisplayAdapter.toJson(writer, value.detailDisplay)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrendingSection)"
}
