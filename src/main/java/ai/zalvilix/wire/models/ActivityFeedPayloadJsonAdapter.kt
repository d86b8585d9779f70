/*
 * Converts ActivityFeedPayload objects to and from JSON objects with Moshi, mapping twenty
 * snake_case keys to the payload's properties. Reading matches each key against a prebuilt options
 * table and hands the value to a shared per-type adapter. It also records which keys appeared in a
 * bitmask. If all twenty appeared, the primary constructor is called directly; otherwise a
 * default-arguments constructor is found by reflection, cached, and told through the mask which
 * parameters take their defaults. Writing emits every property under its key, in the same order,
 * through the same adapters.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.MediaType2 as MediaType
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ActivityFeedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityFeedPayload>() {
    /**
     * The position of each key here is both the index selectName returns and the mask bit cleared
     * for it, and it follows the constructor's parameter order. Inserting a key in the middle
     * shifts every later when branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "post_id",
        "post_type", "list_entry_id", "comment_id", "text", "quote", "reaction", "user", "article",
        "article_ids", "show_follow_button", "preview_image_url", "highlight_id",
        "article_comment_id", "root_article_comment_id", "writer_id", "url", "user_ids", "unread")

    /**
     * One String adapter serves all thirteen string properties; the last argument only names a
     * property for error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "userID")

    private val mediaTypeAdapter: JsonAdapter<MediaType?> =
        moshi.adapter<MediaType?>(MediaType::class.java, emptySet(), "postType")

    private val userAdapter: JsonAdapter<User?> =
        moshi.adapter<User?>(User::class.java, emptySet(), "user")

    private val articleAdapter: JsonAdapter<Article?> =
        moshi.adapter<Article?>(Article::class.java, emptySet(), "article")

    /**
     * Built for the parameterized type List<String> so each element is read as a String; shared by
     * article_ids and user_ids.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "articleIDs")

    /**
     * Looks up the boxed java.lang.Boolean type to match the nullable Boolean? properties; shared
     * by show_follow_button and unread.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showFollowButton")

    /**
     * Lazily filled cache of the default-arguments constructor. It is volatile so a reference
     * stored by one thread is seen by others; a race only means two threads each look it up once.
     */
    @Volatile
     private var constructorRef: Constructor<ActivityFeedPayload>? = null

    /**
     * Reads one JSON object. A repeated key keeps its last value, and a key that is present clears
     * its bit, so whatever its adapter returned, null included, is used instead of the default.
     */
    override fun fromJson(reader: JsonReader): ActivityFeedPayload? {
        var userID: String? = null
        var postID: String? = null
        var postType: MediaType? = null
        var listEntryID: String? = null
        var commentID: String? = null
        var text: String? = null
        var quote: String? = null
        var reaction: String? = null
        var user: User? = null
        var article: Article? = null
        var articleIDs: List<String>? = null
        var showFollowButton: Boolean? = null
        var previewImageURL: String? = null
        var highlightID: String? = null
        var articleCommentID: String? = null
        var rootArticleCommentID: String? = null
        var writerID: String? = null
        var url: String? = null
        var userIds: List<String>? = null
        var unread: Boolean? = null
        // All bits start set, meaning every parameter would take its default; each key read clears
        // its own bit, the complement of 1 shifted left by the key's index.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userID = this.stringAdapter.fromJson(reader)
                    // -2 is ~1, clearing bit 0; likewise -3 is ~2 for bit 1 and -5 is ~4 for bit
                    // 2.
                    mask = mask and -2
                }
                1 -> {
                    postID = this.stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    postType = this.mediaTypeAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    listEntryID = this.stringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    commentID = this.stringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    text = this.stringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    quote = this.stringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    reaction = this.stringAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    user = this.userAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    article = this.articleAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    articleIDs = this.listOfStringAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    showFollowButton = this.booleanAdapter.fromJson(reader)
                    mask = mask and -2049
                }
                12 -> {
                    previewImageURL = this.stringAdapter.fromJson(reader)
                    mask = mask and -4097
                }
                13 -> {
                    highlightID = this.stringAdapter.fromJson(reader)
                    mask = mask and -8193
                }
                14 -> {
                    articleCommentID = this.stringAdapter.fromJson(reader)
                    mask = mask and -16385
                }
                15 -> {
                    rootArticleCommentID = this.stringAdapter.fromJson(reader)
                    mask = mask and -32769
                }
                16 -> {
                    writerID = this.stringAdapter.fromJson(reader)
                    mask = mask and -65537
                }
                17 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask = mask and -131073
                }
                18 -> {
                    userIds = this.listOfStringAdapter.fromJson(reader)
                    mask = mask and -262145
                }
                19 -> {
                    unread = this.booleanAdapter.fromJson(reader)
                    // Bit 19 is the last one: -524289 is ~(1 shl 19).
                    mask = mask and -524289
                }
            }
        }
        reader.endObject()
        // With all twenty low bits cleared the mask equals -(1 shl 20) = -1048576, so every key
        // was seen and no default is needed.
        if (mask == -1048576) {
            return ActivityFeedPayload(userID, postID, postType, listEntryID, commentID, text, quote,
                reaction, user, article, articleIDs, showFollowButton, previewImageURL,
                highlightID, articleCommentID, rootArticleCommentID, writerID, url, userIds, unread)
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        var constructor = this.constructorRef
        // The lookup lists the twenty property types, then an Int for the mask and Moshi's marker
        // type, matching the shape of Kotlin's default-arguments constructor.
        if (constructor == null) {
            constructor = ActivityFeedPayload::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, MediaType::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                User::class.java, Article::class.java, List::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }

        // Kotlin applies the default for each parameter whose bit is still set. For example, if
        // only user_id and text arrived, bits 0 and 5 are clear and the other eighteen properties
        // get defaults; the trailing null fills the marker slot.
        return constructor.newInstance(userID, postID, postType, listEntryID, commentID, text,
            quote, reaction, user, article, articleIDs, showFollowButton, previewImageURL,
            highlightID, articleCommentID, rootArticleCommentID, writerID, url, userIds, unread, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ActivityFeedPayload?) {
         // Callers that must write a null payload wrap this adapter with nullSafe().
         if (value == null) {
             throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
         }
        // Every key is written, null properties included; whether a name with a null value
        // actually appears is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value.userID)
        writer.name("post_id")
        this.stringAdapter.toJson(writer, value.postID)
        writer.name("post_type")
        this.mediaTypeAdapter.toJson(writer, value.postType)
        writer.name("list_entry_id")
        this.stringAdapter.toJson(writer, value.listEntryID)
        writer.name("comment_id")
        this.stringAdapter.toJson(writer, value.commentID)
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.name("quote")
        this.stringAdapter.toJson(writer, value.quote)
        writer.name("reaction")
        this.stringAdapter.toJson(writer, value.reaction)
        writer.name("user")
        this.userAdapter.toJson(writer, value.user)
        writer.name("article")
        this.articleAdapter.toJson(writer, value.article)
        writer.name("article_ids")
        this.listOfStringAdapter.toJson(writer, value.articleIDs)
        writer.name("show_follow_button")
        this.booleanAdapter.toJson(writer, value.showFollowButton)
        writer.name("preview_image_url")
        this.stringAdapter.toJson(writer, value.previewImageURL)
        writer.name("highlight_id")
        this.stringAdapter.toJson(writer, value.highlightID)
        writer.name("article_comment_id")
        this.stringAdapter.toJson(writer, value.articleCommentID)
        writer.name("root_article_comment_id")
        this.stringAdapter.toJson(writer, value.rootArticleCommentID)
        writer.name("writer_id")
        this.stringAdapter.toJson(writer, value.writerID)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("user_ids")
        this.listOfStringAdapter.toJson(writer, value.userIds)
        writer.name("unread")
        this.booleanAdapter.toJson(writer, value.unread)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityFeedPayload)"
    }
}
