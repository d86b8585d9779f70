/*
 * Holds a publisher's name, an optional favicon URL and an optional description as a
 * ContentMarker; toString prints the favicon under the label faviconURL.
 */
package app.feed3

data class PublisherHeaderViewModel(
    @JvmField val name: String,
    @JvmField val faviconUrl: String?,
    @JvmField val description: String?
) : ContentMarker {
    override fun toString(): String {
        return "PublisherHeaderViewModel(name=$name, faviconURL=$faviconUrl, description=$description)"
    }
}
