/*
 * Collects the search hits for one query into a single list and posts it through
 * AppGlobals.mainHandler. Publishers and categories come first, matched on name or on any alias or
 * keyword. Users follow, sorted with SortComparator(8), then writers matched on names with accents
 * stripped. When restricted is true, only users are searched. Each hit is wrapped in its own
 * result type, and callback and query travel with the list in the posted TaskRunnable.
 */
package app.search

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import app.authors.AuthorUtils
import app.collections.CollectionSorting
import app.matching.SearchMatching
import app.state.StateList
import app.support.AppGlobals
import app.network.TaskRunnable
import unnamed.SortComparator
import java.text.Normalizer
import kotlin.text.Regex

class SearchResultsTask(
    private val users: List<User>,
    private val restricted: Boolean,
    private val publishers: List<Publisher>,
    private val categories: List<Category>,
    private val regex: Regex,
    private val currentUserId: String,
    private val writers: StateList<Author>,
    private val callback: (String, List<Any>) -> Unit,
    private val query: String,
) : Runnable {

    override fun run() {
        // Users are sorted before filtering, so matched users keep the sorted order, except that
        // the current user is moved to the front.
        val sortedUsers = CollectionSorting.sorted(users, SortComparator(8))
        val items = ArrayList<Any>()

        if (!restricted) {
            publishers
                .filter { publisher ->
                    regex.a(0, publisher.name) != null ||
                        publisher.aliases.any { alias -> regex.a(0, alias) != null }
                }
                .mapTo(items) { publisher ->
                    val imageUrl = publisher.favicon?.url
                    // A publisher without a favicon still appears, with a null image URL.
                    SearchPublisher(publisher.id, publisher.name, imageUrl)
                }

            categories
                .filter { category ->
                    regex.a(0, category.name) != null ||
                        category.keywords.any { keyword -> regex.a(0, keyword) != null }
                }
                .mapTo(items) { category ->
                    CategoryItem(
                        category.name,
                        category.id,
                        category.thumbnailUrl,
                    )
                }
        }

        val matchesUser = SearchMatching.userMatcher(regex)
        sortedUsers
            .filter { user -> matchesUser(user) as Boolean }
            .forEach { user ->
                val result = UserResult(user.id, user.name, user.avatarUrl)
                // The current user is always listed first.
                if (user.id == currentUserId) {
                    // Index 0 places the current user ahead of publishers and categories too, not
                    // only ahead of other users. If several matched users shared that id, the last
                    // one processed would end up first.
                    items.add(0, result)
                } else {
                    items.add(result)
                }
            }

        if (!restricted) {
            writers
                .filter { writer ->
                    // Diacritics are stripped before matching.
                    val normalizedName = Regex("\\p{M}").replace(
                        Normalizer.normalize(writer.name, Normalizer.Form.NFD),
                        "",
                    )
                    // Both names go through NFD decomposition and then removal of combining marks,
                    // so "Müller" becomes "Muller" before reaching regex.a. A null alternate name
                    // is not tested.
                    val normalizedAlternateName = writer.alternateName?.let { alternateName ->
                        Regex("\\p{M}").replace(
                            Normalizer.normalize(alternateName, Normalizer.Form.NFD),
                            "",
                        )
                    }
                    regex.a(0, normalizedName) != null ||
                        (normalizedAlternateName != null && regex.a(0, normalizedAlternateName) != null)
                }
                .mapTo(items) { writer ->
                    AuthorItem(
                        AuthorUtils.authorFlag(writer),
                        writer.id,
                        writer.name,
                        writer.alternateName,
                        writer.avatarUrl,
                    )
                }
        }

        // The TaskRunnable is posted even when items is empty.
        AppGlobals.mainHandler.post(TaskRunnable(callback, query, items, 2))
    }
}
