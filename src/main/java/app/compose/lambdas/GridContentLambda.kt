/*
 * Builds several lazy layouts and small callbacks from one Function1, where kind picks the branch
 * and index and captured carry that branch's inputs. Kind 0 fills a staggered grid with streak
 * cells, and kind 1 lays out the emoji picker list. Kind 2 sets a bottom sheet's peek height from
 * a measured size, and kind 3 forwards a string to a captured callback. Any other kind inserts a
 * captured collection into a list. Each branch casts input and captured to the types it expects,
 * so a mismatched pairing throws ClassCastException.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.compose.lambdas

import ai.zalvilix.wire.models.StreakStats
import ai.zalvilix.wire.social.EmojiPickerFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import theme.LocalWireColors
import app.reactions.EmojiNameFunction
import app.reactions.EmojiPickerContent
import app.reactions.EmojiPickerSectionLambda
import app.session2.UserSessionLookup
import app.share.ListItemTransform
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.IntSize

/* synthetic */ class GridContentLambda(val index: Int, val captured: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Takes the same values with captured first and passes them on to the primary constructor.
     */
    constructor(captured: Any?, index: Int, kind: Int) : this(index, captured, kind)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = input as LazyStaggeredGridScope
                val w1 = index
                val content = composableLambdaInstance(921953644, true, streakCell(captured as StreakStats)) as @Composable LazyStaggeredGridItemScope.(Int) -> Unit
                // Asks for index items with no keys and no content types, and each item spans the
                // full line, so each square cell sits on its own row; for example, an index of 7
                // gives seven cells.
                scope.items(w1, null, { null }, { StaggeredGridItemSpan.FullLine }, content)
                return Unit
            }
            1 -> {
                val listBuilder = input as LazyListScope
                val fragment = captured as EmojiPickerFragment

                // A sticky header and one plain item come before the emoji rows in both modes.
                listBuilder.stickyHeader(null, null, composableLambdaInstance(-606464278, true, EmojiPickerContent(fragment, 0)) as @Composable LazyItemScope.() -> Unit)
                listBuilder.item(null, null, composableLambdaInstance(981771533, true, EmojiPickerContent(fragment, 1)) as @Composable LazyItemScope.() -> Unit)

                val constants = EmojiPickerFragment.Companion
                // While search is visible, the rows come from the fragment's lazyContentState as
                // one flat list with one result per row; otherwise they come from the session's
                // emojisBySection map.
                if (fragment.isSearchVisible()) {
                    val list = fragment.lazyContentState.value as List<Any?>
                    val capitalizerC = EmojiNameFunction.CAPITALIZER_C
                    val capitalizerB = EmojiNameFunction.CAPITALIZER_B
                    val size = list.size
                    val p1 = ListItemTransform(6, list, capitalizerC)
                    val p2 = ListItemTransform(7, list, capitalizerB)
                    val a = composableLambdaInstance(-632812321, true, searchResultItem(list, fragment)) as @Composable LazyItemScope.(Int) -> Unit
                    // The ListItemTransform objects over the same list supply each row's key and
                    // content type, in the order the items call expects.
                    listBuilder.items(size, p1 as (Int) -> Any, p2 as (Int) -> Any?, a)
                } else {
                    val emojisBySection = UserSessionLookup.requireUserSession(fragment).holder.emojisBySection
                    for (entry in emojisBySection.entries) {
                        // Each section gets a header item titled with its map key, placed before
                        // its rows, so the map's iteration order sets the section order.
                        listBuilder.item(null, null, composableLambdaInstance(2026527726, true, sectionHeaderItem(fragment, entry.key)) as @Composable LazyItemScope.() -> Unit)
                        // Each section is cut into rows of index emojis, with the last row holding
                        // the remainder; for example, 10 emojis with an index of 4 give rows of 4,
                        // 4 and 2. chunked throws IllegalArgumentException when index is zero or
                        // negative.
                        val list = (entry.value as List<Any?>).chunked(index)
                        val groupKey = EmojiNameFunction.GROUP_KEY
                        val capitalizerA = EmojiNameFunction.CAPITALIZER_A
                        val size = list.size
                        val p1 = ListItemTransform(4, list, groupKey)
                        val p2 = ListItemTransform(5, list, capitalizerA)
                        val a = composableLambdaInstance(-632812321, true, EmojiPickerSectionLambda(list, fragment, index, 0)) as @Composable LazyItemScope.(Int) -> Unit
                        listBuilder.items(size, p1 as (Int) -> Any, p2 as (Int) -> Any?, a)
                    }
                }
                return Unit
            }
            2 -> {
                val duration = (input as IntSize).packedValue
                val helper = IntSize.Companion
                val behavior = (captured as ArticleCommentsFragment).bottomSheetBehavior
                if (behavior != null) {
                    // IntSize packs the width in the high 32 bits and the height in the low 32, so
                    // the mask takes the height; for example, a height of 400 with an index of 24
                    // gives a peek height of 424. Nothing is set while the behavior is null.
                    behavior.setPeekHeight((duration and 0xFFFFFFFFL).toInt() + index)
                }
                return Unit
            }
            3 -> {
                val s = input as String
                (captured as (Int, String) -> Unit).invoke(index, s)
                return Unit
            }
            else -> {
                val list = input as MutableList<Any?>
                // Inserts the captured collection before position index and returns addAll's
                // Boolean instead of Unit; an index past the list's size throws
                // IndexOutOfBoundsException.
                return list.addAll(index, captured as Collection<Any?>)
            }
        }
    }
}

/** One cell of the streak grid: the highlight colour up to the current streak (inclusive), grey after it. */
private fun streakCell(stats: StreakStats): @Composable LazyStaggeredGridItemScope.(Int) -> Unit = { index ->
    val color = if (index <= stats.current) LocalWireColors.current.highlight else colorResource(R.color.wash_4)
    Box(Modifier.background(color, RectangleShape).fillMaxWidth(1f).aspectRatio(1f))
}

/** One search result of the emoji picker, shown as a row of its own. */
private fun searchResultItem(list: List<Any?>, fragment: EmojiPickerFragment): @Composable LazyItemScope.(Int) -> Unit = { index ->
    fragment.emojiGroup(listOf(list[index]), 1, currentComposer, 0)
}

/** The title above one section of the emoji picker. */
private fun sectionHeaderItem(fragment: EmojiPickerFragment, title: String): @Composable LazyItemScope.() -> Unit = {
    fragment.sectionHeader(title, 18, currentComposer, 0, 0)
}
