/*
 * Converts LibraryEntry values to and from a JSON object with the keys article_id and
 * interacted_at, using the String and Date adapters that Moshi supplies. fromJson reads the keys
 * in any order into locals, skips unknown keys and builds the entry only after endObject. toJson
 * writes both keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Date

class LibraryEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LibraryEntry>() {
    /**
     * selectName returns the index of the matching name, so 0 is article_id and 1 is
     * interacted_at; reordering these breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "article_id",
        "interacted_at"
    )

    private val articleIDAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "articleID"
    )

    private val interactedAtAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "interactedAt"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LibraryEntry)"

    override fun fromJson(reader: JsonReader): LibraryEntry {
        var articleID: String? = null
        var interactedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is caught after the loop;
                // a repeated key overwrites the earlier value.
                0 -> articleID = articleIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "articleID", "article_id", reader
                )

                1 -> interactedAt = interactedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "interactedAt", "interacted_at", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so a missing key fails with missingProperty rather than
        // yielding a partial entry.
        return LibraryEntry(
            articleID = articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
            interactedAt = interactedAt ?: throw Util.missingProperty(
                "interactedAt", "interacted_at", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LibraryEntry?) {
        // Null is rejected instead of being written as JSON null; wrapping this adapter with
        // nullSafe() handles nullable values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("article_id")
        articleIDAdapter.toJson(writer, value_.articleID)
        writer.name("interacted_at")
        interactedAtAdapter.toJson(writer, value_.interactedAt)
        writer.endObject()
    }
}
