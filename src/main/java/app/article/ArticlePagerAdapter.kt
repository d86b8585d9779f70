package app.article

import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.ReaderViewFragment
import ai.zalvilix.wire.webview.WebViewFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * `ViewPager2` adapter with two pages. Position 0 is the main WebView;
 * position 1 is the Reader view.
 */
class ArticlePagerAdapter(
    fa: ArticleFragment,
    private val mainWebView: WebViewFragment,
    private val readerWebView: ReaderViewFragment,
) : FragmentStateAdapter(fa) {

    /**
     * The count is fixed at two pages.
     */
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 yields the reader view, and each call returns the same instance
     * passed in.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) mainWebView else readerWebView
}
