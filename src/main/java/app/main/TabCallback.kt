package app.main

import ai.zalvilix.wire.webview.ArticleFragment
import app.callbacks3.createNavigator
import main.MainTab

/** Pushes an article fragment onto the navigator of [tab] (kind 0 is the only kind). */
class TabCallback(val tab: MainTab, val kind: Int) : (ArticleFragment) -> Unit {
    override fun invoke(fragment: ArticleFragment) {
        createNavigator(tab.fragment).push(fragment)
    }
}
