/*
 * A header entry that holds a category name and an icon string, which may be null.
 */
package app.feed3

data class CategoryHeaderViewModel(
    val name: String,
    val groupIcon: String?
) : ContentMarker
