/*
 * Converts Highlight values to and from JSON, using one delegate adapter per value type taken from
 * the Moshi instance. fromJson consumes the whole object, collects each known key into a local and
 * skips unknown keys. A bit mask tracks whether the one defaulted property, viewerVotedHelpful,
 * was seen. After the object ends, fromJson checks the required properties and picks either the
 * primary constructor or Kotlin's default-filling constructor, which is found by reflection and
 * cached in constructorRef. toJson writes all seven keys in declaration order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class HighlightJsonAdapter(moshi: Moshi) : JsonAdapter<Highlight>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "article_id", "user", "text",
        "created_at", "viewer_voted_helpful", "helpful_vote_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    /**
     * This uses the boxed Boolean type so that JSON null can be read; unlike the other properties,
     * a null here is stored rather than rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "viewerVotedHelpful")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
        "helpfulVoteCount")

    /**
     * Filled on the first decode that takes the default-filling path; volatile, so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Highlight>? = null

    override fun fromJson(reader: JsonReader): Highlight {
        reader.beginObject()

        // Starts with every bit set, meaning every defaulted parameter takes its default; bit 5
        // (0x20) belongs to viewerVotedHelpful, the sixth constructor parameter.
        var mask: Int = -1
        var id: String? = null
        var articleID: String? = null
        var user: User? = null
        var text: String? = null
        var createdAt: Date? = null
        var viewerVotedHelpful: Boolean? = null
        var helpfulVoteCount: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, while an absent key is
                // reported by missingProperty only after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> articleID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleID",
                    "article_id", reader)
                2 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                4 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "created_at", reader)
                5 -> {
                    viewerVotedHelpful = booleanAdapter.fromJson(reader)
                    // Clearing the bit marks the value as supplied even when it is JSON null; for
                    // example, -1 and 0x20.inv() gives 0xFFFFFFDF.
                    mask = mask and 0x20.inv()
                }
                6 -> helpfulVoteCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("helpfulVoteCount", "helpful_vote_count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All defaulted fields were present: use the primary constructor, else the one that fills in defaults.
        return if (mask == 0xFFFFFFDF.toInt()) {
            Highlight(id = id ?: throw Util.missingProperty("id", "id", reader), articleID = articleID ?:
            throw Util.missingProperty("articleID", "article_id", reader), user = user ?:
            throw Util.missingProperty("user", "user", reader), text = text ?: throw Util.missingProperty("text",
                "text", reader), createdAt = createdAt ?: throw Util.missingProperty("createdAt",
                "created_at", reader), viewerVotedHelpful = viewerVotedHelpful, helpfulVoteCount = helpfulVoteCount ?:
            throw Util.missingProperty("helpfulVoteCount", "helpful_vote_count", reader))
        } else {
            // The looked-up signature is the seven property types followed by the Int mask and the
            // default constructor marker; with bit 5 set, the constructor substitutes the declared
            // default of null.
            val localConstructor: Constructor<Highlight> = constructorRef ?: Highlight::class.java.getDeclaredConstructor(String::class.java, String::class.java, User::class.java, String::class.java, Date::class.java, Boolean::class.javaObjectType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required properties are still checked before the call, so a missing one throws
            // missingProperty on either path.
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader), viewerVotedHelpful,
                helpfulVoteCount ?: throw Util.missingProperty("helpfulVoteCount", "helpful_vote_count", reader),
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Highlight?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("article_id")
        stringAdapter.toJson(writer, value.articleID)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("viewer_voted_helpful")
        // viewer_voted_helpful is always written as a key; a null property is passed to
        // booleanAdapter as null.
        booleanAdapter.toJson(writer, value.viewerVotedHelpful)
        writer.name("helpful_vote_count")
        longAdapter.toJson(writer, value.helpfulVoteCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Highlight)") }
}
