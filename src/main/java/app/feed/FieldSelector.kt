/*
 * Shared selector lambdas that take an untyped feed element, cast it, and return a string key or
 * null.
 */
package app.feed

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.UserContentPost

object FieldSelector {
    /**
     * Both the not-null assertion and the cast throw when the element is null or of another type.
     */
    val articleId: (Any?) -> String? = { (it!! as Article).id }
    val articleHeadline: (Any?) -> String? = { (it!! as Article).impressionExtra }
    val postId: (Any?) -> String? = { (it!! as UserContentPost).id }
    val textValue: (Any?) -> String? = { it!! as String }
    /**
     * Returns null whatever the input.
     */
    val nullSelector: (Any?) -> String? = { _ -> null }
}
