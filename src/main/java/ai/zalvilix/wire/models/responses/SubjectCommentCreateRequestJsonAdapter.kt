/*
 * Reads and writes SubjectCommentCreateRequest as a JSON object by hand, using snake_case keys.
 * fromJson reads keys in any order into locals and clears a bit in a mask for each optional key it
 * sees. It then builds the object with the plain constructor, or, if some optional key was absent,
 * with a cached reflective constructor that fills in defaults. The options order, the mask bits
 * and the constructor parameter order must all match the data class.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.ContentKind
import java.lang.reflect.Constructor

class SubjectCommentCreateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubjectCommentCreateRequest>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson rely on this
     * exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("subject_id", "subject_type", "text", "quote", "root_comment_id", "replying_to_comment_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subjectID")

    private val subjectTypeAdapter: JsonAdapter<ContentKind> =
        moshi.adapter(ContentKind::class.java, emptySet(), "subjectType")

    /**
     * Shared by quote, rootCommentID and replyingToCommentID, and unlike stringAdapter it may
     * return null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "quote")

    /**
     * Looked up only on the first read that needs defaults. Two threads racing here may each look
     * it up before one of them stores it.
     */
    @Volatile
    private var constructorCache: Constructor<SubjectCommentCreateRequest>? = null

    override fun fromJson(reader: JsonReader): SubjectCommentCreateRequest {
        reader.beginObject()

        var subjectID: String? = null
        var subjectType: ContentKind? = null
        var text: String? = null
        var quote: String? = null
        var rootCommentID: String? = null
        var replyingToCommentID: String? = null
        // All bits start set, and each optional key that is read clears its own bit. Any bit still
        // set later tells the constructor to use that parameter's default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required key fails here. A key that never appears is
                // reported later by missingProperty.
                0 -> subjectID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subjectID", "subject_id", reader)
                1 -> subjectType = subjectTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subjectType", "subject_type", reader)
                2 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                // An explicit null is accepted and still counts as present, so the bit is cleared
                // and the default is skipped.
                3 -> { quote = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 3).inv() }
                4 -> { rootCommentID = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 4).inv() }
                5 -> { replyingToCommentID = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 5).inv() }
            }
        }
        reader.endObject()

        // Every optional property was present, so no defaults are needed.
        if (mask0 == -57) {
            // -57 is -1 with bits 3, 4 and 5 cleared (8 + 16 + 32 = 56), so this branch runs only
            // when all three optional keys appeared.
            return SubjectCommentCreateRequest(
                subjectID = subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader),
                subjectType = subjectType ?: throw Util.missingProperty("subjectType", "subject_type", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                quote = quote,
                rootCommentID = rootCommentID,
                replyingToCommentID = replyingToCommentID,
            )
        }

        val localCtor = constructorCache ?: SubjectCommentCreateRequest::class.java.getDeclaredConstructor(
            String::class.java,
            ContentKind::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorCache = it }

        // The trailing mask and null marker match the constructor signature looked up above. For
        // example, if only quote was absent, bit 3 stays set and quote takes its default.
        return localCtor.newInstance(
            subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader),
            subjectType ?: throw Util.missingProperty("subjectType", "subject_type", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            quote, rootCommentID, replyingToCommentID, mask0, null,
        )
    }

    /**
     * Writes all six keys in a fixed order, even when a value is null.
     */
    override fun toJson(writer: JsonWriter, value: SubjectCommentCreateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject_id")
        stringAdapter.toJson(writer, value.subjectID)
        writer.name("subject_type")
        subjectTypeAdapter.toJson(writer, value.subjectType)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("quote")
        nullableStringAdapter.toJson(writer, value.quote)
        writer.name("root_comment_id")
        nullableStringAdapter.toJson(writer, value.rootCommentID)
        writer.name("replying_to_comment_id")
        nullableStringAdapter.toJson(writer, value.replyingToCommentID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubjectCommentCreateRequest)"
}
