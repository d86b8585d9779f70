/*
 * Dispatches a four-argument call by variant to a piece of screen content or to a typeface lookup,
 * casting each argument and the captured receiver to the types that branch expects. Composable
 * branches take a scope, a value, the composer and change flags. They compare the value with the
 * composer to decide whether to skip, open and close numbered groups around remembered state, and
 * return Unit. Pager variants 2 and 3 share renderPage, which shows either the account pages or
 * the reacters list. The last branch resolves fonts and returns a Typeface, recording results that
 * can still change.
 */
package app.compose.lambdas

import account.AccountPageAction
import account.AccountPages
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.StreakStats
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import ai.zalvilix.wire.social.ReactersListFragment
import ai.zalvilix.wire.velrera.PopupVelreRaFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import android.graphics.Typeface
import androidsupport.CompatUtils
import animations.AnimatedValues
import app.grid.ItemScope
import app.reactions.ReactersPageUpdater
import app.reactions.ReactionPageLoader
import boxes.BoxComposables
import boxes.BoxItemScope
import cards.CardContent
import cards.ReorderCard
import commons.CommonFunctions
import composition.ComposerDefaults
import composition.UiApplier
import composition.UiComposer
import composition.UiComposerImpl
import content.ContentHolder
import core.AccountStartPage
import app.reading.ui.LambdaBase
import effects.OffsetProvider
import fonts.FontFamilyRef
import fonts.FontResolver
import fonts.FontStyleBox
import fonts.FontSynthesisBox
import fonts.FontWeightValue
import fonts.ImmutableTypeface
import functions.QuadFunction
import graphics.ColorConstants
import graphics.ShapeDefaults
import helpers.UiHelpers
import layoutsupport.LayoutHelpers
import links.LinksPage
import lists.ListComposables
import modifier.Alignments
import modifier.ModifierRoot
import nodes.NodeUpdaters
import pager.PagerScope
import pages.PageScope
import paragraph.ParagraphFonts
import theme.ThemeColors
import theme.ThemeLocals
import tracking.TypefaceTracker
import velrera.VelreRaState
import trainingstate.TrainingDoneAction
import trainingui.VelreRaScreen
import transitions.TransitionScope
import typography.TextStyleSpec
import units.DpValue
import widgets.TextComposables

/**
 * Composable content and typeface resolution lambdas, selected by [variant].
 */
class ScreenContentLambda(val variant: Int, val receiver: Any?) : LambdaBase(4), QuadFunction {
    /**
     * Renders one page of a horizontal pager.
     */
    fun renderPage(scope: PagerScope, page: Int, composer: UiComposer, changed: Int) {
        val root = ModifierRoot.instance
        // Only variant 2 renders account pages; variant 3, and any other value that reaches here,
        // renders the reacters list.
        when (variant) {
            2 -> {
                // Skips when the page index is unchanged and the composer allows skipping.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as UiComposerImpl).changedInt(page)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as UiComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Page 0 shows the start page and page 1 the details page. Any other index opens
                // and closes an empty group before throwing IllegalStateException.
                if (page != 0) {
                    if (page != 1) {
                        val impl = composer as UiComposerImpl
                        impl.startGroup(1356764919)
                        impl.endGroup(false)
                        throw IllegalStateException("Invalid page")
                    }
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1356764636)
                    // The action is bound to the receiver fragment with code 2, against code 1 for
                    // the start page.
                    AccountPages.detailsPage(
                        AccountPageAction(receiver as CreateAccountFragment, 2),
                        androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.d_2.d(root, 1f), 20f, 24f),
                        null,
                        null,
                        impl,
                        48,
                        12
                    )
                    impl.endGroup(false)
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(1356764286)
                    AccountStartPage.content(
                        AccountPageAction(receiver as CreateAccountFragment, 1),
                        androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.d_2.d(root, 1f), 20f, 24f),
                        null,
                        null,
                        null,
                        impl,
                        48,
                        28
                    )
                    impl.endGroup(false)
                }
            }
            else -> {
                // This is the same skip test as for the account pages, keyed on the page index.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as UiComposerImpl).changedInt(page)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as UiComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The load-more effect and the column both receive this one list state object.
                val listState = ListComposables.rememberListState(composer)
                val readersListFragment = receiver as ReactersListFragment
                // The loader here and the column's updater are both built for this page, so each
                // pager page drives its own pair.
                UiHelpers.loadMoreEffect(listState, 6, ReactionPageLoader(readersListFragment, page, 0), composer, 48, 0)
                ListComposables.lazyColumn(
                    androidx.compose.foundation.layout.d_2.d(root, 1f),
                    listState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    ReactersPageUpdater(readersListFragment, page, 0),
                    composer,
                    6,
                    252
                )
            }
        }
    }

    /**
     * Each branch casts its arguments first, so wrong argument types give ClassCastException; only
     * the last branch returns something other than Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val empty = ComposerDefaults.empty
        val root = ModifierRoot.instance
        when (variant) {
            0 -> {
                first as TransitionScope
                val longValue = (second as Number).toLong()
                val composer = third as UiComposer
                (fourth as Number).toInt()
                // The Long is shown as its decimal string in the receiver's text style; the change
                // flags are converted but never used for skipping.
                TextComposables.text(
                    longValue.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, receiver as TextStyleSpec, composer, 0, 0, 65534
                )
                return Unit
            }
            1 -> {
                first as ItemScope
                val index = (second as Number).toInt()
                val composer = third as UiComposer
                val changed = (fourth as Number).toInt()
                // The cell skips only when the index passes the same bit test as in renderPage and
                // the composer allows skipping.
                if ((((if ((changed and 0x70) == 0) changed or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else changed) and 0x2d1) == 144) && (composer as UiComposerImpl).shouldSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-272596591)
                    // Cells up to and including the current streak get the theme highlight. With
                    // current 3, index 3 is highlighted and index 4 gets the fallback color.
                    val color = if (index <= (receiver as StreakStats).current) {
                        (impl.consume(ThemeLocals.colors) as ThemeColors).highlight
                    } else ColorConstants.fallback
                    impl.endGroup(false)
                    BoxComposables.box(
                        androidx.compose.foundation.layout.a_2.h(
                            1f,
                            androidx.compose.foundation.layout.d_2.e(
                                androidx.compose.foundation.a_2.f(root, color, ShapeDefaults.rectangle),
                                1f
                            )
                        ),
                        impl,
                        0
                    )
                }
                return Unit
            }
            2 -> {
                renderPage(first as PagerScope, (second as Number).toInt(), third as UiComposer, (fourth as Number).toInt())
                return Unit
            }
            3 -> {
                renderPage(first as PagerScope, (second as Number).toInt(), third as UiComposer, (fourth as Number).toInt())
                return Unit
            }
            4 -> {
                val topics = first as List<*>
                val longValue = (second as Number).toLong()
                val composer = third as UiComposer
                val changed = (fourth as Number).toInt()
                val impl = composer as UiComposerImpl
                impl.startGroup(-119129439)
                // The topics list is always compared, while the Long comparison below can be
                // bypassed by short-circuiting.
                val topicsChanged = impl.changedObject(topics)
                // With changed 0, the Long is compared and only a new value invalidates. With
                // changed 32, 32 xor 48 gives 16, so changedLong is never called, and 32 and 0x30
                // equals 32, so the result is forced to true.
                val invalid = (if ((((changed and 0x70) xor 0x30) <= 32 || !impl.changedLong(longValue)) && (changed and 0x30) != 32) false else true) or topicsChanged
                val fragment = receiver as PopupVelreRaFragment
                var remembered = impl.rememberedValue()
                // The state is built once from the fragment's label at that moment, and rebuilt
                // only when the topics or the Long change.
                if (invalid || remembered === empty) {
                    val initialLabel = fragment.label.value as String
                    remembered = VelreRaState(initialLabel, longValue, topics)
                    impl.updateRememberedValue(remembered)
                }
                val state = remembered as VelreRaState
                impl.endGroup(false)
                // The label is read again on every composition, so the screen gets the current
                // label while the remembered state keeps the label it was built with.
                val label = fragment.label.value as String
                val buttonText = CompatUtils.localizedString(R.string.nux_topic_training_done_button, impl)
                val modifier = androidx.compose.foundation.layout.d_2.d(root, 1f)
                VelreRaScreen.content(state, TrainingDoneAction(fragment, 0), label, modifier, buttonText, null, impl, 3080, 32)
                return Unit
            }
            5 -> {
                first as BoxItemScope
                val isDragging = second as Boolean
                val composer = third as UiComposer
                val changed = (fourth as Number).toInt()
                // The card skips when the dragging flag is unchanged, using the same bit test with
                // changedBoolean.
                if ((((if ((changed and 0x70) == 0) changed or (if ((composer as UiComposerImpl).changedBoolean(isDragging)) 32 else 16) else changed) and 0x2d1) == 144) && (composer as UiComposerImpl).shouldSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // While dragging, the card animates toward scale 1.2, offset 8 and elevation
                    // 4, and back to 1, 0 and 0 when released.
                    val scale = AnimatedValues.animateFloat(if (isDragging) 1.2f else 1f, null, "scale", composer, 3072, 22)
                    val offset = AnimatedValues.animateDp(if (isDragging) 8f else 0f, null, "offset", composer, 384, 10)
                    val elevation = AnimatedValues.animateDp(if (isDragging) 4f else 0f, null, "elevation", composer, 384, 10)
                    val alignment = Alignments.center
                    val boxModifier = androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.layout.d_2.f(root, 96f),
                        0f,
                        160f,
                        1
                    )
                    val cardContent = receiver as CardContent
                    val impl = composer as UiComposerImpl
                    // From here a Box is laid out by hand: a center-aligned measure policy is
                    // remembered, then a layout node is emitted and filled.
                    impl.startGroup(733328855)
                    val measurePolicy = BoxComposables.rememberMeasurePolicy(alignment, false, impl)
                    impl.startGroup(-1323940314)
                    val keyHash = CommonFunctions.currentKeyHash(impl)
                    val locals = impl.currentLocalMap()
                    val factory = NodeUpdaters.factory
                    val materializer = androidx.compose.ui.layout.a_2.o(boxModifier)
                    // Emitting a node requires a UiApplier; any other applier is reported through
                    // invalidApplier, and then a NullPointerException is thrown.
                    if (impl.applier !is UiApplier) {
                        CommonFunctions.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    // A new node is created only while inserting; on later passes the existing
                    // node is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    CommonFunctions.applyUpdate(impl, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    CommonFunctions.applyUpdate(impl, locals, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is written only for a new node or when it differs from the
                    // remembered value.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, LayoutHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    val scaled = androidx.compose.ui.draw.a_2.i(root, (scale.value as Number).toFloat())
                    impl.startGroup(-537678447)
                    // The offset provider is remembered and rebuilt only when the animated offset
                    // state object changes, so recompositions reuse the same function.
                    val offsetChanged = impl.changedObject(offset)
                    var remembered = impl.rememberedValue()
                    if (offsetChanged || remembered === empty) {
                        remembered = OffsetProvider(offset, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    val offsetFunction = remembered as Function1<*, *>
                    impl.endGroup(false)
                    ReorderCard.render(
                        cardContent,
                        androidx.compose.ui.draw.a_2.j(
                            androidx.compose.foundation.layout.a_2.n(scaled, offsetFunction),
                            (elevation.value as DpValue).value,
                            ReorderCard.shape,
                            false,
                            28
                        ),
                        0L,
                        impl,
                        0,
                        4
                    )
                    // This closes the node and groups opened for the box; any start call added
                    // above without a matching end would unbalance the composer.
                    LayoutHelpers.endLayout(impl, false, true, false, false)
                }
                return Unit
            }
            6 -> {
                first as PageScope
                val page = (second as Number).toInt()
                val composer = third as UiComposer
                (fourth as Number).toInt()
                val fragment = receiver as LinksHomeFragment
                // The page index goes straight into the fragment's page list, so an index past its
                // end throws.
                io.ktor.utils.io.o_2.M(fragment.pageList()[page] as LinksPage, composer, 8)
                return Unit
            }
            7 -> {
                (first as Number).toFloat()
                (second as Number).toFloat()
                val composer = third as UiComposer
                // This skip test looks only at the 0xb bits of the flags. Flags 2 allow skipping
                // and flags 3 do not, and the two float arguments are converted but unused.
                if (((fourth as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).shouldSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    ListComposables.renderContent((receiver as ContentHolder).body, null, composer, 0, 2)
                }
                return Unit
            }
            else -> {
                val family = first as FontFamilyRef?
                val weight = second as FontWeightValue
                val style = (third as FontStyleBox).value
                val synthesis = (fourth as FontSynthesisBox).value
                val paragraphFonts = receiver as ParagraphFonts
                // The receiver's resolver gets the unboxed style and synthesis values, and the
                // family may be null.
                val result = (paragraphFonts.resolver as FontResolver).resolve(family, weight, style, synthesis)
                val typeface: Typeface
                if (result !is ImmutableTypeface) {
                    // Tracks results that may still change so they can be checked later.
                    val previous = paragraphFonts.trackers
                    // Each new tracker points to the previous head, so the trackers form a chain
                    // with the newest first, and the typeface returned is the tracker's initial
                    // value.
                    val tracker = TypefaceTracker(result, previous)
                    paragraphFonts.trackers = tracker
                    typeface = tracker.initial as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }
        }
    }
}
