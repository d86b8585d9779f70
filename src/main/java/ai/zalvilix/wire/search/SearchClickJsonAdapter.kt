/*
 * Converts SearchClick to and from a JSON object with five keys. Reading matches each key through
 * the Options table, decodes its value with a nullable String or Long adapter, clears that field's
 * bit in a mask and skips unknown keys. When every key was present, the plain constructor is used;
 * otherwise a cached reflective call to Kotlin's default-arguments constructor fills in the
 * missing fields. Writing emits all five keys in a fixed order.
 */
package ai.zalvilix.wire.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class SearchClickJsonAdapter(moshi: Moshi) : JsonAdapter<SearchClick>() {
    /**
     * Positions here are the indices selectName returns and the when branches test, so reordering
     * keys means renumbering branches and mask bits.
     */
    private val options = Options.of(
        "query",
        "userId",
        "writerId",
        "publisherId",
        "categoryId",
    )
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "query")
    /**
     * javaObjectType asks for the boxed Long, so a JSON null becomes a null categoryId.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "categoryId")

    @Volatile
    private var constructorRef: Constructor<SearchClick>? = null

    override fun fromJson(reader: JsonReader): SearchClick {
        var query: String? = null
        var userId: String? = null
        var writerId: String? = null
        var publisherId: String? = null
        var categoryId: Long? = null
        // Starts with all bits set; key i clears bit i, so the low five bits still set mark the
        // absent fields.
        var mask = -1 // Bit mask for nulls and defaults

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    writerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    publisherId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    categoryId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so equality means all five keys were
        // read; {"query":"a","categoryId":3} ends at 0xffffffee and takes the branch below.
        return if (mask == 0xffffffe0.toInt()) {
            SearchClick(query, userId, writerId, publisherId, categoryId)
        } else {
            // The synthetic constructor takes the fields, the mask and a marker, and gives each
            // field whose bit is still set its default, null here.
            val localConstructor: Constructor<SearchClick> = this.constructorRef
                ?: SearchClick::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                query,
                userId,
                writerId,
                publisherId,
                categoryId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchClick?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("writerId")
        nullableStringAdapter.toJson(writer, value.writerId)
        writer.name("publisherId")
        nullableStringAdapter.toJson(writer, value.publisherId)
        writer.name("categoryId")
        nullableLongAdapter.toJson(writer, value.categoryId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(")
            append("SearchClick")
            append(')')
        }
}
