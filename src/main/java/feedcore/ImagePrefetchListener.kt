package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import androidx.recyclerview.widget.RecyclerView
import app.session2.UserSessionLookup
import app.visibleArticleIds
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Loads article images before their rows scroll into view (kind 0: the feed's articles, in feed
 * order, ten at a time while the user scrolls down; each image once).
 */
class ImagePrefetchListener(val fragment: FeedFragment, val imageLoader: ImageLoader, val kind: Int) : RecyclerView.OnScrollListener() {
    private val prefetched = HashSet<String>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val articles = UserSessionLookup.requireUserSession(fragment).holder.articles
        val urls = visibleArticleIds(fragment.feedState)
            .mapNotNull { articles[it]?.imageUrl }
            .filter { it !in prefetched }
            .take(10)
        for (url in urls) {
            prefetched.add(url)
            imageLoader.enqueue(ImageRequest.Builder(recyclerView.context).data(url).build())
        }
    }
}
