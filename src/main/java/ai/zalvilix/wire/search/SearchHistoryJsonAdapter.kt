/*
 * Converts SearchHistory to and from a JSON object with a single clicks key holding a list of
 * SearchClick. Reading decodes the list through Moshi's adapter for that parameterized type and
 * rejects an explicit null. When the key is absent, a cached reflective call to the
 * default-arguments constructor gives clicks its empty default. Writing emits the clicks key with
 * the whole list.
 */
package ai.zalvilix.wire.search

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class SearchHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistory>() {
    private val options = Options.of(
        "clicks",
    )
    /**
     * Each element goes through the adapter Moshi resolves for SearchClick.
     */
    private val listOfSearchClickAdapter = moshi.adapter<List<SearchClick>>(
        Types.newParameterizedType(List::class.java, SearchClick::class.java),
        emptySet(),
        "clicks",
    )

    @Volatile
    private var constructorRef: Constructor<SearchHistory>? = null

    override fun fromJson(reader: JsonReader): SearchHistory {
        var clicks: List<SearchClick>? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null clicks value throws through Util.unexpectedNull instead
                    // of falling back to the empty default.
                    clicks = listOfSearchClickAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clicks", "clicks", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared: {"clicks":[]} reaches the plain constructor, while
        // {} keeps the mask at -1 and gets emptyList() through the constructor below.
        return if (mask == 0xfffffffe.toInt()) {
            SearchHistory(clicks as List<SearchClick>)
        } else {
            val localConstructor: Constructor<SearchHistory> = this.constructorRef
                ?: SearchHistory::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                clicks,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clicks")
        listOfSearchClickAdapter.toJson(writer, value.clicks)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("SearchHistory")
            append(')')
        }
}
