package app.main

import ai.zalvilix.wire.webview.ArticleFragment
import app.reading.ui.LambdaBase
import navigator.Navigation
import navigator.Navigator

class ArticleFragmentLambda(@JvmField val tab: FragmentTab, @JvmField val selector: Int) :
    LambdaBase(1), Function1<ArticleFragment, Unit> {
    /**
     * Selector 0 sets replaceExisting on the navigator before pushing. Every other selector pushes
     * without touching that flag.
     */
    fun showArticle(articleFragment: ArticleFragment) {
        when (selector) {
            0 -> {
                val navigator: Navigator = Navigation.from(tab.fragment)
                navigator.replaceExisting = true
                Navigator.push(navigator, articleFragment, null, 6)
            }
            else -> {
                Navigator.push(Navigation.from(tab.fragment), articleFragment, null, 6)
            }
        }
    }

    override fun invoke(p1: ArticleFragment) {
        showArticle(p1)
    }
}
