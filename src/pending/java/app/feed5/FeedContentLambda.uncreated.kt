// Branches of FeedContentLambda that no built code creates yet; they wait here until their classes exist
// (kind 16 (ReadingHistoryFragment) and kind 9 (app.feed3.UserPostSectionComposable) are created; kind 2 by the first commit's
// HeadlineFragment line, but its UnnamedDispatch and headlines.HeadlineItems exist nowhere;
// renderContent's else was reached only by invoke's kind 23).
package app.feed5

import ai.zalvilix.wire.articlegroup.ArticleGroupFragment
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.feed.sheet.ArticleFeedbackSheet
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.StreakStats
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.UserExtras
import ai.zalvilix.wire.profile.self.ReadingHistoryFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment

import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement

import actions.ActionBinding
import animations.ExpandableContent
import arrangement.Arrangements
import arrangement.BoxPolicies
import arrangement.ColumnPolicies
import arrangement.Insets
import arrangement.SpacedArrangement
import articles.ArticleText
import base.ArityLambda
import bindings.BoundAction
import callbacks.ArgsAction
import challengeactions.ChallengeAction
import challenges.ChallengeLookup
import collections.ListExt
import collections.MapExt
import common.IndexedAction
import common.IndexedContent
import common.IndexedTask
import components.Components
import composeext.ComposeFunctions
import app.lambdas2.ActionLambda
import editor.EditorAction
import editor.EditorArgs
import editor.EditorCallbacks
import editor.EditorInput
import editor.EditorList
import editor.EditorViewModel
import editor.FocusAction
import editor.ReloadTask
import editor.SendAction
import editor.SubmitTask
import editor.TextSyncTask
import feedback.ArticleAction
import feedback.PublisherAction
import feedback.SheetAction
import fields.StyledField
import filters.FilterOption
import focus.FocusHandle
import fragments.FragmentLocals
import functions.CallableRef
import graphics.ShapeDefaults
import grid.GridCells
import grid.GridSlots
import headlines.HeadlineItems
import unnamed.ComposeHelpers
import history.HistoryAction
import history.TabEntry
import inspect.Inspection
import labels.LabelContent
import linking.LinkHandler
import links.Opener
import linkstyles.LinkStyles
import lists.ListScrollState
import messages.MessageModel
import navigation.NavigatorLocals
import node.NodeOps
import pager.PagerPosition
import app.feed4.PostActionHandler
import ranges.TextRanges
import refresh.RefreshIndicator
import resources.ResourceLookup
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerSlots
import runtime.Effects
import runtime.IntValueHolder
import runtime.MutableValue
import runtime.NodeApplier
import runtime.ScopeHolder
import runtime.StructuralPolicy
import runtime.ValueState
import scaffolding.UiKit
import screens.Screens
import screens.TaskScope
import search.FieldStyle
import app.feed3.ActionTask
import app.feed3.ChainingUnitUpdateCoroutine
import sections.ChainingViewModel
import app.feed3.ChallengeCallback
import sections.ContactsEntry
import app.feed3.ContentRenderer
import sections.ExpandCallbacks
import sections.ExpandState
import app.feed3.GameStatsMissingDataLogger
import app.feed3.IdeasTraySectionViewModel
import app.feed3.IdeasTrayView
import sections.ProviderCallbacks
import sections.ProviderContent
import sections.ProviderSession
import app.feed3.ResultCallback
import sections.ScreenContent
import sections.SelectionAction
import sections.SessionHolder
import sections.StreakCallbacks
import sections.StreakCardContent
import sections.StreakSection
import selection.SelectAction
import session.SessionContext
import session.SessionLocals
import shapes.Shapes
import socialfeed.FeedAction
import socialfeed.FeedItemsBuilder
import staggered.FixedStaggeredCells
import staggered.StaggeredCells
import staggered.StaggeredSlots
import tabs.TabSelection
import textfield.FieldValue
import textstyle.TextSpan
import theme.Colors
import theme.Theme
import theme.Typography
import titles.ExpandCallback
import titles.LineCountCallback
import ui.Alignments
import ui.UiModifier
import ui.UiModifierRoot
import units.Bounds
import units.Direction
import units.PixelDensity
import units.UnitValue
import unnamed.ComposeSupport
import unnamed.UnnamedDispatch
import widgets.SelectorItems
import widgets.TextViews
import widgets.Threshold

/**
 * Lambda of arity two whose body is chosen by [caseId]; most cases are composable content,
 * the rest are plain callbacks and grid/threshold calculations.
 */
// From FeedContentLambda (private render helpers used only by the moved branches):

    private fun renderSearchField(composer: Composer, shouldRecompute: Int) {
        // If the change flags masked with 0xb equal 2 and the composer says it may skip, the body
        // is skipped to the group end and the field drawn last time is kept. Every render helper
        // and case below opens with this same check.
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        // Two nested replaceable groups wrap the theme reads and the cached style; the two end
        // calls after the cache step close them.
        composerImpl.startReplaceableGroup(-1462524751)
        val typography = composerImpl.consume(Theme.typographyLocal) as Typography
        val colors = composerImpl.consume(Theme.colorsLocal) as Colors
        composerImpl.startReplaceableGroup(-697849879)
        val invalid = composerImpl.changed(typography) or composerImpl.changed(colors)
        var fieldStyle = composerImpl.rememberedValue()
        // The cached FieldStyle is rebuilt only when the typography or colours changed, or when
        // the slot still holds ComposerSlots.empty, the marker for a value never written.
        // Otherwise the same instance is reused across recompositions.
        if (invalid || fieldStyle === ComposerSlots.empty) {
            // Line height and the base span are read through the Typography type, not the consumed
            // instance. The consumed typography reaches the style only through IndexedAction, and
            // its change still invalidates the cache through the check above.
            val lineHeight = Typography.secondaryStyle.paragraph.height
            val size = UnitValue(lineHeight)
            val typographyAction = IndexedAction(1, typography)
            val accentColor = colors.accent
            val baseSpan = Typography.tertiaryStyle.span
            // Only the accent colour is given to this span; every other argument is null or zero
            // apart from the trailing integer.
            val accentSpan = TextSpan(
                accentColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                65534,
            )
            val linkStyles = LinkStyles(baseSpan, accentSpan, 126)
            fieldStyle = FieldStyle(size, typographyAction, linkStyles, 124)
            composerImpl.updateRememberedValue(fieldStyle)
        }
        // Closes the inner group first and then the outer one; dropping either end would leave the
        // slot table out of step with the groups opened above.
        composerImpl.end(false)
        composerImpl.end(false)
        val modifier = capture1 as UiModifier
        val text = capture2 as String
        val onAction = capture3 as Function1<*, *>
        // capture1 is the modifier, capture2 the text and capture3 the change callback. The text
        // and callback reach the field only inside the composable lambda, which is created under a
        // fixed key.
        StyledField.provide(
            modifier,
            fieldStyle as FieldStyle,
            ComposeFunctions.composableLambda(composer, -2057704686, TextLambda(0, text, onAction)),
            composer,
            384,
            0,
        )
    }

    private fun renderArticleGroup(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // capture1 is the fragment, capture2 an Opener and capture3 a Context. Each of the two
        // dispatchers pairs one of them with the fragment under its own case number, 7 or 8.
        val fragment = capture1 as ArticleGroupFragment
        // The group state is read and cast at each composition, so a value that is not an
        // ArticleGroupState throws here rather than inside the screen.
        Screens.articleGroupScreen(
            fragment.groupState.value as ArticleGroupState,
            GroupAction(fragment, 0),
            UnnamedDispatch(capture2 as Opener, 7, fragment),
            UnnamedDispatch(capture3 as Context, 8, fragment),
            androidx.compose.foundation.layout.d_2.d(UiModifierRoot.root, 1.0f),
            composer,
            24584,
            0,
        )
    }

    private fun renderHeadline(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // capture1 is the list state. capture2's items are combined with the HeadlineFragment in
        // capture3 into the list content, and every other parameter is null or false.
        ComposeFunctions.lazyColumn(
            null, capture1 as ListScrollState, null, false, null, null, null, false,
            UnnamedDispatch(capture2 as HeadlineItems, 11, capture3 as HeadlineFragment), composer, 0, 253,
        )
    }

    private fun renderHighlight(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The modifier is built before any group opens, so it is recreated on each composition and
        // handed to the materializer below.
        val modifier = androidx.compose.foundation.layout.a_2.t(
            androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.layout.d_2.e(UiModifierRoot.root, 1.0f),
                0.0f, 12f, 0.0f, 0.0f, 13,
            ),
            16f, 0.0f, 2,
        )
        // capture1 is the session, capture2 the state holding the highlight list and capture3 the
        // action callback, matching the slots the three-argument constructor fills.
        val session = capture1 as SessionContext
        val onAction = capture3 as Function1<*, *>
        val highlights = capture2 as ValueState
        val composerImpl = composer as ComposerImpl
        // Opens the box layout with a group, the remembered top-start box policy and a second
        // group, then takes the key hash and the current local map that the node stores. endLayout
        // at the end closes all of it.
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
        val localMap = composerImpl.currentLocalMap()
        val factory = NodeOps.factory
        val materializer = androidx.compose.ui.layout.a_2.o(modifier)
        // A layout node can only be built on a NodeApplier; any other applier is reported through
        // invalidApplier and composition stops with a NullPointerException.
        if (composerImpl.applier !is NodeApplier) {
            ComposeHelpers.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // When inserting, a new node comes from the factory; on recomposition the node already at
        // this position is reused and only updated below.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
        ComposeHelpers.updateNode(composerImpl, localMap, NodeOps.setLocalMap)
        val hashSetter = NodeOps.setCompositeKeyHash
        // The key hash is written only for a new node or when the remembered hash differs, so an
        // unchanged node skips the setter on recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeSupport.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
        }
        ComposeSupport.materializeAndStart(
            0, materializer, ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl,
            2058660585,
        )
        // Only the first highlight is drawn, while the full list size is passed beside it; with
        // three highlights the bar gets the first one and 3.
        val highlight = ListExt.first(highlights.value as List<*>) as Highlight
        // The ownership flag compares the highlight author's id with the session's current user
        // id; equal ids give true. The dispatcher pairs the session with this highlight under case
        // 12.
        Components.highlightBar(
            highlight,
            (highlights.value as List<*>).size,
            highlight.author.id == session.account.currentUser.id,
            onAction,
            UnnamedDispatch(session, 12, highlight),
            null,
            0,
            composerImpl,
            0,
            96,
        )
        // Must pair with the groups and reusable node opened above; the same call closes the box
        // and column layouts elsewhere in this file.
        ComposeSupport.endLayout(composerImpl, false, true, false, false)
    }

    private fun renderProvider(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Content composed inside sees the session from capture1 as the current session local
        // while code outside keeps its own; capture2 and capture3 go to ProviderContent.
        ComposeFunctions.provideLocals(
            arrayOf(SessionLocals.current.provides((capture1 as ProviderSession).session)),
            ComposeFunctions.composableLambda(
                composer, -163925532, ProviderContent(capture2 as String, capture3 as ProviderCallbacks, 1),
            ),
            composer,
            56,
        )
    }

    private fun renderExpandable(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        // The visibility state is remembered without a key. It takes viewModel.initiallyVisible
        // only on the first composition, so a later view model or changed flag does not reset it.
        composerImpl.startReplaceableGroup(800734925)
        val viewModel = capture1 as ChainingViewModel
        var visibleState = composerImpl.rememberedValue()
        if (visibleState === ComposerSlots.empty) {
            visibleState = ComposeHelpers.mutableStateOf(viewModel.initiallyVisible, StructuralPolicy.instance)
            composerImpl.updateRememberedValue(visibleState)
        }
        val visible = visibleState as MutableValue
        composerImpl.end(false)
        // Enter joins the default enter with a scaled enter at 0.3, and exit joins two exits. The
        // content lambda gets the view model, capture2's callbacks and capture3's expand state.
        ComposeFunctions.animatedVisibility(
            visible.value as Boolean,
            null,
            Transitions.defaultEnter().plus(Transitions.scaledEnter(null, 0.3f, 1)),
            Transitions.defaultExit(null, 15).plus(Transitions.secondaryExit(null, 3)),
            null,
            ComposeFunctions.composableLambda(
                composerImpl, 878881223,
                ExpandableContent(viewModel, capture2 as ExpandCallbacks, capture3 as ExpandState, 4),
            ),
            composerImpl,
            200064,
            18,
        )
        // The effect key is Unit, a value that never changes. The effect gets the expand state,
        // the view model and the same visible state the animation reads.
        Effects.launchedEffect(
            Unit, ChainingUnitUpdateCoroutine(capture3 as ExpandState, viewModel, visible, null), composerImpl,
        )
    }

    private fun renderStreakStats(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // capture1 is the streak section. Both the reading stats and the current streak stats come
        // from its session's game manager, and either may be null.
        val section = capture1 as StreakSection
        val stats = section.session.account.gameManager.readingStats()
        val value = section.session.account.gameManager.streakStats.value as StreakStats?
        if (stats != null && value != null) {
            // With both values present, the card is drawn inside a themed wrapper. It receives
            // capture2's callbacks, the stats, the streak value, the section and the fragment from
            // capture3.
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(474847499)
            Theme.themed(
                false, null, false,
                ComposeFunctions.composableLambda(
                    composerImpl, 535405840,
                    StreakCardContent(capture2 as StreakCallbacks, stats, value, section, capture3 as WireFragment, 1),
                ),
                composerImpl, 3072, 7,
            )
            composerImpl.end(false)
        } else {
            val composerImpl = composer as ComposerImpl
            // This branch and the card branch open groups with different keys, so switching
            // between them replaces their slots instead of reusing them.
            composerImpl.startReplaceableGroup(474849188)
            val key = Unit
            composerImpl.startReplaceableGroup(474849326)
            // The logger block is rebuilt when either nullable value changes, while the effect key
            // stays Unit.
            val invalid = composerImpl.changed(stats) or composerImpl.changed(value)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === ComposerSlots.empty) {
                effect = GameStatsMissingDataLogger(stats, value, null)
                composerImpl.updateRememberedValue(effect)
            }
            val block = effect as Function2<*, *, *>
            composerImpl.end(false)
            Effects.launchedEffect(key, block, composerImpl)
            composerImpl.end(false)
        }
    }

    private fun renderSortOptions(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The tracker is remembered first; all four row callbacks below are keyed on it.
        val tracker = UiKit.rememberTracker(composer)
        val viewModel = capture1 as IdeasTraySectionViewModel
        val items = viewModel.items
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(1261482076)
        // The derived section list is rebuilt only when the view model's items change; a new
        // trayView with the same items keeps the earlier derived state.
        val itemsChanged = composerImpl.changed(items)
        val trayView = capture3 as IdeasTrayView
        var sectionsState = composerImpl.rememberedValue()
        val empty = ComposerSlots.empty
        if (itemsChanged || sectionsState === empty) {
            sectionsState = ComposeHelpers.derivedStateOf(ActionLambda(viewModel, 12, trayView))
            composerImpl.updateRememberedValue(sectionsState)
        }
        val sections = sectionsState as ValueState
        composerImpl.end(false)
        val value = sections.value as List<*>
        val modifier = UiKit.listPadding(UiModifierRoot.root, 0f, 0.0f, 2)
        // Each callback has its own group and slot and differs only in its ChallengeCallback
        // index, 0 to 3. All four are rebuilt when the tracker changes; otherwise the same
        // instances are passed each time.
        composerImpl.startReplaceableGroup(1261482570)
        val trackerChanged = composerImpl.changed(tracker)
        var selectedCallback = composerImpl.rememberedValue()
        if (trackerChanged || selectedCallback === empty) {
            selectedCallback = ChallengeCallback(tracker, 0)
            composerImpl.updateRememberedValue(selectedCallback)
        }
        val onRowSelected = selectedCallback as Function1<*, *>
        composerImpl.end(false)
        composerImpl.startReplaceableGroup(1261482829)
        val trackerChanged2 = composerImpl.changed(tracker)
        var displayedCallback = composerImpl.rememberedValue()
        if (trackerChanged2 || displayedCallback === empty) {
            displayedCallback = ChallengeCallback(tracker, 1)
            composerImpl.updateRememberedValue(displayedCallback)
        }
        val onRowDisplayed = displayedCallback as Function1<*, *>
        composerImpl.end(false)
        composerImpl.startReplaceableGroup(1261482925)
        val trackerChanged3 = composerImpl.changed(tracker)
        var visibleAtCallback = composerImpl.rememberedValue()
        if (trackerChanged3 || visibleAtCallback === empty) {
            visibleAtCallback = ChallengeCallback(tracker, 2)
            composerImpl.updateRememberedValue(visibleAtCallback)
        }
        val onVisibilityAt = visibleAtCallback as Function1<*, *>
        composerImpl.end(false)
        composerImpl.startReplaceableGroup(1261483021)
        val trackerChanged4 = composerImpl.changed(tracker)
        var visibleAllCallback = composerImpl.rememberedValue()
        if (trackerChanged4 || visibleAllCallback === empty) {
            visibleAllCallback = ChallengeCallback(tracker, 3)
            composerImpl.updateRememberedValue(visibleAllCallback)
        }
        val onVisibilityAll = visibleAllCallback as Function1<*, *>
        composerImpl.end(false)
        // capture2 is the list state, and the four callbacks go in index order 0, 1, 2, 3.
        Screens.ideasTray(
            value, onRowSelected, onRowDisplayed, onVisibilityAt, onVisibilityAll, modifier,
            capture2 as ListScrollState, composerImpl, 8, 0,
        )
    }

    private fun renderWireContent(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val fragmentLocal = FragmentLocals.current
        val fragment = capture1 as WireFragment
        // The content gets three locals at once: the fragment from capture1, the navigator derived
        // from that same fragment, and the session from capture2's holder. capture3 is the screen
        // content.
        val provided = arrayOf(
            fragmentLocal.provides(fragment),
            NavigatorLocals.current.provides(NavigatorLocals.navigatorFor(fragment)),
            SessionLocals.current.provides((capture2 as SessionHolder).session),
        )
        ComposeFunctions.provideLocals(
            provided,
            ComposeFunctions.composableLambda(composer, -1975402117, IndexedAction(9, capture3 as ScreenContent)),
            composer,
            56,
        )
    }

    private fun renderFeedbackActions(composer: Composer, shouldRecompute: Int) {
        if ((shouldRecompute and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val article = capture1
        // isSaved is read once per composition and passed as a plain value.
        val isSaved = (article as Article).isSaved
        val publisher = capture2
        val sheet: ArticleFeedbackSheet
        // sheet is assigned inside the first SheetAction argument. Kotlin evaluates arguments left
        // to right, so every later action sees the assigned sheet. The sheet gets actions 0 to 2,
        // the publisher pairs 0 to 2 and the article pairs 0 and 1.
        Screens.feedbackSheet(
            isSaved,
            publisher as Publisher,
            SheetAction((capture3 as ArticleFeedbackSheet).also { sheet = it }, 0),
            SheetAction(sheet, 1),
            SheetAction(sheet, 2),
            PublisherAction(sheet, publisher, 0),
            ArticleAction(sheet, article, 0),
            PublisherAction(sheet, publisher, 1),
            PublisherAction(sheet, publisher, 2),
            ArticleAction(sheet, article, 1),
            composer,
            0,
        )
    }


// From FeedContentLambda.renderContent, `when (caseId)`:

            0 -> {
                // Case 0 draws the styled search field from the modifier in capture1, the text in
                // capture2 and the callback in capture3.
                renderSearchField(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            1 -> {
                // Case 1 draws the article group screen for the fragment in capture1.
                renderArticleGroup(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            2 -> {
                // Case 2 draws the headline list from the list state, items and fragment.
                renderHeadline(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            3 -> {
                // Case 3 draws the first highlight inside a box; the three-argument constructor
                // builds this case.
                renderHighlight(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            4 -> {
                // Case 4 provides a session local to its content.
                renderProvider(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            5 -> {
                // Case 5 draws the animated expandable section and launches its update effect.
                renderExpandable(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            6 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Case 6 draws contacts read from capture1's entry, with capture2 receiving
                // results and capture3 rendering content.
                Components.contactsRow(
                    (capture1 as ContactsEntry).contacts, capture2 as ResultCallback, capture3 as ContentRenderer,
                    composer, 8,
                )
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            7 -> {
                // Case 7 draws the streak card, or launches the logger when either stats value is
                // null.
                renderStreakStats(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            8 -> {
                // Case 8 draws the ideas tray with its four tracker callbacks.
                renderSortOptions(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            10 -> {
                // Case 10 provides fragment, navigator and session locals to screen content.
                renderWireContent(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            11 -> {
                // Case 11 draws the feedback sheet with its ten wired actions.
                renderFeedbackActions(composer, shouldRecompute)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            12 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val extras = capture1 as UserExtras
                // The two extras come from capture1; capture2 and capture3 are no-argument
                // callbacks passed in that order.
                Components.extrasBanner(
                    extras.primaryExtra, extras.secondaryExtra, capture2 as Function0<*>, capture3 as Function0<*>,
                    composer, 0,
                )
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            13 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capture1 holds the filter options, capture2 the task scope and capture3 the
                // pager position that decides which label is selected.
                val list = capture1 as List<*>
                val scope = capture2 as TaskScope
                val pagerPosition = capture3 as PagerPosition
                list.forEachIndexed { index, item ->
                    val option = item as FilterOption
                    val center = Alignments.center
                    // With a single option the plain root modifier is used and no SelectAction is
                    // attached. With two or more, each label carries a SelectAction for its own
                    // index.
                    val clickModifier: UiModifier = if (list.size == 1) {
                        root
                    } else {
                        androidx.compose.foundation.a_2.m(
                            root, false, null, null, SelectAction(scope, pagerPosition, index, 1), 7,
                        )
                    }
                    val paddedModifier = androidx.compose.foundation.layout.a_2.s(clickModifier, 16f, 12f)
                    // Only the first label gets the extra leadingModifier; the others append root.
                    val leadingModifier: UiModifier = if (index == 0) {
                        androidx.compose.foundation.layout.a_2.v(root, 0f, 0.0f, 0.0f, 0.0f, 14)
                    } else {
                        root
                    }
                    val modifier = paddedModifier.then(leadingModifier)
                    val composerImpl = composer as ComposerImpl
                    // Each option is laid out in its own center-aligned box, so the group, node
                    // and hash sequence below runs once per item inside the loop.
                    composerImpl.startReplaceableGroup(733328855)
                    val measurePolicy = BoxPolicies.rememberBoxPolicy(center, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentLocalMap()
                    val factory = NodeOps.factory
                    val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                    if (composerImpl.applier !is NodeApplier) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeHelpers.updateNode(composerImpl, localMap, NodeOps.setLocalMap)
                    val hashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposeSupport.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
                    }
                    materializer.call(
                        ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero,
                    )
                    composerImpl.startReplaceableGroup(2058660585)
                    // Worked example: with three options and the pager at 1, the second label uses
                    // the primary colour and the first and third use the secondary colour.
                    val selected = pagerPosition.current() == index
                    val label = ResourceLookup.string(option.labelRes, composerImpl)
                    // The consumed typography is discarded; the label style comes from
                    // Typography.primaryStyle.
                    composerImpl.consume(Theme.typographyLocal) as Typography
                    val style = Typography.primaryStyle
                    val color: Long
                    // Each colour branch opens a group with its own key, so a label flipping
                    // between selected and unselected swaps groups rather than reusing one.
                    if (selected) {
                        composerImpl.startReplaceableGroup(-76966839)
                        color = (composerImpl.consume(Theme.colorsLocal) as Colors).primary
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(-76966755)
                        color = (composerImpl.consume(Theme.colorsLocal) as Colors).secondary
                        composerImpl.end(false)
                    }
                    TextViews.text(
                        label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composerImpl, 0, 0, 65530,
                    )
                    // Closes this item's box before the next option starts.
                    ComposeSupport.endLayout(composerImpl, false, true, false, false)
                }
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            14 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capture1 holds the chip labels, capture2 the tab selection and capture3 the task
                // scope used by each chip's SelectionAction.
                val labels = capture1 as List<*>
                val tabSelection = capture2 as TabSelection
                val scope = capture3 as TaskScope
                labels.forEachIndexed { index, item ->
                    val label = item as String
                    // A chip is selected when its index equals tabSelection.selectedIndex(). Every
                    // chip gets the secondary colour whether selected or not, and selection is
                    // passed separately as the first argument.
                    val selected = tabSelection.selectedIndex() == index
                    val colorsLocal = Theme.colorsLocal
                    val color = ((composer as ComposerImpl).consume(colorsLocal) as Colors).secondary
                    SelectorItems.chip(
                        selected, SelectionAction(scope, tabSelection, index, 2), null, false,
                        ComposeFunctions.composableLambda(composer, -1588704446, LabelContent(label, 4)),
                        null, null, 0L, color, composer, 24576, 236,
                    )
                }
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            15 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capture1 is an array of tab entries, capture2 the pager position and capture3
                // the scope; each tab's SelectAction carries its own index.
                val entries = capture1 as Array<TabEntry>
                val pagerPosition = capture2 as PagerPosition
                val scope = capture3 as TaskScope
                entries.forEachIndexed { index, entry ->
                    val selected = index == pagerPosition.current()
                    val onClick = SelectAction(scope, pagerPosition, index, 2)
                    val colorsLocal = Theme.colorsLocal
                    val composerImpl = composer as ComposerImpl
                    SelectorItems.tab(
                        selected, onClick, null, false, null,
                        (composerImpl.consume(colorsLocal) as Colors).primary,
                        (composerImpl.consume(colorsLocal) as Colors).tertiary,
                        ComposeFunctions.composableLambda(composer, -1666120456, IndexedContent(9, entry)),
                        composer, 12582912, 28,
                    )
                }
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            17 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The consumed typography is discarded; the field style is
                // Typography.secondaryStyle.
                val typographyLocal = Theme.typographyLocal
                (composer as ComposerImpl).consume(typographyLocal) as Typography
                val style = Typography.secondaryStyle
                val modifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.d_2.e(root, 1.0f), 16f, 0.0f, 2,
                )
                // capture2 is the current text and capture3 the change callback, while capture1
                // becomes the field label. This matches how the three-argument constructor in the
                // main class stores them.
                Components.inputField(
                    capture2 as String, capture3 as Function1<*, *>, modifier, false, false, false,
                    ComposeFunctions.composableLambda(composer, 1837166323, LabelContent(capture1 as String, 6)),
                    null, false, null, null, null, false, 1, null, style, 0L, null, false,
                    composer, 1573248, 3072, 483256,
                )
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            18 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.a_2.t(root, 16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8f, 7,
                )
                // capture1 is the article, capture2 the comments fragment whose commentsState() is
                // read at each composition, and capture3 a dismiss callback. All three are passed
                // into the call inside the top-start box.
                val article = capture1 as Article
                val fragment = capture2 as ArticleCommentsFragment
                val onDismiss = capture3 as Function0<*>
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.rememberBoxPolicy(topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                if (composerImpl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, localMap, NodeOps.setLocalMap)
                val hashSetter = NodeOps.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeSupport.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
                }
                materializer.call(
                    ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero,
                )
                composerImpl.startReplaceableGroup(2058660585)
                io.ktor.utils.io.o_2.I(article, fragment.commentsState(), onDismiss, null, composerImpl, 0, 8)
                ComposeSupport.endLayout(composerImpl, false, true, false, false)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            19 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capture1 is the social feed fragment and capture2 the task scope. capture3 is
                // the opener, later bound with the fragment under case 25.
                val fragment = capture1 as SocialFeedFragment
                val scope = capture2 as TaskScope
                // The refresh state follows the view model's isRefreshing and is handed FeedAction
                // 2. The pull-refresh modifier built from it wraps the box that holds everything
                // below.
                val refreshState = ComposeFunctions.rememberRefreshState(
                    fragment.feedViewModel().isRefreshing(), FeedAction(scope, fragment, 2), composer,
                )
                val modifier = ComposeHelpers.pullRefresh(
                    androidx.compose.foundation.layout.d_2.d(root, 1.0f), refreshState, true,
                )
                val opener = capture3 as Opener
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.rememberBoxPolicy(topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                if (composerImpl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, localMap, NodeOps.setLocalMap)
                val hashSetter = NodeOps.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeSupport.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
                }
                materializer.call(
                    ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero,
                )
                composerImpl.startReplaceableGroup(2058660585)
                // The empty flag selects one of two groups: an empty-feed view whose action is
                // FeedAction 0, or the feed list.
                if (fragment.feedViewModel().emptyState.value as Boolean) {
                    composerImpl.startReplaceableGroup(266159764)
                    UiKit.emptyFeed(FeedAction(scope, fragment, 0), composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(266159941)
                    val items = fragment.feedViewModel().items()
                    composerImpl.startReplaceableGroup(-719411698)
                    // The session is read from the composition local, not from a capture.
                    val session = composerImpl.consume(SessionLocals.current) as SessionContext
                    composerImpl.startReplaceableGroup(1307323300)
                    // The derived feed items are rebuilt only when items changes; a different
                    // session with the same items keeps the earlier derived list.
                    val itemsChanged = composerImpl.changed(items)
                    var feedState = composerImpl.rememberedValue()
                    if (itemsChanged || feedState === empty) {
                        feedState = ComposeHelpers.derivedStateOf(FeedItemsBuilder(items, session))
                        composerImpl.updateRememberedValue(feedState)
                    }
                    val feedItems = feedState as ValueState
                    // These two ends close the cache group and the group around the session read,
                    // inner first.
                    composerImpl.end(false)
                    composerImpl.end(false)
                    // The list gets FeedAction 1, the opener bound with the fragment under case
                    // 25, and a binding of the fragment under 16. The list state and the hasMore
                    // flag come from the same view model.
                    Components.socialFeed(
                        feedItems.value as List<*>, fragment.feedViewModel().listState,
                        fragment.feedViewModel().hasMore(), FeedAction(scope, fragment, 1),
                        BoundAction(opener, 25, fragment), ActionBinding(16, fragment), composerImpl, 8,
                    )
                    composerImpl.end(false)
                }
                // Emitted after both branches, so the refresh indicator is present whether the
                // feed is empty or not. It shares its refresh state with the pull modifier.
                RefreshIndicator.show(
                    fragment.feedViewModel().isRefreshing(), refreshState, boxScope.a(root, topCenter), 0L, 0L, false,
                    composerImpl, 64, 56,
                )
                ComposeSupport.endLayout(composerImpl, false, true, false, false)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            20 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capture1 is the message. Large messages are drawn as plain text and others as a
                // rounded bubble with clickable text.
                val message = capture1 as MessageModel
                val large = message.isLarge
                val text = message.text
                if (large) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(793686423)
                    // text!! throws NullPointerException when the message has no text, so both
                    // branches need a non-null text.
                    text!!
                    // The large form passes textSize 40 and gives no explicit colour or style.
                    TextViews.text(
                        text, null, 0L, Components.textSize(40), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 3072, 0, 131062,
                    )
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(793686512)
                    // The same 16f is the corner size for Shapes.rounded and the first number
                    // passed with root for the text modifier.
                    val padding = 16f
                    val clipped = androidx.compose.ui.draw.a_2.b(root, Shapes.rounded(padding))
                    val highlighted = message.isHighlighted
                    // The background is ios_system_blue for a highlighted message and
                    // ios_system_gray_6 otherwise.
                    val modifier = androidx.compose.foundation.a_2.f(
                        clipped,
                        ResourceLookup.color(
                            if (!highlighted) ai.zalvilix.wire.R.color.ios_system_gray_6
                            else ai.zalvilix.wire.R.color.ios_system_blue,
                            composerImpl,
                        ),
                        ShapeDefaults.rectangle,
                    )
                    val context = capture2 as Context
                    val linkHandler = capture3 as LinkHandler
                    composerImpl.startReplaceableGroup(733328855)
                    val measurePolicy = BoxPolicies.rememberBoxPolicy(topStart, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentLocalMap()
                    val factory = NodeOps.factory
                    val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                    if (composerImpl.applier !is NodeApplier) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeHelpers.updateNode(composerImpl, localMap, NodeOps.setLocalMap)
                    val hashSetter = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposeSupport.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
                    }
                    materializer.call(
                        ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero,
                    )
                    composerImpl.startReplaceableGroup(2058660585)
                    text!!
                    val textModifier = androidx.compose.foundation.layout.a_2.s(root, padding, 10f)
                    // Worked example: a highlighted message gets a blue background and white text,
                    // and an ordinary one gets gray_6 with the text colour. The same colour is
                    // looked up twice and passed in two argument positions.
                    val textColor = ResourceLookup.color(
                        if (highlighted) ai.zalvilix.wire.R.color.white else ai.zalvilix.wire.R.color.text, composerImpl,
                    )
                    // The click action is a BoundAction pairing capture2's Context with capture3's
                    // link handler under case 28.
                    ComposeFunctions.clickableText(
                        text, textModifier,
                        ResourceLookup.color(
                            if (highlighted) ai.zalvilix.wire.R.color.white else ai.zalvilix.wire.R.color.text, composerImpl,
                        ),
                        false, textColor, Components.textSize(15), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        null, null, false, BoundAction(context, 28, linkHandler), composerImpl, 196608, 0, 524232,
                    )
                    ComposeSupport.endLayout(composerImpl, false, true, false, false)
                    // Closes the bubble group, after endLayout has already closed the box inside
                    // it.
                    composerImpl.end(false)
                }
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            21 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capture1 is the article and capture2 a two-argument action. capture3 is the
                // line-count holder shared by the two remembered callbacks.
                val article = capture1 as Article
                val onAction = capture2 as Function2<*, *, *>
                val lineCount = capture3 as IntValueHolder
                val composerImpl = composer as ComposerImpl
                // The content is a top-arranged, start-aligned column, built with the same group
                // and node sequence as the boxes but with only root as its modifier.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.rememberColumnPolicy(Arrangements.top, start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.a_2.o(root)
                if (composerImpl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.updateNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, localMap, NodeOps.setLocalMap)
                val hashSetter = NodeOps.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeSupport.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
                }
                materializer.call(
                    ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero,
                )
                composerImpl.startReplaceableGroup(2058660585)
                // The title is computed twice: one copy is the displayed text, and the other goes
                // into the modifier lambda together with the line-count callback.
                val title = ArticleText.title(article)
                val measuredTitle = ArticleText.title(article)
                composerImpl.startReplaceableGroup(-1840217209)
                var lineCountCallback = composerImpl.rememberedValue()
                // Remembered without keys, so the callback keeps the holder from the first
                // composition even if capture3 changes.
                if (lineCountCallback === empty) {
                    lineCountCallback = LineCountCallback(lineCount, 0)
                    composerImpl.updateRememberedValue(lineCountCallback)
                }
                val onLineCountResult = lineCountCallback as Function1<*, *>
                composerImpl.end(false)
                val titleLambda = TextLambda(3, measuredTitle, onLineCountResult)
                ComposeFunctions.titleText(
                    0, 0, 4, composerImpl, ComposeHelpers.composed(root, Inspection.none, titleLambda), title,
                )
                composerImpl.startReplaceableGroup(-1840217066)
                var expandCallback = composerImpl.rememberedValue()
                // Also remembered without keys. ExpandCallback and LineCountCallback receive the
                // same holder, so expanding and measuring work on one value.
                if (expandCallback === empty) {
                    expandCallback = ExpandCallback(lineCount, 0)
                    composerImpl.updateRememberedValue(expandCallback)
                }
                val onExpand = expandCallback as Function0<*>
                composerImpl.end(false)
                // The expand callback and capture2's action are passed together to the title
                // actions.
                UiKit.titleActions(onExpand, onAction, composerImpl, 54)
                ComposeSupport.endLayout(composerImpl, false, true, false, false)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            22 -> {
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // capture1 is the editor view model, capture2 its arguments and capture3 a
                // Context. The layout is a column holding a weighted list box with the input field
                // below it.
                val modifier = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
                val viewModel = capture1 as EditorViewModel
                val args = capture2 as EditorArgs
                val context = capture3 as Context
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.rememberColumnPolicy(Arrangements.top, start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val factory = NodeOps.factory
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                // The applier check is stored once and reused for the inner box, together with the
                // factory and both node setters.
                val validApplier = composerImpl.applier is NodeApplier
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeHelpers.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.setLocalMap
                ComposeHelpers.updateNode(composerImpl, localMap, setLocalMap)
                val hashSetter = NodeOps.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeSupport.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, hashSetter)
                }
                materializer.call(
                    ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero,
                )
                composerImpl.startReplaceableGroup(2058660585)
                // Two nested groups hold the coroutine scope. It is created only when the slot is
                // empty, so later compositions reuse the same scope, which SendAction later
                // receives.
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                val rememberedScope = composerImpl.rememberedValue()
                val scopeHolder = if (rememberedScope === empty) {
                    ComposeSupport.rememberScopeHolder(
                        Effects.createScope(kotlin.coroutines.j_2.v, composerImpl), composerImpl,
                    )
                } else {
                    rememberedScope
                }
                composerImpl.end(false)
                val scope = (scopeHolder as ScopeHolder).scope
                composerImpl.end(false)
                // The list state is shared by the scroll observer, the editor list, the submit
                // task and the send action, so all of them act on one scroll position.
                val listState = ComposeFunctions.rememberListState(composerImpl)
                // The refresh state follows viewModel.refreshing and is handed EditorAction 1.
                val refreshState = ComposeFunctions.rememberRefreshState(
                    viewModel.refreshing, EditorAction(1, viewModel), composerImpl,
                )
                composerImpl.startReplaceableGroup(1305711606)
                var fieldState = composerImpl.rememberedValue()
                val policy = StructuralPolicy.instance
                // The field starts from args.initialText, or from an empty string when that is
                // null, with both ends of its range at the text length; "hello" gives range(5, 5).
                // Because it is remembered without a key, later args do not reset it here.
                if (fieldState === empty) {
                    var initialText = args.initialText
                    if (initialText == null) {
                        initialText = ""
                    }
                    val length = initialText.length
                    fieldState = ComposeHelpers.mutableStateOf(
                        FieldValue(initialText, TextRanges.range(length, length), 4), policy,
                    )
                    composerImpl.updateRememberedValue(fieldState)
                }
                val fieldValue = fieldState as MutableValue
                // The sending flag starts false and is remembered next to the field state;
                // SendAction receives both.
                var sendingState = ComposeSupport.nextRememberedValue(composerImpl, false, 1305711823)
                if (sendingState === empty) {
                    sendingState = ComposeHelpers.mutableStateOf(false, policy)
                    composerImpl.updateRememberedValue(sendingState)
                }
                val sending: ValueState = sendingState as MutableValue
                val rememberedFocus = ComposeSupport.nextRememberedValue(composerImpl, false, 1305711896)
                // The focus handle is remembered once and shared by the input field, the
                // FocusAction in the callbacks and the text sync task.
                val focusHandle = (
                    if (rememberedFocus === empty) ComposeSupport.rememberFocusHandle(composerImpl)
                    else rememberedFocus
                    ) as FocusHandle
                var callbacksState = ComposeSupport.nextRememberedValue(composerImpl, false, 1305711968)
                // The callback bundle is created once and never rebuilt, so it keeps the args,
                // view model, list state and focus handle of the first composition.
                if (callbacksState === empty) {
                    callbacksState = EditorCallbacks(
                        ArgsAction(12, args), SubmitTask(viewModel, listState, null), ReloadTask(viewModel, null),
                        IndexedTask(args, context, viewModel, 29), FocusAction(focusHandle, fieldValue, 0),
                    )
                    composerImpl.updateRememberedValue(callbacksState)
                }
                val callbacks = callbacksState as EditorCallbacks
                composerImpl.end(false)
                val fillWidth = androidx.compose.foundation.layout.d_2.e(root, 1.0f)
                if (!(1.0f > 0.0)) {
                    val message = com.google.android.material.datepicker.f_2.s(
                        "invalid weight ", 1.0f, "; must be greater than zero",
                    )
                    throw IllegalArgumentException(message.toString())
                }
                // A weight of 1 with fill lets the list box take the column height left after the
                // input field, and the pull-refresh modifier is applied on top of it.
                val listModifier = ComposeHelpers.pullRefresh(
                    fillWidth.then(LayoutWeightElement(1.0f, true)), refreshState, true,
                )
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = BoxPolicies.rememberBoxPolicy(topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
                val boxLocalMap = composerImpl.currentLocalMap()
                // The inner box reuses the factory and setters taken for the column but gets its
                // own policy, key hash and locals.
                val boxMaterializer = androidx.compose.ui.layout.a_2.o(listModifier)
                if (!validApplier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, boxLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    ComposeSupport.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, hashSetter)
                }
                boxMaterializer.call(
                    ComposeSupport.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, zero,
                )
                composerImpl.startReplaceableGroup(2058660585)
                // The scroll observer watches the shared list state, with EditorAction 0 as its
                // action.
                UiKit.scrollObserver(listState, 0, EditorAction(0, viewModel), composerImpl, 0, 2)
                // The list shows the current entries with the view model's selection and mode and
                // the remembered callbacks.
                EditorList.show(
                    viewModel.entries.value as List<*>, viewModel.selection, viewModel.mode, callbacks,
                    androidx.compose.foundation.layout.d_2.d(root, 1.0f), listState, composerImpl, 28680, 0,
                )
                // Drawn after the list inside the same box and driven by the same refresh state as
                // the pull modifier.
                RefreshIndicator.show(
                    viewModel.refreshing, refreshState, boxScope.a(root, topCenter), 0L, 0L, false, composerImpl, 64,
                    56,
                )
                // Closes only the inner box; the column opened at the start stays open for the
                // input field.
                ComposeSupport.endLayout(composerImpl, false, true, false, false)
                val currentValue = fieldValue.value as FieldValue
                val isSending = sending.value as Boolean
                val inputModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.d_2.e(root, 1.0f), EditorList.padding, 8f,
                )
                // The change setter for the field state is remembered once and reused.
                composerImpl.startReplaceableGroup(1305713960)
                val rememberedSetter = composerImpl.rememberedValue()
                val onValueChange = (
                    if (rememberedSetter === empty) ComposeSupport.rememberSetter(fieldValue, 24, composerImpl)
                    else rememberedSetter
                    ) as Function1<*, *>
                composerImpl.end(false)
                // SendAction gets the scope, view model, list state, sending flag and field value,
                // the same state objects this field reads.
                EditorInput.field(
                    currentValue, onValueChange, isSending,
                    SendAction(scope, viewModel, listState, sending, fieldValue, 0), inputModifier, focusHandle,
                    composerImpl, 221232, 0,
                )
                val initialText = args.initialText
                composerImpl.startReplaceableGroup(1305714841)
                val argsChanged = composerImpl.changed(args)
                var syncTask = composerImpl.rememberedValue()
                // The sync task is rebuilt when args changes, and the effect key is initialText,
                // with the remembered focus handle inside the task.
                if (argsChanged || syncTask === empty) {
                    syncTask = TextSyncTask(args, focusHandle, null)
                    composerImpl.updateRememberedValue(syncTask)
                }
                val syncBlock = syncTask as Function2<*, *, *>
                composerImpl.end(false)
                Effects.launchedEffect(initialText, syncBlock, composerImpl)
                // These ends close the column content group, the reusable node and the two outer
                // column groups, inner first, in the same false, true, false, false sequence that
                // endLayout receives.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                return
            }

// From FeedContentLambda.renderContent, `when (caseId)`:

            else -> {
                // Any caseId without its own branch lands here, including 23 from invoke; the
                // usual skip check comes first.
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val post = capture1 as UserContentPost
                val postId = post.id
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(712434212)
                // The challenge lookup is derived and rebuilt only when the post id changes. A new
                // session or post object with the same id keeps the earlier derived state.
                val postChanged = composerImpl.changed(postId)
                val session = capture2 as SessionContext
                var challengeState = composerImpl.rememberedValue()
                if (postChanged || challengeState === empty) {
                    challengeState = ComposeHelpers.derivedStateOf(ChallengeLookup(session, 22, post))
                    composerImpl.updateRememberedValue(challengeState)
                }
                val challenge = challengeState as ValueState
                composerImpl.end(false)
                // A null challenge draws nothing; only the lookup group above was used.
                val value = challenge.value as PostChallenge?
                if (value != null) {
                    val handler = capture3 as PostActionHandler
                    val tracker = UiKit.rememberTracker(composerImpl)
                    val state = UiKit.rememberChallengeState(value, composerImpl)
                    // This group opens whether or not the challenge is completed and closes at its
                    // matching end, so the card appears only for an open challenge.
                    composerImpl.startReplaceableGroup(712434906)
                    if (!(state.completed.value as Boolean)) {
                        composerImpl.startReplaceableGroup(863326282)
                        // The open and dismiss actions are rebuilt when the tracker or the
                        // challenge changes; they differ only in index, 0 or 1.
                        val openChanged = composerImpl.changed(tracker) or composerImpl.changed(value)
                        var openAction = composerImpl.rememberedValue()
                        if (openChanged || openAction === empty) {
                            openAction = ChallengeAction(tracker, value, 0)
                            composerImpl.updateRememberedValue(openAction)
                        }
                        val onOpen = openAction as Function0<*>
                        composerImpl.end(false)
                        composerImpl.startReplaceableGroup(863326662)
                        val handlerChanged = composerImpl.changed(handler)
                        var answerAction = composerImpl.rememberedValue()
                        if (handlerChanged || answerAction === empty) {
                            // The answer action binds the handler under 22 and is rebuilt only
                            // when the handler changes. It is typed as a callable reference and
                            // then used as a one-argument function.
                            answerAction = ActionBinding(22, handler)
                            composerImpl.updateRememberedValue(answerAction)
                        }
                        val answerReference = answerAction as CallableRef
                        composerImpl.end(false)
                        val onAnswer = answerReference as Function1<*, *>
                        composerImpl.startReplaceableGroup(863326761)
                        val dismissChanged = composerImpl.changed(tracker) or composerImpl.changed(value)
                        var dismissAction = composerImpl.rememberedValue()
                        if (dismissChanged || dismissAction === empty) {
                            dismissAction = ChallengeAction(tracker, value, 1)
                            composerImpl.updateRememberedValue(dismissAction)
                        }
                        val onDismiss = dismissAction as Function0<*>
                        composerImpl.end(false)
                        // Draws the card with the open, answer and dismiss actions at full width.
                        ComposeFunctions.challengeCard(
                            value, onOpen, onAnswer, onDismiss, androidx.compose.foundation.layout.d_2.e(root, 1.0f),
                            composerImpl, 24576, 0,
                        )
                    }
                    composerImpl.end(false)
                }
                return
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            0 -> {
                // Case 0 unpacks the Composer and the boxed flags exactly as cases 16 and 17 do;
                // every rendering case below does the same.
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            1 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            2 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            3 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            4 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            5 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            6 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            7 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            8 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            10 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            11 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            12 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            13 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            14 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            15 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            17 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            18 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            19 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            20 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            21 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            22 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            23 -> {
                // Case 23 has no branch of its own in renderContent, so it reaches the else branch
                // that draws a post challenge.
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            24 -> {
                // Splits the width left after padding into grid column sizes and positions.
                val density = p1 as PixelDensity
                val constraints = (p2 as Bounds).packed
                // An unbounded maximum width, reported as Int.MAX_VALUE, cannot be split into
                // columns, so the grid must be measured inside a parent that bounds it.
                if (Bounds.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.".toString())
                }
                val padding = capture1 as Insets
                // direction is the Ltr value set at the top of invoke. The two values read from
                // the insets for it are summed and rounded to pixels once.
                val startPadding = androidx.compose.foundation.layout.a_2.j(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.i(padding, direction) + startPadding
                // Worked example: a 1080 px maximum width with padding rounding to 48 px leaves an
                // availableWidth of 1032 for the cells and their spacing.
                val availableWidth = Bounds.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val cells = capture2 as GridCells
                val arrangement = capture3 as SpacedArrangement
                // The cells decide the column sizes from the available width and the spacing in
                // pixels, and the resulting list is turned into an IntArray.
                val sizes = ListExt.toIntArray(
                    cells.calculate(density, availableWidth, density.roundToPx(arrangement.spacing())),
                )
                // positions starts zero-filled with one slot per column and is filled in place by
                // arrange; the result pairs sizes first, then positions.
                val positions = IntArray(sizes.size)
                arrangement.arrange(availableWidth, density, direction, sizes, positions)
                GridSlots(sizes, positions)
            }

// From FeedContentLambda.invoke, `when (caseId)`:

            25 -> {
                // Two equal staggered columns; the first gets the leftover pixel.
                val density = p1 as PixelDensity
                val constraints = (p2 as Bounds).packed
                if (Bounds.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException(
                        "LazyVerticalStaggeredGrid's width should be bound by parent.".toString(),
                    )
                }
                val padding = capture1 as Insets
                val startPadding = androidx.compose.foundation.layout.a_2.j(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.i(padding, direction) + startPadding
                val availableWidth = Bounds.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val staggeredCells = capture2 as StaggeredCells
                val arrangement = capture3 as SpacedArrangement
                // Spacing is rounded to pixels once and subtracted once, leaving room for exactly
                // one gap between the two columns.
                val spacing = density.roundToPx(arrangement.spacing())
                // The cast only checks the cell type; the column count used below is the literal
                // 2.
                staggeredCells as FixedStaggeredCells
                val remaining = availableWidth - spacing
                val baseWidth = remaining / 2
                // Worked example: availableWidth 1001 and spacing 16 leave 985, so baseWidth is
                // 492 and extra is 1, giving sizes 493 and 492. An even remainder gives two equal
                // columns.
                val extra = remaining % 2
                val sizes = IntArray(2)
                for (index in 0 until 2) {
                    sizes[index] = (if (index < extra) 1 else 0) + baseWidth
                }
                val positions = IntArray(2)
                arrangement.arrange(availableWidth, density, direction, sizes, positions)
                // Here positions come first and sizes second, the reverse of GridSlots in case 24.
                StaggeredSlots(positions, sizes)
            }

// From FeedContentLambda.invoke, `when (caseId)` (kind 9 is created only by app.feed3.UserPostSectionComposable,
// itself still in src/pending; PostActionHandler.updatePost and the coroutine ActionTask(state, continuation) exist
// nowhere yet):

            9 -> {
                // p1 is the post and p2 a Boolean. The handler in capture1 updates the post first,
                // and only then is ActionTask launched on the scope in capture2 with the state
                // from capture3.
                val post = p1 as UserContentPost
                val booleanValue = p2 as Boolean
                PostActionHandler.updatePost(capture1 as PostActionHandler, post, booleanValue)
                val scope = capture2 as TaskScope
                val state = capture3 as MutableValue
                ComposeHelpers.launch(scope, null, 0, ActionTask(state, null), 3)
                Unit
            }

// From FeedContentLambda (the constructor of kind 3; no code calls it):

    constructor(session: SessionContext, onAction: Function1<*, *>, highlights: ValueState) : super(2) {
        // Fixes caseId to 3 and stores the session in capture1, the callback in capture3 and the
        // highlight state in capture2, the slots renderHighlight reads back.
        caseId = 3
        capture1 = session
        capture3 = onAction
        capture2 = highlights
    }

