package app.article

import ai.zalvilix.wire.webview.ArticleFragment
import app.runtime.ComponentContainer
import com.google.android.material.appbar.AppBarLayout

/** Keeps the article fragment's scrollFraction at the visible share of the web view header (1 shown, 0 collapsed). */
class AppBarOffsetListener(val binding: ComponentContainer, val fragment: ArticleFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        fragment.scrollFraction.floatValue = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
    }
}
