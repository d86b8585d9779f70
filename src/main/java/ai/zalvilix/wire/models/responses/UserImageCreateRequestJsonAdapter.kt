/*
 * Converts UserImageCreateRequest to and from a JSON object with snake_case keys through Moshi.
 * fromJson accepts keys in any order and collects them in locals. It also keeps a bit mask of
 * which optional keys appeared. When both optional keys appeared it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor, found by reflection and cached, so
 * the absent fields take their declared defaults. toJson writes every property in declaration
 * order.
 */
package ai.zalvilix.wire.models.responses

import app.enums.ContentSource
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class UserImageCreateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserImageCreateRequest>() {
    /**
     * Key order here fixes the indexes that selectName returns, so the when branches in fromJson
     * must follow the same order.
     */
    private val options: Options = Options.of("image_id", "source", "diffusion_job_id",
            "width", "height")

    private val imageIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "imageID")

    private val sourceAdapter: JsonAdapter<ContentSource?> =
            moshi.adapter(ContentSource::class.java, emptySet(), "source")

    private val diffusionJobIDAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "diffusionJobID")

    /**
     * This one Long adapter reads and writes both width and height.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "width")

    @Volatile
    private var constructorRef:
            Constructor<UserImageCreateRequest>? = null

    /**
     * 44 is the exact length of the built text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserImageCreateRequest").append(')') }

    override fun fromJson(reader: JsonReader): UserImageCreateRequest {
        var imageID: String? = null
        var source: ContentSource? = null
        var diffusionJobID: String? = null
        var width: Long? = null
        var height: Long? = null
        // Every bit starts set, so every defaulted parameter would take its default. Reading
        // source clears bit 1 (value 2) and reading diffusion_job_id clears bit 2 (value 4), even
        // when the value is null. With both read, -1 and ~2 and ~4 gives 0xFFFFFFF9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails here; an absent key fails only
                // after the object ends, through missingProperty.
                0 -> {
                    imageID = imageIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageID",
                            "image_id", reader)
                }

                1 -> {
                    source = sourceAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    diffusionJobID = diffusionJobIDAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                            "width", reader)
                }

                4 -> {
                    height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                            "height", reader)
                }
            }
        }
        reader.endObject()
        // Both optional properties were read; otherwise the defaults constructor fills them in.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            UserImageCreateRequest(
                imageID = imageID ?: throw Util.missingProperty("imageID", "image_id", reader),
                source = source,
                diffusionJobID = diffusionJobID,
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader)
            )
        } else {
            (this.constructorRef ?:
            UserImageCreateRequest::class.java.getDeclaredConstructor(
                String::class.java,
                ContentSource::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Example: with only source present, mask0 ends at 0xFFFFFFFD, bit 2 stays
                    // set, and diffusionJobID takes its default of null; the trailing null fills
                    // the DefaultConstructorMarker slot.
                    this.constructorRef = it }).newInstance(
                imageID ?: throw Util.missingProperty("imageID", "image_id", reader),
                source,
                diffusionJobID,
                width ?: throw Util.missingProperty("width", "width", reader),
                height ?: throw Util.missingProperty("height", "height", reader),
                mask0,
                null
            )
        }
    }

    /**
     * All five keys are written; whether a null optional value shows up in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserImageCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_id")
        this.imageIDAdapter.toJson(writer, value_.imageID)
        writer.name("source")
        this.sourceAdapter.toJson(writer, value_.source)
        writer.name("diffusion_job_id")
        this.diffusionJobIDAdapter.toJson(writer, value_.diffusionJobID)
        writer.name("width")
        this.longAdapter.toJson(writer, value_.width)
        writer.name("height")
        this.longAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
