/*
 * Converts ArticleComment to and from a JSON object with snake_case keys, handing each value to a
 * Moshi adapter that is fetched once when the adapter is built. fromJson accepts keys in any
 * order, skips unknown ones, and records in a bit mask which optional properties it saw. When
 * every optional key appeared, it calls the primary constructor directly; otherwise it calls
 * Kotlin's defaults constructor through reflection, so absent properties get their declared
 * defaults. toJson writes all sixteen keys in a fixed order, and the key spellings there must
 * match the options table for a round trip.
 */
package ai.zalvilix.wire.models

import app.enums.ContentKind
import app.enums.Direction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

class ArticleCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComment>() {
    /**
     * selectName returns the position of a name in this list, so the order here must match
     * branches 0 to 15 in fromJson. Inserting a key shifts every later branch.
     */
    private val options: Options = Options.of("id", "user_id", "text", "quote",
            "root_comment_id", "replying_to_comment_id", "created_at", "vote_sum",
            "viewer_vote", "is_featurable", "last_edited_at", "subject_type",
            "subject_id", "reply_ids", "reply_cursor", "server_id")

    /**
     * Shared by the non-null string properties id, user_id, text and subject_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Serves quote, root_comment_id, replying_to_comment_id, reply_cursor and server_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "quote")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            emptySet(), "createdAt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "voteSum")

    private val nullableViewerVoteAdapter: JsonAdapter<Direction?> = moshi.adapter<Direction?>(Direction::class.java,
            emptySet(), "viewerVote")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isFeaturable")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "lastEditedAt")

    private val subjectTypeAdapter: JsonAdapter<ContentKind> = moshi.adapter<ContentKind>(ContentKind::class.java,
            emptySet(), "subjectType")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "replyIDs")

    @Volatile
    private var constructorRef: Constructor<ArticleComment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ArticleComment)"

    override fun fromJson(reader: JsonReader): ArticleComment {
        var id: String? = null
        var userID: String? = null
        var text: String? = null
        var quote: String? = null
        var rootCommentID: String? = null
        var replyingToCommentID: String? = null
        var createdAt: Date? = null
        var voteSum: Long? = null
        var viewerVote: Direction? = null
        var isFeaturable: Boolean? = null
        var lastEditedAt: Date? = null
        var subjectType: ContentKind? = null
        var subjectID: String? = null
        var replyIDs: List<String>? = null
        var replyCursor: String? = null
        var serverID: String? = null
        // Starts with all bits set. Each optional property that is found clears the bit worth 2 to
        // the power of its constructor position; quote is at position 3, so it clears bit 8.
        var mask: Int = -1
        reader.beginObject()
        // If a key appears twice, the later value replaces the earlier one.
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are discarded, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required property that is present but null fails here. One that is absent
                    // is caught only after the loop, by missingProperty.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    userID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID",
                            "user_id", reader)
                }
                2 -> {
                    text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                            reader)
                }
                3 -> {
                    quote = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through as null rather than handed to the default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    rootCommentID = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    replyingToCommentID = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    createdAt = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "created_at", reader)
                }
                7 -> {
                    voteSum = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteSum",
                            "vote_sum", reader)
                }
                8 -> {
                    viewerVote = this.nullableViewerVoteAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    isFeaturable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFeaturable",
                            "is_featurable", reader)
                }
                10 -> {
                    lastEditedAt = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    subjectType = this.subjectTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectType",
                            "subject_type", reader)
                }
                12 -> {
                    subjectID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectID",
                            "subject_id", reader)
                }
                13 -> {
                    replyIDs = this.listOfStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    replyCursor = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    serverID = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
            }
        }
        reader.endObject()
        // -58681 is -1 with bits 8, 16, 32, 256, 1024, 8192, 16384 and 32768 cleared (they sum to
        // 58680), which means all eight optional keys were present and the primary constructor is
        // enough. If only reply_cursor and server_id are missing, mask is -58681 + 16384 + 32768 =
        // -9529, and the else branch runs.
        if (mask == -58681) {
            return ArticleComment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userID = userID ?: throw Util.missingProperty("userID", "user_id", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                quote = quote,
                rootCommentID = rootCommentID,
                replyingToCommentID = replyingToCommentID,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                voteSum = voteSum ?: throw Util.missingProperty("voteSum", "vote_sum", reader),
                viewerVote = viewerVote,
                isFeaturable = isFeaturable ?: throw Util.missingProperty("isFeaturable", "is_featurable",
                        reader),
                lastEditedAt = lastEditedAt,
                subjectType = subjectType ?: throw Util.missingProperty("subjectType", "subject_type",
                        reader),
                subjectID = subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader),
                replyIDs = replyIDs,
                replyCursor = replyCursor,
                serverID = serverID,
            )
        } else {
            var constructor: Constructor<ArticleComment>? = this.constructorRef
            if (constructor == null) {
                // The signature is the sixteen property types, then an Int for the mask, then the
                // marker type. Long::class.java and Boolean::class.java resolve to the primitive
                // types, which match the non-null voteSum and isFeaturable parameters.
                constructor = ArticleComment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Long::class.java,
                    Direction::class.java,
                    Boolean::class.java,
                    Date::class.java,
                    ContentKind::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructor
            }

            // Eighteen slots, in the constructor's parameter order: sixteen properties, the mask
            // and the marker.
            val arrayOfNulls: Array<Any?> = kotlin.arrayOfNulls(18);
            // Required values are checked before the reflective call, so a missing key is reported
            // by its JSON name instead of failing inside the constructor.
            arrayOfNulls[0] = id ?: throw Util.missingProperty("id", "id", reader)
            arrayOfNulls[1] = userID ?: throw Util.missingProperty("userID", "user_id", reader)
            arrayOfNulls[2] = text ?: throw Util.missingProperty("text", "text", reader)
            arrayOfNulls[3] = quote
            arrayOfNulls[4] = rootCommentID
            arrayOfNulls[5] = replyingToCommentID
            arrayOfNulls[6] = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
            arrayOfNulls[7] = voteSum ?: throw Util.missingProperty("voteSum", "vote_sum", reader)
            arrayOfNulls[8] = viewerVote
            arrayOfNulls[9] = isFeaturable ?: throw Util.missingProperty("isFeaturable", "is_featurable", reader)
            arrayOfNulls[10] = lastEditedAt
            arrayOfNulls[11] = subjectType ?: throw Util.missingProperty("subjectType", "subject_type", reader)
            arrayOfNulls[12] = subjectID ?: throw Util.missingProperty("subjectID", "subject_id", reader)
            arrayOfNulls[13] = replyIDs
            arrayOfNulls[14] = replyCursor
            arrayOfNulls[15] = serverID
            // Bits still set here tell the constructor to use the declared default at that
            // position; for this class every such default is null.
            arrayOfNulls[16] = mask
            // The marker slot is always null; it only makes the synthetic constructor's signature
            // distinct.
            arrayOfNulls[17] = null

            // Reflection wraps any exception thrown by the constructor in an
            // InvocationTargetException.
            return constructor.newInstance(*arrayOfNulls);
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: ArticleComment?) {
        // A null comment is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() is what allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written in the same order as options, including optional properties
            // whose values are null; whether those nulls appear in the output depends on the
            // writer's serializeNulls setting.
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("user_id")
            this.stringAdapter.toJson(writer, value_.userID)
            writer.name("text")
            this.stringAdapter.toJson(writer, value_.text)
            writer.name("quote")
            this.nullableStringAdapter.toJson(writer, value_.quote)
            writer.name("root_comment_id")
            this.nullableStringAdapter.toJson(writer, value_.rootCommentID)
            writer.name("replying_to_comment_id")
            this.nullableStringAdapter.toJson(writer, value_.replyingToCommentID)
            writer.name("created_at")
            this.dateAdapter.toJson(writer, value_.createdAt)
            writer.name("vote_sum")
            this.longAdapter.toJson(writer, value_.voteSum)
            writer.name("viewer_vote")
            this.nullableViewerVoteAdapter.toJson(writer, value_.viewerVote)
            writer.name("is_featurable")
            this.booleanAdapter.toJson(writer, value_.isFeaturable)
            writer.name("last_edited_at")
            this.nullableDateAdapter.toJson(writer, value_.lastEditedAt)
            writer.name("subject_type")
            this.subjectTypeAdapter.toJson(writer, value_.subjectType)
            writer.name("subject_id")
            this.stringAdapter.toJson(writer, value_.subjectID)
            writer.name("reply_ids")
            // The list adapter writes replyIDs as a JSON array of strings, or as null when the
            // list is null.
            this.listOfStringAdapter.toJson(writer, value_.replyIDs)
            writer.name("reply_cursor")
            this.nullableStringAdapter.toJson(writer, value_.replyCursor)
            writer.name("server_id")
            this.nullableStringAdapter.toJson(writer, value_.serverID)
            writer.endObject()
        }
    }
}
