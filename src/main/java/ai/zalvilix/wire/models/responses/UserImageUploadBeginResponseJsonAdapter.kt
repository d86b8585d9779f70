/*
 * Converts UserImageUploadBeginResponse to and from a JSON object with upload_url and image_id
 * keys. Neither property is nullable and neither has a default. So fromJson builds the object
 * directly after the reader leaves the object, and throws if either key is null or absent. Other
 * keys are skipped.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserImageUploadBeginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserImageUploadBeginResponse>() {
    /**
     * Index 0 is upload_url and index 1 is image_id; the when branches in fromJson depend on this
     * order.
     */
    private val options: Options = Options.of("upload_url", "image_id")

    /**
     * A single String adapter handles both properties.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "uploadURL")

    /**
     * 50 is the exact length of the built text.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UserImageUploadBeginResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserImageUploadBeginResponse {
        var uploadURL: String? = null
        var imageID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uploadURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadURL",
                            "upload_url", reader)
                }

                1 -> {
                    imageID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageID",
                            "image_id", reader)
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so the order of keys in the input does not matter.
        return UserImageUploadBeginResponse(
            uploadURL = uploadURL ?: throw Util.missingProperty("uploadURL", "upload_url", reader),
            imageID = imageID ?: throw Util.missingProperty("imageID", "image_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserImageUploadBeginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upload_url")
        this.stringAdapter.toJson(writer, value_.uploadURL)
        writer.name("image_id")
        this.stringAdapter.toJson(writer, value_.imageID)
        writer.endObject()
    }
}
