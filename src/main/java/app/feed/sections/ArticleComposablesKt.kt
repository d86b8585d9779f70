/*
 * Compose UI for article feed screens and their settings: onboarding interest picking, highlight
 * rows, profile and writer stats, blocked phrases and publishers, read-later lists, a trending
 * carousel, plus a builder for the article action menu. Several functions drive the Composer by
 * hand. They open a restart group and build a dirty bitmask from the caller's changed flags: bit 0
 * forces recomposition, and each parameter then gets three bits, where 2 means unchanged, 4
 * changed and 6 static. Several of them skip when every slot reads unchanged; each then emits row,
 * column or box nodes itself and registers a scope lambda that calls the same function again with
 * the force bit set. The ordinary @Composable functions build on these and on each other, such as
 * NuxInterestsContent with TitleWithSubtitle, GenericErrorMessage and InterestsContinueButton.
 * State is held outside this code, in view models, the user session's holder and caches, and
 * values remembered in composition.
 */
@file:OptIn(InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.feed.sections

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Publisher
import app.feed3.ArticleViewModel
import app.feed3.TrendingViewModel
import androidx.compose.runtime.internal.composableLambda
import ai.zalvilix.wire.models.TextBuilder
import ai.zalvilix.wire.models.responses.TopicGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.lambdas.AnimationSpecs
import app.ui.content.AppText
import androidx.compose.material.Divider
import androidx.compose.foundation.Image
import androidx.compose.material.ProvideTextStyle
import app.ui.layout.WrapRow
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.ThemeColors2
import app.article2.VoteButtons
import app.feed.WireLambda
import app.feed.menu.ArticleFeedbackAction
import app.feed.menu.ArticleMenuAction
import app.feed.menu.ArticleMenuItem
import app.feed.menu.ArticleSheetAction
import app.feed.menu.CopyLinkAction
import app.feed.menu.FeedbackActionHandler
import app.reading.ui.TextBlock
import app.reading.ui.obtainStateHolder
import shared.GlobalRegistry
import app.reporting.ReportableException as ReportStore
import app.ui.layout.rowItemModifier
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.SourceMapping
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.core.content.ContextCompat
import app.session2.DeviceStats
import app.session2.UserSession
import app.session2.requireUserSession
import app.main.SwitchLambda
import io.sentry.Sentry as f2_2
import androidx.fragment.app.Fragment
import java.util.ArrayList
import java.util.Date
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.User
import android.graphics.Rect
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.SnackbarHostState as a5_2
import app.session2.LocalUserSessionLookup as LocalAppDependencies
import app.blocking.PublisherStore as PublisherSettingsViewModel
import app.blocking.pendingKeyToggle
import app.readlater.readLaterInlineIcon
import app.ui.error.retryButtonContent
import app.ui.notifications.TurnOnNotificationsPromptContent
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.widgets.AppButton
import app.ui.widgets.Avatar
import app.ui.widgets.AvatarSize
import app.dimens.Dimens
import app.ui.widgets.PromptCard
import androidx.compose.runtime.remember as rememberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults as M2ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text as M2Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import app.ui.theme.LocalCardColors
import app.ui.theme.LocalAppTextStyles as LocalTextStyles
import app.ui.widgets.AppButton as ClickableText
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextField
import app.session2.LocalUserSessionLookup as LocalUserSession
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.widgets.ButtonSize
import app.ui.content.DefaultAvatar
import app.ui.content.LetterAvatar
import app.ui.content.TextAvatar
import app.ui.content.TextButton
import app.ui.theme.SocialActionButton.LocalCardColors as LocalAppShapes
import app.ui.widgets.InputContainer
import ai.zalvilix.wire.models.Author
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.feed3.HScrollHolder
import app.feed3.LinkActions
import app.ui.theme.AppTextStyles
import app.ui.theme.body
import app.ui.theme.bodyMedium
import app.ui.theme.captionMedium
import app.ui.theme.headlineMedium
import app.ui.theme.labelMedium
import app.ui.theme.labelSmall
import app.ui.theme.titleMedium
import app.ui.theme.titleSmall
import app.ui.theme.card
import app.ui3.CommentComposables.showFragmentSnackbar
import app.ui.theme.SocialActionButton.SocialActionButton as DefaultComposableTheme
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior as V0
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.RectangleShape
import app.compat.LayoutOutlines
import app.compat.composeIn
import app.compat.composeValue
import app.compat.GroupHelpers
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import app.compat.ComposeBridges
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.IconButton
import androidx.compose.material.Icon as M2Icon
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import formatting.timeAgo

/** Spacing of the section layouts. */
private object WidgetTextStyles {
    /** The gap below a section's heading. */
    val headingSpacing = 24.dp
}

@JvmField
val PUBLISHERS_SECTION_KEY = PointerIcon(1008)

/**
 * A row of a 16dp icon, an 8dp gap, then the count in captionBold followed by a space and the
 * label in captionRegular. Bit 8 of defaults swaps the modifier for a bare Modifier; UserStats and
 * WriterStats both pass 8 with a null modifier. There is no skip check, so the row is emitted
 * again on every call.
 */
fun showIconCountLabel(
    changed: Int,
    defaults: Int,
    count: Long,
    composer: Composer,
    modifier: Modifier?,
    icon: Painter,
    label: String
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1696476079)
    val emptyModifier = Modifier
    // With defaults 8, 8 and 8 is 8, which is nonzero, so the bare Modifier is used; with defaults
    // 0 the caller's modifier is used as passed.
    val rowModifier = if ((defaults and 8) != 0) {
        emptyModifier
    } else {
        modifier
    }
    val verticalAlignment = Alignment.CenterVertically
    // Row layout node
    composerImpl.startReplaceableGroup(693286680)
    val measurePolicy = composerImpl.composeValue { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
    composerImpl.startReplaceableGroup(-1323940314)
    val compositeKeyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap
    val nodeConstructor = ComposeUiNode.Constructor
    val skippableContent = LayoutOutlines.materializerOf(rowModifier)
    // The masks cancel each other. The bits kept by 0x70 sit at bits 4 to 6, the shift by 9 moves
    // them to bits 13 to 15, and those lie outside 0x1c00, so this value is always 6 and the flag
    // handed to materializeAndStartGroup below is 6 shr 3 and 0x70, which is 0.
    val contentFlags = ((((((changed shr 9) and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00 or 6
    // A layout node can only be emitted into a composition whose applier is an Applier; any other
    // applier goes to invalidApplier.
    if (composerImpl.applier !is Applier<*>) {
        invalidApplier()
    }
    composerImpl.startReusableNode()
    // On first composition a new node is created from the constructor; on recomposition the node
    // already in the slot table is reused, so the row keeps its identity.
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeConstructor)
    } else {
        composerImpl.useNode()
    }
    LayoutOutlines.setNode(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    LayoutOutlines.setNode(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The composite key hash is written only on insertion or when the stored value differs, which
    // avoids a node update on each recomposition.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
        GroupHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    GroupHelpers.materializeAndStartGroup(
        (contentFlags shr 3) and 0x70,
        skippableContent,
        GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl),
        composerImpl,
        2058660585
    )
    ComposeBridges.icon(icon, null, emptyModifier.size(16f.dp), composerImpl)
    composerImpl.composeIn { Spacer(emptyModifier.width(8f.dp)) }
    // Count in its own style, followed by the label
    composerImpl.startReplaceableGroup(-2001779894)
    // Worked example: a count of 1250 with a label gives the text "1250", then a space, then the
    // label, and only "1250" carries captionBold. The finally block pops the style even if append
    // throws.
    val builder = AnnotatedString.Builder()
    val typographyLocal = LocalAppTypography
    composerImpl.consume(typographyLocal)
    val styleIndex = builder.pushStyle(app.ui.theme.AppTextStyles.captionBold.toSpanStyle())
    try {
        builder.append(count.toString())
    } finally {
        builder.pop(styleIndex)
    }
    builder.append(" ")
    builder.append(label)
    val text = builder.toAnnotatedString()
    composerImpl.endReplaceableGroup()
    composerImpl.consume(typographyLocal)
    composerImpl.composeIn {
        M2Text(text, style = app.ui.theme.AppTextStyles.captionRegular)
    }
    // The restart lambda passes rowModifier, which has already been resolved from defaults, and
    // sets force bit 1 so the restarted call does not skip.
    val scope = LayoutOutlines.endLayoutScope(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.updateScope { c, _ -> showIconCountLabel(updateChangedFlags(changed or 1), defaults, count, c, rowModifier, icon, label) }
    }
}

/**
 * Shows a Lottie push-prompt animation with a spoken content description. Bit 1 of defaults means
 * the caller left the modifier out, and in that case a bare Modifier is used.
 */
fun showPushPrompt(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(211426428)
    val modifierDefault = defaults and 1
    // The modifier's slot is bits 1 to 3. A defaulted modifier is marked 6 (static). When the
    // caller's slot is 0 (uncertain), the value is compared: 4 if it changed, 2 if not. Otherwise
    // the caller's bits are trusted as they are.
    val dirty: Int
    var contentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        contentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        contentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        contentModifier = modifier
        dirty = changed
    }
    // Skip when nothing changed and the composer allows skipping
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        // (dirty and 0xb) == 2 keeps bit 0 clear, bit 1 set and bit 3 clear, so the low nibble is
        // 2 or 6. Skipping leaves the existing animation node in place, and the scope lambda below
        // is still registered.
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            contentModifier = Modifier
        }
        // The dark or light raw animation is picked from the system theme.
        // rememberLottieComposition is keyed by its spec, so a theme change loads the other file.
        val lottieRes = if (composerImpl.composeValue { isSystemInDarkTheme() }) {
            R.raw.push_prompt_dark_lottie
        } else {
            R.raw.push_prompt_light_lottie
        }
        val compositionResult = composerImpl.composeValue { rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes)) }
        val iconDescription = composerImpl.composeValue { stringResource(R.string.nux_push_app_icon_content_description) }
        // compositionResult.value stays null until the file has been parsed; LottieAnimation
        // accepts the null and draws nothing until then.
        val composition = compositionResult.value
        composerImpl.startReplaceableGroup(1572855790)
        val descriptionChanged = composerImpl.changed(iconDescription)
        var semantics = composerImpl.rememberedValue()
        // The block is rebuilt and stored with l0 only when the description differs or the read
        // value is Composer.Empty. Otherwise the earlier block is reused.
        if (descriptionChanged || semantics == Composer.Empty) {
            // The block only writes contentDescription. semantics(false, ...) below does not merge
            // the semantics of descendants.
            semantics = { receiver: Any? -> (receiver as SemanticsPropertyReceiver).contentDescription = iconDescription }
            composerImpl.updateRememberedValue(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = semantics as Function1<Any?, Unit>
        composerImpl.endReplaceableGroup()
        composerImpl.composeIn {
            // A null contentModifier, which happens only when the caller passes null without the
            // default bit, falls back to Modifier.
            LottieAnimation(composition, (contentModifier ?: Modifier).semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit))
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> showPushPrompt(contentModifier, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * A row with the text taking all free width, an 8dp gap, and a chevron icon button that calls
 * onAction. Defaults bits 1, 2 and 4 mark text, onAction and modifier as left out by the caller.
 */
fun showTextWithAction(
    text: String,
    onAction: Function0<Unit>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1067485773)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Lambdas are compared with changedInstance, which means by identity, so a new lambda instance
    // on every parent recomposition counts as changed (32) even if its body is the same.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onAction)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var rowModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        rowModifier = modifier
    } else if ((changed and 0x380) == 0) {
        rowModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    } else {
        rowModifier = modifier
    }
    // 0x2db checks bits 0, 1, 3, 4, 6, 7 and 9; the expected value 146 is 2 + 16 + 128. Worked
    // example: text unchanged (2), same onAction instance (16) and unchanged modifier (128) give
    // exactly 146, so the row is skipped when the composer allows it.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val emptyModifier = Modifier
        if (modifierDefault != 0) {
            rowModifier = emptyModifier
        }
        val verticalAlignment = Alignment.CenterVertically
        composerImpl.startReplaceableGroup(693286680)
        val measurePolicy = composerImpl.composeValue { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val skippableContent = LayoutOutlines.materializerOf(rowModifier)
        // Same mask pattern as in showIconCountLabel: the result is always 6, and the flag passed
        // on below comes out as 0.
        val contentFlags = ((((((dirty shr 6) and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00 or 6
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        LayoutOutlines.setNode(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        LayoutOutlines.setNode(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            GroupHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(
            (contentFlags shr 3) and 0x70,
            skippableContent,
            GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl),
            composerImpl,
            2058660585
        )
        composerImpl.composeIn {
            // LayoutWeightElement(1f, true) is the element behind RowScope.weight(1f); it makes
            // the text fill the remaining width and pushes the spacer and button to the end.
            M2Text(text, emptyModifier.then(LayoutWeightElement(1f, true)))
        }
        composerImpl.composeIn { Spacer(emptyModifier.width(8f.dp)) }
        composerImpl.composeIn { IconButton(onAction) { M2Icon(painterResource(R.drawable.chevron_right), null) } }
        GroupHelpers.endLayout(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> showTextWithAction(text, onAction, rowModifier, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * A clickable row of a comment icon sized to the current font, a 4dp gap and the comment count
 * text. Slot bits 1 to 3 hold commentCount and bits 4 to 6 hold onAction.
 */
fun showCommentCount(commentCount: Int, onAction: Function0<Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1638362696)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(commentCount)) 4 else 2) or changed
    } else {
        changed
    }
    val checkedDirty = if ((changed and 0x70) == 0) {
        dirty or (if (composerImpl.changedInstance(onAction)) 32 else 16)
    } else {
        dirty
    }
    // Mask 0x5b requires bit 1 and bit 4 set and bits 0, 3 and 6 clear. Worked example: count
    // unchanged (2) plus the same lambda (16) gives 18, so the row is skipped.
    if ((checkedDirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val verticalAlignment = Alignment.CenterVertically
        val emptyModifier = Modifier
        // RoundedCornerShape(8) with an Int is 8 percent of the shorter side. The clip comes
        // before clickable, so the touch ripple stays inside the rounded corners.
        val rowModifier = emptyModifier.clip(RoundedCornerShape(8)).clickable(onClick = onAction)
        composerImpl.startReplaceableGroup(693286680)
        val measurePolicy = composerImpl.composeValue { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val skippableContent = LayoutOutlines.materializerOf(rowModifier)
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        LayoutOutlines.setNode(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        LayoutOutlines.setNode(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            GroupHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, skippableContent, GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        // Icon sized to the current text style's font size
        composerImpl.startReplaceableGroup(190476677)
        // The text size is converted with the current density and font scale. For example, 14sp at
        // font scale 1 gives a 14dp icon, and a larger font scale makes the icon larger too.
        val iconSize = composerImpl.consume(LocalDensity).run { composerImpl.consume(LocalTextStyle).fontSize.toDp() }
        composerImpl.endReplaceableGroup()
        val commentIcon = composerImpl.composeValue { painterResource(R.drawable.comment) }
        ComposeBridges.icon(commentIcon, null, emptyModifier.size(iconSize), composerImpl)
        composerImpl.composeIn { Spacer(emptyModifier.width(4f.dp)) }
        val countText: String
        // Android plurals only use the "zero" quantity in languages that have that category, so 0
        // uses its own string. A count of 1 uses the plural's "one" form and 7 the "other" form,
        // each formatted with the number.
        if (commentCount == 0) {
            countText = GroupHelpers.groupedStringResource(
                composerImpl,
                190477022,
                R.string.article_comments_feed_comment_count_zero_comment,
                composerImpl,
                false
            )
        } else {
            composerImpl.startReplaceableGroup(190477133)
            countText = composerImpl.composeValue { pluralStringResource(
                R.plurals.article_comments_feed_comment_count,
                commentCount,
                *arrayOf<Any>(commentCount)
            ) }
            composerImpl.endReplaceableGroup()
        }
        composerImpl.composeIn {
            M2Text(countText)
        }
        GroupHelpers.endLayout(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> showCommentCount(commentCount, onAction, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * A rounded gray box holding the highlight explanation at 13sp. The function has no parameters of
 * its own, so it skips whenever changed is 0 and the composer allows skipping.
 */
fun showHighlightExplanation(composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1426500156)
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val emptyModifier = Modifier
        composerImpl.startReplaceableGroup(1831346120)
        // System gray 5 is used in dark theme and system gray 6 in light theme, the same pair
        // HighlightItem uses for its vote buttons.
        val backgroundColor = composerImpl.composeValue { colorResource(
            if (composerImpl.composeValue { isSystemInDarkTheme() }) R.color.ios_system_gray_5 else R.color.ios_system_gray_6
        ) }
        composerImpl.endReplaceableGroup()
        // The Int argument makes the corner radius 8 percent of the box's shorter side.
        val boxModifier = emptyModifier.background(backgroundColor, RoundedCornerShape(8)).padding(0.0f.dp, 0.0f.dp)
        // Box layout node
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = composerImpl.composeValue { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val skippableContent = LayoutOutlines.materializerOf(boxModifier)
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        LayoutOutlines.setNode(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        LayoutOutlines.setNode(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            GroupHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, skippableContent, GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        val explanation = composerImpl.composeValue { stringResource(R.string.highlights_highlight_bottom_sheet_explanation) }
        val fontSize = 13.sp
        composerImpl.composeIn {
            M2Text(explanation, fontSize = fontSize)
        }
        GroupHelpers.endLayout(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> showHighlightExplanation(c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Holds the onboarding interests screen, two rich-text entry points, a titled row with an avatar,
 * and a shield notice row.
 */
public object ArticleComposablesKt {
  @Composable
  public fun NuxInterestsContent(
    items: List<TopicGroup>,
    selectedIds: List<*>,
    maxItems: Long,
    isLoading: Boolean,
    errorState: Boolean,
    buttonEnabled: Boolean,
    onItemToggled: (Int, Boolean) -> Unit,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
  ) {
    // Both values are remembered for the whole screen and handed to every TopicChips call, so chip
    // measurements are shared across all topic groups.
    val measuredWidth = remember { mutableFloatStateOf(0f) }
    val itemWidths = remember { mutableStateMapOf<Any, Any>() }
    // The Box stacks the continue button over the scrolling column instead of placing it after the
    // column.
    Box(modifier = Modifier.fillMaxSize().padding(vertical = 0.dp)) {
      Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // maxItems is passed as the subtitle's format argument.
        TitleWithSubtitle(
          title = stringResource(R.string.nux_interests_title),
          subtitle = stringResource(R.string.nux_interests_sub_title, maxItems),
          textAlign = TextAlign.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        )
        Spacer(modifier = Modifier.height(WidgetTextStyles.headingSpacing))
        // With no groups yet: while loading, 48dp of space then a divider in the accent color; on
        // error, 72dp (three headingSpacing steps) then the error message with retry; with neither
        // flag set, just 48dp of blank space. Loading wins when both flags are set.
        if (items.isEmpty()) {
          Spacer(modifier = Modifier.height(WidgetTextStyles.headingSpacing))
          if (isLoading) {
            Divider(color = ThemeColors2.current.accent)
          }
          else if (errorState) {
            Spacer(modifier = Modifier.height(WidgetTextStyles.headingSpacing))
            GenericErrorMessage(onRetry = onRetry)
          }
        }
        // Each group gets its name row, an 8dp gap, a wrapping row of chips with 6dp spacing both
        // ways, and a 16dp gap after it.
        for (element in items) {
          Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppText(
              text = element.name,
              style = LocalAppTextStyles.current.labelMedium,
              color = ThemeColors2.current.textPrimary,
            )
          }
          Spacer(modifier = Modifier.height(8.dp))
          WrapRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            horizontalSpacing = 6.dp,
            verticalSpacing = 6.dp,
          ) {
            TopicChips(element, selectedIds, onItemToggled, itemWidths, measuredWidth)
          }
          Spacer(modifier = Modifier.height(16.dp))
        }
        // The 48dp at the end of the scrolling content gives the last chips room beneath the
        // overlaid button.
        Spacer(modifier = Modifier.height(48.dp))
      }
      // The button appears only once at least one interest is selected. Worked example: with
      // maxItems 3 and two selections, canContinue is false, so the button shows the
      // selected-count plural and stays disabled; at three selections it turns into the enabled
      // continue button. isLoading is the inverse of buttonEnabled.
      if (selectedIds.isNotEmpty()) {
        InterestsContinueButton(selectedCount = selectedIds.size, canContinue =
            selectedIds.size.toLong() >= maxItems, isLoading = !buttonEnabled, onClick =
            onContinue, modifier =
            Modifier.align(Alignment.BottomCenter).padding(horizontal = 0.dp))
      }
    }
  }

  @Composable
  public fun PrimaryText(text: String, textBuilder: TextBuilder) {
    // PrimaryText and SecondaryText both go through showRichText and differ only in the lambda
    // they pass as its content.
    showRichText(text, textBuilder, AnimationSpecs.exitSpec)
  }

  @Composable
  public fun SecondaryText(text: String, textBuilder: TextBuilder) {
    showRichText(text, textBuilder, AnimationSpecs.enterSpec)
  }

  /**
   * A row with a 64dp avatar, a 16dp gap, and a column holding the title and the optional header
   * and body slots.
   */
  @Composable
  public fun TitledSection(
    title: String,
    subtitle: String? = null,
    description: String? = null,
    headerContent: (@Composable () -> Unit)? = null,
    bodyContent: (@Composable () -> Unit)? = null,
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // subtitle becomes a TextAvatar's text; when it is null, description becomes a
      // LetterAvatar's text; when both are null, a DefaultAvatar is shown.
      showOptionalText(Modifier.size(64.dp), subtitle, description)
      Spacer(modifier = Modifier.width(16.dp))
      Column {
        AppText(text = title, style = LocalAppTextStyles.current.titleSmall)
        if (headerContent != null) {
          Spacer(modifier = Modifier.height(4.dp))
          headerContent()
        }
        if (bodyContent != null) {
          Spacer(modifier = Modifier.height(0.dp))
          bodyContent()
        }
      }
    }
  }

  /**
   * A padded row of caption text and a 24dp shield icon pushed to the far end.
   */
  @Composable
  public fun ShieldNotice(text: String, color: Color, alwaysVisible: Boolean = true) {
    Row(
      modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      ProvideTextStyle(LocalAppTextStyles.current.captionMedium) {
        // With alwaysVisible false only the text is left out; the weighted spacer still keeps the
        // icon at the end.
        if (alwaysVisible) {
          AppText(text = text, color = color)
        }
      }
      Spacer(modifier = Modifier.weight(1f))
      Image(painter = painterResource(R.drawable.shield_filled_rounded), contentDescription =
          null, modifier = Modifier.size(24.dp))
    }
  }
}

/**
 * A highlight's text above a row showing who added it and, for highlights that are not marked
 * helpful, the vote buttons.
 */
@Composable
fun HighlightItem(
    highlight: Highlight,
    isHelpful: Boolean,
    voteState: Boolean?,
    onVote: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        TextBlock(text = highlight.text)
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isHelpful is passed on as HighlightAddedBy's isAuthor, so a true value both shows
            // the current-user wording and hides the vote buttons.
            HighlightAddedBy(highlight.user, isHelpful, rowItemModifier(Modifier))

            if (!isHelpful) {
                val bubbleColor = colorResource(
                    if (isSystemInDarkTheme()) R.color.ios_system_gray_5 else R.color.ios_system_gray_6
                )

                VoteButtons(
                    voteState = voteState,
                    onVote = onVote,
                    backgroundColor = bubbleColor
                )
            }
        }
    }
}

@Composable
fun ReadCount(viewModel: ArticleViewModel) {
    // The Long read count is cut to Int and used both to pick the plural form and as its format
    // argument.
    val count = viewModel.readCount.toInt()
    Text(text = pluralStringResource(R.plurals.read_count, count, count))
}

/**
 * Shows reputation with a star icon and, when a join date is known, a 16dp gap followed by the
 * joined-date row.
 */
@Composable
fun UserStats(reputation: Long, joinedDate: Date?) {
    Row {
        val star = painterResource(id = R.drawable.star_filled_rounded)
        val stringResource = stringResource(id = R.string.user_profile_reputation)

        // Changed flags 0 and defaults 8 make showIconCountLabel use a bare Modifier and the
        // current composer.
        showIconCountLabel(0, 8, reputation, currentComposer, null, star, stringResource)

        Spacer(modifier = Modifier.width(16.dp))

        if (joinedDate != null) {
            JoinedDateRow(joinedDate)
        }
    }
}

/**
 * Worked example: reputation 50 with views null shows only the star stat and no gap; with both
 * set, the stats are separated by a 16dp gap.
 */
@Composable
fun WriterStats(reputation: Long?, views: Long?) {
    Row {
        if (reputation != null) {
            val star = painterResource(id = R.drawable.star_filled_rounded)
            val stringResource = stringResource(id = R.string.user_profile_reputation)

            showIconCountLabel(0, 8, reputation, currentComposer, null, star, stringResource)
        }

        if (reputation != null && views != null) {
            Spacer(modifier = Modifier.width(16.dp))
        }

        if (views != null) {
            val book = painterResource(id = R.drawable.book_filled)
            val stringResource = stringResource(id = R.string.writer_profile_reads)

            showIconCountLabel(0, 8, views, currentComposer, null, book, stringResource)
        }
    }
}

/**
 * The first featured writer's name is used, or the publisher name when there are no writers.
 * Worked example: 12 writers leave 11 after drop(1), so the result is the first name plus " + 11
 * others"; with 5 writers only the first name is returned.
 */
fun authorsLabel(viewModel: ArticleViewModel): String {
    val shortDisplayName = viewModel.featuredWriters.firstOrNull()?.name ?: viewModel.publisherName
    val secondaryAuthors = viewModel.featuredWriters.drop(1)

    return if (secondaryAuthors != null && secondaryAuthors.count() >= 10) {
        shortDisplayName + " + " + secondaryAuthors?.count() + " others"
    } else {
        shortDisplayName
    }
}

/**
 * Shows composable content as the body of a fragment snackbar that lasts 4000 ms, wrapped in
 * DefaultComposableTheme.
 */
fun showComposeInFragment(fragment: Fragment, composable: @Composable () -> Unit) {
    val snackbar = showFragmentSnackbar(
        duration = 4000,
        fragment = fragment,
        message = ""
    )

    val content: @Composable () -> Unit = {
        DefaultComposableTheme {
            composable()
        }
    }

    // Swap the snackbar's own views for a ComposeView hosting the content
    val container = snackbar.view as? ViewGroup
    // When the snackbar view is not a ViewGroup, nothing is swapped, and the snackbar is shown
    // with its empty message.
    if (container != null) {
        container.removeAllViews()
        container.setPadding(0, 0, 0, 0)
        val context: Context = container.context
        val view = ComposeView(context)
        view.setContent { content() }
        container.addView(view)
    }

    snackbar.show()
}

/**
 * Builds the article's menu entries in a fixed order: read later (optional), like, dislike,
 * report, clickbait, share (optional), share with image, copy link, reader settings (optional),
 * external browser, and for test users and admins an admin entry. Icons and labels follow the
 * article's current state.
 */
fun buildArticleActions(
    host: Fragment,
    article: Article,
    source: SourceMapping,
    triggeredBy: String,
    showReadLater: Boolean,
    showReaderSettings: Boolean,
    showShare: Boolean,
    coachMarkReactionName: String?
): ArrayList<ArticleMenuItem> {
    // getSystemService can return null; the result goes to CopyLinkAction without a check.
    val clipboardManager = ContextCompat.getSystemService(host.requireContext(), ClipboardManager::class.java)
    val profile = host.requireUserSession().profileStore.currentUser
    val items = arrayListOf<ArticleMenuItem>()

    if (showReadLater) {
        items.add(
            ArticleMenuItem(
                if (article.isSavedForLater) R.drawable.wire_bookmark_filled
                else R.drawable.bookmark_large,

                if (article.isSavedForLater) R.string.undo_read_later
                else R.string.read_later,
                ArticleSheetAction(
                    host, article, triggeredBy, source
                )
            )
        )
    }
    // A null reaction list counts as not liked. The same check picks the filled or outline heart,
    // the remove or add label, and the flag given to WireLambda.
    items.add(
        ArticleMenuItem(
            if (article.reactions?.any { it.viewerReacted } == true) R.drawable.chunky_heart_filled
            else R.drawable.chunky_heart,

            if (article.reactions?.any { it.viewerReacted } == true) R.string.remove_like
            else R.string.like,

            WireLambda(
                host, article, article.reactions?.any { it.viewerReacted } == true, source
            )
        )
    )

    // A disliked article offers to remove the dislike. The dislike, report and share entries use
    // ArticleFeedbackAction and differ only in its last argument: 0, 1 and 2.
    items.add(
        ArticleMenuItem(
            if (article.hasDisliked) R.drawable.thumbs_up
            else R.drawable.thumbs_down,

            if (article.hasDisliked) R.string.remove_dislike
            else R.string.dislike,

            ArticleFeedbackAction(
                host, article, source, 0
            )
        )
    )
    items.add(
        ArticleMenuItem(
            R.drawable.flag,
            R.string.report,
            ArticleFeedbackAction(
                host, article, source, 1
            )
        )
    )
    items.add(
        ArticleMenuItem(
            R.drawable.mouse_pointer,
            R.string.mark_as_clickbait,
            ArticleMenuAction(host, article)
        )
    )

    if (showShare) {
        items.add(
            ArticleMenuItem(
                R.drawable.share_2,
                R.string.share,
                ArticleFeedbackAction(
                    host, article, source, 2
                )
            )
        )
    }

    // A null coachMarkReactionName is passed as an empty string.
    items.add(
        ArticleMenuItem(
            R.drawable.image,
            R.string.share_with_image,
            ArticleSheetAction(
                host, article, source, coachMarkReactionName.orEmpty()
            )
        )
    )
    items.add(
        ArticleMenuItem(
            R.drawable.wire_link,
            R.string.copy_link,
            CopyLinkAction(
                host, article, source, triggeredBy, clipboardManager, 1
            )
        )
    )

    if (showReaderSettings) {
        val readerPreferences = app.article.uiPreferences(host.requireUserSession())

        // The auto-dark entry is added only when the WebView reports ALGORITHMIC_DARKENING
        // support. Its icon and label show the opposite of the current preference.
        if (androidx.webkit.WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            items.add(
                ArticleMenuItem(

                    if (readerPreferences.isAutoDarkModeEnabled()) R.drawable.sun
                    else R.drawable.moon,
                    if (readerPreferences.isAutoDarkModeEnabled()) R.string.auto_dark_mode_disable
                    else R.string.auto_dark_mode_enable,

                    FeedbackActionHandler(
                        2, host
                    )
                )
            )
        }
        // The text-size entries are added whenever reader settings are requested, even when the
        // auto-dark entry is missing.
        items.add(
            ArticleMenuItem(
                R.drawable.text_increase_rounded,
                R.string.webview_settings_increase_text_size,
                FeedbackActionHandler(
                    0, host
                )
            )
        )
        items.add(
            ArticleMenuItem(
                R.drawable.text_decrease_rounded,
                R.string.webview_settings_decrease_text_size,
                FeedbackActionHandler(
                    1, host
                )
            )
        )
    }

    items.add(
        ArticleMenuItem(
            R.drawable.chrome,
            R.string.open_in_external_browser,
            SwitchLambda(
                host, article, triggeredBy, 12, 0
            )
        )
    )
    // The admin entry is added when the profile is either a test user or an admin.
    if (profile.isTestUser || profile.isAdmin) {
        items.add(
            ArticleMenuItem(
            R.drawable.chrome,
            R.string.open_in_admin,
            ArticleMenuAction(article, host)
            )
        )
    }

    return items
}

/**
 * Passes the throwable to GlobalRegistry.lock.error first, and then to Sentry's captureException
 * unless reporting has been turned off.
 */
fun Throwable.initErrorReporting() {
    GlobalRegistry.lock.error(this)

    if (!ReportStore.reportingDisabled) {
        f2_2.captureException(this)
    }
}

/** Index of the first line break after [from], or the length if there is none. */
fun CharSequence.nextLineBreak(from: Int): Int {
    // The search starts one past from, so the character at from is never tested. Worked example:
    // in "ab\ncd", from 0 finds the newline at 2, from 2 finds none and returns 5; an empty string
    // returns 0.
    for (index in from + 1 until length) {
        if (this[index] == '\n') {
            return index
        }
    }
    return length
}

/**
 * getOrPut on the session's instanceCache keyed by the DeviceStats class means each session
 * creates at most one DeviceStats, and later calls get the same one back.
 */
fun getSessionScoped(session: UserSession): DeviceStats {
    return session.instanceCache.getOrPut(DeviceStats::class) {
        DeviceStats(session)
    } as DeviceStats
}

/**
 * Sends a "share" event whose properties are the article id, the share type, the source's name and
 * the user interface string.
 */
fun trackShareEvent(userSession: UserSession, articleId: String, source: SourceMapping, type: String, userInterface: String) {
    userSession.obtainStateHolder().sendEvent(
        mapOf(
            "article_id" to articleId,
            "share_type" to type,
            "source" to source.source.name,
            "user_interface" to userInterface
        ),
        "share"
    )
}

@JvmField
val sharedInstance: Any = platformDefaultKeyMapping

@JvmField
val sharedConfig = PointerIcon(1008)

/**
 * Reports the rectangle of the cursor, in root coordinates, to the platform input service
 * while the field is focused.
 */
internal fun updateTextInputRect(
    value: TextFieldValue,
    textDelegate: TextDelegate,
    textLayoutResult: TextLayoutResult,
    layoutCoordinates: LayoutCoordinates,
    textInputSession: TextInputSession,
    isFocused: Boolean,
    offsetMapping: OffsetMapping,
) {
    // Compose foundation's own code, inlined by the shrinker: an unfocused field reports nothing; otherwise the
    // cursor's rectangle (of the character before it at the end, one pixel wide for empty text) goes to the
    // input service in root coordinates.
    TextFieldDelegate.notifyFocusedRect(value, textDelegate, textLayoutResult, layoutCoordinates, textInputSession, isFocused, offsetMapping)
}

fun startTextInput(
    textInputService: TextInputService,
    value: TextFieldValue,
    editProcessor: EditProcessor,
    imeOptions: ImeOptions,
    onValueChange: (TextFieldValue) -> Unit,
    onImeActionPerformed: (ImeAction) -> Unit,
): TextInputSession {
    // Compose foundation's own code, inlined by the shrinker: starts a new input session for value and stores it.
    return TextFieldDelegate.restartInput(textInputService, value, editProcessor, imeOptions, onValueChange, onImeActionPerformed)
}

/**
 * Only id, username, full name and the three profile picture URLs are copied; every other User
 * field is left to the constructor.
 */
fun SelfProfile.toUser(): User {
    return User(
        id = this.id,
        username = this.username,
        fullName = this.fullName,
        profileSmallUrl = this.profileSmallURL,
        profileMediumUrl = this.profileMediumURL,
        profileLargeUrl = this.profileLargeURL,
    )
}

/** A row with a thin vertical bar on its left, followed by [content]. */
fun ContentColumn(
    modifier: Modifier?,
    content: Function2<Composer, Int, Unit>?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    // A Row that takes its minimum intrinsic height, with a 4dp box holding a 1dp bar, an 8dp gap,
    // then the content. Defaults bit 1 marks the modifier as left out and bit 2 the content.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1106201735)
    val modifierDefaulted = defaults and 1
    var dirty: Int
    var actualModifier: Modifier?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        actualModifier = modifier
    } else if ((changed and 0xe) == 0) {
        actualModifier = modifier
        dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2)
    } else {
        actualModifier = modifier
        dirty = changed
    }
    // A defaulted content is marked static (0x30); otherwise it is compared by identity: 32 if it
    // is a new instance, 16 if it is the same one.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    // Nothing changed and the composer allows skipping
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val emptyModifier = Modifier
        if (modifierDefaulted != 0) {
            actualModifier = emptyModifier
        }
        // IntrinsicSize.Min bounds the row to its content's height, and that lets the bar's
        // fillMaxHeight stretch to exactly that height instead of the parent's.
        val rowModifier = (actualModifier ?: Modifier).height(IntrinsicSize.Min)
        composerImpl.startReplaceableGroup(693286680)
        val rowPolicy = composerImpl.composeValue { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
        composerImpl.startReplaceableGroup(-1323940314)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val rowContent = LayoutOutlines.materializerOf(rowModifier)
        // Both nodes need an Applier<*> applier; with any other, W1 is called and a
        // NullPointerException is thrown.
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        LayoutOutlines.setNode(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        LayoutOutlines.setNode(composerImpl, rowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            GroupHelpers.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, rowContent, GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)

        // Box holding the vertical bar
        val barAlignment = Alignment.Center
        // The 4dp box centers the bar inside it, leaving 1.5dp on each side of the 1dp line.
        val barBoxModifier = emptyModifier.width(4f.dp)
        composerImpl.startReplaceableGroup(733328855)
        val boxPolicy = composerImpl.composeValue { rememberBoxMeasurePolicy(barAlignment, false) }
        composerImpl.startReplaceableGroup(-1323940314)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxContent = LayoutOutlines.materializerOf(barBoxModifier)
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        LayoutOutlines.setNode(composerImpl, boxPolicy, setMeasurePolicy)
        LayoutOutlines.setNode(composerImpl, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            GroupHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, boxContent, GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        // The bar uses the theme's tertiaryText color as a plain rectangle and fills the height
        // the row got from IntrinsicSize.Min.
        LayoutOutlines.box(
            emptyModifier.background(
                        composerImpl.consume(LocalAppColors).tertiaryText,
                        RectangleShape,
                    )
                .width(1f.dp)
                .fillMaxHeight(),
            composerImpl,
            0,
        )
        composerImpl.endReplaceableGroup()
        GroupHelpers.endLayoutAfterGroup(composerImpl, true, false, false)

        composerImpl.composeIn { Spacer(emptyModifier.width(8f.dp)) }
        // The content's own changed flags come from its slot in dirty: 32 shr 3 gives 4 (changed),
        // 16 gives 2 (same) and 0x30 gives 6 (static).
        LayoutOutlines.runThenEnd((dirty shr 3) and 0xe, content, composerImpl, false, true)
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> ContentColumn(actualModifier, content, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/** A small dot followed by the formatted [date]. */
fun DateLabel(
    date: Date?,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    // A 4dp dot in the tertiary text color, an 8dp gap, then the relative time in captionMedium.
    // Defaults bit 2 swaps the modifier for a bare Modifier; there is no skip check.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1221347985)
    val emptyModifier = Modifier
    val actualModifier = if ((defaults and 2) != 0) {
        emptyModifier
    } else {
        modifier
    }
    val verticalAlignment = Alignment.CenterVertically
    composerImpl.startReplaceableGroup(693286680)
    val rowPolicy = composerImpl.composeValue { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
    composerImpl.startReplaceableGroup(-1323940314)
    val rowKeyHash = composerImpl.compoundKeyHash
    val rowLocals = composerImpl.currentCompositionLocalMap
    val nodeFactory = ComposeUiNode.Constructor
    val rowContent = LayoutOutlines.materializerOf(actualModifier)
    // Same mask pattern as in showIconCountLabel: the value is always 6, and the flag passed on
    // below is 0.
    val rowChanged = (((((((changed shr 3) and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6
    if (composerImpl.applier !is Applier<*>) {
        invalidApplier()
        throw NullPointerException()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    LayoutOutlines.setNode(composerImpl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
    LayoutOutlines.setNode(composerImpl, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
        GroupHelpers.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
    }
    GroupHelpers.materializeAndStartGroup((rowChanged shr 3) and 0x70, rowContent, GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
    val colorsLocal = LocalAppColors
    LayoutOutlines.box(
        emptyModifier.background(composerImpl.consume(colorsLocal).tertiaryText, CircleShape)
            .size(4f.dp),
        composerImpl,
        0,
    )
    composerImpl.composeIn { Spacer(emptyModifier.width(8f.dp)) }
    // A null date renders empty text, while the dot and gap are still drawn.
    val dateText = date?.timeAgo() ?: ""
    composerImpl.consume(LocalAppTypography)
    val textStyle = app.ui.theme.AppTextStyles.captionMedium
    composerImpl.composeIn {
        M2Text(dateText, color = composerImpl.consume(colorsLocal).tertiaryText, style = textStyle)
    }
    val scope = LayoutOutlines.endLayoutScope(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.updateScope { c, _ -> DateLabel(date, actualModifier, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/** The list of blocked phrases above a button for adding another one. */
fun BlockedPhrasesSection(
    blockedPhrases: List<String>,
    onClickDelete: (String) -> Unit,
    onClickAddPhrase: () -> Unit,
    modifier: Modifier?,
    scrollState: LazyListState?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    // A column holding a weighted lazy list of phrases above a full-width add button. Defaults bit
    // 8 replaces the modifier and bit 0x10 the scroll state; the function has no skip check.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1769048240)
    val emptyModifier = Modifier
    val actualModifier = if ((defaults and 8) != 0) {
        emptyModifier
    } else {
        modifier
    }
    val actualScrollState: LazyListState?
    val dirty: Int
    // A defaulted scroll state is remembered here. Clearing bits 0xe000, the scroll state's slot
    // (parameter index 4, bits 13 to 15), drops whatever the caller set there.
    if ((defaults and 0x10) != 0) {
        actualScrollState = composerImpl.composeValue { rememberLazyListState() }
        dirty = changed and 0xe000.inv()
    } else {
        actualScrollState = scrollState
        dirty = changed
    }
    val modifierChanged = dirty shr 9
    composerImpl.startReplaceableGroup(-483455358)
    val columnPolicy = composerImpl.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
    composerImpl.startReplaceableGroup(-1323940314)
    val columnKeyHash = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentCompositionLocalMap
    val nodeFactory = ComposeUiNode.Constructor
    val columnContent = LayoutOutlines.materializerOf(actualModifier)
    // Here too the shifts leave nothing inside 0x1c00, so the value is 6 and the flag passed on is
    // 0.
    val columnChanged = (((((modifierChanged and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6
    if (composerImpl.applier !is Applier<*>) {
        invalidApplier()
        throw NullPointerException()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    LayoutOutlines.setNode(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
    LayoutOutlines.setNode(composerImpl, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
        GroupHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    GroupHelpers.materializeAndStartGroup((columnChanged shr 3) and 0x70, columnContent, GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
    val listModifier = emptyModifier.fillMaxWidth(1.0f)
    if (!(1.0f > 0.0)) {
        val message = StringBuilder("invalid weight ").append(1.0f).append(
            "; must be greater than zero",
        )
        throw IllegalArgumentException(message.toString())
    }
    // The weight makes the list take all height left over after the button, so the button stays at
    // the bottom however many phrases there are. A null scroll state falls back to a newly
    // remembered one.
    composerImpl.composeIn { LazyColumn(
        listModifier.then(LayoutWeightElement(1.0f, true)), actualScrollState ?: rememberLazyListState(),
        content = { blockedPhraseItems(blockedPhrases, onClickDelete) },
    ) }
    val addText = composerImpl.composeValue { stringResource(R.string.blocked_phrases_add_phrase) }
    composerImpl.composeIn { AppButton(addText, onClickAddPhrase,
        emptyModifier.fillMaxWidth(1.0f).padding(0.0f.dp, 0.0f.dp)) }
    val scope = LayoutOutlines.endLayoutScope(composerImpl, false, true, false, false)
    if (scope != null) {
        scope.updateScope { c, _ -> BlockedPhrasesSection(blockedPhrases, onClickDelete, onClickAddPhrase, actualModifier, actualScrollState, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/** The blocked phrases, one row each: the phrase and a button that passes it to [onClickDelete]. */
private fun LazyListScope.blockedPhraseItems(blockedPhrases: List<String>, onClickDelete: (String) -> Unit) {
    // Rows are keyed by position. Duplicate phrases each get a row, and deleting either one passes
    // the same string to onClickDelete.
    items(blockedPhrases) { phrase ->
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            M2Text(phrase, Modifier.weight(1f))
            IconButton(onClick = { onClickDelete(phrase) }) { M2Icon(painterResource(R.drawable.x), null) }
        }
    }
}

/** Shows the errors emitted by [viewModel] in [snackbarHostState]. */
fun ErrorMessage(
    viewModel: PublisherSettingsViewModel?,
    snackbarHostState: a5_2?,
    composer: Composer?,
    changed: Int,
) {
    // Starts a LaunchedEffect that turns the store's error events into snackbars. viewModel must
    // not be null, because the !! below throws otherwise.
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1886797153)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(snackbarHostState)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val uiString = composerImpl.composeValue { stringResource(R.string.generic_error_message) }
        val uiStringNoRetry = composerImpl.composeValue { stringResource(R.string.generic_error_message_no_retry) }
        val retryText = composerImpl.composeValue { stringResource(R.string.retry) }
        // The channel is read once here and becomes the LaunchedEffect's key below.
        val errors = viewModel!!.channel
        composerImpl.startReplaceableGroup(-532597408)
        // The effect is rebuilt whenever one of its inputs changed
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or composerImpl.changed(uiStringNoRetry) or
            composerImpl.changed(retryText) or composerImpl.changed(uiString)
        var effect = composerImpl.rememberedValue()
        // The cached effect is reused unless an input changed or the slot still holds the empty
        // marker Composer.Empty.
        if (invalid || effect === Composer.Empty) {
            // A new block is stored when the view model or the snackbar host changed, or any of
            // the three strings did, for example after a locale change.
            effect = errorSnackbarEffect(viewModel, snackbarHostState, uiStringNoRetry, retryText, uiString)
            composerImpl.updateRememberedValue(effect)
        }
        val block = effect as Function2<*, *, *>
        composerImpl.endReplaceableGroup()
        // LaunchedEffect restarts only when its key, the error channel, changes. A new block with
        // the same channel does not replace the collector that is already running.
        composerImpl.composeIn { LaunchedEffect(errors, block as suspend CoroutineScope.() -> Unit) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> ErrorMessage(viewModel, snackbarHostState, c, updateChangedFlags(changed or 1)) }
    }
}

val blockPublishersSectionKey: PointerIcon = PointerIcon(1008)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BlockedPublishersSection(
    onClickAdd: () -> Unit,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // rememberViewModel is remember keyed on the class, so one store is created per position in
    // the composition and lives as long as that position does.
    val dependencies = LocalAppDependencies.current
    val viewModel = rememberViewModel(PublisherSettingsViewModel::class) { PublisherSettingsViewModel(dependencies) }
    val blockedPublishers = viewModel.loader
    val isLoaded = blockedPublishers.refreshing()
    // A pull starts loadInitialPage in the store's own scope, not the composition's, so the load
    // continues if this UI leaves. The indicator state follows refreshing().
    val pullRefreshState = rememberPullRefreshState(isLoaded, onRefresh = { viewModel.scope.launch { blockedPublishers.loadInitialPage() } })
    // Keyed on the loader, the first page loads once when the section enters composition and again
    // only if the loader instance changes.
    LaunchedEffect(blockedPublishers) { blockedPublishers.loadInitialPage() }
    ErrorMessage(
        viewModel = viewModel,
        snackbarHostState = snackbarHostState,
        composer = currentComposer, changed = 0,
    )
    Box(modifier = modifier.pullRefresh(pullRefreshState, true)) {
        // Header is shown once loading finished and the list is empty
        if (!blockedPublishers.initialLoading() && (viewModel.filteredPublishers.value as List<*>).isEmpty()) {
            EmptyState(
                null,
                stringResource(R.string.block_publishers),
                Modifier.fillMaxSize(),
                stringResource(R.string.block_publishers_description)
            )
        }
        // The 80dp bottom padding lets the last rows scroll clear of the overlaid add button.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = Dimens.screenHorizontalPadding,
                end = Dimens.screenHorizontalPadding,
                bottom = 80.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            blockedPublisherItems(viewModel)
        }
        PullRefreshIndicator(
            blockedPublishers.refreshing(),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
        // "Add" button
        AppButton(
            stringResource(R.string.block_publishers_add_button),
            onClickAdd,
            Modifier.fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(bottom = Dimens.screenBottomPadding)
        )
    }
}

@Composable
fun ReadLaterEmptyState() {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 36.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inline icon slot is 0.75em wide and 1em tall, centered on the text line, so it grows
        // with the font size. The alternate text is used for accessibility in place of the icon.
        val inlineContent = mapOf(
            "inlineIconId" to InlineTextContent(
                Placeholder(0.75.em, 1.em, PlaceholderVerticalAlign.TextCenter),
                readLaterInlineIcon
            )
        )
        // The description is built from three strings in order: start, inline icon, end.
        val context = buildAnnotatedString {
            append(stringResource(R.string.read_later_empty_state_description_start))
            appendInlineContent(
                id = "inlineIconId",
                alternateText = stringResource(R.string.read_later_empty_state_description_read_later_placeholder)
            )
            append(stringResource(R.string.read_later_empty_state_description_end))
        }
        val textColor = colorResource(R.color.secondary_gray)
        // Inline content is matched to the placeholder by the id "inlineIconId", which must be the
        // same in both places.
        M2Text(
            text = context,
            modifier = Modifier,
            color = textColor,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.bodyLineHeight,
            inlineContent = inlineContent
        )
    }
}

@Composable
fun GenericErrorMessage(onRetry: () -> Unit) {
    // The text, spacer and button are emitted straight into the caller's layout without a wrapper.
    // In NuxInterestsContent that layout is the centered column.
    M2Text(
        text = stringResource(R.string.generic_error_message_two_lines),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body
    )
    Spacer(modifier = Modifier.height(8.dp))
    Button(
        onClick = onRetry,
        colors = M2ButtonDefaults.buttonColors(
            backgroundColor = LocalAppColors.current.buttonBackground,
            contentColor = LocalAppColors.current.buttonText
        ),
        content = retryButtonContent
    )
}

/**
 * Displays a prompt asking the user to turn on notifications.
 */
@Composable
fun TurnOnNotificationsPrompt(
    onClickTurnOnNotifications: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A PromptCard wrapping the shared notifications prompt body; the tap handler is passed
    // straight through.
    PromptCard(modifier = modifier) {
        TurnOnNotificationsPromptContent(onClickTurnOnNotifications)
    }
}

/**
 * Displays the user's avatar followed by who added the highlight, or the current-user text when [isAuthor] is set.
 *
 * @param user The user whose avatar and name are shown
 * @param isAuthor Whether the current user is the author of the highlight
 */
@Composable
fun HighlightAddedBy(
    user: User,
    isAuthor: Boolean,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Avatar size follows the current text size
        val fontSizeDp = with(LocalDensity.current) { LocalTextStyle.current.fontSize.toDp() }
        // The avatar is 1.2 times the text size. For example, 15sp at font scale 1 gives an 18dp
        // avatar.
        Avatar(user.profileSmallUrl, AvatarSize.Small, Modifier.size(fontSizeDp * 1.2f))
        Spacer(modifier = Modifier.width(8.dp))
        val text = if (isAuthor) {
            AnnotatedString(stringResource(R.string.highlights_highlight_added_by_current_user))
        } else {
            buildAnnotatedString {
                append(stringResource(R.string.highlights_highlight_added_by))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    val fullName = user.fullName
                    // An empty or null full name falls back to the username with an @ in front.
                    // Either way the name is bold after the added-by text.
                    append(if (fullName.isNullOrEmpty()) "@${user.username}" else fullName)
                }
            }
        }
        M2Text(text = text)
    }
}

@Composable
fun ActionPanel(
    description: String?,
    title: String?,
    enabled: Boolean,
    loading: Boolean,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    buttonLabel: String = stringResource(R.string.generic_continue),
    content: @Composable () -> Unit
) {
    // content comes first, then the optional title and description in labelSmall, each after 8dp.
    // The submit button sits at the bottom, full width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
            if (title != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    title,
                    style = LocalTextStyles.current.labelSmall,
                    color = LocalCardColors.current.labelText
                )
            }
            if (description != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    description,
                    style = LocalTextStyles.current.labelSmall,
                    color = LocalCardColors.current.secondaryText
                )
            }
        }
        // Pushes the button to the bottom of the panel
        Spacer(Modifier.weight(1f))
        // enabled and loading are passed straight to the button, so the caller controls both.
        ClickableText(
            text = buttonLabel,
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            loading = loading
        )
    }
}

@Composable
fun TitleWithSubtitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    textAlign: TextAlign = TextAlign.Start,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // headlineMedium title in the primary card color, and an optional bodyMedium subtitle after
    // 4dp. textAlign applies to both lines.
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            title,
            style = LocalTextStyles.current.headlineMedium,
            color = LocalCardColors.current.primaryText,
            textAlign = textAlign
        )
        if (subtitle != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                subtitle,
                style = LocalTextStyles.current.bodyMedium,
                color = LocalCardColors.current.secondaryText,
                textAlign = textAlign
            )
        }
    }
}

@Composable
fun JoinedDateRow(date: Date, modifier: Modifier = Modifier) {
    // The formatter is created once, with the locale current at that moment, and the formatted
    // string is recomputed only when the date changes. The pattern gives a short month name and a
    // four-digit year.
    val fmt = remember { SimpleDateFormat("MMM yyyy", Locale.getDefault()) }
    val formatted = remember(date, fmt) { fmt.format(date) }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(R.drawable.calendar_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(8.dp))
        // The label and the formatted date are joined with one space.
        Text(
            stringResource(R.string.user_profile_joined) + " " + formatted,
            style = LocalTextStyles.current.labelSmall
        )
    }
}

// Feed unit with a title and a button that leads to more posts.
@Composable
fun showUpsellPosts(
    onClickPost: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A surface-colored card row with the title taking all free width and a text button at the
    // end.
    Row(
        modifier = modifier
            .background(LocalAppColors.current.surface, LocalAppShapes.current.card)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.main_feed_unit_upsell_posts_title),
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.headlineMedium,
        )
        Spacer(modifier = Modifier.width(8.dp))
        TextButton(
            text = stringResource(R.string.main_feed_unit_upsell_posts_button),
            onClick = onClickPost,
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}

// Shows the text variant if present, else the placeholder variant, else the default one.
@Composable
fun showOptionalText(
    modifier: Modifier = Modifier,
    text: String? = null,
    placeholder: String? = null,
) {
    // The branches are checked in order, so a non-null text wins even when placeholder is also
    // set.
    when {
        text != null -> TextAvatar(
            text = text,
            size = ButtonSize.Large,
            modifier = modifier,
        )
        placeholder != null -> LetterAvatar(
            text = placeholder,
            modifier = modifier,
        )
        else -> DefaultAvatar(modifier = modifier)
    }
}

@Composable
fun showSectionWithHeader(
    headerSlot: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // The header, a 16dp gap, an optional caption subtitle followed by 12dp, then the optional
    // content.
    Column(modifier = modifier) {
        headerSlot()
        Spacer(modifier = Modifier.height(16.dp))
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = LocalAppTypography.current.captionRegular,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        content?.invoke()
    }
}

@Composable
fun showSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    label: String?,
) {
    Column {
        // The text field sits in an InputContainer. The optional label goes below it after 12dp,
        // in titleMedium and the secondary text color.
        InputContainer {
            TextField(
                value = value,
                onValueChange = onValueChange,
                placeholder = { Text(text = placeholder) },
            )
        }
        if (label != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = label,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.titleMedium,
            )
        }
    }
}

@Composable
fun showReadLaterArticles(
    enabled: Boolean = true,
    onClickArticle: (String) -> Unit,
) {
    val session = LocalUserSession.current
    // The ids come from the session's holder. An empty list shows the read-later empty state
    // instead of the list.
    val articleIds = session.holder.articleIdsToReadLater

    if (articleIds.isEmpty()) {
        ReadLaterEmptyState()
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(articleIds) { articleId ->
                ReadLaterArticleItem(
                    articleId = articleId,
                    enabled = enabled,
                    onClickArticle = onClickArticle,
                    session = session,
                )
            }
        }
    }
}

/** One read-later row: the article's title (its id while the article is not cached); a tap passes the id to [onClickArticle] while [enabled]. */
@Composable
fun ReadLaterArticleItem(articleId: String, enabled: Boolean, onClickArticle: (String) -> Unit, session: UserSession) {
    // The title is looked up in the holder's article cache. A cache miss shows the id itself.
    val title = session.holder.articles[articleId]?.title ?: articleId
    Text(title, Modifier.fillMaxWidth().clickable(enabled = enabled) { onClickArticle(articleId) }.padding(horizontal = 16.dp, vertical = 12.dp))
}

@Composable
fun showRichText(
    text: String?,
    builder: TextBuilder?,
    content: ComposableLambda?,
) {
    // The styled text is rebuilt only when the builder changes.
    val styledText = remember(builder) {
        // A null builder leaves styledText null, so showStyledText falls back to the plain text.
        builder?.let { toStyledText(it, null) }
    }

    showStyledText(text, styledText, content)
}

/** The spans of [builder] joined into one AnnotatedString (the code gives no meaning to a span's style code, so none is applied). */
fun toStyledText(builder: TextBuilder, base: SpanStyle?): AnnotatedString = buildAnnotatedString {
    // With a null base the spans are appended without any style. With a base, each span gets its
    // own withStyle block. The order of the spans is kept.
    builder.spans.forEach { span -> if (base != null) withStyle(base) { append(span.text) } else append(span.text) }
}

/** Hands [styledText] (or plain [text] when there is none) to [content]; nothing is drawn without content. */
@Composable
fun showStyledText(text: String?, styledText: AnnotatedString?, content: ComposableLambda?) {
    // Worked example: with a styled text of "ab", content receives "ab"; with no styled text and
    // text null, it receives an empty AnnotatedString. The changed flags passed are 0.
    content?.invoke(styledText ?: AnnotatedString(text ?: ""), currentComposer, 0)
}

/**
 * Interests continue button: shows "Continue" once the user can go on,
 * otherwise the number of interests selected so far.
 */
@Composable
fun InterestsContinueButton(
    selectedCount: Int,
    canContinue: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label is the continue string when canContinue is true; otherwise it is the
    // selected-count plural, formatted with selectedCount.
    val text = if (canContinue) {
        stringResource(R.string.generic_continue)
    } else {
        pluralStringResource(R.plurals.nux_interests_selected_n, selectedCount, selectedCount)
    }
    Box(modifier = modifier) {
        // The button is disabled until canContinue is true. Disabled colors use the theme's
        // disabled background and the current content color.
        AppButton(
            text = text,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = canContinue,
            loading = isLoading,
            colors = M2ButtonDefaults.buttonColors(
                backgroundColor = LocalAppColors.current.primary,
                contentColor = LocalAppColors.current.onPrimary,
                disabledBackgroundColor = LocalAppColors.current.disabled,
                disabledContentColor = LocalContentColor.current,
            ),
        )
    }
}

/**
 * Quoted text with a thin bar on its left. When collapsed it is cut to four
 * lines and offers a "show more" action if the text overflows.
 */
@Composable
fun ExpandableQuote(
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    expanded: Boolean = true,
    onShowMore: () -> Unit = {},
) {
    // Both states share one line height; only fontSize can be set by the caller.
    val textStyle = TextStyle(fontSize = fontSize, lineHeight = Dimens.bodyLineHeight)
    // The flag is written from the text's layout result and read in the same composition pass, so
    // the show-more link appears one frame after a layout that overflows.
    val isOverflowing = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(bottom = 4.dp),
    ) {
        // The bar stretches to the row's intrinsic height. The 2dp top padding lowers its start to
        // roughly where the first line of text begins.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(2.dp)
                .padding(top = 2.dp)
                .clip(RoundedCornerShape(1.dp))
                .background(colorResource(R.color.border_12)),
        )
        Spacer(modifier = Modifier.width(14.dp))
        Box {
            Text(
                text = text,
                color = colorResource(R.color.text),
                maxLines = if (expanded) Int.MAX_VALUE else 4,
                onTextLayout = remember {
                    { result: TextLayoutResult -> isOverflowing.value = result.hasVisualOverflow }
                },
                style = textStyle,
            )
            // The link appears only when collapsed to four lines and the layout actually
            // overflowed. Expanded text and short quotes never show it.
            if (!expanded && isOverflowing.value) {
                ShowMoreButton(textStyle, onShowMore)
            }
        }
    }
}

/** The "show more" link under a collapsed quote, in the quote's [textStyle]; a tap calls [onShowMore]. */
@Composable
private fun ShowMoreButton(textStyle: TextStyle, onShowMore: () -> Unit) {
    // The quote's text style is copied with bold weight, so the link matches the quote's size and
    // line height.
    M2Text(
        text = stringResource(R.string.show_more),
        modifier = Modifier.clickable(onClick = onShowMore).padding(vertical = 4.dp),
        color = LocalAppColors.current.secondaryText,
        style = textStyle.copy(fontWeight = FontWeight.Bold),
    )
}

/**
 * Titled horizontal carousel whose cards are sized from the screen width.
 */
@Composable
fun TrendingCarouselSection(
    model: TrendingViewModel,
    delegate: LinkActions,
    holder: HScrollHolder,
    listState: LazyListState,
) {
    // A title row, a snapping horizontal list of cards, and a hairline divider. Impressions are
    // tracked against the shared list state.
    val configuration = LocalConfiguration.current
    Column {
        Row(modifier = Modifier.padding(vertical = 10.dp)) {
            Text(
                text = model.title,
                color = colorResource(R.color.text),
                style = AppTextStyles.titleLarge,
            )
        }
        // Worked example: a 400dp-wide screen gives 320dp cards, 96 + 0.6 × 320 = 288dp tall, in a
        // 312dp row. Each card's image takes 0.6 × 288 = 172.8dp of that height.
        val cardWidth = configuration.screenWidthDp * 0.8f
        val cardHeight = 96 + 0.6f * cardWidth
        // V0 is the snap fling helper from androidx.compose.foundation, built on the same list
        // state, so each fling ends with a card lined up.
        val flingBehavior = V0(listState)
        LazyRow(
            modifier = Modifier.fillMaxWidth().height((24 + cardHeight).dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            flingBehavior = flingBehavior,
        ) {
            carouselItems(model, cardHeight, cardWidth, delegate, holder)
        }
        // Keyed on Unit, impression tracking starts once when the section enters composition. It
        // does not restart when the model changes.
        LaunchedEffect(Unit) {
            holder.trackImpressions(listState)
        }
        Row(modifier = Modifier.padding(vertical = 0.dp)) {
            Divider(color = colorResource(R.color.feed_divider), thickness = Dp.Hairline)
        }
    }
}

/**
 * Profile header for a user or an author: the name falls back from the
 * social profile to the writer profile to the author's own name.
 */
@Composable
fun ProfileHeader(
    user: User?,
    author: Author?,
    isFollowing: Boolean,
    onClickFollowing: () -> Unit,
    onClickFollowers: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The name is the social display name, then the user's full name, then the author's name. Both
    // author branches give author.name, and a null result leaves the title out.
    val name = user?.miniSocialProfile?.displayName ?: user?.fullName
        ?: author?.profile?.let { author.name }
        ?: author?.name
    // An author takes priority for the avatar. Without one, a user with a mini social profile gets
    // ProfileAvatar. Otherwise there is no avatar, and no gap is left for it.
    val avatar: (@Composable () -> Unit)? = if (author != null) {
        { AuthorAvatar(user, author) }
    } else {
        user?.miniSocialProfile?.let { profile -> @Composable { ProfileAvatar(profile, user) } }
    }
    SectionWithHeader(
        modifier = modifier,
        title = name,
        content = { FollowStats(user, author, isFollowing, onClickFollowing, onClickFollowers) },
        avatar = avatar,
    )
}

/** Round avatar of [author], falling back to [user]'s picture. */
@Composable
private fun AuthorAvatar(user: User?, author: Author) {
    // The author's small picture URL is used first; when it is null, the user's small picture URL
    // is used instead.
    Avatar(author.profileSmallURL ?: user?.profileSmallUrl, AvatarSize.Large, Modifier.size(64.dp))
}

/** Round avatar of the social profile's [user]. */
@Composable
private fun ProfileAvatar(profile: ai.zalvilix.wire.models.MiniSocialProfile, user: User) {
    // The picture comes from user.profileSmallUrl; nothing is read from profile.
    Avatar(user.profileSmallUrl, AvatarSize.Large, Modifier.size(64.dp))
}

/** Header row: the optional avatar, then the title above the content. */
@Composable
private fun SectionWithHeader(
    modifier: Modifier,
    title: String?,
    content: @Composable () -> Unit,
    avatar: (@Composable () -> Unit)?,
) {
    // The 16dp gap after the avatar is added only when there is an avatar.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (avatar != null) {
            avatar()
            Spacer(Modifier.width(16.dp))
        }
        Column {
            if (title != null) Text(title)
            content()
        }
    }
}

/** The following and followers links of a profile header; [isFollowing] is not shown here. */
@Composable
private fun FollowStats(
    user: User?,
    author: Author?,
    isFollowing: Boolean,
    onClickFollowing: () -> Unit,
    onClickFollowers: () -> Unit,
) {
    Row {
        // the counts come with the user's extras; an author alone shows the labels
        val counts = user?.extras
        // listOfNotNull leaves out a missing count. Worked example: a following count of 12 gives
        // "12" plus a space plus the following label, while no extras gives the label alone.
        Text(listOfNotNull(counts?.followingCount, stringResource(R.string.following)).joinToString(" "), Modifier.clickable(onClick = onClickFollowing).padding(end = 16.dp))
        Text(listOfNotNull(counts?.followerCount, stringResource(R.string.followers)).joinToString(" "), Modifier.clickable(onClick = onClickFollowers))
    }
}

/** The carousel's cards, one per trending article, [cardWidth] by [cardHeight] dp; a tap reports the interaction to [holder] and opens the article through [delegate]. */
private fun LazyListScope.carouselItems(
    model: TrendingViewModel,
    cardHeight: Float,
    cardWidth: Float,
    delegate: LinkActions,
    holder: HScrollHolder,
) {
    // Cards are indexed into model.articles as it is when the list content is built. The index is
    // also what gets reported on a tap.
    items(model.articles.size) { index ->
        val article = model.articles[index]
        Column(
            Modifier.padding(horizontal = 8.dp).width(cardWidth.dp).height(cardHeight.dp).clickable {
                holder.reportInteraction(index, article.articleId)
                delegate.openSource(article.articleId, SourceMapping(app.enums.FeedType.FEED_UNIT_TRENDING))
            },
        ) {
            // Only the first image URL is used. A null URL is passed to AsyncImage as is, and the
            // image area keeps its 60 percent height.
            coil.compose.AsyncImage(article.imageUrls.firstOrNull(), null, Modifier.fillMaxWidth().height((cardHeight * 0.6f).dp))
            Text(article.title, maxLines = 3)
            Text(article.publisherName)
        }
    }
}

/** Collects the error events of [store] and shows each in [snackbarHostState]; the store's errors carry no retry action, so [noRetryText] is shown ([text] and [retryText] are for retryable errors). */
private fun errorSnackbarEffect(
    store: PublisherSettingsViewModel,
    snackbarHostState: a5_2?,
    noRetryText: String,
    retryText: String,
    text: String,
): suspend CoroutineScope.() -> Unit = {
    for (event in store.channel) {
        // showSnackbar suspends until the snackbar is dismissed, so queued events are shown one at
        // a time. With a null host the events are still taken from the channel, but nothing is
        // shown.
        snackbarHostState?.showSnackbar(noRetryText)
    }
}

/** Centered empty state: optional [icon], [title] and [description]. */
@Composable
private fun EmptyState(icon: Int?, title: String, modifier: Modifier, description: String) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon, title and description are stacked and centered both ways. There are no spacers
        // between them.
        if (icon != null) Image(painterResource(icon), null)
        Text(title, textAlign = TextAlign.Center)
        Text(description, textAlign = TextAlign.Center)
    }
}

/** The publishers of [store], one row each with a switch that blocks or unblocks the publisher through pendingKeyToggle. */
private fun LazyListScope.blockedPublisherItems(store: PublisherSettingsViewModel) {
    // The list value is read once while the lazy content is built, so a change to it shows up only
    // when the content is built again.
    val publishers = store.filteredPublishers.value as List<Publisher>
    items(publishers.size) { index ->
        val publisher = publishers[index]
        // The title takes all free width, which keeps the switch at the row's end.
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(publisher.title, Modifier.weight(1f))
            // Disabled while the publisher's previous change is still being sent.
            androidx.compose.material3.Switch(
                checked = publisher.hiddenByUser,
                onCheckedChange = { checked -> store.scope.launch { pendingKeyToggle(store, publisher.id, checked) } },
                enabled = store.pendingKeys[publisher.id] != true,
            )
        }
    }
}
