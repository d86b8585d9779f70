/*
 * Converts Post objects to and from JSON objects through Moshi, mapping snake_case keys such as
 * poster_has_read onto the model's properties. The constructor gets one delegate adapter per value
 * type from the supplied Moshi instance, and fromJson and toJson route each field through them,
 * reusing an adapter wherever two fields share a type. fromJson collects fields into locals and
 * tracks in a bit mask which defaulted parameters appeared. It then builds the Post either by a
 * direct constructor call or through a cached reflective defaults constructor. toJson writes every
 * field back under the same keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import comments.CommentPermissions
import java.lang.reflect.Constructor
import java.util.Date

class PostJsonAdapter(moshi: Moshi) : JsonAdapter<Post>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, from 0 for id to 14
     * for facepile_users. A defaulted parameter's mask bit matches its index here, so quote at
     * index 3 clears bit value 8.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "user", "text",
            "quote", "article", "poster_has_read", "created_at", "viewer_reaction",
            "reaction_count", "reactions_list", "poll", "viewer_can_comment",
            "comment_count", "comment_permissions", "facepile_users")

    /**
     * Also reads and writes text, since both are non-null strings.
     */
    val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Typed as nullable and shared by quote and viewer_reaction, both optional strings whose JSON
     * null is stored as-is rather than rejected.
     */
    val quoteAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "quote")

    val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
            "article")

    val posterHasReadAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "posterHasRead")

    val createdAtAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    /**
     * Primitive long adapter shared by reaction_count and comment_count.
     */
    val reactionCountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "reactionCount")

    val reactionsListAdapter: JsonAdapter<List<Reaction>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Reaction::class.java), emptySet(), "reactionsList")

    val pollAdapter: JsonAdapter<Poll?> = moshi.adapter(Poll::class.java, emptySet(), "poll")

    val viewerCanCommentAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "viewerCanComment")

    val commentPermissionsAdapter: JsonAdapter<CommentPermissions> = moshi.adapter(CommentPermissions::class.java,
            emptySet(), "commentPermissions")

    val facepileUsersAdapter: JsonAdapter<List<User>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, User::class.java), emptySet(), "facepileUsers")

    @Volatile
    private var constructorRef: Constructor<Post>? = null

    override fun fromJson(reader: JsonReader): Post {
        reader.beginObject()
        // Starts with every bit set, and each defaulted parameter's bit is cleared when its key
        // appears. A bit still set afterwards tells the defaults constructor to use the declared
        // default for that position.
        var mask = -1
        var id: String? = null
        var user: User? = null
        var text: String? = null
        var quote: String? = null
        var article: Article? = null
        var posterHasRead: Boolean? = null
        var createdAt: Date? = null
        var viewerReaction: String? = null
        var reactionCount: Long? = null
        var reactionsList: List<Reaction>? = null
        var poll: Poll? = null
        var viewerCanComment: Boolean? = null
        var commentCount: Long? = null
        var commentPermissions: CommentPermissions? = null
        var facepileUsers: List<User>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Non-null fields reject an explicit JSON null at once with unexpectedNull,
                    // while a key that is simply absent is reported later by missingProperty. A
                    // repeated key overwrites the earlier value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                            "user", reader)
                }
                2 -> {
                    text = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                3 -> {
                    quote = quoteAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so the constructor then
                    // receives null instead of quote's default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
                            "article", reader)
                }
                5 -> {
                    posterHasRead = posterHasReadAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "created_at", reader)
                }
                7 -> {
                    viewerReaction = quoteAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    reactionCount = reactionCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionCount",
                            "reaction_count", reader)
                }
                9 -> {
                    reactionsList = reactionsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionsList",
                            "reactions_list", reader)
                }
                10 -> {
                    // poll holds the highest defaulted position, 10, so its bit value is 1024.
                    poll = pollAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    viewerCanComment = viewerCanCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerCanComment",
                            "viewer_can_comment", reader)
                }
                12 -> {
                    commentCount = reactionCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount",
                            "comment_count", reader)
                }
                13 -> {
                    commentPermissions = commentPermissionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPermissions",
                            "comment_permissions", reader)
                }
                14 -> {
                    facepileUsers = facepileUsersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facepileUsers",
                            "facepile_users", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue discards its whole value,
                    // nested objects included, so unknown keys don't fail the read.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before building the result, which leaves the reader
        // positioned after this object for any enclosing parser.
        reader.endObject()
        // Clearing bits 8, 32, 128 and 1024 from -1 gives -1 - 1192 = -1193. This branch therefore
        // runs only when quote, poster_has_read, viewer_reaction and poll were all present. In
        // either branch a missing required field throws missingProperty.
        return if (mask == -1193) {
            // All parameters with defaults are set, invoke the constructor directly
            Post(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    user = user ?: throw Util.missingProperty("user", "user", reader),
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    quote = quote,
                    article = article ?: throw Util.missingProperty("article", "article",
                            reader),
                    posterHasRead = posterHasRead,
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt",
                            "created_at", reader),
                    viewerReaction = viewerReaction,
                    reactionCount = reactionCount ?: throw Util.missingProperty("reactionCount",
                            "reaction_count", reader),
                    reactionsList = reactionsList ?: throw Util.missingProperty("reactionsList",
                            "reactions_list", reader),
                    poll = poll,
                    viewerCanComment = viewerCanComment ?: throw Util.missingProperty("viewerCanComment",
                            "viewer_can_comment", reader),
                    commentCount = commentCount ?: throw Util.missingProperty("commentCount",
                            "comment_count", reader),
                    commentPermissions = commentPermissions ?: throw
                            Util.missingProperty("commentPermissions", "comment_permissions",
                                    reader),
                    facepileUsers = facepileUsers ?: throw Util.missingProperty("facepileUsers",
                            "facepile_users", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Post>? = constructorRef
                    ?: Post::class.java.getDeclaredConstructor(String::class.java, User::class.java,
                            String::class.java, String::class.java, Article::class.java, Boolean::class.javaObjectType,
                            Date::class.java, String::class.java, Long::class.javaPrimitiveType,
                            List::class.java, Poll::class.java, Boolean::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, CommentPermissions::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // Arguments follow the Post constructor order, then the mask, then null for the marker
            // parameter. For JSON lacking only poll, clearing 8, 32 and 128 from -1 gives -169.
            // Bit 1024 is still set, so poll takes its declared default.
            localConstructor!!.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    user ?: throw Util.missingProperty("user", "user", reader),
                    text ?: throw Util.missingProperty("text", "text", reader),
                    quote,
                    article ?: throw Util.missingProperty("article", "article", reader),
                    posterHasRead,
                    createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                    viewerReaction,
                    reactionCount ?: throw Util.missingProperty("reactionCount", "reaction_count",
                            reader),
                    reactionsList ?: throw Util.missingProperty("reactionsList", "reactions_list",
                            reader),
                    poll,
                    viewerCanComment ?: throw Util.missingProperty("viewerCanComment",
                            "viewer_can_comment", reader),
                    commentCount ?: throw Util.missingProperty("commentCount", "comment_count",
                            reader),
                    commentPermissions ?: throw Util.missingProperty("commentPermissions",
                            "comment_permissions", reader),
                    facepileUsers ?: throw Util.missingProperty("facepileUsers", "facepile_users",
                            reader),
                    mask,
                    null
            )
        }
    }

    /**
     * Writes all fifteen keys in a fixed order under the same names fromJson selects, so the
     * output reads back through this adapter. Nullable properties are handed to their adapters
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: Post?) {
        // A null Post is refused here, so callers wanting nullable output must wrap this adapter
        // with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("text")
        // text goes through the same string adapter as id.
        idAdapter.toJson(writer, value.text)
        writer.name("quote")
        quoteAdapter.toJson(writer, value.quote)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.name("poster_has_read")
        posterHasReadAdapter.toJson(writer, value.posterHasRead)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("viewer_reaction")
        quoteAdapter.toJson(writer, value.viewerReaction)
        writer.name("reaction_count")
        reactionCountAdapter.toJson(writer, value.reactionCount)
        writer.name("reactions_list")
        reactionsListAdapter.toJson(writer, value.reactionsList)
        writer.name("poll")
        pollAdapter.toJson(writer, value.poll)
        writer.name("viewer_can_comment")
        viewerCanCommentAdapter.toJson(writer, value.viewerCanComment)
        writer.name("comment_count")
        reactionCountAdapter.toJson(writer, value.commentCount)
        writer.name("comment_permissions")
        commentPermissionsAdapter.toJson(writer, value.commentPermissions)
        writer.name("facepile_users")
        facepileUsersAdapter.toJson(writer, value.facepileUsers)
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Post)"
    }
}
