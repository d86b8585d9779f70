/*
 * Holds a header's title and optional Int image, and defines equality and hashing over both
 * fields, so two headers with the same title and image compare and hash as equal.
 */
package app.feed3

class ArticleListHeaderViewModel(
    val image: Int?,
    val title: String
) : ContentMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleListHeaderViewModel) return false
        if (title != other.title) return false
        if (image != other.image) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null image adds 0, the same as an image of 0, so those two hash alike but still differ
        // under equals.
        result = 31 * result + (image ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleListHeaderViewModel(title=$title, image=$image)"
    }
}
