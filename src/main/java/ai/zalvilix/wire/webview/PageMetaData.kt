package ai.zalvilix.wire.webview

import com.squareup.moshi.JsonClass

/**
 * All four fields are nullable, so a missing or null key still produces an instance.
 */
@JsonClass(generateAdapter = true)
data class PageMetaData(
    // The URL of the site, parsed out of the site's metadata
    val url: String?,

    // The site description, parsed out of the site's metadata
    val snippet: String?,

    // The site image URL, parsed from the site's metadata
    val imageURL: String?,

    // The site name, parsed from the site's metadata
    val title: String?,
)
