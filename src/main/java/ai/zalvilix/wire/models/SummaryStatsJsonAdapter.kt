/*
 * Reads and writes SummaryStats as a JSON object whose publishers, categories and topics keys each
 * hold a list, decoded by one list adapter per element type. fromJson fills three slots in any key
 * order, ignores unknown keys and builds the object after the closing brace; toJson writes the
 * keys in that order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SummaryStatsJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryStats>() {
    /**
     * The when branches in fromJson match positions in this list by number, so reordering names
     * here means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("publishers", "categories", "topics")

    private val publishersAdapter: JsonAdapter<List<PublisherEntry>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PublisherEntry::class.java), emptySet(), "publishers"
    )

    private val categoriesAdapter: JsonAdapter<List<CategoryEntry>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryEntry::class.java), emptySet(), "categories"
    )

    private val topicsAdapter: JsonAdapter<List<TopicCluster>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TopicCluster::class.java), emptySet(), "topics"
    )

    override fun fromJson(reader: JsonReader): SummaryStats {
        var publishers: List<PublisherEntry>? = null
        var categories: List<CategoryEntry>? = null
        var topics: List<TopicCluster>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, an absent key fails after
                // the loop with missingProperty, and a repeated key overwrites the earlier list.
                0 -> publishers =
                    publishersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishers", "publishers", reader)

                1 -> categories =
                    categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)

                2 -> topics =
                    topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)

                -1 -> {
                    // Unmatched names give -1; skipping both name and value keeps the next hasNext
                    // on the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SummaryStats(
            publishers = publishers ?: throw Util.missingProperty("publishers", "publishers", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SummaryStats?) {
        // A null value is rejected rather than written as JSON null; the nullSafe wrapper named in
        // the message handles null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("publishers")
        publishersAdapter.toJson(writer, value.publishers)

        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)

        writer.name("topics")
        topicsAdapter.toJson(writer, value.topics)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SummaryStats)"
}
