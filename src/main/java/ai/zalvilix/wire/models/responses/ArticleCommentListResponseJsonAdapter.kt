/*
 * Converts ArticleCommentListResponse to and from a JSON object using Moshi. fromJson reads keys
 * in any order through the options table into local holders, handing each value to a per-type list
 * adapter or to the cursor adapter. It then checks that every required list is present before
 * building the object. A bit mask records whether "cursor" appeared, and that choice picks between
 * the plain constructor and a defaults constructor found by reflection and cached across calls.
 * toJson writes all seven keys back in a fixed order with the same adapters, so the snake_case
 * names used there must stay in step with the options table.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ArticleCommentListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleCommentListResponse>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * and the 0x40 bit for "cursor" (index 6) depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "comments",
            "users",
            "root_comment_ids",
            "related_root_comment_ids",
            "articles",
            "posts",
            "cursor",
        )

    private val commentsAdapter: JsonAdapter<List<ArticleComment>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ArticleComment::class.java,
            ),
            emptySet(),
            "comments",
        )

    private val usersAdapter: JsonAdapter<List<User>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                User::class.java,
            ),
            emptySet(),
            "users",
        )

    /**
     * Used for both "root_comment_ids" and "related_root_comment_ids", since each is a list of
     * strings.
     */
    private val rootCommentIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "rootCommentIDs",
        )

    private val articlesAdapter: JsonAdapter<List<Article>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Article::class.java,
            ),
            emptySet(),
            "articles",
        )

    private val postsAdapter: JsonAdapter<List<UserContentPost>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserContentPost::class.java,
            ),
            emptySet(),
            "posts",
        )

    /**
     * The adapter is typed as nullable, so a JSON null for "cursor" is kept as null instead of
     * failing the way the list fields do.
     */
    private val cursorAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cursor",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ArticleCommentListResponse)"

    @Volatile
    private var cachedConstructor: Constructor<ArticleCommentListResponse>? = null

    /**
     * Every list key is required, and "cursor" is optional; the value read last wins if a key is
     * repeated.
     */
    override fun fromJson(reader: JsonReader): ArticleCommentListResponse {
        var commentsValue: List<ArticleComment>? = null
        var usersValue: List<User>? = null
        var rootCommentIdsValue: List<String>? = null
        var relatedRootCommentIdsValue: List<String>? = null
        var articlesValue: List<Article>? = null
        var postsValue: List<UserContentPost>? = null
        var cursorValue: String? = null
        // Starts with all bits set, and a cleared bit marks a parameter whose key was read. Only
        // bit 6, for cursor, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value, so extra server
            // fields do not break parsing.
            when (reader.selectName(
                options,
            )) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for a required list fails here with unexpectedNull, while
                    // an absent key is only reported after the object ends, as missingProperty.
                    commentsValue =
                        commentsAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "comments",
                            "comments",
                            reader,
                        )
                }

                1 -> {
                    usersValue =
                        usersAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "users",
                            "users",
                            reader,
                        )
                }

                2 -> {
                    rootCommentIdsValue =
                        rootCommentIdsAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "rootCommentIDs",
                            "root_comment_ids",
                            reader,
                        )
                }

                3 -> {
                    relatedRootCommentIdsValue =
                        rootCommentIdsAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "relatedRootCommentIDs",
                            "related_root_comment_ids",
                            reader,
                        )
                }

                4 -> {
                    articlesValue =
                        articlesAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "articles",
                            "articles",
                            reader,
                        )
                }

                5 -> {
                    postsValue =
                        postsAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "posts",
                            "posts",
                            reader,
                        )
                }

                6 -> {
                    cursorValue =
                        cursorAdapter.fromJson(
                            reader,
                        )
                    // Bit 6 (0x40) is cleared even when the cursor value itself is null, because
                    // the key was present.
                    mask0 =
                        mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Example: if "cursor" was read, mask0 is -1 with 0x40 removed, which is 0xFFFFFFBF, so
        // the plain constructor runs; if it was absent, mask0 stays -1 and the reflective path
        // below runs.
        val localCachedConstructor: Constructor<ArticleCommentListResponse>?
        if (mask0 == 0xFFFFFFBF.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ArticleCommentListResponse(
                comments =
                    commentsValue ?: throw Util.missingProperty(
                        "comments",
                        "comments",
                        reader,
                    ),
                users =
                    usersValue ?: throw Util.missingProperty(
                        "users",
                        "users",
                        reader,
                    ),
                rootCommentIDs =
                    rootCommentIdsValue ?: throw Util.missingProperty(
                        "rootCommentIDs",
                        "root_comment_ids",
                        reader,
                    ),
                relatedRootCommentIDs =
                    relatedRootCommentIdsValue ?: throw Util.missingProperty(
                        "relatedRootCommentIDs",
                        "related_root_comment_ids",
                        reader,
                    ),
                articles =
                    articlesValue ?: throw Util.missingProperty(
                        "articles",
                        "articles",
                        reader,
                    ),
                posts =
                    postsValue ?: throw Util.missingProperty(
                        "posts",
                        "posts",
                        reader,
                    ),
                cursor = cursorValue,
            )
        } else {
            // This constructor takes the six lists, the cursor, the mask and a marker; a set mask
            // bit tells it to use the class's own default for that parameter instead of the value
            // passed in.
            localCachedConstructor =
                this.cachedConstructor ?: ArticleCommentListResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
        }
        // The required lists are checked again here, so a missing list fails with missingProperty
        // on both paths; the trailing null fills the marker parameter.
        return localCachedConstructor.newInstance(
            commentsValue ?: throw Util.missingProperty("comments", "comments", reader),
            usersValue ?: throw Util.missingProperty("users", "users", reader),
            rootCommentIdsValue ?: throw Util.missingProperty("rootCommentIDs", "root_comment_ids", reader),
            relatedRootCommentIdsValue
                ?: throw Util.missingProperty(
                    "relatedRootCommentIDs",
                    "related_root_comment_ids",
                    reader,
                ),
            articlesValue ?: throw Util.missingProperty("articles", "articles", reader),
            postsValue ?: throw Util.missingProperty("posts", "posts", reader),
            cursorValue,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleCommentListResponse?,
    ) {
        // Nulls are rejected here; callers that need nullable output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written in a fixed order whatever its value, and the related ids reuse
        // rootCommentIdsAdapter.
        writer.beginObject()
        writer.name("comments")
        commentsAdapter.toJson(
            writer,
            value_.comments,
        )
        writer.name("users")
        usersAdapter.toJson(
            writer,
            value_.users,
        )
        writer.name("root_comment_ids")
        rootCommentIdsAdapter.toJson(
            writer,
            value_.rootCommentIDs,
        )
        writer.name("related_root_comment_ids")
        rootCommentIdsAdapter.toJson(
            writer,
            value_.relatedRootCommentIDs,
        )
        writer.name("articles")
        articlesAdapter.toJson(
            writer,
            value_.articles,
        )
        writer.name("posts")
        postsAdapter.toJson(
            writer,
            value_.posts,
        )
        writer.name("cursor")
        cursorAdapter.toJson(
            writer,
            value_.cursor,
        )
        writer.endObject()
    }
}
