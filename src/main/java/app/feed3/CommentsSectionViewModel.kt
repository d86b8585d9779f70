/*
 * Holds an article's comments and their total count; the secondary constructor takes the count
 * first.
 */
package app.feed3

data class CommentsSectionViewModel(val articleId: String, val comments: List<Any>, val totalCommentsCount: Int) : BaseContentMarker {

	constructor(totalCommentsCount: Int, articleId: String, comments: List<Any>) : this(articleId, comments, totalCommentsCount)
}
