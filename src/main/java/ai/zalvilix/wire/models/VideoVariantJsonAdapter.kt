/*
 * Converts between JSON objects and VideoVariant values through Moshi. fromJson reads the object
 * once, matches each key against a prebuilt Options table and holds values in nullable locals. It
 * builds the VideoVariant only after the object closes, so any absent key can be reported by name.
 * toJson writes all four keys in a fixed order, and width and height share one Long adapter.
 */
package ai.zalvilix.wire.models

import app.enums.VideoFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoVariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoVariant>() {
    /**
     * The key order here sets the indexes matched in fromJson (url=0, width=1, height=2, type=3),
     * so reordering keys means updating the branches too.
     */
    private val options: Options = Options.of("url", "width", "height", "type")
    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Also reads and writes height, since both are Long.
     */
    private val widthAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "width")
    private val typeAdapter: JsonAdapter<VideoFormat> = moshi.adapter(VideoFormat::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): VideoVariant {
        reader.beginObject()
        var url: String? = null
        var width: Long? = null
        var height: Long? = null
        var type: VideoFormat? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once as an unexpected null; a duplicated key keeps the last
                // value read.
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> width = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> height = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Index -1 is a key outside options; skipping both the name and the value lets
                    // {"url":…,"bitrate":5} read as if bitrate were absent.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and throws a missing-property error here.
        return VideoVariant(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VideoVariant?,
    ) {
        // A null value cannot be written by this adapter itself; the message points callers to a
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("width")
        widthAdapter.toJson(writer, value.width)
        writer.name("height")
        widthAdapter.toJson(writer, value.height)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoVariant)"
}
