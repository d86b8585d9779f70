/*
 * Item content for lazy lists and for a pager, where kind picks the role and the five fields are
 * read differently per role. Kinds 0 and 1 go through itemContent. It computes change flags for
 * the scope and index, skips when allowed, and remembers click and long-click callbacks keyed on
 * the item. It then renders an article or entry row and adds a divider unless the row is last.
 * Other kinds render one page of a bottom sheet pager, chosen by that page's ordinal.
 */
package app.profile.feed

import actions.SheetAction
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import androidx.compose.foundation.lazy.LazyItemScope
import articles.ArticleViews
import common.CommonUtils
import composable.ComposableLambda
import app.commenteditor.ComposeUtils
import controls.PageController
import entries.Entry
import entries.EntryCallback
import functions.Function4
import lambdas.Lambda
import layout.Arrangement
import layout.ColumnKt
import measure.MeasurePolicy
import node.NodeFactory
import node.NodeSetter
import node.NodeSetters
import nux.NuxPage
import nux.NuxViewModel
import outlined.Outlined
import pager.PagerScope
import runtime.Applier
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import runtime.GroupKey
import runtime.GroupKeys
import runtime.State
import screens.Screens
import sentinel.EmptyValue
import ui.Alignment
import ui.Modifier
import ui.ModifierCompanion

/**
 * Shared lambda body: [kind] 0 renders an article row, 1 renders a feed entry row,
 * any other value renders a page of the post creation NUX pager.
 */
class FeedItemContent(
    @JvmField val items: Any?,
    @JvmField val onArticleClick: Any?,
    @JvmField val onArticleLongClick: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Field use by kind. items is the row list for 0 and 1, and the page modifier otherwise.
     * onArticleClick is a click callback, or the sheet. onArticleLongClick is a long-click
     * callback, or the State holding the pages. state is an ArticleFeedPager for 0, a List for 1,
     * and a PageController otherwise. Any kind other than 0 takes the entry branch here.
     */
    fun itemContent(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val modifier = ModifierCompanion.INSTANCE
        val empty: EmptyValue = ComposerCompanion.EMPTY
        when (kind) {
            0 -> {
                // The low bits record whether the scope changed and the bits in 0x70 whether the
                // index changed. When the caller left them at zero, the composer's changed checks
                // fill them with 4 or 2 and with 32 or 16.
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImpl).changed(index)) 16 else 32)
                }
                // Skipping needs the masked flags to equal 146. Example: changed 128 with
                // unchanged scope and index becomes 130, then 146, which matches, so a skipping
                // composer jumps past the row. With changed 0 the result is 18, so the row is
                // always drawn.
                if ((dirty and 0x2db) == 146) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val invocation: GroupKey = GroupKeys.INVOCATION
                // index must lie within items, or the get throws.
                val item = (items as List<*>)[index]
                // Keeps only the scope and index bits; nothing above 0x70 survives.
                val itemChanged = (dirty and 0x70) or (dirty and 0xe)
                val article = item as Article?
                val impl = composer as ComposerImpl
                // Inlined Column layout
                impl.startReplaceableGroup(-483455358)
                val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeUtils.currentCompositeKeyHash(composer)
                val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                val skippableContent: ComposableLambda = androidx.compose.ui.layout.a_2.o(modifier)
                // The node is built only when the composer's applier is an Applier. Otherwise
                // invalidApplier is called and the branch throws before any node is started.
                if (impl.applier !is Applier<*>) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // A new layout node is created only while inserting. On recomposition the existing
                // node is reused, and its values are set again below.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeUtils.setNodeValue(composer, localMap, NodeSetters.SET_COMPOSITION_LOCAL_MAP)
                val setKeyHash: NodeSetter = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The composite key hash is written when inserting, or when the stored value
                // differs from the current hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    Outlined.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                skippableContent.invoke(Outlined.skippableUpdater(composer, "composer", composer), composer, 0)
                impl.startReplaceableGroup(2058660585)
                impl.startReplaceableGroup(-145030650)
                val onClick = onArticleClick as Function1<*, *>?
                val clickChanged = impl.changedInstance(onClick)
                // itemChanged has no bits in 0x380, so articleFlags is always 0x180, which is 384
                // and above 256, while the == 256 test is always false. The click callback is
                // therefore rebuilt exactly when onClick is a different instance or the composer
                // reports that the article changed.
                val articleFlags = (itemChanged and 0x380) xor 0x180
                val rememberClick = clickChanged or (articleFlags > 256 && impl.changed(article) || (itemChanged and 0x180) == 256)
                var clickAction = impl.rememberedValue()
                // The remembered callback captures the article. Reusing a stale one would report
                // clicks for whichever item used to sit at this index.
                if (rememberClick || clickAction === empty) {
                    clickAction = ArticleCallback(onClick, article, 0)
                    impl.updateRememberedValue(clickAction)
                }
                val onItemClick = clickAction as Function0<*>
                impl.end(false)
                impl.startReplaceableGroup(-145030563)
                val onLongClick = onArticleLongClick as Function1<*, *>?
                val longClickChanged = impl.changedInstance(onLongClick)
                val rememberLongClick = (articleFlags > 256 && impl.changed(article) || (itemChanged and 0x180) == 256) or longClickChanged
                var longClickAction = impl.rememberedValue()
                if (rememberLongClick || longClickAction === empty) {
                    longClickAction = ArticleCallback(onLongClick, article, 1)
                    impl.updateRememberedValue(longClickAction)
                }
                val onItemLongClick = longClickAction as Function0<*>
                impl.end(false)
                // The flags argument (itemChanged shr 6) and 0xe works out to 0: itemChanged is at
                // most 126, shifting it by 6 leaves 0 or 1, and masking with 0xe clears that. The
                // long-click callback goes into the modifier call, while the click callback goes
                // to the row directly.
                ArticleViews.articleItem(
                    article, onItemClick,
                    androidx.compose.foundation.a_2.m(modifier, false, null, null, onItemLongClick, 7),
                    false, false, composer, (itemChanged shr 6) and 0xe, 24,
                )
                // The last index comes from the pager's articlesState list, not from items, so
                // both must hold the same rows for the final divider to be dropped. Example: with
                // three articles, dividers follow rows 0 and 1 only.
                impl.startReplaceableGroup(1877514874)
                // Divider between rows, not after the last one
                if (index != ((state as ArticleFeedPager).articlesState.value as List<*>).lastIndex) {
                    ArticleViews.itemDivider(16, 384, 3, 0L, composer, null)
                }
                Outlined.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }
            else -> {
                // Same flag and skip logic as the article branch, applied to entries.
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val invocation: GroupKey = GroupKeys.INVOCATION
                val item = (items as List<*>)[index]
                val itemChanged = (dirty and 0x70) or (dirty and 0xe)
                val entry = item as Entry?
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1693801181)
                val onClick = onArticleClick as Function1<*, *>?
                val clickChanged = impl.changedInstance(onClick)
                // As in the article branch, entryFlags is always 384 and the == 256 test is false.
                // Each remembered callback is rebuilt when its function instance or the entry
                // changes, and the row's flags argument again works out to 0.
                val entryFlags = (itemChanged and 0x380) xor 0x180
                val rememberClick = clickChanged or (entryFlags > 256 && impl.changed(entry) || (itemChanged and 0x180) == 256)
                var clickAction = impl.rememberedValue()
                if (rememberClick || clickAction === empty) {
                    clickAction = EntryCallback(onClick, entry, 0)
                    impl.updateRememberedValue(clickAction)
                }
                val onItemClick = clickAction as Function0<*>
                impl.end(false)
                impl.startReplaceableGroup(-1693801116)
                val onLongClick = onArticleLongClick as Function1<*, *>?
                val longClickChanged = impl.changedInstance(onLongClick)
                val rememberLongClick = (entryFlags > 256 && impl.changed(entry) || (itemChanged and 0x180) == 256) or longClickChanged
                var longClickAction = impl.rememberedValue()
                if (rememberLongClick || longClickAction === empty) {
                    longClickAction = EntryCallback(onLongClick, entry, 1)
                    impl.updateRememberedValue(longClickAction)
                }
                val onItemLongClick = longClickAction as Function0<*>
                impl.end(false)
                Screens.entryRow(entry, onItemClick, onItemLongClick, null, composer, (itemChanged shr 6) and 0xe, 8)
                // Here state is the list used for the last-index check, so no divider follows the
                // final entry.
                if (index != (state as List<*>).lastIndex) {
                    CommonUtils.divider(0.0f, 0.0f, 0, 14, 0L, composer, ArticleViews.paddedModifier(modifier, 0.0f, 0, 1))
                }
                return
            }
        }
    }

    /**
     * Kinds 0 and 1 share itemContent, which splits on kind itself. Every other kind draws a pager
     * page here.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                itemContent(o as LazyItemScope, (o1 as Number).toInt(), o2 as Composer, (o3 as Number).toInt())
                return Unit
            }
            1 -> {
                itemContent(o as LazyItemScope, (o1 as Number).toInt(), o2 as Composer, (o3 as Number).toInt())
                return Unit
            }
            else -> {
                val scope = o as PagerScope
                val page = (o1 as Number).toInt()
                val composer = o2 as Composer
                (o3 as Number).toInt()
                val invocation: GroupKey = GroupKeys.INVOCATION
                // The page list is read from the State on each call, so the page index must lie
                // within the current list or the get throws.
                val pages = onArticleLongClick as State<*>
                val stability = PostCreationNuxBottomSheet.STABILITY
                // Pages are told apart by their enum ordinal. Ordinals 0 to 3 draw the four fixed
                // pages, 4 draws the selection page, and any other ordinal draws an empty group.
                // Example: if the list is [x, y] and page is 1, y's ordinal picks the branch.
                val ordinal = ((pages.value as List<*>)[page] as NuxPage).ordinal
                val modifier = items
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    val impl = composer as ComposerImpl
                                    // Each branch opens its own group with a distinct key, so
                                    // moving to another page replaces the group instead of reusing
                                    // its slots.
                                    impl.startReplaceableGroup(-756187008)
                                    impl.end(false)
                                } else {
                                    val impl = composer as ComposerImpl
                                    impl.startReplaceableGroup(-756187637)
                                    val sheet = onArticleClick as PostCreationNuxBottomSheet
                                    // The selection page reads the sheet's view model twice
                                    // through its delegate, taking the items list and the toggle
                                    // value. It also receives a sheet action built from the page
                                    // controller, selector 10 and the sheet.
                                    Screens.nuxSelectionPage(
                                        (sheet.viewModelDelegate.value as NuxViewModel).itemsState.value as List<*>?,
                                        (sheet.viewModelDelegate.value as NuxViewModel).toggleState.value as Boolean?,
                                        SheetAction(state as PageController?, 10, sheet), modifier as Modifier?, impl, 3080, 0,
                                    )
                                    impl.end(false)
                                }
                            } else {
                                val impl = composer as ComposerImpl
                                impl.startReplaceableGroup(-756187718)
                                Screens.nuxFourthPage(modifier as Modifier?, impl, 6, 0)
                                impl.end(false)
                            }
                        } else {
                            val impl = composer as ComposerImpl
                            impl.startReplaceableGroup(-756187801)
                            Screens.nuxThirdPage(modifier as Modifier?, impl, 6, 0)
                            impl.end(false)
                        }
                    } else {
                        val impl = composer as ComposerImpl
                        impl.startReplaceableGroup(-756187884)
                        Screens.nuxSecondPage(modifier as Modifier?, impl, 6, 0)
                        impl.end(false)
                    }
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-756187965)
                    Screens.nuxFirstPage(modifier as Modifier?, impl, 6, 0)
                    impl.end(false)
                }
                return Unit
            }
        }
    }
}
