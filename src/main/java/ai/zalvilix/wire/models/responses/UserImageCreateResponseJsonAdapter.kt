/*
 * Reads and writes UserImageCreateResponse as a JSON object with one required image key and hands
 * the image itself to Moshi's UserContentImage adapter. Unknown keys are skipped. A null or
 * missing image throws, so a parsed response always holds an image.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.UserContentImage
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserImageCreateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserImageCreateResponse>() {
    private val options: Options = Options.of("image")

    private val imageAdapter: JsonAdapter<UserContentImage> =
            moshi.adapter(UserContentImage::class.java, emptySet(),
            "image")

    /**
     * 45 is the exact length of the built text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UserImageCreateResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserImageCreateResponse {
        var image: UserContentImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the image key repeats, the last value read wins.
                    image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                }
            }
        }
        reader.endObject()
        // missingProperty covers input with no image key at all, which is a separate case from the
        // explicit-null error above.
        return UserImageCreateResponse(
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserImageCreateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        this.imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
