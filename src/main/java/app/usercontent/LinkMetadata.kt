/*
 * Carries a page url with its optional title, image url and description.
 */
package app.usercontent

data class LinkMetadata(
    val url: String,
    val title: String?,
    val remoteImageUrl: String?,
    val description: String?
) {
    /**
     * Labels the output Metadata, not LinkMetadata.
     */
    override fun toString(): String =
        "Metadata(url=$url, title=$title, remoteImageUrl=$remoteImageUrl, description=$description)"
}
