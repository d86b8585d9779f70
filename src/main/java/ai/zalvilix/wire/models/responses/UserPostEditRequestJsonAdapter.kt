/*
 * Converts UserPostEditRequest to and from JSON with six keys, each read and written by a delegate
 * adapter obtained from Moshi. fromJson fills locals for all six fields. For the three fields that
 * have defaults, it clears one bit each in mask0 when their key is seen. When all three were seen,
 * the data class constructor is called directly. Otherwise a reflectively found defaults
 * constructor, cached in constructorCache, receives mask0 so that the unseen fields take their
 * declared defaults. toJson always emits the keys in declaration order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.AnnotatedRange
import ai.zalvilix.wire.models.PlaceResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPostEditRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserPostEditRequest>() {
    /**
     * Positions here are the branch numbers in fromJson, so reordering this list requires
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "text_annotations",
            "image_ids", "place", "category_id")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Declared as String? so that a JSON null for text is accepted, while titleAdapter's result is
     * checked for null in fromJson.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val textAnnotationsAdapter: JsonAdapter<List<AnnotatedRange>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnnotatedRange::class.java),
        emptySet(), "textAnnotations")

    private val imageIDsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "imageIDs")

    private val placeAdapter: JsonAdapter<PlaceResult?> = moshi.adapter(PlaceResult::class.java,
        emptySet(), "place")

    /**
     * javaObjectType requests the boxed Long, which lets category_id hold null; the primitive long
     * could not.
     */
    private val categoryIDAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "categoryID")

    @Volatile
    private var constructorCache: Constructor<UserPostEditRequest>? = null

    override fun fromJson(reader: JsonReader): UserPostEditRequest {
        var title: String? = null
        var text: String? = null
        var textAnnotations: List<AnnotatedRange>? = null
        var imageIDs: List<String>? = null
        var place: PlaceResult? = null
        var categoryID: Long? = null
        reader.beginObject()
        // Bits 0x02, 0x10 and 0x20 are the second, fifth and sixth constructor parameters: text,
        // place and categoryID. A bit is cleared once its key appears.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> {
                    text = textAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as present and is passed to the constructor as is.
                    mask0 = mask0 and 0x00000002.inv()
                }
                // A null textAnnotations list throws at once; a missing key is only detected after
                // the loop.
                2 -> textAnnotations = textAnnotationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
	                "textAnnotations", "text_annotations", reader)
                3 -> imageIDs = imageIDsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageIDs",
	                "image_ids", reader)
                4 -> {
                    place = placeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    categoryID = categoryIDAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x32 is 0x02, 0x10 and 0x20 combined. For example, JSON with text but without place and
        // category_id leaves mask0 at ~0x02, which is not ~0x32, so the else branch runs.
        if (mask0 == 0x00000032.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserPostEditRequest(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                text = text,
                textAnnotations = textAnnotations ?: throw Util.missingProperty("textAnnotations",
                    "text_annotations", reader),
                imageIDs = imageIDs ?: throw Util.missingProperty("imageIDs", "image_ids", reader),
                place = place,
                categoryID = categoryID
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?:
                UserPostEditRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, List::class.java, PlaceResult::class.java,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = localConstructor
            // In the example above, bits 0x10 and 0x20 are still set, so the defaults constructor
            // gives place and categoryID their declared null defaults. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                text,
                textAnnotations ?: throw Util.missingProperty("textAnnotations", "text_annotations", reader),
                imageIDs ?: throw Util.missingProperty("imageIDs", "image_ids", reader),
                place,
                categoryID,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserPostEditRequest?) {
        if (value_ == null) {
            // A null request cannot be written; callers wanting null output must wrap the adapter
            // with nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("text_annotations")
        textAnnotationsAdapter.toJson(writer, value_.textAnnotations)
        writer.name("image_ids")
        imageIDsAdapter.toJson(writer, value_.imageIDs)
        writer.name("place")
        placeAdapter.toJson(writer, value_.place)
        writer.name("category_id")
        categoryIDAdapter.toJson(writer, value_.categoryID)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the 21-character prefix, plus the 19-character class name, plus
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("UserPostEditRequest")
            append(')')
        }
}
