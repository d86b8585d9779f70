/*
 * Converts TopicGroup to and from JSON with the keys "topics", "name", "icon" and "id", where only
 * "icon" may be absent or null. fromJson records in a bitmask whether "icon" appeared. If it did,
 * fromJson calls the public constructor. If it did not, fromJson calls the Kotlin synthetic
 * defaults constructor, which it finds by reflection and keeps in cachedConstructor. toJson writes
 * all four keys in the same order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class TopicGroupJsonAdapter(moshi: Moshi) : JsonAdapter<TopicGroup>() {
    private val options: Options = Options.of("topics", "name", "icon", "id")

    private val topicsAdapter: JsonAdapter<List<Topic>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Topic::class.java),
            emptySet(),
            "topics"
        )

    /**
     * Shared by name and id, since both are non-null strings.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Typed as nullable so that a JSON null icon is kept instead of rejected.
     */
    private val iconAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    @Volatile private var cachedConstructor: Constructor<TopicGroup>? = null

    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("TopicGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): TopicGroup {
        var topics: List<Topic>? = null
        var name: String? = null
        var icon: String? = null
        var id: String? = null

        // A set bit i means constructor parameter i takes its default, and -1 starts with every
        // bit set. Masking with 0xFFFFFFFB clears only bit 2 (value 4), the icon slot, so after an
        // icon is read the mask is -5.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    icon = iconAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> id = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The optional icon was read; the constructor can be called directly.
        if (mask == 0xFFFFFFFB.toInt()) {
            return TopicGroup(
                topics ?: throw Util.missingProperty("topics", "topics", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                icon,
                id ?: throw Util.missingProperty("id", "id", reader)
            )
        }

        // Otherwise go through the synthetic constructor that fills in defaults, cached after first use.
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // The parameter types must match the synthetic constructor exactly: the four
            // properties, then the Int mask, then the marker type.
            @Suppress("UNCHECKED_CAST")
            localConstructor =
                TopicGroup::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { cachedConstructor = it }
        }

        // A mask of -1 leaves bit 2 set, so the synthetic constructor puts its default in place of
        // the null icon. The final null fills the marker slot, and missing required keys still
        // throw before the call.
        return localConstructor.newInstance(
            topics ?: throw Util.missingProperty("topics", "topics", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            icon,
            id ?: throw Util.missingProperty("id", "id", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopicGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topics")
        topicsAdapter.toJson(writer, value_.topics)

        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        // A null icon is written as a JSON null, which the writer may leave out depending on its
        // serializeNulls setting.
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)

        writer.name("id")
        nameAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

}
