/*
 * Converts UserContentAdminLabel to and from a JSON object with title and color keys, reading them
 * in any order and writing them in that order; both are required non-null strings.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserContentAdminLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserContentAdminLabel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "color")

    /**
     * One String adapter serves both fields since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): UserContentAdminLabel {
        reader.beginObject()

        var title: String? = null
        var color: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here at once, while an absent key fails only
                    // after the whole object is read.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    color = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("color", "color", reader)
                }
            }
        }

        reader.endObject()

        // With no defaulted properties the constructor is called directly; if both keys are
        // missing, the error names title, which is checked first.
        return UserContentAdminLabel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserContentAdminLabel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("color")
        stringAdapter.toJson(writer, value_.color)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserContentAdminLabel)"
    }
}
