/*
 * Holds one category search result, and equality and hashing both cover its name, id and group
 * icon.
 */
package app.search

/** Category search item. */
data class Category2(val categoryName: String, val categoryId: Long, val groupIcon: String?) : SearchEntry {
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = result * 31 + categoryName.hashCode()
        // A null group icon adds 0 to the hash.
        return result * 31 + (groupIcon?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Category(categoryId=$categoryId, categoryName=$categoryName, groupIcon=$groupIcon)"
}
