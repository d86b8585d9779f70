/*
 * Builds the Links feed screen in Compose. LinksFeedContent shows either the filter's empty state
 * or a lazy list, and it passes each list row the welcome flag, the challenge state and the
 * transformed items. LinksNuxContent draws the intro card as a column holding an icon box and two
 * texts. Both functions follow the same composer pattern: they compute flags, then either call
 * only U or emit content, then attach a restart lambda to the scope returned by v().
 * LinksFeedContent keeps the welcome flag and the items in remembered slots, so the preference
 * reads and the item transform rerun only when their inputs change.
 */
package app.feed4

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PostChallenge
import app.ui.content.j2_2
import app.ui.content.w7_2
import common.ComposableRestartLambda
import h5.b2_2
import h5.q3_2
import h5.r3_2
import h5.v1_2
import app.session2.UserSession
import app.session2.UserSessionLookup
import app.ui.theme.AppTextStyles
import app.ui.theme.ThemeColors2
import theme.ThemeLocals
import app.feed.ComposeContentRenderer
import unnamed.LayoutOutlines
import app.social.feed.FeedItemsTransform

/**
 * **LinksFeedComposables** — Compose UI for the Links feed: the post list and the links intro card.
 */
object LinksFeedComposables {

    /**
     * A single list state is created once for the object and passed as the first argument of every
     * vh.b_2.s call, so all LinksFeedContent calls share it.
     */
    @JvmField
    val listState = t4.i0_2()

    /** Spacing between feed items, also the default horizontal padding. */
    @JvmField
    val cardSpacing = 8f

    /**
     * Renders the feed list, or the filter's empty state once the feed has loaded without items.
     *
     * @param data                the feed data
     * @param interactionHandler  handles actions on the posts
     * @param modifier            modifier of the list, gets the theme background
     * @param state               state of the lazy list
     * @param showDivider         passed on to the list content
     * @param verticalPadding     top and bottom content padding
     * @param horizontalPadding   start and end content padding
     * @param changed             the caller's change flags
     * @param defaults            bit mask of the parameters left at their defaults
     */
    @JvmStatic
    fun LinksFeedContent(
        data: PaginatedList,
        interactionHandler: PostActionHandler,
        modifier: s5.q_2?,
        state: t4.h0_2?,
        showDivider: Boolean,
        verticalPadding: Float,
        horizontalPadding: Float,
        composer: h5.m_2?,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as h5.y_2
        composerImpl.b0(1213652898)
        // dirty gathers one 3-bit field per parameter: data 0xe, interactionHandler 0x70, modifier
        // 0x380, state 0x1c00, showDivider 0xe000, verticalPadding 0x70000 and horizontalPadding
        // 0x380000. A field is kept from changed when the caller set it. Otherwise it comes from
        // the composer check (4 or 2 for data, times 8 for each later parameter) or from the
        // defaults mask.
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.f(data)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.f(interactionHandler)) 32 else 16
        }
        val modifierDefault = defaults and 4
        var currentModifier: s5.q_2?
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            currentModifier = modifier
        } else if ((changed and 0x380) == 0) {
            currentModifier = modifier
            dirty = dirty or if (composerImpl.f(modifier)) 256 else 128
        } else {
            currentModifier = modifier
        }
        var currentState: t4.h0_2?
        if ((changed and 0x1c00) == 0) {
            val stateBits: Int
            if ((defaults and 8) == 0) {
                currentState = state
                if (composerImpl.f(state)) {
                    stateBits = 2048
                } else {
                    stateBits = 1024
                }
            } else {
                currentState = state
                stateBits = 1024
            }
            dirty = dirty or stateBits
        } else {
            currentState = state
        }
        var divider = showDivider
        var vertical = verticalPadding
        var horizontal = horizontalPadding
        val dividerDefault = defaults and 0x10
        if (dividerDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or if (composerImpl.g(divider)) 16384 else 8192
        }
        val verticalDefault = defaults and 0x20
        if (verticalDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or if (composerImpl.c(vertical)) 131072 else 65536
        }
        val horizontalDefault = defaults and 0x40
        if (horizontalDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x380000 and changed) == 0) {
            dirty = dirty or if (composerImpl.c(horizontal)) 1048576 else 524288
        }
        // Worked mask: 0x2db6db keeps bit 0 plus the low and high bit of each field, and 599186 is
        // 2+16+128+1024+8192+65536+524288. The test therefore passes only when bit 0 is clear and
        // every field has its low bit set and its high bit clear, which is what a false check or a
        // defaulted parameter produces. If B() also holds, only U runs and nothing is emitted.
        if ((0x2db6db and dirty) == 599186 && composerImpl.B()) {
            composerImpl.U()
        } else {
            composerImpl.W()
            var showWelcome = false
            // When bit 0 of changed is set and A() is false, no defaults are applied and the
            // incoming values stay. Only state's field is cleared, and only when state is
            // defaulted.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.U()
                dirty = if ((defaults and 8) != 0) dirty and 0x1c00.inv() else dirty
            } else {
                // The defaults are: the modifier companion s5.n_2.c, a state from vh.b_2.K2, no
                // divider, vertical padding 6, and cardSpacing (8) as horizontal padding.
                if (modifierDefault != 0) {
                    currentModifier = s5.n_2.c
                }
                if ((defaults and 8) != 0) {
                    currentState = vh.b_2.K2(composerImpl)
                    dirty = dirty and 0x1c00.inv()
                }
                if (dividerDefault != 0) {
                    divider = false
                }
                if (verticalDefault != 0) {
                    vertical = 6f
                }
                if (horizontalDefault != 0) {
                    horizontal = cardSpacing
                }
            }
            composerImpl.u()
            val localSession = UserSessionLookup.localUserSession
            val session = composerImpl.l(localSession) as UserSession
            val controller = ComposeContentRenderer.rememberListController(composerImpl)
            val loaded = data.isLoaded()
            val filter = data.filter
            // The empty state shows only after the feed reports itself loaded with no items. While
            // the feed is still loading, an empty list takes the list branch.
            if (loaded && data.items().isEmpty()) {
                composerImpl.a0(1908035607)
                io.ktor.utils.io.o_2.s(filter, composerImpl, 0)
                composerImpl.t(false)
            } else {
                composerImpl.a0(1908035661)
                composerImpl.a0(982263076)
                val welcomeSession = composerImpl.l(localSession) as UserSession
                composerImpl.a0(-944774917)
                val sessionChanged = composerImpl.f(welcomeSession)
                var rememberedWelcome = composerImpl.E()
                val empty = h5.l_2.v
                // The welcome flag is computed only while the remembered slot is empty or when the
                // f check on the local session returns true. This keeps the preference read and
                // write from running on every recomposition.
                if (sessionChanged || rememberedWelcome === empty) {
                    // The welcome unit stays visible for one day after it was first seen.
                    if (filter is MainLinksFilter) {
                        // A stored 0 counts as never seen: the current time is written and used,
                        // so the first view starts the window. Example: at first view plus 23
                        // hours, 82800000 < 86400000 keeps the unit shown; at plus 25 hours it is
                        // hidden. For any other filter the flag stays false.
                        var firstSeen = welcomeSession.preferences().getLong("lastTimeSeenLinksFeedWelcomeUnit", 0L)
                        val currentTimeMillis = System.currentTimeMillis()
                        if (firstSeen == 0L) {
                            welcomeSession.preferences().edit().putLong("lastTimeSeenLinksFeedWelcomeUnit", currentTimeMillis).apply()
                            firstSeen = currentTimeMillis
                        }
                        showWelcome = currentTimeMillis - firstSeen < 86400000L
                    }
                    rememberedWelcome = showWelcome
                    composerImpl.l0(rememberedWelcome)
                }
                val showWelcomeUnit = rememberedWelcome as Boolean
                composerImpl.t(false)
                composerImpl.t(false)
                // The active post challenge is looked up only for the main filter. Other filters
                // get null here, and so no challenge state below.
                val activePostChallenge: PostChallenge?
                if (filter == MainLinksFilter) {
                    activePostChallenge = data.session.account.getActivePostChallenge()
                } else {
                    activePostChallenge = null
                }
                composerImpl.a0(1908035819)
                val challengeState = if (activePostChallenge == null) null else ComposeContentRenderer.rememberChallengeState(activePostChallenge, composerImpl)
                composerImpl.t(false)
                val items = data.visibleItems.value as List<*>
                composerImpl.a0(52874113)
                val itemsSession = composerImpl.l(localSession) as UserSession
                composerImpl.a0(-1371687537)
                val itemsChanged = composerImpl.f(itemsSession) or composerImpl.f(items)
                var rememberedItems = composerImpl.E()
                // The transformed items are rebuilt only when either f check (session or visible
                // items) returns true, or when the slot still holds h5.l_2.v. Otherwise the stored
                // q3_2 is reused.
                if (itemsChanged || rememberedItems === empty) {
                    rememberedItems = pd.c_2.S0(FeedItemsTransform(itemsSession, items))
                    composerImpl.l0(rememberedItems)
                }
                val itemsState = rememberedItems as q3_2
                composerImpl.t(false)
                composerImpl.t(false)
                val sharedState = listState
                // The padding arguments are horizontal, vertical, horizontal, vertical; with
                // defaults that is 8, 6, 8, 6. cardSpacing also sets the gap between items.
                val contentPadding = p4.t0_2(horizontal, vertical, horizontal, vertical)
                val spacing = cardSpacing
                val arrangement = p4.l_2.g(spacing)
                // The caller's modifier, or the default one, gets the theme background color from
                // LocalColors.
                val background = androidx.compose.foundation.a_2.f(currentModifier, (composerImpl.l(ThemeLocals.LocalColors) as ThemeColors2).background, x5.j0_2.a)
                val content = LinksFeedListContent(showWelcomeUnit, challengeState, data, itemsState, controller, horizontal, activePostChallenge, interactionHandler, divider, session)
                // (dirty shr 3) and 0x380 moves state's field from 0x1c00 down to 0x380 and merges
                // it with the fixed flags 0x1b0206.
                vh.b_2.s(sharedState, background, currentState, contentPadding, false, spacing, arrangement, null, false, content, composerImpl, 0x1b0206 or ((dirty shr 3) and 0x380), 400)
                composerImpl.t(false)
            }
        }
        // When v() returns a scope, its d receives a LinksFeedContentRestart. It holds the
        // resolved modifier, state, divider and paddings, together with the original changed and
        // defaults.
        val scope: b2_2? = composerImpl.v()
        if (scope != null) {
            scope.d = LinksFeedContentRestart(data, interactionHandler, currentModifier, currentState, divider, vertical, horizontal, changed, defaults)
        }
    }

    /**
     * Intro card of the links feed: link icon in a circle, title and description.
     */
    @JvmStatic
    fun LinksNuxContent(composer: h5.m_2?, changed: Int) {
        val composerImpl = composer as h5.y_2
        composerImpl.b0(1425301522)
        // As in LinksFeedContent, only U runs when changed is 0 and B() holds; this card has no
        // parameters to compare.
        if (changed == 0 && composerImpl.B()) {
            composerImpl.U()
        } else {
            val horizontalAlignment = s5.a_2.I
            val modifierCompanion = s5.n_2.c
            // The column fills the width with padding 16, places its children with p4.l_2.c and
            // aligns them with horizontalAlignment.
            val columnModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 16f)
            composerImpl.a0(-483455358)
            val columnPolicy = p4.y_2.a(p4.l_2.c, horizontalAlignment, composerImpl)
            composerImpl.a0(-1323940314)
            val columnHash = pd.c_2.y1(composerImpl)
            val columnLocals: v1_2 = composerImpl.o()
            val constructor = m6.l_2.b
            val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
            // The applier type is checked once here and the result is reused for the inner box. A
            // different applier ends in NullPointerException after pd.c_2.W1().
            val validApplier = composerImpl.a is h5.e_2
            if (!validApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(constructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = m6.l_2.f
            pd.c_2.i3(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = m6.l_2.e
            pd.c_2.i3(composerImpl, columnLocals, setLocals)
            val setCompositeHash = m6.l_2.i
            // The composite hash is written only when M is set or the stored value differs from
            // columnHash; the box repeats the same check with boxHash.
            if (composerImpl.M || composerImpl.E() != columnHash) {
                LayoutOutlines.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeHash)
            }
            LayoutOutlines.materialize(0, columnContent, LayoutOutlines.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val center = s5.a_2.z
            // The icon box is size 56, with the surface color on shape x4.h_2.a, and it centers a
            // size 24 link icon.
            val iconBoxModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion, 56f)
            val localColors: r3_2 = ThemeLocals.LocalColors
            val iconBackground = androidx.compose.foundation.a_2.f(iconBoxModifier, (composerImpl.l(localColors) as ThemeColors2).surface, x4.h_2.a)
            composerImpl.a0(733328855)
            val boxPolicy = p4.s_2.c(center, false, composerImpl)
            composerImpl.a0(-1323940314)
            val boxHash = pd.c_2.y1(composerImpl)
            val boxLocals: v1_2 = composerImpl.o()
            val boxContent = androidx.compose.ui.layout.a_2.o(iconBackground)
            if (!validApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(constructor)
            } else {
                composerImpl.n0()
            }
            pd.c_2.i3(composerImpl, boxPolicy, setMeasurePolicy)
            pd.c_2.i3(composerImpl, boxLocals, setLocals)
            if (composerImpl.M || composerImpl.E() != boxHash) {
                LayoutOutlines.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setCompositeHash)
            }
            LayoutOutlines.materialize(0, boxContent, LayoutOutlines.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val icon = h6.v_2.m0(R.drawable.link, composerImpl)
            j2_2.a(440, 8, 0L, composerImpl, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 24f), icon, null)
            // After this call, the rest of the column follows below the icon: a 12 spacer, the
            // title, an 8 spacer and the description.
            LayoutOutlines.endGroups(composerImpl, false, true, false, false)
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.o(modifierCompanion, 12f), composerImpl, 6)
            val title = h6.v_2.y0(R.string.links_nux_feed_title, composerImpl)
            val titleAlign = f7.l_2(3)
            val localTypography: r3_2 = ThemeLocals.LocalTypography
            composerImpl.l(localTypography) as AppTextStyles
            w7_2.b(title, null, 0L, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, AppTextStyles.titleMedium, composerImpl, 0, 0, 65022)
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.o(modifierCompanion, 8f), composerImpl, 6)
            val description = h6.v_2.y0(R.string.links_nux_feed_description, composerImpl)
            val descriptionColor = (composerImpl.l(localColors) as ThemeColors2).textSecondary
            composerImpl.l(localTypography) as AppTextStyles
            val descriptionStyle = AppTextStyles.bodySmall
            // Title and description use the same alignment, f7.l_2(3). Only the description sets a
            // color, textSecondary.
            w7_2.b(description, null, descriptionColor, 0L, null, null, null, 0L, null, f7.l_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0, 0,
                65018)
            LayoutOutlines.endGroups(composerImpl, false, true, false, false)
        }
        val scope: b2_2? = composerImpl.v()
        if (scope != null) {
            scope.d = ComposableRestartLambda(changed, 13)
        }
    }
}
