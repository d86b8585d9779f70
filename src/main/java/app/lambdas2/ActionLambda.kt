package app.lambdas2

import app.feed3.ArticleSeenTracker
import app.feed3.CardSectionViewModel

/**
 * Merged lambda that dispatches on [kind]. Kind 5 hands a card section to the listener of its
 * feed row. (The other kinds - list builders and feed actions whose creators wait in src/pending
 * or are gone - are in commit 70e549c.)
 */
class ActionLambda(
    val target: Any?,
    val kind: Int,
    val input: Any?
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                (target as ArticleSeenTracker).listener.onCardSectionSelected((input as CardSectionViewModel).cardSection)
            }
            else -> throw IllegalArgumentException("Unknown ActionLambda kind " + kind)
        }
        return Unit
    }
}
