/*
 * Reads and writes SavesResponse JSON, mapping saved_articles, library_entries and cursor onto the
 * Kotlin properties. Each field goes through a Moshi adapter that is resolved once per adapter
 * instance. Parsing fills local variables, skips unknown keys and records in a bitmask which
 * optional keys appeared. The constructor is called directly when both optional keys appeared, and
 * through a cached reflective default-argument constructor otherwise. Serialization writes the
 * three keys in declaration order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.LibraryEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SavesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavesResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "saved_articles",
                    "library_entries",
                    "cursor"
            )

    private val savedArticlesAdapter: JsonAdapter<List<Article>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java),
            emptySet(), "savedArticles")

    private val nullableListOfLibraryEntryAdapter: JsonAdapter<List<LibraryEntry>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LibraryEntry::class.java),
            emptySet(), "libraryEntries")

    /**
     * The boxed Long type lets a JSON null cursor be read as null instead of being rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "cursor")

    @Volatile
    private var constructorRef: Constructor<SavesResponse>? = null

    override fun fromJson(reader: JsonReader): SavesResponse {
        var savedArticles: List<Article>? = null
        var libraryEntries: List<LibraryEntry>? = null
        var cursor: Long? = null
        // Bit 1 (value 2) tracks library_entries and bit 2 (value 4) tracks cursor. Each bit is
        // cleared when its key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null saved_articles list is rejected here, and a missing one is rejected after
                // the loop, since the property has no default.
                0 -> savedArticles = savedArticlesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("savedArticles", "saved_articles", reader)
                1 -> {
                    libraryEntries = nullableListOfLibraryEntryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cursor = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present, -1 loses bits 2 and 4, giving 0xfffffff9, and the
        // direct constructor is used. With only cursor present, the mask is 0xfffffffb, so bit 1
        // stays set and the reflective path applies libraryEntries' default.
        return if (mask0 == 0xfffffff9.toInt()) {
            @Suppress("UNCHECKED_CAST")
            SavesResponse(
                savedArticles = savedArticles ?: throw
                        Util.missingProperty("savedArticles", "saved_articles", reader),
                libraryEntries = libraryEntries,
                cursor = cursor
            )
        } else {
            // Both defaults in SavesResponse are null, so this path yields the same values an
            // explicit JSON null would.
            val localConstructor = constructorRef ?: SavesResponse::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                savedArticles ?: throw Util.missingProperty("savedArticles", "saved_articles",
                        reader),
                libraryEntries,
                cursor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SavesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saved_articles")
        savedArticlesAdapter.toJson(writer, value.savedArticles)
        writer.name("library_entries")
        nullableListOfLibraryEntryAdapter.toJson(writer, value.libraryEntries)
        writer.name("cursor")
        nullableLongAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }

    /**
     * Capacity 35 is the 21-char prefix, the 13-char class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SavesResponse").append(')')
    }
}
