package comments;

import com.squareup.moshi.Json;

/**
 * Who may comment on a post (Post.comment_permissions). Written for the models, which name it here;
 * its wire values are the lowercase names.
 */
public enum CommentPermissions {
    @Json(name = "everyone")
    EVERYONE,

    @Json(name = "following")
    FOLLOWING,

    @Json(name = "nobody")
    NOBODY
}
