/*
 * Converts PostChallenge objects to and from JSON objects with Moshi, one property per snake_case
 * key. Reading matches each key against a fixed name table by index and hands the value to a
 * per-type delegate adapter. Every field is kept in a nullable local until the object ends. A bit
 * mask tracks which of the two defaulted fields were read: when both were, the primary constructor
 * is called; otherwise a reflectively found default-argument constructor, cached in a field, fills
 * in the missing ones. Writing emits all fourteen keys in a fixed order through the same
 * delegates.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.MediaType2
import app.enums.TrendingType
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * The delegate adapters are resolved once from the given Moshi instance in the field initialisers,
 * then reused for every read and write.
 */
class PostChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostChallenge>() {
    /**
     * The order of this list defines the indices selectName returns in fromJson, so index 0 is
     * "id", 7 is "post_count" and 12 is "example_post_image_urls". Reordering it without
     * renumbering the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "subtitle",
            "button_cta",
            "post_type",
            "post_text_prefill",
            "hashtag",
            "post_count",
            "has_participated",
            "show_place_picker",
            "show_poll",
            "facepile_user_ids",
            "example_post_image_urls",
            "display_type"
        )

    /**
     * Shared by all six String fields (id, title, subtitle, button_cta, post_text_prefill and
     * hashtag), not just id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val postTypeAdapter: JsonAdapter<MediaType2> =
        moshi.adapter(MediaType2::class.java, emptySet(), "postType")

    /**
     * Resolved for the boxed Long, so a JSON null for the optional count can come back as null.
     */
    private val postCountAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "postCount"
    )

    /**
     * Resolved for the primitive boolean and shared by has_participated, show_place_picker and
     * show_poll.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "hasParticipated"
    )

    /**
     * Has the same List<String> type as the next adapter, but backs the required facepile field,
     * so fromJson rejects a null result from it.
     */
    private val facepileUserIDsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "facepileUserIDs"
    )

    /**
     * Nullable counterpart for example_post_image_urls, whose null result is stored unchanged.
     */
    private val examplePostImageURLsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "examplePostImageURLs"
    )

    private val displayTypeAdapter: JsonAdapter<TrendingType> =
        moshi.adapter(TrendingType::class.java, emptySet(), "displayType")

    @Volatile
    private var constructorRef: Constructor<PostChallenge>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostChallenge)"
    }

    /**
     * Reads one JSON object into a PostChallenge, throwing when a required field is absent or
     * null, while post_count and example_post_image_urls stay optional.
     */
    override fun fromJson(reader: JsonReader): PostChallenge {
        reader.beginObject()
        // All 32 bits start set, meaning "use the default" for every parameter. Bit 7 belongs to
        // postCount and bit 12 to examplePostImageURLs, matching their positions in the
        // constructor.
        var mask = -1 // Bits are cleared for defaulted parameters that were read
        // Each field starts as null, so after the loop a null means the key never appeared;
        // required fields are then rejected with missingProperty.
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var buttonCta: String? = null
        var postType: MediaType2? = null
        var postTextPrefill: String? = null
        var hashtag: String? = null
        var postCount: Long? = null
        var hasParticipated: Boolean? = null
        var showPlacePicker: Boolean? = null
        var showPoll: Boolean? = null
        var facepileUserIDs: List<String>? = null
        var examplePostImageURLs: List<String>? = null
        var displayType: TrendingType? = null
        // A repeated key is read again, and its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys missing from options are skipped together with their values, so unknown
                    // fields are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field fails here at once with unexpectedNull,
                    // which is reported differently from an absent key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }

                2 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle", "subtitle", reader
                    )
                }

                3 -> {
                    buttonCta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonCta", "button_cta", reader
                    )
                }

                4 -> {
                    postType = postTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postType", "post_type", reader
                    )
                }

                5 -> {
                    postTextPrefill = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postTextPrefill", "post_text_prefill", reader
                    )
                }

                6 -> {
                    hashtag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hashtag", "hashtag", reader
                    )
                }

                7 -> {
                    postCount = postCountAdapter.fromJson(reader)
                    // Clearing bit 7 makes the constructor take the read postCount, even a JSON
                    // null, instead of its default.
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    hasParticipated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasParticipated",
                            "has_participated", reader
                        )
                }

                9 -> {
                    showPlacePicker = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "showPlacePicker",
                            "show_place_picker", reader
                        )
                }

                10 -> {
                    showPoll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showPoll", "show_poll", reader
                    )
                }

                11 -> {
                    facepileUserIDs = facepileUserIDsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "facepileUserIDs",
                            "facepile_user_ids", reader
                        )
                }

                12 -> {
                    examplePostImageURLs = examplePostImageURLsAdapter.fromJson(reader)
                    // Clears bit 12 for the same reason, since 0x1000 is 1 shl 12.
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    displayType = displayTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayType",
                            "display_type", reader
                        )
                }
            }
        }
        // Absent required fields are reported only after the object is closed, through
        // missingProperty.
        reader.endObject()
        // Both defaulted parameters were present: call the primary constructor directly
        return if (mask == -4225) {
            // -1 with bits 7 and 12 cleared is the inverse of 0x1080 (4224), that is -4224 - 1 =
            // -4225. So this branch runs only when both optional keys appeared, and their values,
            // possibly null, are passed explicitly.
            PostChallenge(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                buttonCta = buttonCta ?: throw Util.missingProperty(
                    "buttonCta",
                    "button_cta", reader
                ),
                postType = postType ?: throw Util.missingProperty("postType", "post_type", reader),
                postTextPrefill = postTextPrefill ?: throw Util.missingProperty(
                    "postTextPrefill",
                    "post_text_prefill", reader
                ),
                hashtag = hashtag ?: throw Util.missingProperty("hashtag", "hashtag", reader),
                hasParticipated = hasParticipated ?: throw Util.missingProperty(
                    "hasParticipated",
                    "has_participated", reader
                ),
                showPlacePicker = showPlacePicker ?: throw Util.missingProperty(
                    "showPlacePicker",
                    "show_place_picker", reader
                ),
                showPoll = showPoll
                    ?: throw Util.missingProperty("showPoll", "show_poll", reader),
                facepileUserIDs = facepileUserIDs ?: throw Util.missingProperty(
                    "facepileUserIDs",
                    "facepile_user_ids", reader
                ),
                postCount = postCount,
                examplePostImageURLs = examplePostImageURLs,
                displayType = displayType ?: throw Util.missingProperty(
                    "displayType",
                    "display_type", reader
                )
            )
        } else {
            // Example: a payload with post_count but no example_post_image_urls leaves mask at -1
            // and 0x80.inv(), which is -129. This branch then runs, and the still-set bit 12 makes
            // the constructor use the null default for examplePostImageURLs. The lookup lists the
            // fourteen field types, then the Int mask and the marker class, which is the shape
            // Kotlin gives constructors with default arguments. Boolean uses the primitive type
            // because non-null Boolean parameters compile to primitives.
            val localConstructor: Constructor<PostChallenge> =
                constructorRef ?: PostChallenge::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MediaType2::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    TrendingType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored so later reads that need defaults skip the reflective lookup.
                    constructorRef = it
                }
            // Arguments follow the declared constructor order, so postCount sits between hashtag
            // and hasParticipated here, unlike in the named call above. Each required check throws
            // before the constructor runs.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                buttonCta ?: throw Util.missingProperty("buttonCta", "button_cta", reader),
                postType ?: throw Util.missingProperty("postType", "post_type", reader),
                postTextPrefill ?: throw Util.missingProperty(
                    "postTextPrefill",
                    "post_text_prefill", reader
                ),
                hashtag ?: throw Util.missingProperty("hashtag", "hashtag", reader),
                postCount,
                hasParticipated
                    ?: throw Util.missingProperty("hasParticipated", "has_participated", reader),
                showPlacePicker
                    ?: throw Util.missingProperty("showPlacePicker", "show_place_picker", reader),
                showPoll ?: throw Util.missingProperty("showPoll", "show_poll", reader),
                facepileUserIDs
                    ?: throw Util.missingProperty("facepileUserIDs", "facepile_user_ids", reader),
                examplePostImageURLs,
                displayType ?: throw Util.missingProperty(
                    "displayType",
                    "display_type", reader
                ),
                mask, // Default mask bitset
                null // DefaultConstructorMarker slot
            )
        }
    }

    /**
     * A null value is refused rather than written as JSON null; callers that need nullable output
     * wrap the adapter, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: PostChallenge?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call, in the data class's declaration order, no matter
        // which keys the object had when it was read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("button_cta")
        stringAdapter.toJson(writer, value_.buttonCta)
        writer.name("post_type")
        postTypeAdapter.toJson(writer, value_.postType)
        writer.name("post_text_prefill")
        stringAdapter.toJson(writer, value_.postTextPrefill)
        writer.name("hashtag")
        stringAdapter.toJson(writer, value_.hashtag)
        writer.name("post_count")
        // postCount may be null here, as may examplePostImageURLs below, and each is passed to its
        // nullable adapter unchanged.
        postCountAdapter.toJson(writer, value_.postCount)
        writer.name("has_participated")
        booleanAdapter.toJson(writer, value_.hasParticipated)
        writer.name("show_place_picker")
        booleanAdapter.toJson(writer, value_.showPlacePicker)
        writer.name("show_poll")
        booleanAdapter.toJson(writer, value_.showPoll)
        writer.name("facepile_user_ids")
        facepileUserIDsAdapter.toJson(writer, value_.facepileUserIDs)
        writer.name("example_post_image_urls")
        examplePostImageURLsAdapter.toJson(writer, value_.examplePostImageURLs)
        writer.name("display_type")
        displayTypeAdapter.toJson(writer, value_.displayType)
        writer.endObject()
    }
}
