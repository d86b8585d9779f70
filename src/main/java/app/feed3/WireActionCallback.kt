package app.feed3

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.webview.ArticleFragment
import app.callbacks3.createNavigator

/** Article-open callback of [fragment]: every [kind] pushes the opened ArticleFragment on the fragment's navigator. */
class WireActionCallback(private val fragment: WireFragment, private val kind: Int) : (ArticleFragment) -> Unit {
    override fun invoke(articleFragment: ArticleFragment) {
        createNavigator(fragment).navigate(articleFragment)
    }
}
