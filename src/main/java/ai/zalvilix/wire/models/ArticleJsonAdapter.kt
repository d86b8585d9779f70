/*
 * Converts Article objects to and from JSON with Moshi, using one key per constructor parameter.
 * fromJson reads the object's keys once. Each key is matched by index against a fixed name table,
 * and each value is handed to a delegate adapter that was resolved from the Moshi instance when
 * this adapter was built. Required properties fail on a JSON null or when absent; optional ones
 * record that they were seen by clearing bits in two Int masks. After reading, the masks decide
 * between a direct constructor call and a reflective call of Article's synthetic defaults
 * constructor, whose lookup is cached in a volatile field shared by all calls. toJson writes the
 * properties back under the same keys in the same order, so the name table, branch indices, mask
 * bits, reflective type list and argument order must all stay aligned with Article's constructor.
 */
package ai.zalvilix.wire.models

import app.enums.LayoutDensity
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are requested eagerly in the property initializers below, so a Moshi that
 * cannot supply one of them makes this constructor throw instead of the first parse.
 */
class ArticleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Article>() {
    /**
     * selectName returns a key's position in this table, and that position is the branch number in
     * fromJson. Inserting or reordering a name therefore shifts every later branch and its mask
     * bit. All 55 keys are snake_case except the last, isKeywordFiltered, which toJson writes in
     * the same camelCase form.
     */
    private val options: Options = Options.of("id", "title",
        "alternate_title", "snippet", "sharing_snippet", "publisher_id", "source",
        "url", "images_disabled", "category_id", "category_group_id",
        "category_display_name", "image_url", "authors", "date_published",
        "multi_images", "medias", "thumbnail_images", "paywall_selectors",
        "shortcode", "amp_url", "publisher_paywall", "publisher_favicon_url",
        "inline_autoplay_disabled", "dark_mode_disabled",
        "disable_webview_scrollway_header", "speaking_disabled_message",
        "summary_disabled_message", "comment_count", "reading_time_minutes",
        "vote_sum", "is_user_submitted", "impression_extra", "trending_context",
        "feed_item_display_type", "badges", "cluster_article_ids", "reactions",
        "has_bookmark", "has_read", "is_archived", "interacted_at", "percent_read",
        "read_count", "has_disliked", "tags", "lists", "is_saved_for_later",
        "share_count", "sharing_image_url", "article_comment_ids", "is_expired",
        "like_count", "viewer_has_liked", "isKeywordFiltered")

    /**
     * Shared by every required String property (title, snippet, url, shortcode and others). A JSON
     * null comes back as null and the caller rejects it with unexpectedNull. The third argument
     * only names the field in Moshi's error messages if no adapter can be found.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by all nullable String properties. A JSON null is accepted and stored as null, and it
     * still counts as present for the mask.
     */
    private val alternateTitleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "alternateTitle")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class. This adapter is reused for
     * every required flag, such as has_read, is_archived and viewer_has_liked.
     */
    private val imagesDisabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "imagesDisabled")

    /**
     * javaObjectType asks for the boxed Long so that null is representable. The same adapter also
     * serves share_count in both directions.
     */
    private val categoryIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryID")

    /**
     * A parameterized List type is built because List::class.java alone would lose the Author
     * element type that Moshi needs to pick the element adapter.
     */
    private val authorsAdapter: JsonAdapter<List<Author>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java),
                emptySet(), "authors")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the supplied Moshi must have one
     * registered, and that adapter decides the date format.
     */
    private val datePublishedAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "datePublished")

    /**
     * Reused for every List<String> property except cluster_article_ids and article_comment_ids:
     * multi_images, thumbnail_images, paywall_selectors and tags.
     */
    private val multiImagesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "multiImages")

    private val mediasAdapter: JsonAdapter<List<Media>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java),
                emptySet(), "medias")

    /**
     * Boxed Boolean for flags that may be null. It also reads and writes is_expired and
     * isKeywordFiltered.
     */
    private val disableWebviewScrollwayHeaderAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
                "disableWebviewScrollwayHeader")

    /**
     * Primitive long adapter shared by the required counts: comment_count, reading_time_minutes,
     * vote_sum, read_count and like_count.
     */
    private val commentCountAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "commentCount")

    /**
     * Although declared non-null, its result goes into a nullable local in fromJson and
     * feed_item_display_type is tracked in mask1 as optional.
     */
    private val feedItemDisplayTypeAdapter: JsonAdapter<LayoutDensity> =
        moshi.adapter(LayoutDensity::class.java, emptySet(), "feedItemDisplayType")

    private val badgesAdapter: JsonAdapter<List<ArticleBadge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleBadge::class.java),
                emptySet(), "badges")

    /**
     * Same element type as multiImagesAdapter, but kept separate. It serves cluster_article_ids
     * and article_comment_ids.
     */
    private val clusterArticleIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "clusterArticleIDs")

    private val reactionsAdapter: JsonAdapter<List<Reaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Reaction::class.java),
                emptySet(), "reactions")

    /**
     * Same Date type as datePublishedAdapter, but typed nullable because interacted_at is
     * optional.
     */
    private val interactedAtAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "interactedAt")

    /**
     * Boxed Double, so a missing or null percent_read can be passed to the constructor as null.
     */
    private val percentReadAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "percentRead")

    private val listsAdapter: JsonAdapter<List<ArticleViewerListEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleViewerListEntry::class.java),
                emptySet(), "lists")

    @Volatile
    private var constructorRef: Constructor<Article>? = null

    /**
     * Example: {"id":"a","foo":1} stores id, skips foo through the -1 branch, and then fails with
     * missingProperty for title, the first required check after id. An empty object {} fails on
     * id.
     */
    override fun fromJson(reader: JsonReader): Article {
        // Each bit marks an optional property; it is cleared once the property was read
        var mask0 = -1
        // mask0 covers option indices 0 to 31 bit for bit, and mask1 covers indices 32 to 54 at
        // index minus 32. For example, share_count at index 48 clears bit 16 of mask1. Starting at
        // -1 sets all 32 bits, which for the synthetic constructor means "use the default".
        var mask1 = -1
        // Every local starts as null, so "never seen" can be told apart from a read value.
        // Required ones are checked after the loop; optional ones go to the constructor as null
        // when absent.
        var id: String? = null
        var title: String? = null
        var alternateTitle: String? = null
        var snippet: String? = null
        var sharingSnippet: String? = null
        var publisherId: String? = null
        var source: String? = null
        var url: String? = null
        // Required primitive properties are held boxed so that null can mean "not seen". They are
        // unboxed at the direct call or passed boxed to reflection, which unboxes them.
        var imagesDisabled: Boolean? = null
        var categoryId: Long? = null
        var categoryGroupId: String? = null
        var categoryDisplayName: String? = null
        var imageUrl: String? = null
        var authors: List<Author>? = null
        var datePublished: Date? = null
        var multiImages: List<String>? = null
        var medias: List<Media>? = null
        var thumbnailImages: List<String>? = null
        var paywallSelectors: List<String>? = null
        var shortcode: String? = null
        var ampUrl: String? = null
        var publisherPaywall: Boolean? = null
        var publisherFaviconUrl: String? = null
        var inlineAutoplayDisabled: Boolean? = null
        var darkModeDisabled: Boolean? = null
        var disableWebviewScrollwayHeader: Boolean? = null
        var speakingDisabledMessage: String? = null
        var summaryDisabledMessage: String? = null
        var commentCount: Long? = null
        var readingTimeMinutes: Long? = null
        var voteSum: Long? = null
        var isUserSubmitted: Boolean? = null
        var impressionExtra: String? = null
        var trendingContext: String? = null
        var feedItemDisplayType: LayoutDensity? = null
        var badges: List<ArticleBadge>? = null
        var clusterArticleIds: List<String>? = null
        var reactions: List<Reaction>? = null
        var hasBookmark: Boolean? = null
        var hasRead: Boolean? = null
        var isArchived: Boolean? = null
        var interactedAt: Date? = null
        var percentRead: Double? = null
        var readCount: Long? = null
        var hasDisliked: Boolean? = null
        var tags: List<String>? = null
        var lists: List<ArticleViewerListEntry>? = null
        var isSavedForLater: Boolean? = null
        var shareCount: Long? = null
        var sharingImageUrl: String? = null
        var articleCommentIds: List<String>? = null
        var isExpired: Boolean? = null
        var likeCount: Long? = null
        var viewerHasLiked: Boolean? = null
        var isKeywordFiltered: Boolean? = null

        // Throws unless the next token opens a JSON object, so a bare null or an array is rejected
        // here.
        reader.beginObject()

        // Keys may arrive in any order. A repeated key simply overwrites the earlier value, and
        // clearing its mask bit again changes nothing.
        while (reader.hasNext()) {
            // Matching against the prebuilt Options avoids allocating a String for known keys; the
            // result is an index into the options table, or -1 for an unknown key.
            when (reader.selectName(this.options)) {
                // Required pattern: read with the non-null delegate, then reject an explicit JSON
                // null at once. unexpectedNull names both the Kotlin property and the JSON key and
                // includes the reader's path.
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = idAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }

                // Optional pattern: keep the value, even a JSON null, and clear bit 2 of mask0 so
                // that the defaults constructor uses it instead of the parameter's default.
                2 -> {
                    alternateTitle = alternateTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    snippet = idAdapter.fromJson(reader)
                    if (snippet == null) throw Util.unexpectedNull("snippet", "snippet", reader)
                }

                4 -> {
                    sharingSnippet = alternateTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                // The property name passed in the error is publisherID, matching the constructor
                // parameter, while the JSON key is publisher_id.
                5 -> {
                    publisherId = idAdapter.fromJson(reader)
                    if (publisherId == null) throw Util.unexpectedNull("publisherID", "publisher_id", reader)
                }

                6 -> {
                    source = idAdapter.fromJson(reader)
                    if (source == null) throw Util.unexpectedNull("source", "source", reader)
                }

                7 -> {
                    url = idAdapter.fromJson(reader)
                    if (url == null) throw Util.unexpectedNull("url", "url", reader)
                }

                8 -> {
                    imagesDisabled = imagesDisabledAdapter.fromJson(reader)
                    if (imagesDisabled == null) throw Util.unexpectedNull("imagesDisabled", "images_disabled", reader)
                }

                // Optional Long read through the boxed adapter. A JSON null keeps categoryId null
                // but still clears bit 9.
                9 -> {
                    categoryId = categoryIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    categoryGroupId = idAdapter.fromJson(reader)
                    if (categoryGroupId == null) throw Util.unexpectedNull("categoryGroupID", "category_group_id", reader)
                }

                11 -> {
                    categoryDisplayName = idAdapter.fromJson(reader)
                    if (categoryDisplayName == null) throw Util.unexpectedNull("categoryDisplayName", "category_display_name", reader)
                }

                // image_url is optional and clears bit 12 of mask0, the same number as its option
                // index.
                12 -> {
                    imageUrl = alternateTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    authors = authorsAdapter.fromJson(reader)
                    if (authors == null) throw Util.unexpectedNull("authors", "authors", reader)
                }

                14 -> {
                    datePublished = datePublishedAdapter.fromJson(reader)
                    if (datePublished == null) throw Util.unexpectedNull("datePublished", "date_published", reader)
                }

                15 -> {
                    multiImages = multiImagesAdapter.fromJson(reader)
                    if (multiImages == null) throw Util.unexpectedNull("multiImages", "multi_images", reader)
                }

                16 -> {
                    medias = mediasAdapter.fromJson(reader)
                    if (medias == null) throw Util.unexpectedNull("medias", "medias", reader)
                }

                17 -> {
                    thumbnailImages = multiImagesAdapter.fromJson(reader)
                    if (thumbnailImages == null) throw Util.unexpectedNull("thumbnailImages", "thumbnail_images", reader)
                }

                18 -> {
                    paywallSelectors = multiImagesAdapter.fromJson(reader)
                    if (paywallSelectors == null) throw Util.unexpectedNull("paywallSelectors", "paywall_selectors", reader)
                }

                19 -> {
                    shortcode = idAdapter.fromJson(reader)
                    if (shortcode == null) throw Util.unexpectedNull("shortcode", "shortcode", reader)
                }

                // amp_url and publisher_favicon_url (index 22) are optional nullable strings, with
                // bits matching their indices.
                20 -> {
                    ampUrl = alternateTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    publisherPaywall = imagesDisabledAdapter.fromJson(reader)
                    if (publisherPaywall == null) throw Util.unexpectedNull("publisherPaywall", "publisher_paywall", reader)
                }

                22 -> {
                    publisherFaviconUrl = alternateTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    inlineAutoplayDisabled = imagesDisabledAdapter.fromJson(reader)
                    if (inlineAutoplayDisabled == null) throw Util.unexpectedNull("inlineAutoplayDisabled", "inline_autoplay_disabled", reader)
                }

                24 -> {
                    darkModeDisabled = imagesDisabledAdapter.fromJson(reader)
                    if (darkModeDisabled == null) throw Util.unexpectedNull("darkModeDisabled", "dark_mode_disabled", reader)
                }

                // Indices 25, 26 and 27 are the last mask0 optionals, so bits 28 to 31 of mask0
                // are never cleared.
                25 -> {
                    disableWebviewScrollwayHeader = disableWebviewScrollwayHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    speakingDisabledMessage = alternateTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> {
                    summaryDisabledMessage = alternateTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }

                28 -> {
                    commentCount = commentCountAdapter.fromJson(reader)
                    if (commentCount == null) throw Util.unexpectedNull("commentCount", "comment_count", reader)
                }

                29 -> {
                    readingTimeMinutes = commentCountAdapter.fromJson(reader)
                    if (readingTimeMinutes == null) throw Util.unexpectedNull("readingTimeMinutes", "reading_time_minutes", reader)
                }

                30 -> {
                    voteSum = commentCountAdapter.fromJson(reader)
                    if (voteSum == null) throw Util.unexpectedNull("voteSum", "vote_sum", reader)
                }

                31 -> {
                    isUserSubmitted = imagesDisabledAdapter.fromJson(reader)
                    if (isUserSubmitted == null) throw Util.unexpectedNull("isUserSubmitted", "is_user_submitted", reader)
                }

                // Index 32 no longer fits in a 32-bit Int, so counting restarts in mask1 at bit 0.
                32 -> {
                    impressionExtra = alternateTitleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }

                33 -> {
                    trendingContext = alternateTitleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }

                // Optional even though its delegate adapter is declared non-null. Bit 2 of mask1
                // corresponds to option index 34.
                34 -> {
                    feedItemDisplayType = feedItemDisplayTypeAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                // badges, cluster_article_ids and reactions (indices 35 to 37) clear bits 3 to 5
                // of mask1.
                35 -> {
                    badges = badgesAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                36 -> {
                    clusterArticleIds = clusterArticleIdsAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }

                37 -> {
                    reactions = reactionsAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }

                // Indices 38 to 40 are required, so bits 6 to 8 of mask1 stay set. The synthetic
                // constructor only consults the bits of parameters that declare a default.
                38 -> {
                    hasBookmark = imagesDisabledAdapter.fromJson(reader)
                    if (hasBookmark == null) throw Util.unexpectedNull("hasBookmark", "has_bookmark", reader)
                }

                39 -> {
                    hasRead = imagesDisabledAdapter.fromJson(reader)
                    if (hasRead == null) throw Util.unexpectedNull("hasRead", "has_read", reader)
                }

                40 -> {
                    isArchived = imagesDisabledAdapter.fromJson(reader)
                    if (isArchived == null) throw Util.unexpectedNull("isArchived", "is_archived", reader)
                }

                // Index 41 maps to bit 9 of mask1.
                41 -> {
                    interactedAt = interactedAtAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }

                // Index 42 maps to bit 10 of mask1. A fractional value such as 0.5 is kept as a
                // boxed Double.
                42 -> {
                    percentRead = percentReadAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }

                43 -> {
                    readCount = commentCountAdapter.fromJson(reader)
                    if (readCount == null) throw Util.unexpectedNull("readCount", "read_count", reader)
                }

                44 -> {
                    hasDisliked = imagesDisabledAdapter.fromJson(reader)
                    if (hasDisliked == null) throw Util.unexpectedNull("hasDisliked", "has_disliked", reader)
                }

                45 -> {
                    tags = multiImagesAdapter.fromJson(reader)
                    if (tags == null) throw Util.unexpectedNull("tags", "tags", reader)
                }

                46 -> {
                    lists = listsAdapter.fromJson(reader)
                    if (lists == null) throw Util.unexpectedNull("lists", "lists", reader)
                }

                47 -> {
                    isSavedForLater = imagesDisabledAdapter.fromJson(reader)
                    if (isSavedForLater == null) throw Util.unexpectedNull("isSavedForLater", "is_saved_for_later", reader)
                }

                // share_count is optional and nullable, unlike the other counts, so it uses the
                // boxed Long adapter and clears bit 16 (48 minus 32).
                48 -> {
                    shareCount = categoryIdAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }

                49 -> {
                    sharingImageUrl = alternateTitleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }

                // sharing_image_url, article_comment_ids and is_expired (indices 49 to 51) clear
                // bits 17 to 19 of mask1.
                50 -> {
                    articleCommentIds = clusterArticleIdsAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }

                51 -> {
                    isExpired = disableWebviewScrollwayHeaderAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }

                52 -> {
                    likeCount = commentCountAdapter.fromJson(reader)
                    if (likeCount == null) throw Util.unexpectedNull("likeCount", "like_count", reader)
                }

                53 -> {
                    viewerHasLiked = imagesDisabledAdapter.fromJson(reader)
                    if (viewerHasLiked == null) throw Util.unexpectedNull("viewerHasLiked", "viewer_has_liked", reader)
                }

                // Index 54 maps to bit 22 of mask1, the highest bit either mask uses.
                54 -> {
                    isKeywordFiltered = disableWebviewScrollwayHeaderAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }

                -1 -> {
                    // selectName did not consume the unmatched name, so it is skipped explicitly
                    // before its value.
                    reader.skipName()
                    // Discards the whole value, including nested objects and arrays, so unknown
                    // keys never break parsing.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. This must happen before the constructor calls so the reader
        // is positioned after this object.
        reader.endObject()

        // The required checks run in constructor order, so when several properties are missing
        // only the first one listed here is reported.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (snippet == null) throw Util.missingProperty("snippet", "snippet", reader)
        if (publisherId == null) throw Util.missingProperty("publisherID", "publisher_id", reader)
        if (source == null) throw Util.missingProperty("source", "source", reader)
        if (url == null) throw Util.missingProperty("url", "url", reader)
        if (imagesDisabled == null) throw Util.missingProperty("imagesDisabled", "images_disabled", reader)
        if (categoryGroupId == null) throw Util.missingProperty("categoryGroupID", "category_group_id", reader)
        if (categoryDisplayName == null) throw Util.missingProperty("categoryDisplayName", "category_display_name", reader)
        if (authors == null) throw Util.missingProperty("authors", "authors", reader)
        if (datePublished == null) throw Util.missingProperty("datePublished", "date_published", reader)
        if (multiImages == null) throw Util.missingProperty("multiImages", "multi_images", reader)
        if (medias == null) throw Util.missingProperty("medias", "medias", reader)
        if (thumbnailImages == null) throw Util.missingProperty("thumbnailImages", "thumbnail_images", reader)
        if (paywallSelectors == null) throw Util.missingProperty("paywallSelectors", "paywall_selectors", reader)
        if (shortcode == null) throw Util.missingProperty("shortcode", "shortcode", reader)
        if (publisherPaywall == null) throw Util.missingProperty("publisherPaywall", "publisher_paywall", reader)
        if (inlineAutoplayDisabled == null) throw Util.missingProperty("inlineAutoplayDisabled", "inline_autoplay_disabled", reader)
        if (darkModeDisabled == null) throw Util.missingProperty("darkModeDisabled", "dark_mode_disabled", reader)
        if (commentCount == null) throw Util.missingProperty("commentCount", "comment_count", reader)
        if (readingTimeMinutes == null) throw Util.missingProperty("readingTimeMinutes", "reading_time_minutes", reader)
        if (voteSum == null) throw Util.missingProperty("voteSum", "vote_sum", reader)
        if (isUserSubmitted == null) throw Util.missingProperty("isUserSubmitted", "is_user_submitted", reader)
        if (hasBookmark == null) throw Util.missingProperty("hasBookmark", "has_bookmark", reader)
        if (hasRead == null) throw Util.missingProperty("hasRead", "has_read", reader)
        if (isArchived == null) throw Util.missingProperty("isArchived", "is_archived", reader)
        if (readCount == null) throw Util.missingProperty("readCount", "read_count", reader)
        if (hasDisliked == null) throw Util.missingProperty("hasDisliked", "has_disliked", reader)
        if (tags == null) throw Util.missingProperty("tags", "tags", reader)
        if (lists == null) throw Util.missingProperty("lists", "lists", reader)
        if (isSavedForLater == null) throw Util.missingProperty("isSavedForLater", "is_saved_for_later", reader)
        if (likeCount == null) throw Util.missingProperty("likeCount", "like_count", reader)
        if (viewerHasLiked == null) throw Util.missingProperty("viewerHasLiked", "viewer_has_liked", reader)

        // All optional properties present: call the full constructor directly
        if (mask0 == -240128533 && mask1 == -5178944) {
            // With every optional bit clear, no default is needed, so the primary constructor is
            // called without reflection; the required locals are smart-cast to non-null by the
            // checks above. The test constants come straight from the branches: -240128533 is the
            // inverse of 240128532, the sum of 1 shl n for n = 2, 4, 9, 12, 20, 22, 25, 26 and 27.
            // Likewise, -5178944 is the inverse of 5178943, the sum of bits 0 to 5, 9, 10, 16 to
            // 19 and 22.
            return Article(
                id = id,
                title = title,
                alternateTitle = alternateTitle,
                snippet = snippet,
                sharingSnippet = sharingSnippet,
                publisherID = publisherId,
                source = source,
                url = url,
                imagesDisabled = imagesDisabled,
                categoryID = categoryId,
                categoryGroupID = categoryGroupId,
                categoryDisplayName = categoryDisplayName,
                imageUrl = imageUrl,
                authors = authors,
                datePublished = datePublished,
                multiImages = multiImages,
                medias = medias,
                thumbnailImages = thumbnailImages,
                paywallSelectors = paywallSelectors,
                shortcode = shortcode,
                ampUrl = ampUrl,
                publisherPaywall = publisherPaywall,
                publisherFaviconUrl = publisherFaviconUrl,
                inlineAutoplayDisabled = inlineAutoplayDisabled,
                darkModeDisabled = darkModeDisabled,
                disableWebviewScrollwayHeader = disableWebviewScrollwayHeader,
                speakingDisabledMessage = speakingDisabledMessage,
                summaryDisabledMessage = summaryDisabledMessage,
                commentCount = commentCount,
                readingTimeMinutes = readingTimeMinutes,
                voteSum = voteSum,
                isUserSubmitted = isUserSubmitted,
                impressionExtra = impressionExtra,
                trendingContext = trendingContext,
                feedItemDisplayType = feedItemDisplayType,
                badges = badges,
                clusterArticleIDs = clusterArticleIds,
                reactions = reactions,
                hasBookmark = hasBookmark,
                hasRead = hasRead,
                isArchived = isArchived,
                interactedAt = interactedAt,
                percentRead = percentRead,
                readCount = readCount,
                hasDisliked = hasDisliked,
                tags = tags,
                lists = lists,
                isSavedForLater = isSavedForLater,
                shareCount = shareCount,
                sharingImageUrl = sharingImageUrl,
                articleCommentIds = articleCommentIds,
                isExpired = isExpired,
                likeCount = likeCount,
                viewerHasLiked = viewerHasLiked,
                isKeywordFiltered = isKeywordFiltered,
            )
        } else {
            // Some optional properties missing: use the synthetic defaults constructor with the masks
            val localConstructor: Constructor<Article> = this.constructorRef
                ?: Article::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Date::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    LayoutDensity::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the constructor order, then the two masks, then null in the
            // DefaultConstructorMarker slot. Absent optionals are passed as null placeholders that
            // the synthetic constructor replaces with defaults, which only works because every
            // optional parameter has a reference type. An exception thrown inside Article's
            // constructor reaches the caller wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                id,
                title,
                alternateTitle,
                snippet,
                sharingSnippet,
                publisherId,
                source,
                url,
                imagesDisabled,
                categoryId,
                categoryGroupId,
                categoryDisplayName,
                imageUrl,
                authors,
                datePublished,
                multiImages,
                medias,
                thumbnailImages,
                paywallSelectors,
                shortcode,
                ampUrl,
                publisherPaywall,
                publisherFaviconUrl,
                inlineAutoplayDisabled,
                darkModeDisabled,
                disableWebviewScrollwayHeader,
                speakingDisabledMessage,
                summaryDisabledMessage,
                commentCount,
                readingTimeMinutes,
                voteSum,
                isUserSubmitted,
                impressionExtra,
                trendingContext,
                feedItemDisplayType,
                badges,
                clusterArticleIds,
                reactions,
                hasBookmark,
                hasRead,
                isArchived,
                interactedAt,
                percentRead,
                readCount,
                hasDisliked,
                tags,
                lists,
                isSavedForLater,
                shareCount,
                sharingImageUrl,
                articleCommentIds,
                isExpired,
                likeCount,
                viewerHasLiked,
                isKeywordFiltered,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes all 55 properties in the same order and under the same keys that fromJson reads,
     * using the same delegate adapters for each type.
     */
    override fun toJson(writer: JsonWriter, value_: Article?) {
        // A null Article is rejected here instead of being written as a JSON null; callers must
        // wrap the adapter with nullSafe for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, even for null optional values. Whether a null value appears in the
        // output or its name is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        // Required strings go through the same non-null delegate used when reading them.
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        idAdapter.toJson(writer, value_.title)
        writer.name("alternate_title")
        alternateTitleAdapter.toJson(writer, value_.alternateTitle)
        writer.name("snippet")
        idAdapter.toJson(writer, value_.snippet)
        writer.name("sharing_snippet")
        alternateTitleAdapter.toJson(writer, value_.sharingSnippet)
        writer.name("publisher_id")
        idAdapter.toJson(writer, value_.publisherID)
        writer.name("source")
        idAdapter.toJson(writer, value_.source)
        writer.name("url")
        idAdapter.toJson(writer, value_.url)
        writer.name("images_disabled")
        imagesDisabledAdapter.toJson(writer, value_.imagesDisabled)
        writer.name("category_id")
        // categoryID and shareCount both go through the boxed Long adapter, so null values are
        // written as JSON nulls.
        categoryIdAdapter.toJson(writer, value_.categoryID)
        writer.name("category_group_id")
        idAdapter.toJson(writer, value_.categoryGroupID)
        writer.name("category_display_name")
        idAdapter.toJson(writer, value_.categoryDisplayName)
        writer.name("image_url")
        alternateTitleAdapter.toJson(writer, value_.imageUrl)
        writer.name("authors")
        authorsAdapter.toJson(writer, value_.authors)
        writer.name("date_published")
        datePublishedAdapter.toJson(writer, value_.datePublished)
        writer.name("multi_images")
        multiImagesAdapter.toJson(writer, value_.multiImages)
        writer.name("medias")
        mediasAdapter.toJson(writer, value_.medias)
        writer.name("thumbnail_images")
        multiImagesAdapter.toJson(writer, value_.thumbnailImages)
        writer.name("paywall_selectors")
        multiImagesAdapter.toJson(writer, value_.paywallSelectors)
        writer.name("shortcode")
        idAdapter.toJson(writer, value_.shortcode)
        writer.name("amp_url")
        alternateTitleAdapter.toJson(writer, value_.ampUrl)
        writer.name("publisher_paywall")
        imagesDisabledAdapter.toJson(writer, value_.publisherPaywall)
        writer.name("publisher_favicon_url")
        alternateTitleAdapter.toJson(writer, value_.publisherFaviconUrl)
        writer.name("inline_autoplay_disabled")
        imagesDisabledAdapter.toJson(writer, value_.inlineAutoplayDisabled)
        writer.name("dark_mode_disabled")
        imagesDisabledAdapter.toJson(writer, value_.darkModeDisabled)
        writer.name("disable_webview_scrollway_header")
        disableWebviewScrollwayHeaderAdapter.toJson(writer, value_.disableWebviewScrollwayHeader)
        writer.name("speaking_disabled_message")
        alternateTitleAdapter.toJson(writer, value_.speakingDisabledMessage)
        writer.name("summary_disabled_message")
        alternateTitleAdapter.toJson(writer, value_.summaryDisabledMessage)
        writer.name("comment_count")
        commentCountAdapter.toJson(writer, value_.commentCount)
        writer.name("reading_time_minutes")
        commentCountAdapter.toJson(writer, value_.readingTimeMinutes)
        writer.name("vote_sum")
        commentCountAdapter.toJson(writer, value_.voteSum)
        writer.name("is_user_submitted")
        imagesDisabledAdapter.toJson(writer, value_.isUserSubmitted)
        writer.name("impression_extra")
        alternateTitleAdapter.toJson(writer, value_.impressionExtra)
        writer.name("trending_context")
        alternateTitleAdapter.toJson(writer, value_.trendingContext)
        writer.name("feed_item_display_type")
        // Written with the same LayoutDensity adapter fromJson uses, so the enum's JSON form is
        // decided by that adapter.
        feedItemDisplayTypeAdapter.toJson(writer, value_.feedItemDisplayType)
        writer.name("badges")
        badgesAdapter.toJson(writer, value_.badges)
        writer.name("cluster_article_ids")
        clusterArticleIdsAdapter.toJson(writer, value_.clusterArticleIDs)
        writer.name("reactions")
        reactionsAdapter.toJson(writer, value_.reactions)
        writer.name("has_bookmark")
        imagesDisabledAdapter.toJson(writer, value_.hasBookmark)
        writer.name("has_read")
        imagesDisabledAdapter.toJson(writer, value_.hasRead)
        writer.name("is_archived")
        imagesDisabledAdapter.toJson(writer, value_.isArchived)
        writer.name("interacted_at")
        interactedAtAdapter.toJson(writer, value_.interactedAt)
        writer.name("percent_read")
        // percentRead goes through the boxed Double adapter, which matches how fromJson reads it.
        percentReadAdapter.toJson(writer, value_.percentRead)
        writer.name("read_count")
        commentCountAdapter.toJson(writer, value_.readCount)
        writer.name("has_disliked")
        imagesDisabledAdapter.toJson(writer, value_.hasDisliked)
        writer.name("tags")
        multiImagesAdapter.toJson(writer, value_.tags)
        writer.name("lists")
        listsAdapter.toJson(writer, value_.lists)
        writer.name("is_saved_for_later")
        imagesDisabledAdapter.toJson(writer, value_.isSavedForLater)
        writer.name("share_count")
        categoryIdAdapter.toJson(writer, value_.shareCount)
        writer.name("sharing_image_url")
        alternateTitleAdapter.toJson(writer, value_.sharingImageUrl)
        writer.name("article_comment_ids")
        clusterArticleIdsAdapter.toJson(writer, value_.articleCommentIds)
        writer.name("is_expired")
        disableWebviewScrollwayHeaderAdapter.toJson(writer, value_.isExpired)
        writer.name("like_count")
        commentCountAdapter.toJson(writer, value_.likeCount)
        writer.name("viewer_has_liked")
        imagesDisabledAdapter.toJson(writer, value_.viewerHasLiked)
        // The key stays in camelCase, matching option index 54, so output from toJson can be read
        // back by fromJson.
        writer.name("isKeywordFiltered")
        disableWebviewScrollwayHeaderAdapter.toJson(writer, value_.isKeywordFiltered)
        // Closes the object opened above; the writer must receive matched begin and end calls.
        writer.endObject()
    }

    /**
     * Gives a readable label in Moshi error messages and debugging output instead of the default
     * object description.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
