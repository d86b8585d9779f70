/*
 * Search entry for a writer. It is a plain class, so equality and hashing are written out by hand
 * over all five properties.
 */
package app.search

class WriterResult(
    val isVerified: Boolean,
    val writerId: String,
    val name: String,
    val description: String?,
    val avatarUrl: String?
) : SearchEntry {
    /**
     * Two writers are equal only when every one of the five properties matches. The same reference
     * returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriterResult) return false
        if (writerId != other.writerId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (isVerified != other.isVerified) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    /**
     * Mixes the same five properties as equals using the usual 31 multiplier. A null description
     * or avatarUrl hashes as 0, so equal writers always hash alike.
     */
    override fun hashCode(): Int {
        var result = writerId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Writer(writerId=$writerId, name=$name, description=$description, isVerified=$isVerified, avatarUrl=$avatarUrl)"
}
