/*
 * A no-argument callback that acts on the sheet it holds, according to the index fixed at
 * construction. Index 0 pops the sheet's navigator back stack and returns Unit. Every other index
 * returns the session's stored publisher entry for the article.
 */
package app.feed.menu

import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction
import app.callbacks3.createNavigator
import kotlin.jvm.internal.Lambda
import app.session2.requireUserSession

class ArticleContextSheetLambda(private val sheet: ArticleContextSheetWithReaction, private val capturedValueIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val sheet = this.sheet
        when (this.capturedValueIndex) {
            0 -> {
                createNavigator(sheet).popBackStack(0, null)
                return Unit
            }
            else -> {
                // Looks up the publisher of the sheet's article
                val publishers = sheet.requireUserSession().holder.publishers
                return publishers.stateStorage[sheet.article.publisherID]
            }
        }
    }
}
