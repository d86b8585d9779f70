/*
 * Function1 that pushes the given article fragment through a navigator created from the tab's
 * fragment. With selector 0 the navigator is marked animated first; with any other selector it is
 * pushed as created. invoke only calls showArticle.
 */
package app.main

import ai.zalvilix.wire.webview.ArticleFragment
import kotlin.jvm.internal.Lambda
import app.callbacks3.createNavigator
import app.callbacks3.FragmentNavigator as Navigator
import main.MainTab as FragmentTab

class ArticleFragmentLambda(@JvmField val tab: FragmentTab, @JvmField val selector: Int) :
    Lambda<Unit>(1), Function1<ArticleFragment, Unit> {
    fun showArticle(articleFragment: ArticleFragment) {
        when (selector) {
            0 -> {
                val navigator: Navigator = createNavigator(tab.fragment)
                navigator.animated = true
                Navigator.push(navigator, articleFragment, null, 6)
            }
            else -> {
                Navigator.push(createNavigator(tab.fragment), articleFragment, null, 6)
            }
        }
    }

    override fun invoke(p1: ArticleFragment) {
        showArticle(p1)
    }
}
