/*
 * Draws one of many screens or list rows through a single two-argument function object. The
 * constructor pairs a screen index with a target, and invoke routes each call. Index 1 picks a
 * heading text style from a typography object, and every other index sends a composer and change
 * flags to render, which switches on the index. Each render path casts target to the type that
 * index expects. It then either calls a composable on that object or builds a column or box node
 * by hand through the composer's group and node calls. Callbacks, focus requesters, coroutine
 * scopes and derived state are cached in the composer's slots inside replaceable groups, so start
 * and end calls must keep the same order on every recomposition.
 */
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class, ExperimentalMaterialApi::class)

package app.main

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.popup.ContactsPopupSheet
import ai.zalvilix.wire.feed.sheet.PublisherFeedbackSheet
import ai.zalvilix.wire.gamestats.ReadingLevelDetailsScreenFragment
import ai.zalvilix.wire.gamestats.StreakDetailsScreen
import ai.zalvilix.wire.login.BirthdayPickerFragment
import ai.zalvilix.wire.login.NuxVelreRaFragment
import ai.zalvilix.wire.login.TOSFragment
import ai.zalvilix.wire.login.UsernamePickerFragment
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import ai.zalvilix.wire.profile.socialonboarding.EditSocialProfileFragment
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.rageshake.RageShakeActivity
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import app.ui.wrappers.AccountCreationMode
import app.ui.wrappers.CreateAccountAction
import app.ui.wrappers.EmailVerificationContent
import app.ui.wrappers.ConfirmEmailScreen
import app.reading.ui.HeadlineClusterRow
import app.reading.ui.ContentBox
import app.reading.ui.DrawRedDot
import app.reading.ui.TrainingErrorRetry
import app.feed3.ContentMarkerRow
import app.feed3.SectionHeader
import app.feed3.SportsTicker
import app.feed3.StockTickerSection
import app.feed.sections.BlockedPhrasesSection
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.View
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.unit.dp
import callbacks.OptionAction
import app.comments.CommentRowItem
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.IconButton
import androidx.activity.compose.BackHandler
import androidx.compose.ui.node.ComposeUiNode
import app.compat.composeIn
import app.compat.composeValue
import kotlinx.coroutines.CoroutineScope
import composables.SharedComposables
import app.compat.GroupHelpers
import app.feed2.ContactsPopupAction as ContactsSheetAction
import app.feed2.ContactsSeenEffect as ContactsSheetEffect
import design.NuxDefaults as DesignTokens
import design.PrimaryButton
import app.commenteditor.CommentEditorActionLambda as CommentEditorAction
import app.commenteditor.SaveCommentDraft as CommentEditorEffect
import app.main.requestFocusEffect as CommentFocusEffect
import androidx.compose.foundation.pager.rememberPagerState
import feedback.FeedbackOptionRows
import app.feed.menu.PublisherFeedbackOption
import app.feed.menu.SelectionState
import feedui.ArticleComposables
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import notifications.NotificationSettingsCalc
import notifications.NotificationSettingsEffect
import app.nux2.CallbackAdapter as PairedCallback
import app.onboarding.EmailSentStep as EmailCodeStep
import app.main.requestFocusEffect as EmailFocusEffect
import app.main.requestFocusEffect as NameFocusEffect
import app.onboarding.StepLambda as OnboardingAction
import onboarding.OnboardingCallbacks
import onboarding.OnboardingEffect
import app.onboarding.FieldTextLambda as OnboardingInputAction
import app.onboarding.OnboardingFinishedHandler as OnboardingStartEffect
import app.onboarding.OnboardingStepBase as OnboardingStep
import app.onboarding.OnboardingStep as OnboardingSteps
import app.onboarding.PhoneConfirmCodeStep as PhoneCodeStep
import app.main.requestFocusEffect as PhoneFocusEffect
import app.feed.FunctionReferenceAdapter as PhraseAction
import app.ui.compose2.ContentPreferencesNavigator as ContentPreferenceAction
import app.main.requestFocusEffect as RequestFocusEffect
import prefs.ScrollToTopEffect
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.State
import app.session2.UserSessionLookup
import app.dimens.Dimens
import modifiers.screenPadding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.internal.composableLambda
import toggles.RefreshAction
import velrera.VelreRaState
import app.ui.theme.AppTextStyles as AppTypography
import app.ui.theme.ThemeLocals
import app.ui.theme.base
import app.ui.theme.heading1
import app.ui.theme.heading2
import app.ui.theme.heading3
import app.ui.theme.heading4
import app.ui.theme.heading5
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import views.ViewComposables
import app.feed3.ContentMarker
import app.feed3.PriceTickerViewModel
import app.feed3.SectionHeaderModel
import app.feed3.SportsTickerModel

/**
 * screenIndex fixes the behaviour of an instance for its whole life, and target is the object that
 * the chosen branch casts to its expected type: a fragment, sheet, row model or typography set. If
 * the index and target don't match, the cast throws ClassCastException during composition. The
 * class is a Lambda of arity two and a Function2, so callers can pass it wherever a two-argument
 * function is expected; invoke is its only entry point.
 */
class ScreenRenderer(
    val screenIndex: Int,
    val target: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Index 0 draws the bottom tab bar that belongs to the MainActivity held in target; it keeps
     * no slot state of its own.
     */
    private fun renderMainActivity(composer: Composer, changed: Int) {
        // Skipping is considered only when the change flags masked with 11 equal 2. For example,
        // changed = 2 or 6 gives 2, while 0, 1, 3 or 4 do not. Even then the body is skipped only
        // if the composer reports skipping, and every render path in this class repeats the same
        // guard before it touches target.
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                // skipToGroupEnd keeps the previously emitted content, and the return that follows
                // is required, because emitting anything after the group has been skipped would
                // throw the composer's slot order out of step.
                impl.skipToGroupEnd()
                return
            }
        }
        composer.composeIn { (target as MainActivity).BottomTabBar() }
    }

    /**
     * Index 3 shows a single headline cluster row, and target must be a HeadlineCluster.
     */
    private fun renderHeadlineCluster(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        composer.composeIn { HeadlineClusterRow(target as HeadlineCluster) }
    }

    /**
     * Index 4 builds the contacts popup as a hand-made column. The column holds an optional
     * centred title, then at most six contacts that the session has not excluded, each preceded by
     * a 12 dp gap, then a 16 dp gap and a clickable invite link.
     */
    private fun renderContactsPopup(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val sheet = target as ContactsPopupSheet
        // A LaunchedEffect keyed on Unit starts its coroutine once when this content enters
        // composition, does not restart on recomposition, and is cancelled when the content
        // leaves.
        composer.composeIn { LaunchedEffect(Unit, ContactsSheetEffect(sheet, null) as suspend CoroutineScope.() -> Unit) }
        val impl = composer as Composer
        // The column needs this group, the node group below and the content group to be opened in
        // this order, because the composer matches groups by position on every pass.
        impl.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val measurePolicy = impl.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        impl.startReplaceableGroup(-1323940314)
        // The key hash and composition locals are read before the node is created or reused, so
        // that the node receives the values for this exact position in the tree.
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val materializer = GroupHelpers.materializerOf(modifier)
        if (impl.applier !is Applier<*>) {
            invalidApplier()
        }
        // On the first composition inserting is true and a fresh layout node is built from the
        // constructor; on later passes the existing node is reused instead.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        // Updater.set reapplies a value only when inserting or when it differs from the remembered
        // one, so an unchanged measure policy or local map costs nothing on recomposition.
        Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is pushed into the node only on insertion or when the hash stored
        // in the slot differs from the current one.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        // The same spacing token is used for the top spacer and for the gap under the title, so
        // changing the token moves both at once.
        val sectionSpacing = DesignTokens.spacing.value
        GroupHelpers.spacerThenStartGroup(modifier, sectionSpacing, impl, 6, -1303662464)
        // The title and its following gap are emitted only for a non-empty title; an empty one
        // leaves just the top spacer.
        if (sheet.config.title.length > 0) {
            val title = sheet.config.title
            val bodyStyle = impl.composeValue { DesignTokens.bodyStyle() }
            impl.composeIn { Text(title, modifier.fillMaxWidth(1.0f).screenPadding(),
                    textAlign = TextAlign.Center, style = bodyStyle) }
            impl.composeIn { Spacer(modifier.height(sectionSpacing.dp)) }
        }
        // The group is closed after the conditional title, so the contact rows start at the same
        // slot whether or not a title was drawn.
        impl.endReplaceableGroup()
        // The excluded contacts are looked up again for every contact
        val visibleContacts = sheet.config.contacts.filter { contact ->
            !UserSessionLookup.requireUserSession(sheet).appState.excludedContacts.contains(contact.id)
        }.take(6)
        // The contacts list is filtered first and cut second. With ten contacts of which three are
        // excluded, seven remain and six are shown; with an empty list the loop emits nothing, but
        // this group still opens and closes.
        impl.startReplaceableGroup(-1303661779)
        // Each contact row is preceded by its own 12 dp spacer, so the first row also sits 12 dp
        // below the title area.
        for (contact in visibleContacts) {
            impl.composeIn { Spacer(modifier.height(12f.dp)) }
            val session = UserSessionLookup.requireUserSession(sheet)
            // The row receives the session and the sheet's showRewardsLink flag. The same flag
            // applies to every row, so the rows differ only in their contact.
            ViewComposables.inviteContactRow(session, contact, sheet.config.showRewardsLink, impl, 8)
        }
        impl.endReplaceableGroup()
        impl.composeIn { Spacer(modifier.height(16f.dp)) }
        // The link text, its style and its colour come from resources read through the composer,
        // so a locale or theme change updates them on the next recomposition.
        val inviteText = impl.composeValue { stringResource(R.string.invite_more_friends) }
        val linkStyle = impl.composeValue { DesignTokens.bodyStyle() }
        val inviteColor = impl.composeValue { colorResource(R.color.wire_red) }
        // The clickable area wraps the text itself and runs ContactsSheetAction built with the
        // sheet and 0 when tapped.
        impl.composeIn { Text(inviteText, ViewComposables.clickableArea(modifier, null, ContactsSheetAction(sheet, 0), 31), inviteColor,
                style = linkStyle) }
        // endLayout ends the column started at the top of this method, after the link, so nothing
        // else is drawn inside the sheet's column.
        GroupHelpers.endLayout(impl, false, true, false, false)
    }

    /**
     * Index 5 draws one content marker row, and target must be a ContentMarker.
     */
    private fun renderContentMarker(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        composer.composeIn { ContentMarkerRow(target as ContentMarker) }
    }

    /**
     * Index 6 draws a section header from a SectionHeaderModel target.
     */
    private fun renderSectionHeader(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        composer.composeIn { SectionHeader(target as SectionHeaderModel) }
    }

    /**
     * Index 7 passes only the ticker field of the SportsTickerModel to the sports ticker, not the
     * whole model.
     */
    private fun renderSportsTicker(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        composer.composeIn { SportsTicker((target as SportsTickerModel).ticker) }
    }

    /**
     * Index 8 draws the stock ticker section, with the PriceTickerViewModel target passed through
     * as-is.
     */
    private fun renderPriceTicker(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        composer.composeIn { StockTickerSection(target as PriceTickerViewModel) }
    }

    /**
     * Index 10 builds the publisher feedback sheet as a full-width column with centred children.
     * The column shows the publisher title, one selectable row per feedback option, and a Done
     * button, with 16 dp above the options and 8 dp under the button.
     */
    private fun renderPublisherFeedback(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val alignment = Alignment.CenterHorizontally
        val modifier = Modifier
        // Unlike the contacts popup, this column fills the available width, so the horizontal
        // centring has room to take effect.
        val columnModifier = modifier.fillMaxWidth(1.0f)
        val sheet = target as PublisherFeedbackSheet
        val impl = composer as Composer
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = impl.composeValue { columnMeasurePolicy(Arrangement.Top, alignment) }
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val materializer = GroupHelpers.materializerOf(columnModifier)
        if (impl.applier !is Applier<*>) {
            invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        val publisherName = sheet.publisher.title
        // The title style is read from the theme's typography composition local and must be an
        // AppTypography, or the cast throws.
        val titleStyle = (impl.consume(ThemeLocals.LocalTypography) as AppTypography).heading1
        // The text colour is also taken from the theme's colour local at draw time, so it follows
        // theme changes.
        impl.composeIn { Text(publisherName, color = impl.consume(ThemeLocals.LocalColors).textPrimary, textAlign = TextAlign.Center,
                style = titleStyle) }
        // A 16 dp spacer separates the title from the option rows, which live in the group that
        // this call starts.
        GroupHelpers.spacerThenStartGroup(modifier, 16f, impl, 6, 389982830)
        // At most one row is marked selected: the option equal to sheet.defaultFlags.value. When
        // that value is null, every row is unselected.
        for (option in sheet.actions as List<PublisherFeedbackOption>) {
            val selection = if (option == sheet.defaultFlags.value as PublisherFeedbackOption?) SelectionState.SELECTED else SelectionState.UNSELECTED
            // The when expression has no else, so it must name every PublisherFeedbackOption
            // value, and a new option will not compile until it gets a label here.
            val label = when (option) {
                // Only the show-fewer and block labels format the publisher title into the string;
                // the snooze label takes no argument.
                PublisherFeedbackOption.SHOW_FEWER -> sheet.getString(R.string.show_fewer_from_publisher, sheet.publisher.title)
                PublisherFeedbackOption.SNOOZE -> sheet.getString(R.string.snooze_for_n_days)
                PublisherFeedbackOption.BLOCK -> sheet.getString(R.string.block_publisher, sheet.publisher.title)
            }
            // Each row gets its own OptionAction carrying the sheet, 25 and that row's option, so
            // a tap can tell which option was chosen.
            FeedbackOptionRows.OptionRow(label, OptionAction(sheet, 25, option), selection, impl, 0)
        }
        // The group closed here is the one that holds the option rows; its matching start is in
        // the spacer call above the loop.
        impl.endReplaceableGroup()
        impl.composeIn { Spacer(modifier.height(6f.dp)) }
        val doneText = sheet.getString(R.string.done)
        // The Done button spans the width with screen padding but no vertical padding, and runs
        // FragmentAction built with 10 and the sheet.
        impl.composeIn { PrimaryButton(doneText, FragmentAction(10, sheet), modifier.screenPadding(vertical = 0f.dp).fillMaxWidth(1.0f),
                ) }
        // An 8 dp spacer is placed under the button before the layout ends.
        GroupHelpers.spacerThenEnd(modifier, 8f, impl, 6, false)
        GroupHelpers.endLayoutAfterGroup(impl, true, false, false)
    }

    /**
     * Index 11 shows the reading level results for the session's game stats, with a back callback.
     */
    private fun renderReadingLevel(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fragment = target as ReadingLevelDetailsScreenFragment
        // When the game manager has no stats, composition throws IllegalStateException instead of
        // drawing an empty screen.
        val stats = UserSessionLookup.requireUserSession(fragment).appState.gameManager.stats
                ?: throw IllegalStateException("Missing reading stats")
        val impl = composer as Composer
        impl.startReplaceableGroup(-432513391)
        // impl.changed takes one slot and reports whether the fragment differs from the one seen
        // on the last pass. Together with the empty-slot check, this rebuilds the callback only on
        // first use or when the target fragment changes.
        val fragmentChanged = impl.changed(fragment)
        var onBack = impl.rememberedValue()
        // Reusing the remembered callback gives ReadingResultsScreen the same instance on every
        // recomposition, so it sees no new parameter when nothing changed.
        if (fragmentChanged || onBack === Composer.Empty) {
            onBack = FragmentAction(12, fragment)
            impl.updateRememberedValue(onBack)
        }
        impl.endReplaceableGroup()
        SharedComposables.ReadingResultsScreen(stats, onBack as Function0<*>, impl, 0)
    }

    /**
     * Index 17 builds the notification settings screen. A box supports pull to refresh and holds a
     * lazy list built from derived state, with the refresh indicator drawn above the list.
     */
    private fun renderNotificationSettings(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fragment = target as NotificationSettingsFragment
        // NotificationSettingsEffect is launched once for the fragment and cancelled when the
        // screen leaves composition.
        composer.composeIn { LaunchedEffect(Unit, NotificationSettingsEffect(fragment, null)) }
        val impl = composer as Composer
        impl.startReplaceableGroup(2099602301)
        var derived = impl.rememberedValue()
        val empty = Composer.Empty
        // The derived state is created only when its slot is empty and is then reused, and its
        // value is recomputed only when the state it reads changes.
        if (derived === empty) {
            derived = derivedStateOf(NotificationSettingsCalc(fragment, 1))
            impl.updateRememberedValue(derived)
        }
        val settingsState = derived as State<*>
        impl.endReplaceableGroup()
        // This pair of nested groups remembers a coroutine scope tied to the composition. The
        // scope is created once, and its holder cancels it when the remembered value is dropped,
        // so jobs started from the refresh action end with the screen.
        impl.startReplaceableGroup(773894976)
        impl.startReplaceableGroup(-492369756)
        val remembered = impl.rememberedValue()
        val scopeHolder = if (remembered === empty) {
            GroupHelpers.rememberScopeHolder(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl)
        } else {
            remembered
        }
        impl.endReplaceableGroup()
        val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
        impl.endReplaceableGroup()
        // The fragment's loading state is the refreshing flag, and RefreshAction receives the
        // remembered scope and the fragment, so a pull can run work on that scope.
        val refreshState = impl.composeValue { rememberPullRefreshState(fragment.loadingState.value, RefreshAction(scope, 10, fragment)) }
        val modifier = Modifier
        // The box fills the screen and carries the pullRefresh modifier with refresh enabled, so
        // drag gestures anywhere in it feed the refresh state.
        val boxModifier = modifier.fillMaxSize(1.0f).pullRefresh(refreshState, true)
        impl.startReplaceableGroup(733328855)
        // The box policy aligns children top-start and does not pass its minimum size down to
        // them.
        val measurePolicy = impl.composeValue { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val materializer = GroupHelpers.materializerOf(boxModifier)
        if (impl.applier !is Applier<*>) {
            invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        val boxScope = BoxScopeInstance
        // The list's items come from PairedCallback built with the fragment, 7 and the derived
        // settings state, so the list content follows that state.
        impl.composeIn { LazyColumn(modifier.fillMaxSize(1.0f),
                content = PairedCallback(fragment, 7, settingsState) as LazyListScope.() -> Unit) }
        // The indicator is emitted after the list, so the box draws it on top. It is centred at
        // the top through the box scope and shows while the loading state is true.
        impl.composeIn { PullRefreshIndicator(fragment.loadingState.value, refreshState, with(boxScope) { modifier.align(Alignment.TopCenter) }) }
        GroupHelpers.endLayout(impl, false, true, false, false)
    }

    /**
     * This method is the composable entry point for every index except 1. Indices without a
     * branch, such as 2, 9, 14, 18, 19, 21, 22 or anything above 25, fall into the final branch
     * and need a CommentEditorFragment target.
     */
    fun render(composer: Composer, changed: Int) {
        // These shared values are read by several branches: the bare modifier, the empty-slot
        // marker, zero change flags for materializers, and the start alignment for columns.
        val modifier = Modifier
        val empty = Composer.Empty
        val noChanges = 0
        val startAlignment = Alignment.Start
        when (screenIndex) {
            0 -> renderMainActivity(composer, changed)
            3 -> renderHeadlineCluster(composer, changed)
            4 -> renderContactsPopup(composer, changed)
            5 -> renderContentMarker(composer, changed)
            6 -> renderSectionHeader(composer, changed)
            7 -> renderSportsTicker(composer, changed)
            8 -> renderPriceTicker(composer, changed)
            10 -> renderPublisherFeedback(composer, changed)
            11 -> renderReadingLevel(composer, changed)
            // Index 12 shows streak details from the session's buffered game stats and throws
            // IllegalStateException when no value has been buffered yet.
            12 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val screen = target as StreakDetailsScreen
                val value = UserSessionLookup.requireUserSession(screen).appState.gameManager.bufferedStats.value
                        ?: throw IllegalStateException("Missing streak stats")
                val impl = composer as Composer
                impl.startReplaceableGroup(-2042877850)
                // The back callback is remembered like the reading-level one, built from
                // FragmentAction with 13 and the screen, and rebuilt only when the screen object
                // changes.
                val screenChanged = impl.changed(screen)
                var onBack = impl.rememberedValue()
                if (screenChanged || onBack === empty) {
                    onBack = FragmentAction(13, screen)
                    impl.updateRememberedValue(onBack)
                }
                impl.endReplaceableGroup()
                ViewComposables.StreakDetailScreen(value, onBack as Function0<*>, impl, 0)
            }
            // Index 13 delegates entirely to the birthday picker fragment's own content.
            13 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                composer.composeIn { (target as BirthdayPickerFragment).renderContent() }
            }
            // Index 15 delegates to the TOS fragment's content.
            15 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                composer.composeIn { (target as TOSFragment).TosContent() }
            }
            // Index 16 delegates to the username picker fragment's content.
            16 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                composer.composeIn { (target as UsernamePickerFragment).UsernameContent() }
            }
            17 -> renderNotificationSettings(composer, changed)
            // Index 20 builds the content preferences screen. It uses a remembered scroll state,
            // an effect keyed on that scroll state, and four navigation callbacks passed into a
            // scaffold.
            20 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as ContentPreferencesFragment
                val impl = composer as Composer
                impl.startReplaceableGroup(1611650295)
                val scrollState = impl.composeValue { rememberScrollState() }
                // The effect is keyed on the scroll state, so it runs once for the state
                // remembered above and again only if a new scroll state were created.
                impl.composeIn { LaunchedEffect(scrollState, ScrollToTopEffect(scrollState, fragment, null)) }
                impl.endReplaceableGroup()
                val screenModifier = modifier.fillMaxSize(1.0f)
                // Each navigation callback has its own group and its own changed check, because
                // every changed call uses one slot. The four groups must keep this order: site
                // list 0, word list 1, topic list 2 and interaction preferences 3.
                impl.startReplaceableGroup(88068191)
                val siteListChanged = impl.changed(fragment)
                var navigateSiteList = impl.rememberedValue()
                if (siteListChanged || navigateSiteList === empty) {
                    navigateSiteList = ContentPreferenceAction(fragment, 0)
                    impl.updateRememberedValue(navigateSiteList)
                }
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(88068074)
                val wordListChanged = impl.changed(fragment)
                var navigateWordList = impl.rememberedValue()
                if (wordListChanged || navigateWordList === empty) {
                    navigateWordList = ContentPreferenceAction(fragment, 1)
                    impl.updateRememberedValue(navigateWordList)
                }
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(88068333)
                val topicListChanged = impl.changed(fragment)
                var navigateTopicList = impl.rememberedValue()
                if (topicListChanged || navigateTopicList === empty) {
                    navigateTopicList = ContentPreferenceAction(fragment, 2)
                    impl.updateRememberedValue(navigateTopicList)
                }
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(88068484)
                val interactionChanged = impl.changed(fragment)
                var navigateInteractionPreferences = impl.rememberedValue()
                if (interactionChanged || navigateInteractionPreferences === empty) {
                    navigateInteractionPreferences = ContentPreferenceAction(fragment, 3)
                    impl.updateRememberedValue(navigateInteractionPreferences)
                }
                impl.endReplaceableGroup()
                // The scaffold receives the four callbacks in that same order, together with a
                // full-size modifier and the shared scroll state.
                ViewComposables.ScreenScaffold(navigateSiteList as Function0<*>, navigateWordList as Function0<*>,
                        navigateTopicList as Function0<*>, navigateInteractionPreferences as Function0<*>,
                        screenModifier, scrollState, impl, 24576, 0)
            }
            // Index 23 builds the create-account column and picks one body in a fixed order. A
            // saving flag shows the loading screen; otherwise a non-null primaryStep shows email
            // verification; otherwise a non-null secondaryStep shows code verification; otherwise
            // the AccountCreationMode decides.
            23 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as CreateAccountFragment
                val impl = composer as Composer
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = impl.composeValue { columnMeasurePolicy(Arrangement.Top, startAlignment) }
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val materializer = GroupHelpers.materializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                materializer.invoke(GroupHelpers.skippableUpdater(impl, "composer", impl), impl, noChanges)
                impl.startReplaceableGroup(2058660585)
                // The pager state is remembered with a page count of 2, matching the two tab
                // labels built on the next line.
                val phoneUtil = impl.composeValue { rememberPagerState { 2 } }
                val labelsList = listOf(impl.composeValue { stringResource(R.string.phone) },
                        impl.composeValue { stringResource(R.string.email) })
                // Two back handlers are registered on every pass. One is enabled while
                // secondaryStep holds a value and the other while primaryStep does, so back steps
                // out of whichever verification stage is active.
                impl.composeIn { BackHandler(fragment.secondaryStep.value != null, CreateAccountAction(fragment, 0) as () -> Unit) }
                val emailState = fragment.primaryStep
                impl.composeIn { BackHandler(emailState.value != null, CreateAccountAction(fragment, 1) as () -> Unit) }
                val secondaryState = emailState.value as String?
                val phone = fragment.secondaryStep.value
                // While saving, the fragment's view, when there is one, is set to GONE during
                // composition, and the loading screen receives CreateAccountAction with index 2.
                if (fragment.isSaving.value as Boolean) {
                    impl.startReplaceableGroup(-147188513)
                    val view = fragment.view
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                    SharedComposables.AccountLoadingScreen(CreateAccountAction(fragment, 2), impl, 0)
                    impl.endReplaceableGroup()
                } else if (secondaryState != null) {
                    impl.startReplaceableGroup(-147188219)
                    impl.composeIn { EmailVerificationContent(secondaryState, CreateAccountAction(fragment, 3) as () -> Unit, CreateAccountAction(fragment, 4) as () -> Unit,
                            modifier.screenPadding(vertical = 0f.dp), null) }
                    impl.endReplaceableGroup()
                } else if (phone != null) {
                    impl.startReplaceableGroup(-147187711)
                    // The code verification screen fills the size, is padded 20 dp horizontally
                    // and 24 dp vertically, and uses callbacks 5 and 6.
                    ArticleComposables.CodeVerificationScreen(phone, ViewComposables.defaultCodeConfig(), CreateAccountAction(fragment, 5),
                            CreateAccountAction(fragment, 6), modifier.fillMaxSize(1.0f).padding(20f.dp, 24f.dp), impl, 24640, 0)
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceableGroup(-147187034)
                    val mode = fragment.lazyViewModel
                    // The branch follows the mode's ordinal. Ordinal 0 shows the tabbed pager,
                    // ordinals 1 and 2 share the phone input, and any other ordinal emits an empty
                    // group.
                    when ((mode.value as AccountCreationMode).ordinal) {
                        0 -> {
                            impl.startReplaceableGroup(-147186714)
                            fragment.PagerContent(phoneUtil, labelsList, impl, 512)
                            impl.endReplaceableGroup()
                        }
                        1, 2 -> {
                            impl.startReplaceableGroup(-147186913)
                            fragment.PhoneInput(
                                    mode.value as AccountCreationMode == AccountCreationMode.PHONE_FOR_CONTACTS, impl, 64)
                            impl.endReplaceableGroup()
                        }
                        else -> {
                            // The empty group keeps a group at this position for every mode, so
                            // switching modes replaces content instead of misaligning slots.
                            impl.startReplaceableGroup(-147186536)
                            impl.endReplaceableGroup()
                        }
                    }
                    impl.endReplaceableGroup()
                }
                GroupHelpers.endLayout(impl, false, true, false, false)
            }
            // Index 24 shows the profile editor for the session's current user, with the
            // edit-profile title, the flag false, a remembered back callback and 16 dp bottom
            // padding.
            24 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as EditSocialProfileFragment
                val profile = UserSessionLookup.requireUserSession(fragment).appState.currentUser
                val title = composer.composeValue { stringResource(R.string.social_edit_profile_edit_profile_title) }
                val impl = composer as Composer
                impl.startReplaceableGroup(-721573124)
                val fragmentChanged = impl.changed(fragment)
                var onBack = impl.rememberedValue()
                if (fragmentChanged || onBack === empty) {
                    onBack = FragmentAction(24, fragment)
                    impl.updateRememberedValue(onBack)
                }
                impl.endReplaceableGroup()
                composer.composeIn { ProfileEditScreen(profile, title, false, onBack as () -> Unit,
                        modifier.fillMaxSize(1.0f).padding(bottom = 16f.dp)) }
            }
            // Index 25 drives social onboarding from the fragment's current step. It first
            // remembers a composition-scoped coroutine scope, launches the onboarding effect once,
            // then draws exactly one step body inside its own keyed group.
            25 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                // The helper is given the same two group keys that the notification settings scope
                // lookup uses, and the two endReplaceableGroup calls after the scope lookup pair
                // with those groups.
                val remembered = GroupHelpers.startGroupsAndRemembered(impl, 773894976, -492369756)
                val scopeHolder = if (remembered === empty) {
                    GroupHelpers.rememberScopeHolder(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl)
                } else {
                    remembered
                }
                impl.endReplaceableGroup()
                val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                impl.endReplaceableGroup()
                val fragment = target as SocialOnboardingFragment
                impl.composeIn { LaunchedEffect(Unit, OnboardingEffect(fragment, null)) }
                // The step is compared in a fixed order. Plain steps are matched by equality,
                // while the phone-code and email-code steps are matched by type because they carry
                // the phone number or email address.
                val step = fragment.lazyPreferences.value as OnboardingStep?
                if (step == OnboardingSteps.SOCIAL_SPLASH) {
                    impl.startReplaceableGroup(1786203325)
                    ArticleComposables.ToggleSection(OnboardingAction(fragment, 9), OnboardingAction(fragment, 10), null, impl, 0, 4)
                    impl.endReplaceableGroup()
                } else if (step == OnboardingSteps.SELECT_CONNECTION) {
                    impl.startReplaceableGroup(1786203581)
                    // The login options are shown as busy when the sign-in delegate is in progress
                    // or when hasSeenIntro is true.
                    val busy = fragment.googleSignInDelegate.inProgress.value as Boolean || fragment.hasSeenIntro.value as Boolean
                    val onFirstOption = OnboardingAction(fragment, 11)
                    val onSecondOption = OnboardingAction(fragment, 12)
                    val onThirdOption = OnboardingAction(fragment, 13)
                    ViewComposables.LoginOptions(24576, 0, impl, modifier.fillMaxSize(1.0f).padding(20f.dp, 24f.dp),
                            onFirstOption, onSecondOption, onThirdOption, busy)
                    impl.endReplaceableGroup()
                } else if (step == OnboardingSteps.PHONE) {
                    impl.startReplaceableGroup(1786204382)
                    // This back handler is registered with enabled set to false, so it does not
                    // take back presses while this step is shown.
                    impl.composeIn { BackHandler(false, OnboardingAction(fragment, 14) as () -> Unit) }
                    impl.startReplaceableGroup(1786204529)
                    val rememberedFocus = impl.rememberedValue()
                    // The focus requester is created on the first pass and reused, so the phone
                    // field keeps the same requester across recompositions.
                    val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                    impl.endReplaceableGroup()
                    val title = impl.composeValue { stringResource(R.string.social_onboarding_phone_entry_title) }
                    val subtitle = impl.composeValue { stringResource(R.string.social_onboarding_phone_entry_subtitle) }
                    val formModifier = modifier.fillMaxSize(1.0f).padding(20f.dp, 24f.dp)
                    impl.composeIn { PhoneInputScreen(OnboardingInputAction(fragment, 1), formModifier, title, subtitle, focusRequester) }
                    impl.startReplaceableGroup(1786205208)
                    // PhoneFocusEffect, EmailFocusEffect, NameFocusEffect, CommentFocusEffect and
                    // RequestFocusEffect are all import aliases of requestFocusEffect. Each is
                    // built once per slot with this step's requester and launched once.
                    var focusEffect = impl.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = PhoneFocusEffect(focusRequester, null)
                        impl.updateRememberedValue(focusEffect)
                    }
                    impl.endReplaceableGroup()
                    impl.composeIn { LaunchedEffect(Unit, focusEffect as suspend CoroutineScope.() -> Unit) }
                    impl.endReplaceableGroup()
                } else if (step is PhoneCodeStep) {
                    impl.startReplaceableGroup(1786205344)
                    impl.composeIn { BackHandler(false, OnboardingAction(fragment, 0) as () -> Unit) }
                    val phoneNumber = step.phone
                    // On the code step the first verification callback is
                    // OnboardingCallbacks.noop, and only the second, OnboardingAction with 1,
                    // reacts.
                    ArticleComposables.CodeVerificationScreen(phoneNumber, ViewComposables.defaultCodeConfig(), OnboardingCallbacks.noop,
                            OnboardingAction(fragment, 1), modifier.fillMaxSize(1.0f).padding(20f.dp, 24f.dp), impl, 25024, 0)
                    impl.endReplaceableGroup()
                } else if (step == OnboardingSteps.EMAIL) {
                    impl.startReplaceableGroup(1786206017)
                    impl.composeIn { BackHandler(false, OnboardingAction(fragment, 2) as () -> Unit) }
                    impl.startReplaceableGroup(1786206164)
                    val rememberedFocus = impl.rememberedValue()
                    val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                    impl.endReplaceableGroup()
                    val fillModifier = modifier.fillMaxSize(1.0f)
                    val bottomPadding = 24f
                    val paddedModifier = fillModifier.padding(20f.dp, bottomPadding.dp)
                    val gap = 12f
                    // Padding adds up here. The outer call gives 20 dp on each side and 24 dp top
                    // and bottom, and this call adds 12 dp top and 24 dp bottom, giving 36 dp top
                    // and 48 dp bottom in total.
                    val columnModifier = paddedModifier.padding(top = gap.dp, bottom = bottomPadding.dp)
                    impl.startReplaceableGroup(-483455358)
                    val measurePolicy = impl.composeValue { columnMeasurePolicy(Arrangement.Top, startAlignment) }
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = GroupHelpers.materializerOf(columnModifier)
                    if (impl.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    materializer.invoke(GroupHelpers.skippableUpdater(impl, "composer", impl), impl, noChanges)
                    impl.startReplaceableGroup(2058660585)
                    val title = impl.composeValue { stringResource(R.string.sign_up_email_title) }
                    val headingStyle = (impl.consume(ThemeLocals.LocalTypography) as AppTypography).heading2
                    impl.composeIn { Text(title, style = headingStyle)
                            }
                    impl.composeIn { Spacer(modifier.height(gap.dp)) }
                    impl.composeIn { ConfirmEmailScreen(OnboardingInputAction(fragment, 0)) }
                    // The email column is closed before the focus effect group, so the effect is
                    // stored outside the column's slots.
                    GroupHelpers.endLayout(impl, false, true, false, false)
                    impl.startReplaceableGroup(1786207057)
                    var focusEffect = impl.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = EmailFocusEffect(focusRequester, null)
                        impl.updateRememberedValue(focusEffect)
                    }
                    impl.endReplaceableGroup()
                    impl.composeIn { LaunchedEffect(Unit, focusEffect as suspend CoroutineScope.() -> Unit) }
                    impl.endReplaceableGroup()
                } else if (step is EmailCodeStep) {
                    impl.startReplaceableGroup(1786207191)
                    impl.composeIn { BackHandler(false, OnboardingAction(fragment, 3) as () -> Unit) }
                    val email = step.email
                    val disclaimer = impl.composeValue { stringResource(R.string.social_onboarding_email_sign_up_disclaimer) }
                    val formModifier = modifier.fillMaxSize(1.0f).padding(20f.dp, 24f.dp)
                    // The email code step shows the same verification content as account creation,
                    // but with the sign-up disclaimer text and callbacks 4 and 5.
                    impl.composeIn { EmailVerificationContent(email, OnboardingAction(fragment, 4) as () -> Unit, OnboardingAction(fragment, 5) as () -> Unit, formModifier, disclaimer) }
                    impl.endReplaceableGroup()
                } else if (step == OnboardingSteps.DISPLAY_NAME) {
                    val rememberedFocus = GroupHelpers.startGroupsAndRemembered(impl, 1786207971, 1786208014)
                    val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                    impl.endReplaceableGroup()
                    // Only the display-name step uses the remembered scope: PairedCallback
                    // receives it with 16 and the fragment, and the screen's busy flag comes from
                    // nameSubmitting.
                    SharedComposables.DisplayNameScreen(fragment.nameSubmitting.value as Boolean, PairedCallback(scope, 16, fragment), focusRequester, impl, 384)
                    impl.startReplaceableGroup(1786208468)
                    var focusEffect = impl.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = NameFocusEffect(focusRequester, null)
                        impl.updateRememberedValue(focusEffect)
                    }
                    impl.endReplaceableGroup()
                    impl.composeIn { LaunchedEffect(Unit, focusEffect as suspend CoroutineScope.() -> Unit) }
                    impl.endReplaceableGroup()
                } else if (step == OnboardingSteps.CONTACTS) {
                    impl.startReplaceableGroup(1786208604)
                    // The contacts step shows the permission screen as busy while the permission
                    // delegate is in progress, with callbacks 6 and 7.
                    SharedComposables.PermissionScreen(fragment.permissionDelegate.inProgress.value as Boolean, OnboardingAction(fragment, 6),
                            OnboardingAction(fragment, 7), impl, 0)
                    impl.endReplaceableGroup()
                } else if (step == OnboardingSteps.EDIT_PROFILE) {
                    impl.startReplaceableGroup(1786208945)
                    val profile = UserSessionLookup.requireUserSession(fragment).appState.currentUser
                    val title = impl.composeValue { stringResource(R.string.social_edit_profile_complete_profile_title) }
                    val profileModifier = modifier.fillMaxWidth(1.0f)
                    // When completing the profile, the editor gets the complete-profile title, the
                    // flag true and only full width, unlike the full-size edit screen at index 24.
                    impl.composeIn { ProfileEditScreen(profile, title, true, OnboardingAction(fragment, 8) as () -> Unit, profileModifier) }
                    impl.endReplaceableGroup()
                } else if (step == null) {
                    impl.startReplaceableGroup(1786209342)
                    impl.composeIn { LaunchedEffect(Unit, OnboardingStartEffect(fragment, null) as suspend CoroutineScope.() -> Unit) }
                    impl.endReplaceableGroup()
                } else {
                    // Any other step emits an empty group, keeping the slot layout the same as in
                    // the other branches.
                    impl.startReplaceableGroup(1786209619)
                    impl.endReplaceableGroup()
                }
            }
            else -> {
                if ((changed and 11) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                // The comment editor (the final branch) remembers its focus requester first,
                // before any conditional groups, so its slot stays fixed.
                impl.startReplaceableGroup(-1586166684)
                val rememberedFocus = impl.rememberedValue()
                val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                impl.endReplaceableGroup()
                val fragment = target as CommentEditorFragment
                // The draft effect is keyed on the current text, so each text change cancels the
                // previous run and starts a new one.
                impl.composeIn { LaunchedEffect(CommentEditorFragment.currentText(fragment), CommentEditorEffect(fragment, null) as suspend CoroutineScope.() -> Unit) }
                val editingId = fragment.editingCommentId
                // A non-null editingCommentId switches the title to edit and the button to save;
                // otherwise the add title and post are used. Each string sits in its own keyed
                // group, so switching modes replaces that string instead of misaligning slots.
                val title = if (editingId.value as String? != null) {
                    GroupHelpers.groupedStringResource(impl, -1586166273, R.string.article_comments_edit_comment_title, impl, false)
                } else {
                    GroupHelpers.groupedStringResource(impl, -1586166167, R.string.article_comments_add_comment_title, impl, false)
                }
                val actionLabel = if (editingId.value as String? != null) {
                    GroupHelpers.groupedStringResource(impl, -1586166021, R.string.save, impl, false)
                } else {
                    GroupHelpers.groupedStringResource(impl, -1586165946, R.string.post, impl, false)
                }
                val text = fragment.textFieldValue.value
                val quote = fragment.quote.value
                val userId = UserSessionLookup.requireUserSession(fragment).appState.currentUser.id
                val user = UserSessionLookup.requireUserSession(fragment).appState.currentUser
                val fullName = user.fullName
                // The display name prefers a non-empty full name, then the username, then an empty
                // string. For example, a null full name with username set shows the username.
                val displayName = if (fullName != null && fullName.length > 0) fullName else user.username ?: ""
                // Submitting is allowed only when the text has a non-whitespace character and no
                // send is in progress, so "  " disables the button.
                val canSubmit = !(fragment.currentText.value as String).isBlank() && !fragment.isSending.value
                // The text field writes each edit straight into textFieldValue. The two action
                // lambdas build CommentEditorAction 0 or 1 fresh on every tap.
                impl.composeIn { CommentEditorScreen(title, actionLabel, text, { value: TextFieldValue -> fragment.textFieldValue.value = value }, quote, userId, displayName, canSubmit,
                        focusRequester, { CommentEditorAction(fragment, 0).invoke() }, { CommentEditorAction(fragment, 1).invoke() }) }
                impl.startReplaceableGroup(-1586165304)
                var focusEffect = impl.rememberedValue()
                if (focusEffect === empty) {
                    focusEffect = CommentFocusEffect(focusRequester, null)
                    impl.updateRememberedValue(focusEffect)
                }
                impl.endReplaceableGroup()
                // Focus is requested once when the editor first appears, through the remembered
                // focus effect.
                impl.composeIn { LaunchedEffect(Unit, focusEffect as suspend CoroutineScope.() -> Unit) }
            }
        }
    }

    /**
     * invoke is where this function is called from outside. Index 1 treats the arguments as a
     * heading level and a text style; every other index treats them as a composer and change flags
     * and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (screenIndex) {
            1 -> {
                // Picks the text style for a heading level
                val level = (p1 as Number).toInt()
                var style = p2 as TextStyle
                val typography = target as AppTypography
                // Level 0 merges the given style over the base style, so values set in the given
                // style win. Levels 1 to 5 replace the given style with the matching heading, so
                // level 3 returns heading3 whatever was passed. Any other level, such as 6 or -1,
                // returns the given style unchanged.
                if (level == 0) {
                    style = typography.base.merge(style)
                } else if (level == 1) {
                    style = typography.heading1
                } else if (level == 2) {
                    style = typography.heading2
                } else if (level == 3) {
                    style = typography.heading3
                } else if (level == 4) {
                    style = typography.heading4
                } else if (level == 5) {
                    style = typography.heading5
                }
                return style
            }
            else -> {
                // p1 must be a Composer and p2 a Number; the number is narrowed to an Int and
                // passed on as the change flags.
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
