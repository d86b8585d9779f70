/*
 * Converts PageMetaData to and from a JSON object with the keys url, snippet, imageURL and title,
 * and every value goes through one shared String adapter. Writing emits all four keys in that
 * order. Reading accepts the keys in any order and leaves absent ones null.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<PageMetaData>() {
    /**
     * The index that selectName returns is the position in this list, so the when branches in
     * fromJson (0 url, 1 snippet, 2 imageURL, 3 title) depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url","snippet","imageURL","title")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(PageMetaData)"

    override fun toJson(writer: JsonWriter, value_: PageMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("snippet")
        stringAdapter.toJson(writer, value_.snippet)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PageMetaData {
        var url: String? = null
        var snippet: String? = null
        var imageURL: String? = null
        var title: String? = null
        reader.beginObject()
        // Each key found fills its local, so a repeated key overwrites the earlier value. For
        // {"title":"A","extra":1} the result has title "A" and the other three null, and the -1
        // branch skips extra.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                }
                1 -> {
                    snippet = stringAdapter.fromJson(reader)
                }
                2 -> {
                    imageURL = stringAdapter.fromJson(reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageMetaData(
            url = url,
            snippet = snippet,
            imageURL = imageURL,
            title = title
        )
    }
}
