package enums;

import com.squareup.moshi.Json;

/**
 * The kind of an article's badge (ArticleBadge.type). Written for the models, which name it here; its
 * wire values are the lowercase names.
 */
public enum BadgeType {
    @Json(name = "trending")
    TRENDING,

    @Json(name = "breaking")
    BREAKING,

    @Json(name = "exclusive")
    EXCLUSIVE
}
