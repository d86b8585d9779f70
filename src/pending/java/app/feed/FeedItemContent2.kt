/*
 * Renders Compose content for lazy list rows, pager pages, keyed slots and formatted labels, and
 * decides whether a transform gesture is consumed, all through the single four-argument entry
 * point e0. Each instance carries a variant code plus two untyped payloads, first and second. e0
 * and the two helper methods cast these payloads to the types that variant expects, so a
 * mismatched pairing fails with ClassCastException when called. e0 sends list variants to
 * itemContent and pager variants 3 and 9 to pageContent, and handles 16, 17 and every other code
 * inline. The gesture branch writes its decision back into the zoom state object it was given.
 */
package app.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.emoji.EmojiDefinition
import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.feed.setttings.LocationPickerSheet
import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Place
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.models.responses.PushSettingEntry
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import ai.zalvilix.wire.search.CategoriesFragment
import ai.zalvilix.wire.search.PublishersFragment
import ai.zalvilix.wire.social.EmojiPickerFragment
import ai.zalvilix.wire.social.ReactersListFragment
import ai.zalvilix.wire.threads.InboxFragment
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import articlecards.ArticlePageContent
import app.ui.content.w7_2
import banners.BannerLambda
import clickcallbacks.ClickCallbackLambda
import headlines.HeadlineClusterViews
import inboxui.InboxEntry
import inboxui.InboxEntryAction
import itemactions.ItemActionLambda
import itemcallbacks.ValueCallbackLambda
import notificationcenter.CurrentPageEffect
import notificationcenter.NotificationTab
import notificationcenter.NotificationTabState
import notificationcenter.PagerStartEffect
import notificationcenter.TabContentLambda
import notificationstate.NotificationPrompt
import notificationstate.NotificationStateHolder
import publishercards.PublisherCards
import publisherfollow.PublisherFollowState
import publisherpicker.PublisherPickerState
import publisherrows.PublisherRows
import pushsetting.PushSettingValue
import reorderitems.ReorderableEntry
import rowcontent.RowContentLambda
import searchitems.CategoryItem
import searchitems.PublisherItem
import searchitems.SearchRows
import sectionlists.SectionEntry
import sectionlists.SectionViewModel
import sectionlists.SectionViews
import socialui.EmojiNameParts
import socialui.ReactersCallbackLambda

/**
 * Four-argument content lambdas shared by several screens: lazy list items, pager pages,
 * keyed content slots, formatted labels and zoom gesture handling, selected by [variant].
 */
class ListItemContentLambda : dl.m_2, cl.m_2 {
    /**
     * Selects the branch in e0, itemContent and pageContent, and is fixed at construction. Codes
     * 0–2, 4–8 and 10–15 are list rows, 3 and 9 are pager pages, 16 is a keyed slot and 17 is a
     * formatted label. Any other value takes the gesture branch.
     */
    val variant: Int
    /**
     * The meaning of second and first depends on variant. For list rows, first is the backing list
     * indexed by the row index and second is the screen or state object that owns the callbacks.
     * For variant 3, first is the pager state. For 16, first is the key prefix. For 17, second is
     * the formatter array. For the gesture branch, first is the zoom state and second is the
     * target passed to pd.c_2.f2.
     */
    val second: Any?
    val first: Any?

    constructor(article: Article, list: List<*>) : super(4) {
        // Code 9 routes e0 to the else branch of pageContent, which reads second as the Article
        // and first as the list of articles.
        variant = 9
        second = article
        first = list
    }

    /**
     * Emits one lazy-list row for variant, casting items[index] to that variant's element type.
     * Each branch first folds scope and index into flags, but only when the caller left those bits
     * at zero. The 0xe bits get 4 when f(scope) is true and 2 otherwise, and the 0x70 bits get 32
     * when d(index) is true and 16 otherwise. If flags masked with 0x2db equals 146 and B()
     * returns true, U() is called and the branch returns without emitting a row.
     */
    fun itemContent(scope: androidx.compose.foundation.lazy.b_2, index: Int, composer: h5.m_2, changed: Int) {
        val verticalAlignment = s5.a_2.F
        val empty = h5.l_2.v
        val modifier = s5.n_2.c
        // This cast runs before the when, so every variant routed here needs first to be a List.
        // The element cast inside each branch throws if the list holds another type, and an index
        // outside the list throws as well.
        val items = first as List<*>
        when (variant) {
            0 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                // Worked example: changed = 0x80 with f(scope) and d(index) both false gives 0x80
                // | 2 | 16 = 146, and 146 & 0x2db is still 146, so the B()/U() path is tried. If
                // either check returned true, the 4 or 32 bit breaks the match and the row is
                // always emitted.
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val cluster = items[index] as HeadlineCluster
                val itemFlags = (flags and 0x70) or (flags and 0xe)
                // The separator is shown only for clusters that start a section and never for the
                // first row. A cluster at index 0 with startsSection true still gets false.
                val showSeparator = cluster.startsSection && index != 0
                HeadlineClusterViews.HeadlineClusterRow(
                    cluster,
                    ItemActionLambda(second as HeadlineFragment, 2, cluster),
                    showSeparator,
                    composer,
                    (itemFlags shr 6) and 0xe,
                    0
                )
                // After each headline cluster, a divider in the feed_divider colour is drawn on a
                // full-width modifier given 16f, so every cluster row, the last one included, ends
                // with one.
                vh.b_2.l(
                    0.0f, 0.0f, 390, 8, h6.v_2.w(R.color.feed_divider, composer), composer,
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 16f, 0.0f, 2
                    )
                )
                return
            }
            1 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Each place row is a full-width text of the place name. Its click goes to the
                // LocationPickerSheet through ItemActionLambda action code 22 together with the
                // place.
                val place = items[index] as Place
                val name = place.name
                val rowModifier = kh.b_2.W1(
                    mf.a_2.F2(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0.0f, null, null,
                        ItemActionLambda(second as LocationPickerSheet, 22, place), 127
                    ),
                    0.0f, 0.0f, 3
                )
                val textSize = d2.w1_2.b
                w7_2.b(
                    name, rowModifier, h6.v_2.w(R.color.text, composer), textSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056
                )
                return
            }
            2 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Publisher subscription rows hand all layout to the fragment's PublisherRow, with
                // 0x40 ORed into the flags passed down.
                val publisher = items[index] as Publisher
                (second as PublisherSubscriptionFragment).PublisherRow(
                    publisher, composer, (((flags and 0xe) shr 3) and 0xe) or 0x40
                )
                return
            }
            4 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val entry = items[index] as PushSettingEntry
                val fragment = second as NotificationSettingsFragment
                // Reads the current push flag from the settings view model each time this branch
                // runs. The cast fails if that value is not a NotificationStateHolder.
                val pushEnabled =
                    (fragment.settingsViewModel.value as NotificationStateHolder).pushEnabled.value as Boolean
                val title = entry.title
                val description = entry.description
                val checked: Boolean
                // A setting shows as checked only when push is enabled and its value is ON. With
                // push disabled, every row is unchecked whatever its stored value. pushEnabled is
                // also passed to vh.b_2.J as a separate argument.
                if (pushEnabled) {
                    checked = entry.value == PushSettingValue.ON
                } else {
                    checked = false
                }
                val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val spacing = 0f
                val rowModifier = kh.b_2.W1(fillWidth, 0.0f, spacing, 1)
                vh.b_2.J(
                    title, checked, ValueCallbackLambda(fragment, 6, entry), rowModifier, description, pushEnabled,
                    0.0f, composer, 0, 64
                )
                // Each setting row is followed by a kh.b_2.L call with the same 0f spacing, so
                // every entry makes both calls in this order.
                kh.b_2.L(spacing, 384, 2, 0L, composer, kh.b_2.W1(modifier, 0.0f, spacing, 1))
                return
            }
            5 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val publisher = items[index] as Publisher
                val itemFlags = flags and 0xe
                val followState = second as PublisherFollowState
                val publisherId = publisher.id
                // selected comes from whether the publisher id is a key in the follow state's
                // selectedPublishers map. It is independent of the publisher's own isFollowed
                // flag, and both values are passed to the row.
                val selected = followState.selectedPublishers.containsKey(publisherId)
                val followed = publisher.isFollowed
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-93662639)
                // The non-short-circuit or makes f run for both followState and publisher on every
                // pass. The value read back through E() is passed on unless either f call returns
                // true or that value is the marker h5.l_2.v. Only then is a new
                // ValueCallbackLambda with code 8 built and handed to l0.
                val invalid = composerImpl.f(followState) or composerImpl.f(publisher)
                var callback = composerImpl.E()
                if (invalid || callback === empty) {
                    callback = ValueCallbackLambda(followState, 8, publisher)
                    composerImpl.l0(callback)
                }
                val onToggle = callback as Function1<*, *>
                composerImpl.t(false)
                PublisherRows.PublisherFollowRow(
                    publisher, selected, followed, onToggle, composer, (itemFlags shr 3) and 0xe
                )
                return
            }
            6 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val publisher = items[index] as Publisher
                val itemFlags = flags and 0xe
                val composerImpl = composer as h5.y_2
                composerImpl.a0(1064442852)
                val pickerState = second as PublisherPickerState
                // Uses the same reuse rule as the follow row. A fresh ClickCallbackLambda with
                // code 12 replaces the value from E() only when f reports the picker state or the
                // publisher, or when the value is h5.l_2.v.
                val invalid = composerImpl.f(pickerState) or composerImpl.f(publisher)
                var callback = composerImpl.E()
                if (invalid || callback === empty) {
                    callback = ClickCallbackLambda(pickerState, 12, publisher)
                    composerImpl.l0(callback)
                }
                val onClick = callback as Function0<*>
                composerImpl.t(false)
                PublisherCards.PublisherCard(publisher, onClick, composer, (itemFlags shr 3) and 0xe)
                return
            }
            7 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val category = items[index] as CategoryItem
                val arrangement = p4.l_2.g
                val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-1891054189)
                val fragment = second as CategoriesFragment
                // Uses the same reuse rule, with both f calls always run. The category click
                // lambda is ClickCallbackLambda code 22 on the CategoriesFragment, and it is
                // rebuilt only when f reports a change or E() yields h5.l_2.v.
                val invalid = composerImpl.f(fragment) or composerImpl.f(category)
                var callback = composerImpl.E()
                if (invalid || callback === empty) {
                    callback = ClickCallbackLambda(fragment, 22, category)
                    composerImpl.l0(callback)
                }
                val onClick = callback as Function0<*>
                composerImpl.t(false)
                val rowModifier = kh.b_2.W1(mf.a_2.F2(fillWidth, 0.0f, null, null, onClick, 127), 0.0f, 0.0f, 3)
                // Row layout: measure policy, node creation and content
                composerImpl.a0(693286680)
                val measurePolicy = p4.a1_2.a(arrangement, verticalAlignment, composer)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composer)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(rowModifier)
                // If the composer's a field is not an h5.e_2, pd.c_2.W1() is called and a
                // NullPointerException is thrown, so the layout steps below run only when a is an
                // h5.e_2.
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // M selects between n(nodeFactory) and n0(). Both paths then receive the measure
                // policy and the local map through pd.c_2.i3.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composer, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                // The composite key hash is written through unnamed.a_2.u when M is set or when
                // the value from E() differs from the hash just computed.
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                content.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                w7_2.b(
                    category.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                val chevron = h6.v_2.m0(R.drawable.chevron_right, composer)
                val tint = h6.v_2.w(R.color.secondary_gray, composer)
                // On API 29 and above the chevron tint uses x5.l_2.a.a, and below that it builds a
                // PorterDuffColorFilter from the converted tint. Both paths pass mode code 5.
                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) x5.l_2.a.a(tint, 5)
                else PorterDuffColorFilter(
                    androidx.compose.ui.graphics.a_2.s(tint),
                    androidx.compose.ui.graphics.a_2.u(5)
                )
                androidx.compose.foundation.a_2.c(chevron, null, null, null, null, 0.0f, x5.t_2(filter), composer, 56, 60)
                // This is the last call of the row sequence, taking composerImpl and the flags
                // false, true, false, false. The title and chevron are emitted before it, and the
                // same call ends the emoji row and the article page box.
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            8 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val publisherItem = items[index] as PublisherItem
                val itemFlags = flags and 0xe
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-2043981320)
                val fragment = second as PublishersFragment
                // Uses the same reuse rule. The publisher search click lambda is
                // ValueCallbackLambda code 17 on the PublishersFragment, and it is rebuilt only
                // when f reports the fragment or item, or when E() yields h5.l_2.v.
                val invalid = composerImpl.f(fragment) or composerImpl.f(publisherItem)
                var callback = composerImpl.E()
                if (invalid || callback === empty) {
                    callback = ValueCallbackLambda(fragment, 17, publisherItem)
                    composerImpl.l0(callback)
                }
                val onClick = callback as Function1<*, *>
                composerImpl.t(false)
                SearchRows.PublisherItemRow(publisherItem, onClick, composer, (itemFlags shr 3) and 0xe)
                return
            }
            10 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val definition = items[index] as EmojiDefinition
                // The whole emoji row is clickable and reports the definition to the
                // EmojiPickerFragment through ClickCallbackLambda code 29. The click modifier is
                // innermost, then wrapped by a_2.s with 16f and 18f, then made full width.
                val clickModifier = mf.a_2.F2(
                    modifier, 0.0f, null, null, ClickCallbackLambda(second as EmojiPickerFragment, 29, definition), 127
                )
                val horizontalPadding = 16f
                val rowModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.a_2.s(clickModifier, horizontalPadding, 18f), 1.0f
                )
                // Row layout: measure policy, node creation and content
                val composerImpl = composer as h5.y_2
                composerImpl.a0(693286680)
                val measurePolicy = p4.a1_2.a(p4.l_2.a, verticalAlignment, composer)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composer)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(rowModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composer, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                content.I(unnamed.a_2.g(composer, "composer", composer), composer, 0)
                composerImpl.a0(2058660585)
                // The emoji glyph is drawn at size c2(24). The name below is drawn at c2(15) with
                // weight z6.d0_2.H and offset by the same 16f used as the row's horizontal value.
                w7_2.b(
                    definition.emoji, null, 0L, mf.a_2.c2(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131062
                )
                // Emoji name is split and rejoined on spaces, hyphens and opening parentheses
                val separators = arrayOf(" ")
                // The passes run from the inside out. First the name is split on a space and
                // joined with SPACE_PART, then that result is split on a hyphen and joined with
                // HYPHEN_PART, then on an opening parenthesis with PAREN_PART. Each pass sees the
                // previous pass's output, so reordering them changes which pieces each transform
                // receives.
                val displayName = qk.j0_2.M(
                    kotlin.text.y_2.M(
                        qk.j0_2.M(
                            kotlin.text.y_2.M(
                                qk.j0_2.M(
                                    kotlin.text.y_2.M(definition.name, separators),
                                    " ", null, null, EmojiNameParts.SPACE_PART, 30
                                ),
                                arrayOf("-")
                            ),
                            "-", null, null, EmojiNameParts.HYPHEN_PART, 30
                        ),
                        arrayOf("(")
                    ),
                    "(", null, null, EmojiNameParts.PAREN_PART, 30
                )
                val nameSize = mf.a_2.c2(15)
                val fontWeight = z6.d0_2.H
                w7_2.b(
                    displayName,
                    androidx.compose.foundation.layout.a_2.v(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                    h6.v_2.w(R.color.text, composer), nameSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 199728, 0, 131024
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            11 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val reacter = items[index] as String
                val fragment = second as ReactersListFragment
                // Reacter rows pass the plain reacter string with ReactersCallbackLambda code 0 as
                // the callback, and 0x200 is ORed into the flags.
                fragment.ReacterRow(
                    reacter, ReactersCallbackLambda(fragment, 0), composer,
                    (((flags and 0xe) shr 3) and 0xe) or 0x200, 0
                )
                return
            }
            12 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val entry = items[index] as InboxEntry
                val fragment = second as InboxFragment
                // Inbox rows get two InboxEntryAction callbacks on the same fragment and entry,
                // which differ only by code 0 and code 1.
                kh.b_2.w(
                    entry, InboxEntryAction(fragment, entry, 0), InboxEntryAction(fragment, entry, 1), composer,
                    ((flags and 0xe) shr 3) and 0xe
                )
                return
            }
            13 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val user = items[index] as User
                // MemberRow is called on the companion with the ThreadManagerFragment from second
                // passed as its first argument, and 0x40 is ORed into the flags.
                ThreadManagerFragment.MemberRow(
                    second as ThreadManagerFragment, user, composer, (((flags and 0xe) shr 3) and 0xe) or 0x40
                )
                return
            }
            14 -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Only the item field of the SectionEntry is passed, and the SectionViewModel
                // comes from second.
                SectionViews.SectionItem((items[index] as SectionEntry).item, second as SectionViewModel, null, composer, 64, 4)
                return
            }
            else -> {
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as h5.y_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(index)) 32 else 16)
                }
                if ((flags and 0x2db) == 146) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Variant 15 from e0 lands here. The entry key is passed to pd.c_2.s with scope
                // and second, and the row body is RowContentLambda code 5 wrapped by t1.f_2.h1
                // under key -2052751832. The flags keep only the scope bits and OR in 0x1b0000.
                val entry = items[index] as ReorderableEntry
                pd.c_2.s(
                    scope, second as vo.p_2, entry.key, null, null, false,
                    t1.f_2.h1(composer, -2052751832, RowContentLambda(5, entry)),
                    composer, (flags and 0xe) or 0x1b0000, 12
                )
                return
            }
        }
    }

    /**
     * Emits one pager page. Variant 3 builds a notification center tab, and any other variant
     * reaching here, which e0 limits to 9, shows an article card inside a padded box. Unlike
     * itemContent, this method takes no changed flags and has no early-return path.
     */
    fun pageContent(scope: u4.y_2, page: Int, composer: h5.m_2) {
        val modifier = s5.n_2.c
        // Starts true, so devices below API 33 always count as granted. Only the
        // POST_NOTIFICATIONS check below can clear it.
        var permissionGranted = true
        when (variant) {
            3 -> {
                val pagerState = first as u4.h0_2
                val fragment = second as NotificationCenterFragment
                // Two effects are registered each time this page runs. The first is keyed on
                // pagerState.i() with CurrentPageEffect, and the second is keyed on the constant
                // Unit with PagerStartEffect.
                h5.u0_2.e(pagerState.i(), CurrentPageEffect(fragment, pagerState, null), composer)
                h5.u0_2.e(Unit, PagerStartEffect(fragment, pagerState, null), composer)
                val tab = fragment.tabs[page] as NotificationTab
                // The tab state is looked up by tab in the fragment's tabStates map. The !! below
                // throws NullPointerException if a tab listed in tabs has no entry there.
                val state = (fragment.tabStates.value as Map<*, *>)[tab]
                val tabState = state!! as NotificationTabState
                val prompt =
                    (fragment.settingsViewModel.value as NotificationStateHolder).prompt.value as NotificationPrompt?
                val context = fragment.requireContext()
                // Any non-zero result from the permission check counts as not granted.
                if (Build.VERSION.SDK_INT >= 33 &&
                    y7.g_2.a(context, "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    permissionGranted = false
                }
                // The banner appears only on the NEWS tab, when it has not been dismissed, the
                // permission counts as granted and a prompt exists. Otherwise null is passed and
                // TabPage gets no banner. For example, a NEWS tab on API 33 without the permission
                // gets null even with a prompt pending.
                val banner = if (tab == NotificationTab.NEWS && !(tabState.bannerDismissed.value as Boolean) &&
                    permissionGranted && prompt != null
                ) t1.f_2.h1(composer, -1149842910, BannerLambda(fragment, 11, prompt)) else null
                val fillSize = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                // permissionGranted is also captured by the tab content lambda, so the content
                // sees the same answer used for the banner decision.
                NotificationCenterFragment.TabPage(
                    fragment, tabState,
                    t1.f_2.h1(composer, -1380467346, TabContentLambda(permissionGranted, fragment, 0)),
                    fillSize, banner, composer, 33200, 0
                )
                return
            }
            else -> {
                val contentAlignment = s5.a_2.z
                // The article page box fills the page, has 32f applied through a_2.r and aligns
                // its content by s5.a_2.z.
                val boxModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 32f
                )
                val article = second as Article
                val articles = first as List<*>
                // Box layout: measure policy, node creation and content
                val composerImpl = composer as h5.y_2
                composerImpl.a0(733328855)
                val measurePolicy = p4.s_2.c(contentAlignment, false, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val nodeFactory = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                unnamed.a_2.w(0, content, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                // The card is vh.b_2.H with x4.h_2.b(8). Its content is ArticlePageContent code
                // 26, built from the article, the whole list and the page index.
                vh.b_2.H(
                    null, x4.h_2.b(8), 0L, 0L, null, 4,
                    t1.f_2.h1(composerImpl, -524052805, ArticlePageContent(article, articles, page, 26)),
                    composerImpl, 1769472, 29
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Entry point of the four-argument function type. Each argument is cast to what the variant
     * expects, so arguments of the wrong kind throw ClassCastException. List, page, slot and label
     * variants return Unit, while the gesture branch returns the Boolean consume decision.
     */
    override fun e0(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0, 1, 2, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15 -> {
                itemContent(
                    o as androidx.compose.foundation.lazy.b_2, (o1 as Number).toInt(), o2 as h5.m_2,
                    (o3 as Number).toInt()
                )
                return Unit
            }
            3, 9 -> {
                val scope = o as u4.y_2
                val page = (o1 as Number).toInt()
                val composer = o2 as h5.m_2
                (o3 as Number).toInt()
                pageContent(scope, page, composer)
                return Unit
            }
            16 -> {
                val suffix = o as String
                val content = o1 as Function2<*, *, *>
                val composer = o2 as h5.m_2
                val changed = (o3 as Number).toInt()
                var flags = changed
                // The flags are folded as in itemContent, except that both slots are tested with
                // f: on the suffix string for the 0xe bits and on the content function for the
                // 0x70 bits.
                if ((changed and 0xe) == 0) {
                    flags = (if ((composer as h5.y_2).f(suffix)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).f(content)) 32 else 16)
                }
                if ((flags and 0x2db) == 146 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    val prefix = first as String
                    val holder = second as bc.c_2
                    val composerImpl = composer as h5.y_2
                    composerImpl.a0(645671963)
                    // Example: prefix "feed" and suffix "top" give the key "feed:top". The key is
                    // added to holder.h on every non-skipped pass, before holder.b.f is called
                    // with it.
                    val key = prefix + ":" + suffix
                    holder.h.add(key)
                    // The flags passed on keep only the content bits (0x70) with 0x200 ORed in,
                    // and the suffix bits are dropped.
                    holder.b.f(key, content, composerImpl, ((((flags and 0xe) or (flags and 0x70)) and 0x70) or 0x200))
                    composerImpl.t(false)
                }
                return Unit
            }
            17 -> {
                val formatterIndex = (o as Number).toInt()
                val value = (o1 as Number).toInt()
                val composer = o2 as h5.m_2
                val changed = (o3 as Number).toInt()
                var flags = changed
                if ((changed and 0xe) == 0) {
                    flags = (if ((composer as h5.y_2).d(formatterIndex)) 4 else 2) or changed
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if ((composer as h5.y_2).d(value)) 32 else 16)
                }
                if ((flags and 0x2db) == 146 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    val state = first as vi.j0_2
                    @Suppress("UNCHECKED_CAST")
                    val formatters = second as Array<Function1<Int, Any?>>
                    // The formatter is chosen by formatterIndex modulo the array length, so
                    // indexes past the end wrap: with three formatters, index 5 picks
                    // formatters[2]. An empty array makes the modulo throw ArithmeticException.
                    // The result is cast to String, so a formatter returning anything else throws.
                    vi.i0_2.c(
                        state, formatters[formatterIndex % formatters.size].invoke(value) as String, null, null, 0,
                        false, 0, composer, 0, 62
                    )
                }
                return Unit
            }
            else -> {
                // position and pan are read from the a field of each w5.c_2, while zoom and time
                // are unboxed from Number.
                val position = (o as w5.c_2).a
                val pan = (o1 as w5.c_2).a
                val zoom = (o2 as Number).toFloat()
                val timeMillis = (o3 as Number).toLong()
                val zoomState = first as co.j_2
                // A decision already stored in zoomState.i is reused as is, so the bound checks
                // below run only while i is null.
                val decided = zoomState.i
                val consume: Boolean
                if (decided != null) {
                    consume = decided
                } else {
                    // Decided once per gesture: a pure pan is not consumed when unzoomed
                    // or when the content already sits at the bound it pans toward.
                    var result = true
                    // An event whose zoom is not exactly 1.0 is consumed. With zoom 1.0 and c()
                    // also 1.0 the event is not consumed. Otherwise the pan direction decides.
                    if (zoom == 1.0f) {
                        if (zoomState.c() != 1.0f) {
                            // The ratio of |d(pan)| to |e(pan)| picks the axis: above 3 checks the
                            // d-axis bounds, below 0.33 the e-axis bounds, and anything between is
                            // consumed. Example: pan (30, 5) gives 6, so the d axis is checked,
                            // and (2, 20) gives 0.1, the e axis. A zero e component gives an
                            // infinite ratio, which takes the d axis, while 0/0 gives NaN,
                            // matching neither test and leaving result true.
                            val ratio = Math.abs(w5.c_2.d(pan)) / Math.abs(w5.c_2.e(pan))
                            if (ratio > 3.0f) {
                                val panX = w5.c_2.d(pan)
                                val offsetX = zoomState.e
                                // A negative d pan is refused when the current offset d() equals
                                // bound f, and a positive one when it equals bound g. A pan
                                // pointing away from the bound the content sits at is still
                                // consumed.
                                if (panX < 0.0f && (offsetX.d() as Number).toFloat() == offsetX.f as Float?) {
                                    result = false
                                }
                                if (w5.c_2.d(pan) > 0.0f && (offsetX.d() as Number).toFloat() == offsetX.g as Float?) {
                                    result = false
                                }
                            } else if (ratio < 0.33) {
                                val panY = w5.c_2.e(pan)
                                val offsetY = zoomState.f
                                // The e axis follows the same rule. A negative e pan is refused at
                                // bound f and a positive one at bound g of the vertical offset
                                // state.
                                if (panY < 0.0f && (offsetY.d() as Number).toFloat() == offsetY.f as Float?) {
                                    result = false
                                }
                                if (w5.c_2.e(pan) > 0.0f && (offsetY.d() as Number).toFloat() == offsetY.g as Float?) {
                                    result = false
                                }
                            }
                        } else {
                            result = false
                        }
                    }
                    // Storing the result makes later events follow this first decision while i
                    // stays set, even if their zoom or pan would decide differently.
                    zoomState.i = result
                    consume = result
                }
                if (consume) {
                    // Only consumed events are forwarded. pd.c_2.f2 gets second as the target and
                    // a co.p_2 carrying zoom, pan, position, time and the zoom state.
                    pd.c_2.f2(second as sn.d0_2, null, 0, co.p_2(zoom, pan, position, timeMillis, null, zoomState), 3)
                }
                return consume
            }
        }
    }

    /**
     * General constructor. Arity 4 goes to the super constructor, matching the four arguments of
     * e0, and the caller must pair variant with first and second of the types its branch casts to.
     */
    constructor(first: Any?, variant: Int, second: Any?) : super(4) {
        this.variant = variant
        this.first = first
        this.second = second
    }
}
