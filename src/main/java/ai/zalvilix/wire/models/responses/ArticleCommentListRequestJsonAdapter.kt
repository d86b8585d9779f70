/*
 * Reads and writes ArticleCommentListRequest as a JSON object holding sort and cursor. fromJson
 * collects both keys and records whether cursor was present by clearing bit 1 of a mask. It then
 * calls either the ordinary constructor or a cached defaults constructor found by reflection.
 * toJson always emits both keys.
 */
package ai.zalvilix.wire.models.responses

import app.enums.SortOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

class ArticleCommentListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleCommentListRequest>() {
    /**
     * Index 0 is sort and 1 is cursor, matching the when branches in fromJson.
     */
    private val options: Options =
        Options.of("sort", "cursor")

    private val sortAdapter: JsonAdapter<SortOrder> =
        moshi.adapter(SortOrder::class.java, emptySet<Annotation>(), "sort")

    private val cursorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "cursor")

    @Volatile
    private var constructorCache: Constructor<ArticleCommentListRequest>? = null

    override fun toString() = "GeneratedJsonAdapter(ArticleCommentListRequest)"

    override fun fromJson(reader: JsonReader): ArticleCommentListRequest {
        reader.beginObject()
        var sort: SortOrder? = null
        var cursor: String? = null
        // Bit 1 is cleared only when the cursor key is read, whether its value is null or not.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // sort is required: a JSON null throws here, and an absent key throws
                // missingProperty below.
                0 -> sort = (sortAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sort", "sort", reader))
                1 -> {
                    cursor = cursorAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // A set bit marks an optional property that was absent; those go through the defaults constructor
        return if (mask == 0xffffffff.toInt() and 2.inv()) {
            ArticleCommentListRequest(
                sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
                cursor = cursor
            )
        } else {
            var localConstructor: Constructor<ArticleCommentListRequest>? = constructorCache
            if (localConstructor == null) {
                // Looked up the first time it is needed and stored in the volatile cache for later
                // calls.
                localConstructor = ArticleCommentListRequest::class.java.getDeclaredConstructor(
                    SortOrder::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            }
            localConstructor!!.newInstance(
                sort ?: throw Util.missingProperty("sort", "sort", reader),
                cursor,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleCommentListRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
