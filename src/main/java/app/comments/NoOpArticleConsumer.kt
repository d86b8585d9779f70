/*
 * Holds a shared article consumer that ignores its argument.
 */
package app.comments

import ai.zalvilix.wire.models.Article

object NoOpArticleConsumer {
    val NO_OP: (Article) -> Unit = {}
}
