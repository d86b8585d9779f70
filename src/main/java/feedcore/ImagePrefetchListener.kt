package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.search.SearchResultsFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.session2.UserSessionLookup
import app.visibleArticleIds
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Loads article images before their rows scroll into view (kind 0: the feed's articles, in feed
 * order, ten at a time while the user scrolls down; each image once; kind 1: a search's results,
 * in result order).
 */
class ImagePrefetchListener(val fragment: Fragment, val imageLoader: ImageLoader, val kind: Int) : RecyclerView.OnScrollListener() {
    private val prefetched = HashSet<String>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val articles = UserSessionLookup.requireUserSession(fragment).holder.articles
        val ids = if (kind == 1) (fragment as SearchResultsFragment).paginator.toList() else visibleArticleIds((fragment as FeedFragment).feedState)
        val urls = ids
            .mapNotNull { articles[it]?.imageUrl }
            .filter { it !in prefetched }
            .take(10)
        for (url in urls) {
            prefetched.add(url)
            imageLoader.enqueue(ImageRequest.Builder(recyclerView.context).data(url).build())
        }
    }
}
