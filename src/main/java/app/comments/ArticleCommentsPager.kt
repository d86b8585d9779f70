package app.comments

import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.responses.ArticleCommentListResponse
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.paging.PagingStateHolder
import app.session2.UserSession

/**
 * Base for comment pagers. Subclasses supply fetchItems, and this class keeps the ids from each
 * page in snapshot-state lists.
 */
abstract class ArticleCommentsPager(private val userSession: UserSession, listState: LazyListState) : PagingStateHolder(listState, ArticleCommentSelector.responseItemsSelector) {

    val comments: MutableList<String>
    val authors: MutableList<String>
    val reactions: MutableList<String>
    val commentIds: MutableList<String>
    private val commentItems = derivedStateOf(CommentsListLambda(this, 1))
    private val headerState = derivedStateOf(CommentsListLambda(this, 3))
    val emptyState = derivedStateOf(CommentsListLambda(this, 0))
    private val dividerState = derivedStateOf(CommentsListLambda(this, 2))

    /**
     * When append is false, the lists are cleared first, so a refresh drops earlier pages. When it
     * is true, entries are added after the existing ones and duplicates are kept.
     */
    override fun applyItems(result: Any?, append: Boolean) {
        val response = result as ArticleCommentListResponse
        val n1 = this.reactions
        val m = this.authors
        val l = this.commentIds
        if (!append) {
            l.clear()
            m.clear()
            n1.clear()
        }
        val a = response.comments as Iterable<ArticleComment>
        // Presized to the page size when it is known, otherwise to 10.
        val list = ArrayList<String>(if (a is Collection<*>) a.size else 10)
        for (comment in a) {
            list.add(comment.id)
        }
        l.addAll(list)
        m.addAll(response.rootCommentIDs as Collection<String>)
        n1.addAll(response.relatedRootCommentIDs as Collection<String>)
    }

    /** Ids of the comments posted from this screen, shown apart from the loaded pages. */
    val postedCommentIds: MutableList<String> = mutableStateListOf()

    /** The posted comments that are already in the session's comment store, in posting order. */
    val localComments = derivedStateOf { postedCommentIds.mapNotNull { userSession.holder.articleComments[it] } }

    /** Replies by the id of the comment they answer; filled by the pagers that load threads. */
    /** The pager's session under a name subclasses' own private userSession doesn't clash with (read from Java). */
    val pagerSession: UserSession get() = userSession

    val repliesByCommentId = mutableStateOf<Map<String, List<ArticleComment>>>(emptyMap())

    fun getCommentItems(): List<Any?> {
        return (headerState.value) as List<Any?>
    }



    /**
     * derivedStateOf computes lazily, so the derived states above first read these lists only
     * after they are set here.
     */
    init {
        this.comments = mutableStateListOf()
        this.commentIds = mutableStateListOf()
        this.authors = mutableStateListOf()
        this.reactions = mutableStateListOf()
    }
}
