/*
 * Converts UserPostCreateRequest to and from JSON with Moshi, handing each property to a child
 * adapter resolved once when the adapter is built. Reading matches keys against a fixed option
 * table and records in a bit mask which defaulted parameters arrived. It then calls either the
 * primary constructor or, when some of them were absent, the Kotlin default-argument constructor,
 * found by reflection and cached. Writing emits all twelve keys in declaration order. Required
 * properties that are null or missing raise Moshi's data exceptions instead of producing a
 * half-filled object.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.AnnotatedRange
import ai.zalvilix.wire.models.PlaceResult
import app.enums.PromoPlacement
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserPostCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserPostCreateRequest>() {
    /**
     * Option indices 0 to 11 follow the constructor parameter order, and both the when in fromJson
     * and the mask bits depend on it; reordering these names changes which property each index
     * fills.
     */
    private val options: Options = Options.of("client_id", "title", "text",
            "text_annotations", "image_ids", "video_id", "article_id", "place", "category_id",
            "poll", "url", "source")

    /**
     * Shared by clientID and title, both non-null Strings; fromJson turns a JSON null for either
     * into an exception.
     */
    private val clientIDAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "clientID")

    /**
     * Shared by the nullable String properties text, videoID, articleID and url.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    private val textAnnotationsAdapter: JsonAdapter<List<AnnotatedRange>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AnnotatedRange::class.java),
                emptySet(), "textAnnotations")

    private val imageIDsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "imageIDs")

    private val placeAdapter: JsonAdapter<PlaceResult?> =
            moshi.adapter(PlaceResult::class.java, emptySet(), "place")

    /**
     * javaObjectType requests the boxed Long, so a JSON null can come back as null rather than
     * failing as a primitive.
     */
    private val categoryIDAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryID")

    private val pollAdapter: JsonAdapter<CreatePollRequest?> =
            moshi.adapter(CreatePollRequest::class.java, emptySet(), "poll")

    private val sourceAdapter: JsonAdapter<PromoPlacement?> =
            moshi.adapter(PromoPlacement::class.java, emptySet(), "source")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; if two threads
     * race, each only repeats the reflective lookup and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<UserPostCreateRequest>? = null

    override fun fromJson(reader: JsonReader): UserPostCreateRequest {
        var clientID: String? = null
        var title: String? = null
        var text: String? = null
        var textAnnotations: List<AnnotatedRange>? = null
        var imageIDs: List<String>? = null
        var videoID: String? = null
        var articleID: String? = null
        var place: PlaceResult? = null
        var categoryID: Long? = null
        var poll: CreatePollRequest? = null
        var url: String? = null
        var source: PromoPlacement? = null
        // All bits start set; bit n stands for constructor parameter n and is cleared once that
        // defaulted parameter is read, even when its value is null. The bits for the required
        // parameters 0, 1, 3 and 4 are never cleared.
        var `args$mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and both its name and value are skipped, so extra fields
            // are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required key fails here through unexpectedNull; an absent
                // key is caught after the loop by missingProperty.
                0 -> clientID =
                        clientIDAdapter.fromJson(reader) ?: throw unexpectedNull("clientID",
                            "client_id", reader)

                1 -> title =
                        clientIDAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                            reader)

                2 -> {
                    text = stringAdapter.fromJson(reader)
                    // Clearing bit 2 (0x4) records that text was present in the input, whatever
                    // its value.
                    `args$mask0` = `args$mask0` and 0x00000004.inv()
                }

                3 -> textAnnotations =
                        textAnnotationsAdapter.fromJson(reader) ?: throw unexpectedNull("textAnnotations",
                            "text_annotations", reader)

                4 -> imageIDs =
                        imageIDsAdapter.fromJson(reader) ?: throw unexpectedNull("imageIDs",
                            "image_ids", reader)

                5 -> {
                    videoID = stringAdapter.fromJson(reader)
                    `args$mask0` = `args$mask0` and 0x00000020.inv()
                }

                6 -> {
                    articleID = stringAdapter.fromJson(reader)
                    `args$mask0` = `args$mask0` and 0x00000040.inv()
                }

                7 -> {
                    place = placeAdapter.fromJson(reader)
                    `args$mask0` = `args$mask0` and 0x00000080.inv()
                }

                8 -> {
                    categoryID = categoryIDAdapter.fromJson(reader)
                    `args$mask0` = `args$mask0` and 0x00000100.inv()
                }

                9 -> {
                    poll = pollAdapter.fromJson(reader)
                    `args$mask0` = `args$mask0` and 0x00000200.inv()
                }

                10 -> {
                    url = stringAdapter.fromJson(reader)
                    `args$mask0` = `args$mask0` and 0x00000400.inv()
                }

                11 -> {
                    source = sourceAdapter.fromJson(reader)
                    `args$mask0` = `args$mask0` and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // Every parameter that has a default was read, so the primary constructor can be used.
        if (`args$mask0` == -4069) {
            return UserPostCreateRequest(
                clientID = clientID ?: throw missingProperty("clientID", "client_id", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                text = text,
                textAnnotations = textAnnotations ?: throw missingProperty("textAnnotations",
                    "text_annotations", reader),
                imageIDs = imageIDs ?: throw missingProperty("imageIDs", "image_ids", reader),
                videoID = videoID,
                articleID = articleID,
                place = place,
                categoryID = categoryID,
                poll = poll,
                url = url,
                source = source
            )
        }
        // Reached when at least one defaulted key was absent; the synthetic constructor takes the
        // twelve values plus the mask and a marker, and the lookup is stored in constructorRef for
        // later calls.
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        val localConstructor = constructorRef ?: UserPostCreateRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, String::class.java, String::class.java, PlaceResult::class.java,
                Long::class.javaObjectType, CreatePollRequest::class.java, String::class.java,
                PromoPlacement::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
                }
        // Bits still set make the constructor use the declared default for that parameter. For
        // example, with only url missing, bit 10 stays set, so the mask is -4069 + 1024 = -3045
        // and url gets its default. Required values are still checked here, and the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
                clientID ?: throw missingProperty("clientID", "client_id", reader),
                title ?: throw missingProperty("title", "title", reader),
                text,
                textAnnotations ?: throw missingProperty("textAnnotations", "text_annotations",
                    reader),
                imageIDs ?: throw missingProperty("imageIDs", "image_ids", reader),
                videoID,
                articleID,
                place,
                categoryID,
                poll,
                url,
                source,
                `args$mask0`,
                null
        )
    }

    /**
     * A null value is rejected, so callers needing nulls must use nullSafe(). Keys are written in
     * the same order as the options table, and nullable properties are handed to their adapters as
     * null rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: UserPostCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        clientIDAdapter.toJson(writer, value_.clientID)
        writer.name("title")
        clientIDAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("text_annotations")
        textAnnotationsAdapter.toJson(writer, value_.textAnnotations)
        writer.name("image_ids")
        imageIDsAdapter.toJson(writer, value_.imageIDs)
        writer.name("video_id")
        stringAdapter.toJson(writer, value_.videoID)
        writer.name("article_id")
        stringAdapter.toJson(writer, value_.articleID)
        writer.name("place")
        placeAdapter.toJson(writer, value_.place)
        writer.name("category_id")
        categoryIDAdapter.toJson(writer, value_.categoryID)
        writer.name("poll")
        pollAdapter.toJson(writer, value_.poll)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the fixed label.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(UserPostCreateRequest)")
    }
}
