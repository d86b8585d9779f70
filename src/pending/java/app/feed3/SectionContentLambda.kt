/*
 * Renders one of five Compose sections selected by kind: a writers section, a locale-aware text
 * field, a post action row, a links feed, and a column of rows built from the session's
 * tldrConfigs followed by a copy row. Each branch reads its arguments from six untyped fields and
 * casts them, so the kind and the field order must match what that branch expects. invoke sends
 * every kind to renderContent. That method first skips the body when the change flags and the
 * composer allow it, then remembers callbacks and state and emits its composables.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.WritersSection
import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import android.content.Context
import app.article.ArticleComposablesKt
import app.carousel.layout.LazyListState
import app.commenteditor.ComposeUtils
import app.composition.Applier
import app.composition.Composer
import app.composition.ComposerImpl
import app.composition.ComposerKeys
import app.composition.ComposerSlots
import app.composition.MutableStateHolder
import app.composition.ValueState
import app.input.LocaleTextState
import app.input.actions.KeyboardActionBuilder
import app.input.keyboard.KeyboardSettings
import app.labels.LabeledText
import app.main.SwitchLambda
import app.layout.Arrangements
import app.layout.ColumnMeasure
import app.layout.RowLayoutScope
import app.layout.modifiers.ScopeModifiers
import app.links.LinkFeedCallbacks
import app.locale.LocaleSource
import app.posts.UserPostActionHandler
import app.feed4.UserPostFeedModel
import app.posts.ui.PostComposables
import app.reading.ui.LambdaBase
import app.resources.ResourceResolver
import app.runtime.ComposeRuntime
import app.session2.UserSession
import app.text.ClipboardAccess
import app.text.TextStyles
import app.ui.theme.AppTextStyles
import app.theme.TextStyleLocals
import app.ui.modifier.Alignments
import app.ui.modifier.BaseModifier
import app.ui.modifier.Modifier
import app.ui.node.NodeSetters
import app.ui.padding.PaddingModifiers
import app.widgets.InputComposables
import app.writers.WriterActions
import unnamed.CallHelpers
import unnamed.ConfigClickLambda

@Suppress("UNCHECKED_CAST")
class SectionContentLambda : LambdaBase, (Composer, Int) -> Unit {
    /**
     * Selects the branch in renderContent: 0 to 3 each pick their own section, and any other value
     * picks the tldr column.
     */
    val kind: Int
    /**
     * These slots are cast to different types in each branch; a slot holding the wrong type for
     * the chosen kind throws ClassCastException when rendered.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        feedModel: UserPostFeedModel,
        actionHandler: UserPostActionHandler,
        modifier: Modifier,
        listState: LazyListState,
        fragment: LinksFeedFragment,
        text: String
    ) : super(2) {
        // Fields are filled in the slot order that branch 3 reads: model, handler, list state in
        // third, modifier in fourth, then fragment and text.
        kind = 3
        first = feedModel
        second = actionHandler
        fourth = modifier
        third = listState
        fifth = fragment
        sixth = text
    }

    /**
     * Stores the arguments in order as given; kind alone decides how they are cast later.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    fun renderContent(composer: Composer, changed: Int) {
        val empty = ComposerSlots.empty
        val modifierRoot = BaseModifier.instance
        when (kind) {
            0 -> {
                // When the change flags masked with 0xb equal 2 and the composer reports skipping,
                // the earlier output is kept and the body does not run; every branch starts with
                // this check.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerKeys.marker
                val section = first as WritersSection
                val title = section.title
                val subtitle = section.subtitle
                // fourth must be a ValueState whose value is a List. The same state also goes to
                // SwitchLambda along with the handler in fifth and the fragment in sixth.
                val writersState = fourth as ValueState
                val writers = writersState.value as List<*>
                val modifier = PaddingModifiers.padding(modifierRoot, 0, 0.0f, 2)
                WritersSectionComposables.writersSection(
                    title,
                    subtitle,
                    writers,
                    second as WriterActions,
                    SwitchLambda(fifth as WriterActionHandler, sixth as WireFragment, writersState, 6),
                    modifier,
                    third as LazyListState,
                    composer,
                    4608,
                    0
                )
            }

            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerKeys.marker
                val textStylesLocal = TextStyleLocals.localTextStyles
                val composerImpl = composer as ComposerImpl
                composerImpl.consume(textStylesLocal) as AppTextStyles
                val textStyle = AppTextStyles.inputText
                val locale = LocaleSource.instance
                val languageTag = locale.current().primary().tag()
                // Remembers a LocaleTextState keyed by the primary locale's language tag. It is
                // rebuilt on first composition, when the remembered slot is the empty sentinel, or
                // when the tag differs from the last one; otherwise the stored instance is reused.
                composerImpl.startReplaceableGroup(-1251058864)
                val localeChanged = composerImpl.changed(languageTag)
                var localeState = composerImpl.rememberedValue()
                if (localeChanged || localeState === empty) {
                    localeState = LocaleTextState(locale.current().primary().tag())
                    composerImpl.updateRememberedValue(localeState)
                }
                val textInputState = localeState as LocaleTextState
                // Each startReplaceableGroup in this branch is closed by endGroup(false) before
                // the next one opens; removing either half leaves the groups unbalanced.
                composerImpl.endGroup(false)
                val keyboardSettings = KeyboardSettings(0, 4, 0, 11)
                // first must be a one-argument callback; it becomes the keyboard action handler.
                val keyboardActions = KeyboardActionBuilder.fromAction(first as (Any?) -> Unit)
                // The chain starts from modifierRoot and ends with then(second), so the caller's
                // Modifier in second is appended after the built-in ones.
                val modifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.d_2.e(modifierRoot, 1.0f),
                    16,
                    0.0f,
                    2
                ).then(second as Modifier)
                val text = third as String
                composerImpl.startReplaceableGroup(-1251058716)
                // The callback from fourth is wrapped in a ValueChangeLambda that is remembered
                // and rebuilt only when a different callback instance arrives, so recompositions
                // with the same callback keep one wrapper.
                val onValueChange = fourth as (Any?) -> Unit
                val handlerChanged = composerImpl.changedInstance(onValueChange)
                var valueChangeHandler = composerImpl.rememberedValue()
                if (handlerChanged || valueChangeHandler === empty) {
                    valueChangeHandler = ValueChangeLambda(1, onValueChange)
                    composerImpl.updateRememberedValue(valueChangeHandler)
                }
                val onChange = valueChangeHandler as (Any?) -> Unit
                composerImpl.endGroup(false)
                // third is the displayed text; fifth and sixth supply the strings for the two
                // LabeledText slots, each remembered under its own key.
                InputComposables.textField(
                    text,
                    onChange,
                    modifier,
                    false,
                    false,
                    false,
                    ComposeUtils.rememberComposableLambda(composer, -262717873, LabeledText(fifth as String, 2)),
                    ComposeUtils.rememberComposableLambda(composer, 1247303952, LabeledText(sixth as String, 3)),
                    false,
                    textInputState,
                    keyboardSettings,
                    keyboardActions,
                    false,
                    0,
                    null,
                    textStyle,
                    0L,
                    null,
                    false,
                    composer,
                    14155776,
                    100663302,
                    225592
                )
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerKeys.marker
                // first is the post, second the comment button's click, third and fourth the
                // primary and secondary action callbacks, fifth the RowLayoutScope used for the
                // fill modifier, and sixth the overflow button's click; the pieces are emitted in
                // this order.
                val post = first as UserContentPost
                PostComposables.commentButton(0.0f, post.commentCount.toInt(), 0, 2, composer, second as () -> Unit)
                PostComposables.primaryAction(post, third as (Any?) -> Unit, composer, 0)
                PostComposables.secondaryAction(post, fourth as (Any?) -> Unit, composer, 0)
                androidx.compose.foundation.layout.a_2.f(ScopeModifiers.fill(fifth as RowLayoutScope, modifierRoot), composer, 0)
                PostComposables.overflowButton(sixth as () -> Unit, 0.0f, composer, 0, 2)
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerKeys.marker
                // These arguments come from the slots the kind-3 constructor fills;
                // LinkFeedCallbacks combines the fragment in fifth with the text in sixth.
                io.ktor.utils.io.o_2.t(
                    first as UserPostFeedModel,
                    second as UserPostActionHandler,
                    LinkFeedCallbacks(fifth as LinksFeedFragment, 24, sixth as String),
                    fourth as Modifier,
                    third as LazyListState,
                    0.0f,
                    composer,
                    0,
                    32
                )
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val marker = ComposerKeys.marker
                // The slots hold, in order: session, config click callback, dialog state, context,
                // clipboard and copy callback.
                val session = first as UserSession
                val onConfigClick = second as (Any?) -> Unit
                val dialogState = third as MutableStateHolder
                val context = fourth as Context
                val clipboard = fifth as ClipboardAccess
                val onCopy = sixth as (Any?) -> Unit
                val composerImpl = composer as ComposerImpl
                // Sets up a layout node whose measure policy comes from ColumnMeasure with
                // Arrangements.top and Alignments.start. The node is created when the composer is
                // inserting and reused otherwise, and then its measure policy, local map and key
                // hash are set.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnMeasure.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeRuntime.compositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val factory = NodeSetters.factory
                val materialized = androidx.compose.ui.layout.a_2.o(modifierRoot)
                // The composer's applier must be an Applier; otherwise invalidApplier is called
                // before any node is touched.
                if (composerImpl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.update(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntime.update(composerImpl, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged hash causes no update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CallHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                CallHelpers.materialize(
                    0,
                    materialized,
                    CallHelpers.skippableUpdater(composerImpl, "composer", composerImpl),
                    composerImpl,
                    2058660585
                )
                composerImpl.startReplaceableGroup(205552703)
                // Emits one clickable text row per tldr config. A divider goes before every row
                // except the first, so three configs produce two dividers, and an empty list emits
                // no rows.
                val tldrConfigs = session.appConfig.tldrConfigs
                tldrConfigs.forEachIndexed { index, config ->
                    composerImpl.startReplaceableGroup(205552780)
                    if (index != 0) {
                        ArticleComposablesKt.divider(0L, composerImpl, 0, 1)
                    }
                    composerImpl.endGroup(false)
                    val title = config.title
                    composerImpl.startReplaceableGroup(-1906232067)
                    // The click handler is rebuilt when either the callback instance or the config
                    // changes; otherwise the remembered ConfigClickLambda is reused.
                    val clickChanged = composerImpl.changedInstance(onConfigClick) or composerImpl.changed(config)
                    var clickHandler = composerImpl.rememberedValue()
                    if (clickChanged || clickHandler === empty) {
                        clickHandler = ConfigClickLambda(onConfigClick, config, dialogState, 25)
                        composerImpl.updateRememberedValue(clickHandler)
                    }
                    val onClick = clickHandler as () -> Unit
                    composerImpl.endGroup(false)
                    ArticleComposablesKt.textRow(
                        title,
                        InputComposables.clickable(modifierRoot, 0.0f, null, null, onClick, 127),
                        TextStyles.instance,
                        composerImpl,
                        0x180,
                        0
                    )
                }
                composerImpl.endGroup(false)
                // This divider always separates the config rows from the copy row, even when there
                // are no configs.
                ArticleComposablesKt.divider(0L, composerImpl, 0, 1)
                // The copy row's CopyClickAction is created on each composition and receives the
                // context, clipboard, copy callback and dialog state.
                ArticleComposablesKt.iconRow(
                    ResourceResolver.stringResource(R.string.tldr_copy, composerImpl),
                    ResourceResolver.painterResource(R.drawable.copy, composerImpl),
                    InputComposables.clickable(
                        modifierRoot,
                        0.0f,
                        null,
                        null,
                        CopyClickAction(context, clipboard, onCopy, dialogState),
                        127
                    ),
                    null,
                    0L,
                    composerImpl,
                    64,
                    24
                )
                // Runs after the config rows' group has ended and the copy row has been emitted;
                // the groups opened for the layout node are not ended anywhere else in this
                // branch.
                CallHelpers.endColumn(composerImpl, false, true, false, false)
                val endMarker = ComposerKeys.marker
            }
        }
    }

    /**
     * Every kind routes to renderContent, which does the per-kind selection itself.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderContent(composer, changed)
            1 -> renderContent(composer, changed)
            2 -> renderContent(composer, changed)
            3 -> renderContent(composer, changed)
            else -> renderContent(composer, changed)
        }
    }
}
