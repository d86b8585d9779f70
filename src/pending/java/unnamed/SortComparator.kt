/*
 * Orders values of many unrelated types with one Comparator whose rule is picked by kind. Kind is
 * read on every compare call, so reassigning it changes all later comparisons. Most rules compare
 * a single field, and descending rules pass rhs before lhs to compareValues, which also puts null
 * fields last. Kinds 18 and 24 go through compareViews, which checks kind again. The no-argument
 * constructor selects 29, which no branch matches, so it falls into the breadcrumb-timestamp rule.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Reaction
import ai.zalvilix.wire.models.User

import android.view.View

import androidx.compose.ui.node.LayoutNode

import charsets.CharsetKeys
import app.inbox.InboxThread
import app.invites.ContactDisplay
import app.notifications2.ArticleModel
import ordering.IndexedItem
import ranking.RankedItem
import recycler.DiagonalRun
import recycler.PrefetchTask
import app.search.Category2
import app.search.CategoryGroupViewModel
import app.search.SearchPublisher
import app.share.ProgressSource
import subjects.SubjectType
import ui.normalizeTitle
import views.ViewElevation

import com.google.android.gms.common.api.Scope

import io.sentry.Breadcrumb

import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.Comparator

import kotlin.Pair

class SortComparator(@JvmField var kind: Int) : Comparator<Any> {

    /**
     * Kind 29 reaches the else branch, which orders Breadcrumbs by ascending timestamp.
     */
    constructor() : this(29)

    override fun compare(lhs: Any, rhs: Any): Int {
        return when (kind) {
            // Constructors with more parameters come first, e.g. a three-parameter constructor
            // before a one-parameter one.
            28 -> {
                (rhs as Constructor<*>).parameterTypes.size.compareTo((lhs as Constructor<*>).parameterTypes.size)
            }
            27 -> {
                val first = lhs as Pair<*, *>
                val second = rhs as Pair<*, *>
                // Descending by the Float in second; a pair whose second is null sorts after all
                // non-null ones.
                compareValues(second.second as Float?, first.second as Float?)
            }
            26 -> compareValues(CharsetKeys.sortKey(lhs as Charset), CharsetKeys.sortKey(rhs as Charset))
            // Natural order of the values themselves.
            25 -> (lhs as Comparable<Any?>).compareTo(rhs)
            // Compares view tops ascending, since compareViews treats only kind 18 specially.
            24 -> compareViews(lhs as View, rhs as View)
            23 -> {
                val first = lhs as Scope
                val second = rhs as Scope
                // Lexicographic order of the scope URI strings.
                first.scopeUri.compareTo(second.scopeUri)
            }
            22 -> {
                compareValues(
                    (lhs as IndexedItem).index,
                    (rhs as IndexedItem).index
                )
            }
            21 -> {
                compareValues(
                    (lhs as IndexedItem).index,
                    (rhs as IndexedItem).index
                )
            }
            20 -> {
                val first = lhs as PrefetchTask
                val second = rhs as PrefetchTask
                // Tasks with a null view go last. Among tasks with equal immediate flags, higher
                // viewVelocity goes first, then smaller distanceToItem; velocities 5 and 3 give 3
                // - 5 = -2, putting the faster one first. Otherwise immediate tasks go first.
                when {
                    (first.view == null) != (second.view == null) -> if (first.view == null) 1 else -1
                    first.immediate == second.immediate -> {
                        val velocityDelta = second.viewVelocity - first.viewVelocity
                        if (velocityDelta != 0) velocityDelta else first.distanceToItem - second.distanceToItem
                    }
                    !first.immediate -> 1
                    else -> -1
                }
            }
            // Ascending startX, computed by subtraction.
            19 -> (lhs as DiagonalRun).startX - (rhs as DiagonalRun).startX
            18 -> {
                compareViews(lhs as View, rhs as View)
            }
            17 -> {
                compareValues(
                    (lhs as RankedItem).rank,
                    (rhs as RankedItem).rank
                )
            }
            16 -> {
                val first = lhs as LayoutNode
                val second = rhs as LayoutNode
                val depthOrder = first.depth.compareTo(second.depth)
                // Shallower nodes come first; equal depths are ordered by hashCode.
                if (depthOrder == 0) first.hashCode().compareTo(second.hashCode()) else depthOrder
            }
            15 -> {
                compareValues(
                    (lhs as SubjectType).position,
                    (rhs as SubjectType).position
                )
            }
            // Kinds 14 and 0 order users by descending score with null scores last. Kinds 8 and 1
            // treat a null score as 0.0, placing it among zero scores.
            14 -> {
                compareValues(
                    (rhs as User).score,
                    (lhs as User).score
                )
            }
            13 -> {
                compareValues(
                    (rhs as Message).createdAt,
                    (lhs as Message).createdAt
                )
            }
            // Kinds 12 and 11 both sort threads by descending sortKey.
            12 -> {
                compareValues(
                    (rhs as InboxThread).thread.sortKey,
                    (lhs as InboxThread).thread.sortKey
                )
            }
            11 -> {
                compareValues(
                    (rhs as InboxThread).thread.sortKey,
                    (lhs as InboxThread).thread.sortKey
                )
            }
            10 -> {
                val first = lhs as Pair<*, *>
                val second = rhs as Pair<*, *>
                // Descending by the Int in second, with null last.
                compareValues(second.second as Int?, first.second as Int?)
            }
            // Kinds 9, 4 and 3 are descending by progress, rank and friendCount respectively.
            9 -> {
                compareValues(
                    (rhs as ProgressSource).getProgress(),
                    (lhs as ProgressSource).getProgress()
                )
            }
            8 -> {
                compareValues(
                    ((rhs as User).score ?: 0.0),
                    ((lhs as User).score ?: 0.0)
                )
            }
            7 -> {
                // Names pass through normalizeTitle before the ascending comparison, so the order
                // follows the normalized text.
                compareValues(
                    normalizeTitle((lhs as SearchPublisher).publisherName),
                    normalizeTitle((rhs as SearchPublisher).publisherName)
                )
            }
            6 -> {
                compareValues(
                    (lhs as Category2).categoryName,
                    (rhs as Category2).categoryName
                )
            }
            5 -> {
                compareValues(
                    (lhs as CategoryGroupViewModel).group.name,
                    (rhs as CategoryGroupViewModel).group.name
                )
            }
            4 -> {
                compareValues(
                    (rhs as ArticleModel).rank,
                    (lhs as ArticleModel).rank
                )
            }
            3 -> {
                compareValues(
                    (rhs as ContactDisplay).friendCount,
                    (lhs as ContactDisplay).friendCount
                )
            }
            // Descending Boolean order puts reactions the viewer made (true) before the rest.
            2 -> {
                compareValues(
                    (rhs as Reaction).viewerReacted,
                    (lhs as Reaction).viewerReacted
                )
            }
            1 -> {
                compareValues(
                    (rhs as User).score ?: 0.0,
                    (lhs as User).score ?: 0.0
                )
            }
            0 -> {
                compareValues(
                    (rhs as User).score,
                    (lhs as User).score
                )
            }
            else -> {
                val first = lhs as Breadcrumb
                val second = rhs as Breadcrumb
                // Ascending timestamp, so earlier breadcrumbs come first.
                first.timestamp.compareTo(second.timestamp)
            }
        }
    }

    /**
     * Kind 18 orders by descending z from ViewElevation, with equal z giving 0. Every other kind
     * orders by ascending top; tops 40 and 10 give 30, placing the second view first.
     */
    fun compareViews(lhs: View, rhs: View): Int {
        return when (kind) {
            18 -> {
                // Views with a higher z come first.
                val lhsZ = ViewElevation.getZ(lhs)
                val rhsZ = ViewElevation.getZ(rhs)
                when {
                    lhsZ > rhsZ -> -1
                    lhsZ < rhsZ -> 1
                    else -> 0
                }
            }
            else -> lhs.top - rhs.top
        }
    }
}
