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
import ai.zalvilix.wire.preferences.content.AddBlockedPhraseFragment
import ai.zalvilix.wire.preferences.content.BlockPhrasesFragment
import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import ai.zalvilix.wire.profile.socialonboarding.EditSocialProfileFragment
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.rageshake.RageShakeActivity
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import app.ui.wrappers.AccountCreationMode
import app.ui.wrappers.CreateAccountAction
import app.ui.wrappers.EmailScreens
import android.view.View
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import blocks.ArticleComposables as BlockArticleComposables
import callbacks.FragmentAction
import callbacks.OptionAction
import comments.CommentComposables
import app.comments.CommentRowItem
import app.article2.AccountScreens
import compose.ComposeInternals
import composables.SharedComposables
import composehelpers.GroupHelpers
import contacts.ContactsSheetAction
import contacts.ContactsSheetEffect
import design.Buttons
import design.DesignTokens
import app.commenteditor.SaveCommentDraft
import editor.CommentEditorAction
import editor.CommentEditorEffect
import editor.CommentFocusEffect
import app.commenteditor.ComposeUtils
import feedback.FeedbackOptionRows
import app.feed.menu.PublisherFeedbackOption
import app.feed.menu.SelectionState
import feedui.ArticleComposables
import focus.FocusRequester
import handlers.FragmentCallback
import input.TextFieldValue
import inputs.PhraseChange
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import layoutpolicies.Arrangements
import layoutpolicies.BoxPolicies
import layoutpolicies.ColumnPolicies
import material.IconButtons
import material.Texts
import node.NodeSetters
import notifications.NotificationSettingsCalc
import notifications.NotificationSettingsEffect
import nux.NuxErrorContent
import nux.NuxLambdas
import nux.NuxTopicsEffect
import nux.PairedCallback
import onboarding.EmailCodeStep
import onboarding.EmailFocusEffect
import onboarding.NameFocusEffect
import onboarding.OnboardingAction
import onboarding.OnboardingCallbacks
import onboarding.OnboardingEffect
import onboarding.OnboardingInputAction
import onboarding.OnboardingStartEffect
import app.onboarding.OnboardingStep
import onboarding.OnboardingSteps
import onboarding.PhoneCodeStep
import onboarding.PhoneFocusEffect
import phraseactions.PhraseAction
import phrases.ContentPreferenceAction
import phrases.RequestFocusEffect
import prefs.ScrollToTopEffect
import rageshake.RageShakeContent
import refresh.PullRefreshIndicators
import res.ResourceLookups
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.Effects
import runtime.ScopeHolder
import runtime.State
import app.session2.UserSessionLookup
import layout.ProfileRepository
import spacing.Spacing
import style.TextAlign
import toggles.RefreshAction
import velrera.VelreRaState
import training.TopicTrainingComposables
import typography.AppColors
import typography.AppTypography
import typography.ThemeLocals
import ui.Alignment
import ui.Modifier
import views.ViewComposables
import app.feed3.ContentMarker
import app.feed3.PriceTickerViewModel
import app.feed3.SectionHeaderModel
import app.feed3.SportsTickerModel
import widgets.WeatherCards
import app.feed3.WeatherSectionViewModel

/**
 * target holds the object a branch reads, and each branch casts it to its own expected type. A
 * screenIndex paired with the wrong target type fails with ClassCastException.
 */
class ScreenRenderer(
    val screenIndex: Int,
    val target: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    private fun renderMainActivity(composer: Composer, changed: Int) {
        // When the changed mask reports no changed inputs and the composer is skipping, the whole
        // group is skipped and the previous output stays on screen. Every branch starts with this
        // same check.
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        MainActivity.renderTabBar(target as MainActivity, composer, 8)
    }

    private fun renderFeed(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fragment = target as FeedFragment
        AccountScreens.SelectableChip(fragment.feedState.value as Boolean, FragmentCallback(4, fragment), composer, 0)
    }

    private fun renderHeadlineCluster(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        ArticleComposables.HeadlineClusterRow(target as HeadlineCluster, composer, 0)
    }

    private fun renderContactsPopup(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val sheet = target as ContactsPopupSheet
        Effects.LaunchedEffect(Unit, ContactsSheetEffect(sheet, null), composer)
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = ComposeInternals.currentCompositeKeyHash(impl)
        val localMap = impl.currentCompositionLocalMap()
        val nodeFactory = NodeSetters.Constructor
        val materializer = androidx.compose.ui.layout.a_2.o(modifier)
        // Aborts composition if the applier has an unexpected type. Creating or reusing nodes
        // below relies on that type.
        if (impl.applier !is Applier) {
            ComposeInternals.invalidApplier()
        }
        impl.startReusableNode()
        // A node is created only on first insertion. Later passes reuse the existing node, so the
        // setters below update it in place.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeInternals.updateNode(impl, measurePolicy, NodeSetters.SetMeasurePolicy)
        ComposeInternals.updateNode(impl, localMap, NodeSetters.SetCompositionLocals)
        val setKeyHash = NodeSetters.SetCompositeKeyHash
        // The key hash is written only when the node is new or the stored hash differs. Reused
        // nodes with an unchanged hash get no write.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        val sectionSpacing = DesignTokens.sectionSpacing
        GroupHelpers.spacerThenStartGroup(modifier, sectionSpacing, impl, 6, -1303662464)
        // The title text and the spacer after it appear only for a non-empty title. An empty title
        // starts the list directly after the first spacer.
        if (sheet.config.title.length > 0) {
            val title = sheet.config.title
            val bodyStyle = DesignTokens.bodyStyle(impl)
            Texts.Text(title, Spacing.screenPadding(d_2.e(modifier, 1.0f), 0.0f, 0.0f, 3), 0L, 0L, null, null,
                    null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, impl, 0, 0, 65020)
            a_2.f(d_2.f(modifier, sectionSpacing), impl, 6)
        }
        impl.end(false)
        // The excluded contacts are looked up again for every contact
        val visibleContacts = sheet.config.contacts.filter { contact ->
            !UserSessionLookup.requireUserSession(sheet).appState.excludedContacts.contains(contact)
        }.take(6)
        impl.startReplaceableGroup(-1303661779)
        // Each row is preceded by its own 12-unit spacer, so n rows add n spacers.
        for (contact in visibleContacts) {
            a_2.f(d_2.f(modifier, 12f), impl, 6)
            val session = UserSessionLookup.requireUserSession(sheet)
            ViewComposables.inviteContactRow(session, contact, sheet.config.showRewardsLink, impl, 8)
        }
        impl.end(false)
        a_2.f(d_2.f(modifier, 16f), impl, 6)
        val inviteText = ResourceLookups.stringResource(R.string.invite_more_friends, impl)
        val linkStyle = DesignTokens.linkStyle(impl)
        val inviteColor = ResourceLookups.colorResource(R.color.wire_red, impl)
        // The invite text itself is the click target and uses the link style with the red color
        // resource.
        Texts.Text(inviteText, ViewComposables.clickableArea(modifier, null, ContactsSheetAction(sheet, 0), 31), inviteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, linkStyle, impl, 0, 0, 65528)
        GroupHelpers.endLayout(impl, false, true, false, false)
    }

    private fun renderContentMarker(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        AccountScreens.ButtonContent(target as ContentMarker, composer, 0)
    }

    private fun renderSectionHeader(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        ViewComposables.CustomTextSection(target as SectionHeaderModel, composer, 0)
    }

    private fun renderSportsTicker(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        BlockArticleComposables.SportsScores(target as SportsTickerModel, composer, 0)
    }

    private fun renderPriceTicker(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        ViewComposables.TickerSection(target as PriceTickerViewModel, composer, 0)
    }

    private fun renderPublisherFeedback(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val alignment = Alignment.CenterHorizontally
        val modifier = Modifier
        val columnModifier = d_2.e(modifier, 1.0f)
        val sheet = target as PublisherFeedbackSheet
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, alignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = ComposeInternals.currentCompositeKeyHash(impl)
        val localMap = impl.currentCompositionLocalMap()
        val nodeFactory = NodeSetters.Constructor
        val materializer = androidx.compose.ui.layout.a_2.o(columnModifier)
        if (impl.applier !is Applier) {
            ComposeInternals.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeInternals.updateNode(impl, measurePolicy, NodeSetters.SetMeasurePolicy)
        ComposeInternals.updateNode(impl, localMap, NodeSetters.SetCompositionLocals)
        val setKeyHash = NodeSetters.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        val publisherName = sheet.publisher.title
        val titleStyle = (impl.consume(ThemeLocals.LocalTypography) as AppTypography).heading1
        Texts.Text(publisherName, null, (impl.consume(ThemeLocals.LocalColors) as AppColors).textPrimary, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                null, titleStyle, impl, 0, 0, 65018)
        GroupHelpers.spacerThenStartGroup(modifier, 16f, impl, 6, 389982830)
        for (option in sheet.actions as List<PublisherFeedbackOption>) {
            // An option is marked selected only when it equals the current default flag. A null
            // flag leaves every option unselected.
            val selection = if (option == sheet.defaultFlags.value as PublisherFeedbackOption?) SelectionState.SELECTED else SelectionState.UNSELECTED
            // Must cover every PublisherFeedbackOption value. A new option needs a label here
            // before this compiles.
            val label = when (option) {
                PublisherFeedbackOption.SHOW_FEWER -> sheet.getString(R.string.show_fewer_from_publisher, sheet.publisher.title)
                PublisherFeedbackOption.SNOOZE -> sheet.getString(R.string.snooze_for_n_days)
                PublisherFeedbackOption.BLOCK -> sheet.getString(R.string.block_publisher, sheet.publisher.title)
            }
            FeedbackOptionRows.OptionRow(label, OptionAction(sheet, 25, option), selection, impl, 0)
        }
        impl.end(false)
        a_2.f(d_2.f(modifier, 6f), impl, 6)
        val doneText = sheet.getString(R.string.done)
        Buttons.PrimaryButton(doneText, FragmentAction(10, sheet), d_2.e(Spacing.screenPadding(modifier, 0.0f, 0f, 1), 1.0f),
                false, false, null, null, null, null, null, null, null, 0.0f, impl, 0, 0, 8184)
        GroupHelpers.spacerThenEnd(modifier, 8f, impl, 6, false)
        GroupHelpers.endLayoutAfterGroup(impl, true, false, false)
    }

    private fun renderReadingLevel(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fragment = target as ReadingLevelDetailsScreenFragment
        // Throws IllegalStateException when no reading stats exist, because this screen has
        // nothing to show without them.
        val stats = UserSessionLookup.requireUserSession(fragment).appState.gameManager.stats()
                ?: throw IllegalStateException("Missing reading stats")
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-432513391)
        val fragmentChanged = impl.changed(fragment)
        var onBack = impl.rememberedValue()
        // The back action is cached across recompositions and rebuilt only when the fragment
        // instance changes. The callee then receives the same lambda instance on each pass.
        if (fragmentChanged || onBack === Composer.Empty) {
            onBack = FragmentAction(12, fragment)
            impl.updateRememberedValue(onBack)
        }
        impl.end(false)
        SharedComposables.ReadingResultsScreen(stats, onBack as Function0<*>, impl, 0)
    }

    private fun renderNuxVelreRa(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(1009570465)
        val fragment = target as NuxVelreRaFragment
        val fragmentChanged = impl.changed(fragment)
        var loadEffect = impl.rememberedValue()
        val empty = Composer.Empty
        // The effect lambda is cached per fragment. LaunchedEffect is keyed on Unit, so it starts
        // once when this screen enters composition and is not restarted by recomposition.
        if (fragmentChanged || loadEffect === empty) {
            loadEffect = NuxTopicsEffect(fragment, null)
            impl.updateRememberedValue(loadEffect)
        }
        impl.end(false)
        Effects.LaunchedEffect(Unit, loadEffect as Function2<*, *, *>, impl)
        val alignment = Alignment.CenterHorizontally
        val modifier = Modifier
        val noPadding = 0f
        val columnModifier = Spacing.screenPadding(modifier, 0.0f, noPadding, 1)
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, alignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = ComposeInternals.currentCompositeKeyHash(impl)
        val localMap = impl.currentCompositionLocalMap()
        val nodeFactory = NodeSetters.Constructor
        val materializer = androidx.compose.ui.layout.a_2.o(columnModifier)
        if (impl.applier !is Applier) {
            ComposeInternals.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeInternals.updateNode(impl, measurePolicy, NodeSetters.SetMeasurePolicy)
        ComposeInternals.updateNode(impl, localMap, NodeSetters.SetCompositionLocals)
        val setKeyHash = NodeSetters.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        Texts.Text(ResourceLookups.stringResource(R.string.nux_topic_training_title, impl), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, DesignTokens.titleStyle(impl), impl, 0, 0, 65534)
        Texts.Text(ResourceLookups.stringResource(R.string.nux_topic_training_description, impl),
                a_2.t(modifier, 8f, 0.0f, 2), 0L, 0L, null, null, null, 0L, null,
                TextAlign(3), 0L, 0, false, 0, 0, null, null, impl, 48, 0, 130556)
        // Only one of these four branches renders, checked in this order. When several flags are
        // true at once, topicsLoaded wins over showError, and showError wins over showRetry.
        if (fragment.topicsLoaded.value as Boolean) {
            impl.startReplaceableGroup(-1123444517)
            ArticleComposables.ContentBox(NuxLambdas.loadingContent, impl, 6)
            impl.end(false)
        } else if (fragment.showError.value as Boolean) {
            impl.startReplaceableGroup(-1123444381)
            ArticleComposables.ContentBox(ComposeUtils.composableLambda(impl, 1580268775, NuxErrorContent(fragment, 0)), impl, 6)
            impl.end(false)
        } else if (fragment.showRetry.value as Boolean) {
            impl.startReplaceableGroup(-1123444217)
            val topicsState = fragment.selectedTopics
            val selected = topicsState.value as List<*>
            val offsetState = fragment.scrollOffset
            val offset = offsetState.longValue
            impl.startReplaceableGroup(-1123444177)
            // Uses a non-short-circuit `or` so both changed() calls run on every pass and the
            // composer sees the same sequence of checks each time. With `||`, the offset check
            // would be skipped whenever the list changed.
            val inputsChanged = impl.changed(selected) or impl.changed(offset)
            var trainingState = impl.rememberedValue()
            if (inputsChanged || trainingState === empty) {
                // Reads both states again instead of reusing `selected` and `offset`, so the
                // cached VelreRaState is built from the values current at this point.
                val currentSelected = topicsState.value as List<*>
                val currentOffset = offsetState.longValue
                trainingState = VelreRaState("nux", currentOffset, currentSelected)
                impl.updateRememberedValue(trainingState)
            }
            impl.end(false)
            impl.startReplaceableGroup(-1123443765)
            val submitChanged = impl.changed(fragment)
            var onSubmit = impl.rememberedValue()
            if (submitChanged || onSubmit === empty) {
                onSubmit = FragmentCallback(12, fragment)
                impl.updateRememberedValue(onSubmit)
            }
            impl.end(false)
            TopicTrainingComposables.showVelreRa(trainingState as VelreRaState, onSubmit as Function0<*>, "nux",
                    Spacing.screenPadding(modifier, noPadding, 0.0f, 2), null, null, impl, 392, 48)
            impl.end(false)
        } else {
            // Opens and closes an empty group even though nothing is drawn. Every branch then
            // still leaves one group at this position, so the composer can tell the branches apart
            // when the flags change.
            impl.startReplaceableGroup(-1123443583)
            impl.end(false)
        }
        GroupHelpers.endLayout(impl, false, true, false, false)
    }

    private fun renderNotificationSettings(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fragment = target as NotificationSettingsFragment
        Effects.LaunchedEffect(Unit, NotificationSettingsEffect(fragment, null), composer)
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(2099602301)
        var derived = impl.rememberedValue()
        val empty = Composer.Empty
        // Created only once per position and not keyed on the fragment. The derived state then
        // recomputes only when the states read inside NotificationSettingsCalc change.
        if (derived === empty) {
            derived = ComposeInternals.derivedStateOf(NotificationSettingsCalc(fragment, 1))
            impl.updateRememberedValue(derived)
        }
        val settingsState = derived as State
        impl.end(false)
        impl.startReplaceableGroup(773894976)
        impl.startReplaceableGroup(-492369756)
        val remembered = impl.rememberedValue()
        // The coroutine scope is remembered, so it stays the same across recompositions and is
        // tied to this composition's lifetime.
        val scopeHolder = if (remembered === empty) {
            GroupHelpers.rememberScopeHolder(Effects.createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl)
        } else {
            remembered
        }
        impl.end(false)
        val scope = (scopeHolder as ScopeHolder).scope
        // Closes the outer group opened before the scope lookup. The inner group was closed just
        // above.
        impl.end(false)
        // The refresh state follows loadingState on every pass. The refresh action launches into
        // the remembered scope.
        val refreshState = ComposeUtils.rememberPullRefreshState(fragment.loadingState.value as Boolean, RefreshAction(scope, 10, fragment), impl)
        val modifier = Modifier
        val boxModifier = ComposeInternals.pullRefresh(d_2.d(modifier, 1.0f), refreshState, true)
        impl.startReplaceableGroup(733328855)
        val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = ComposeInternals.currentCompositeKeyHash(impl)
        val localMap = impl.currentCompositionLocalMap()
        val nodeFactory = NodeSetters.Constructor
        val materializer = androidx.compose.ui.layout.a_2.o(boxModifier)
        if (impl.applier !is Applier) {
            ComposeInternals.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        ComposeInternals.updateNode(impl, measurePolicy, NodeSetters.SetMeasurePolicy)
        ComposeInternals.updateNode(impl, localMap, NodeSetters.SetCompositionLocals)
        val setKeyHash = NodeSetters.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.materializeAndStartGroup(0, materializer, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
        val boxScope = b_2.a
        ComposeUtils.ScrollingList(d_2.d(modifier, 1.0f), null, null, false, null, null, null, false,
                PairedCallback(fragment, 7, settingsState), impl, 6, 254)
        // Emitted after the list so it sits above the list inside the box, aligned to the top
        // center.
        PullRefreshIndicators.PullRefreshIndicator(fragment.loadingState.value as Boolean, refreshState, boxScope.a(modifier, Alignment.TopCenter), 0L, 0L, false, impl, 64, 56)
        GroupHelpers.endLayout(impl, false, true, false, false)
    }

    /**
     * Dispatches on screenIndex. Any index not listed, including negative ones and values above
     * 27, takes the comment editor branch, so target must then be a CommentEditorFragment.
     */
    fun render(composer: Composer, changed: Int) {
        val modifier = Modifier
        val empty = Composer.Empty
        val noChanges = 0
        val startAlignment = Alignment.Start
        when (screenIndex) {
            0 -> renderMainActivity(composer, changed)
            2 -> renderFeed(composer, changed)
            3 -> renderHeadlineCluster(composer, changed)
            4 -> renderContactsPopup(composer, changed)
            5 -> renderContentMarker(composer, changed)
            6 -> renderSectionHeader(composer, changed)
            7 -> renderSportsTicker(composer, changed)
            8 -> renderPriceTicker(composer, changed)
            9 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                WeatherCards.WeatherCard(target as WeatherSectionViewModel, composer, 0)
            }
            10 -> renderPublisherFeedback(composer, changed)
            11 -> renderReadingLevel(composer, changed)
            12 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val screen = target as StreakDetailsScreen
                // Throws IllegalStateException when the streak value is null, because the detail
                // screen needs it.
                val value = UserSessionLookup.requireUserSession(screen).appState.gameManager.streak.value
                        ?: throw IllegalStateException("Missing streak stats")
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-2042877850)
                val screenChanged = impl.changed(screen)
                var onBack = impl.rememberedValue()
                if (screenChanged || onBack === empty) {
                    onBack = FragmentAction(13, screen)
                    impl.updateRememberedValue(onBack)
                }
                impl.end(false)
                ViewComposables.StreakDetailScreen(value, onBack as Function0<*>, impl, 0)
            }
            13 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (target as BirthdayPickerFragment).renderBirthday(composer, 8)
            }
            14 -> renderNuxVelreRa(composer, changed)
            15 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                TOSFragment.TosContent(target as TOSFragment, composer, 0)
            }
            16 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (target as UsernamePickerFragment).UsernameContent(composer, 0)
            }
            17 -> renderNotificationSettings(composer, changed)
            18 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-991480935)
                val rememberedFocus = impl.rememberedValue()
                // The focus requester is remembered, so the text field and the focus effect below
                // share one instance across recompositions.
                val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                impl.end(false)
                val fragment = target as AddBlockedPhraseFragment
                val phrase = fragment.phraseState.value as String
                val enabled = fragment.enabledState.value as Boolean
                val error = fragment.errorState.value as String?
                impl.startReplaceableGroup(-991480661)
                val addChanged = impl.changed(fragment)
                var onAdd = impl.rememberedValue()
                if (addChanged || onAdd === empty) {
                    onAdd = PhraseAction(6, fragment)
                    impl.updateRememberedValue(onAdd)
                }
                impl.end(false)
                val inputModifier = Spacing.screenPadding(d_2.d(modifier, 1.0f), 0.0f, 0f, 1)
                impl.startReplaceableGroup(-991480795)
                val changeChanged = impl.changed(fragment)
                var onPhraseChange = impl.rememberedValue()
                if (changeChanged || onPhraseChange === empty) {
                    onPhraseChange = PhraseChange(19, fragment)
                    impl.updateRememberedValue(onPhraseChange)
                }
                impl.end(false)
                AccountScreens.BlockPhraseInput(phrase, onPhraseChange as Function1<*, *>, enabled, error, onAdd as Function1<*, *>,
                        inputModifier, focusRequester, impl, 1572864, 0)
                impl.startReplaceableGroup(-991480427)
                var focusEffect = impl.rememberedValue()
                // Created once with no key, because the focus requester it captures is itself
                // remembered and never replaced.
                if (focusEffect === empty) {
                    focusEffect = RequestFocusEffect(focusRequester, null)
                    impl.updateRememberedValue(focusEffect)
                }
                impl.end(false)
                // Runs once when the screen enters composition, so focus is requested on entry and
                // not on every recomposition.
                Effects.LaunchedEffect(Unit, focusEffect as Function2<*, *, *>, impl)
            }
            19 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as BlockPhrasesFragment
                val listState = io.ktor.utils.io.o_2.U0(fragment, composer)
                val refreshingState = fragment.enabledState
                val refreshing = refreshingState.value as Boolean
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(590011202)
                val refreshChanged = impl.changed(fragment)
                var onRefresh = impl.rememberedValue()
                if (refreshChanged || onRefresh === empty) {
                    onRefresh = FragmentCallback(20, fragment)
                    impl.updateRememberedValue(onRefresh)
                }
                impl.end(false)
                // Pull to refresh follows enabledState. The refresh callback is cached per
                // fragment.
                val refreshState = ComposeUtils.rememberPullRefreshState(refreshing, onRefresh as Function0<*>, impl)
                val boxModifier = ComposeInternals.pullRefresh(d_2.d(modifier, 1.0f), refreshState, true)
                impl.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeInternals.currentCompositeKeyHash(impl)
                val localMap = impl.currentCompositionLocalMap()
                val nodeFactory = NodeSetters.Constructor
                val materializer = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (impl.applier !is Applier) {
                    ComposeInternals.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeInternals.updateNode(impl, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeInternals.updateNode(impl, localMap, NodeSetters.SetCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                materializer.invoke(GroupHelpers.skippableUpdater(impl, "composer", impl), impl, noChanges)
                impl.startReplaceableGroup(2058660585)
                val boxScope = b_2.a
                // The phrase list is read from the user session on every pass rather than cached
                // here.
                val phrases = UserSessionLookup.requireUserSession(fragment).appState.blockedPhrases
                impl.startReplaceableGroup(-74260312)
                val removeChanged = impl.changed(fragment)
                var onRemove = impl.rememberedValue()
                if (removeChanged || onRemove === empty) {
                    onRemove = PhraseAction(7, fragment)
                    impl.updateRememberedValue(onRemove)
                }
                impl.end(false)
                val listModifier = d_2.d(modifier, 1.0f)
                val onRemovePhrase = onRemove as Function1<*, *>
                impl.startReplaceableGroup(-74260255)
                val addChanged = impl.changed(fragment)
                var onAddPhrase = impl.rememberedValue()
                if (addChanged || onAddPhrase === empty) {
                    onAddPhrase = FragmentAction(19, fragment)
                    impl.updateRememberedValue(onAddPhrase)
                }
                impl.end(false)
                BlockArticleComposables.BlockedPhrasesSection(phrases, onRemovePhrase, onAddPhrase as Function0<*>, listModifier, listState, impl, 3072, 0)
                PullRefreshIndicators.PullRefreshIndicator(refreshingState.value as Boolean, refreshState, boxScope.a(modifier, Alignment.TopCenter), 0L, 0L, false, impl, 64, 56)
                GroupHelpers.endLayout(impl, false, true, false, false)
            }
            20 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as ContentPreferencesFragment
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1611650295)
                val scrollState = androidx.compose.foundation.a_2.u(impl)
                // Keyed on the scroll state, so the effect restarts only if a new scroll state
                // instance is created.
                Effects.LaunchedEffect(scrollState, ScrollToTopEffect(scrollState, fragment, null), impl)
                impl.end(false)
                val screenModifier = d_2.d(modifier, 1.0f)
                // The four navigation callbacks each get their own group and cache. The second
                // argument of ContentPreferenceAction runs 0 to 3 and selects the destination.
                impl.startReplaceableGroup(88068191)
                val siteListChanged = impl.changed(fragment)
                var navigateSiteList = impl.rememberedValue()
                if (siteListChanged || navigateSiteList === empty) {
                    navigateSiteList = ContentPreferenceAction(fragment, 0)
                    impl.updateRememberedValue(navigateSiteList)
                }
                impl.end(false)
                impl.startReplaceableGroup(88068074)
                val wordListChanged = impl.changed(fragment)
                var navigateWordList = impl.rememberedValue()
                if (wordListChanged || navigateWordList === empty) {
                    navigateWordList = ContentPreferenceAction(fragment, 1)
                    impl.updateRememberedValue(navigateWordList)
                }
                impl.end(false)
                impl.startReplaceableGroup(88068333)
                val topicListChanged = impl.changed(fragment)
                var navigateTopicList = impl.rememberedValue()
                if (topicListChanged || navigateTopicList === empty) {
                    navigateTopicList = ContentPreferenceAction(fragment, 2)
                    impl.updateRememberedValue(navigateTopicList)
                }
                impl.end(false)
                impl.startReplaceableGroup(88068484)
                val interactionChanged = impl.changed(fragment)
                var navigateInteractionPreferences = impl.rememberedValue()
                if (interactionChanged || navigateInteractionPreferences === empty) {
                    navigateInteractionPreferences = ContentPreferenceAction(fragment, 3)
                    impl.updateRememberedValue(navigateInteractionPreferences)
                }
                impl.end(false)
                ViewComposables.ScreenScaffold(navigateSiteList as Function0<*>, navigateWordList as Function0<*>,
                        navigateTopicList as Function0<*>, navigateInteractionPreferences as Function0<*>,
                        screenModifier, scrollState, impl, 24576, 0)
            }
            21 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                CommentComposables.CommentItem((target as CommentRowItem).item, composer, 0)
            }
            22 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val author = target as Author
                ViewComposables.PublisherAvatar(SharedComposables.authorAvatar(author), author.description, 0.0f, 2, 0, 0L, null, 0, composer, 3072, 244)
            }
            23 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as CreateAccountFragment
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, startAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeInternals.currentCompositeKeyHash(impl)
                val localMap = impl.currentCompositionLocalMap()
                val nodeFactory = NodeSetters.Constructor
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                if (impl.applier !is Applier) {
                    ComposeInternals.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposeInternals.updateNode(impl, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeInternals.updateNode(impl, localMap, NodeSetters.SetCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                materializer.invoke(GroupHelpers.skippableUpdater(impl, "composer", impl), impl, noChanges)
                impl.startReplaceableGroup(2058660585)
                val phoneUtil = ComposeUtils.rememberPhoneUtil(impl)
                val labelsList = listOf(ResourceLookups.stringResource(R.string.phone, impl),
                        ResourceLookups.stringResource(R.string.email, impl))
                // Back handling here is enabled only while a phone value is set. The next handler
                // is enabled only while the secondary step holds a value.
                ComposeUtils.BackHandler(fragment.phoneState.value as String? != null, CreateAccountAction(fragment, 0), impl, 0, 0)
                val emailState = fragment.secondaryStep
                ComposeUtils.BackHandler(emailState.value as String? != null, CreateAccountAction(fragment, 1), impl, 0, 0)
                val secondaryState = emailState.value as String?
                val phone = fragment.phoneState.value as String?
                if (fragment.isSaving.value as Boolean) {
                    impl.startReplaceableGroup(-147188513)
                    // The fragment's view is hidden while saving. A null view is skipped.
                    val view = AccountScreens.viewOf(fragment)
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                    SharedComposables.AccountLoadingScreen(CreateAccountAction(fragment, 2), impl, 0)
                    impl.end(false)
                } else if (secondaryState != null) {
                    impl.startReplaceableGroup(-147188219)
                    EmailScreens.EmailVerificationContent(secondaryState, CreateAccountAction(fragment, 3), CreateAccountAction(fragment, 4),
                            Spacing.screenPadding(modifier, 0.0f, 0f, 1), null, impl, 0, 16)
                    impl.end(false)
                } else if (phone != null) {
                    impl.startReplaceableGroup(-147187711)
                    ArticleComposables.CodeVerificationScreen(phone, ViewComposables.defaultCodeConfig(), CreateAccountAction(fragment, 5),
                            CreateAccountAction(fragment, 6), a_2.s(d_2.d(modifier, 1.0f), 20f, 24f), impl, 24640, 0)
                    impl.end(false)
                } else {
                    impl.startReplaceableGroup(-147187034)
                    val mode = fragment.accountMode
                    // Ordinal 0 shows the account list and ordinals 1 and 2 show the contacts
                    // dialog. Any other ordinal renders nothing but still keeps its group.
                    when ((mode.value as AccountCreationMode).ordinal) {
                        0 -> {
                            impl.startReplaceableGroup(-147186714)
                            CreateAccountFragment.renderAccountList(fragment, phoneUtil, labelsList, impl, 512)
                            impl.end(false)
                        }
                        1, 2 -> {
                            impl.startReplaceableGroup(-147186913)
                            // The flag is true only for PHONE_FOR_CONTACTS, so ordinal 1 and
                            // ordinal 2 differ only by this argument.
                            CreateAccountFragment.renderContactsDialog(fragment,
                                    mode.value as AccountCreationMode == AccountCreationMode.PHONE_FOR_CONTACTS, impl, 64)
                            impl.end(false)
                        }
                        else -> {
                            impl.startReplaceableGroup(-147186536)
                            impl.end(false)
                        }
                    }
                    impl.end(false)
                }
                GroupHelpers.endLayout(impl, false, true, false, false)
            }
            24 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as EditSocialProfileFragment
                val profile = UserSessionLookup.requireUserSession(fragment).appState.currentUser
                val title = ResourceLookups.stringResource(R.string.social_edit_profile_edit_profile_title, composer)
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-721573124)
                val fragmentChanged = impl.changed(fragment)
                var onBack = impl.rememberedValue()
                if (fragmentChanged || onBack === empty) {
                    onBack = FragmentAction(24, fragment)
                    impl.updateRememberedValue(onBack)
                }
                impl.end(false)
                AccountScreens.ProfileEditScreen(profile, title, false, onBack as Function0<*>,
                        a_2.v(d_2.d(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 16f, 7), composer, 24960, 0)
            }
            25 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                // Opens both groups and returns the remembered value. The two end() calls below
                // close them, inner first.
                val remembered = GroupHelpers.startGroupsAndRemembered(impl, 773894976, -492369756)
                val scopeHolder = if (remembered === empty) {
                    GroupHelpers.rememberScopeHolder(Effects.createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl)
                } else {
                    remembered
                }
                impl.end(false)
                val scope = (scopeHolder as ScopeHolder).scope
                impl.end(false)
                val fragment = target as SocialOnboardingFragment
                Effects.LaunchedEffect(Unit, OnboardingEffect(fragment, null), impl)
                val step = fragment.lazyPreferences.value as OnboardingStep?
                if (step == OnboardingSteps.SOCIAL_SPLASH) {
                    impl.startReplaceableGroup(1786203325)
                    ArticleComposables.ToggleSection(OnboardingAction(fragment, 9), OnboardingAction(fragment, 10), null, impl, 0, 4)
                    impl.end(false)
                } else if (step == OnboardingSteps.SELECT_CONNECTION) {
                    impl.startReplaceableGroup(1786203581)
                    // The options are shown busy while sign-in is in progress or once hasSeenIntro
                    // is true.
                    val busy = fragment.googleSignInDelegate.inProgress.value as Boolean || fragment.hasSeenIntro.value as Boolean
                    val onFirstOption = OnboardingAction(fragment, 11)
                    val onSecondOption = OnboardingAction(fragment, 12)
                    val onThirdOption = OnboardingAction(fragment, 13)
                    ViewComposables.LoginOptions(24576, 0, impl, a_2.s(d_2.d(modifier, 1.0f), 20f, 24f),
                            onFirstOption, onSecondOption, onThirdOption, busy)
                    impl.end(false)
                } else if (step == OnboardingSteps.PHONE) {
                    impl.startReplaceableGroup(1786204382)
                    ComposeUtils.BackHandler(false, OnboardingAction(fragment, 14), impl, 0, 1)
                    impl.startReplaceableGroup(1786204529)
                    val rememberedFocus = impl.rememberedValue()
                    val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                    impl.end(false)
                    val title = ResourceLookups.stringResource(R.string.social_onboarding_phone_entry_title, impl)
                    val subtitle = ResourceLookups.stringResource(R.string.social_onboarding_phone_entry_subtitle, impl)
                    val formModifier = a_2.s(d_2.d(modifier, 1.0f), 20f, 24f)
                    ArticleComposables.PhoneInputForm(OnboardingInputAction(fragment, 1), formModifier, title, subtitle, focusRequester, impl, 24624, 0)
                    impl.startReplaceableGroup(1786205208)
                    var focusEffect = impl.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = PhoneFocusEffect(focusRequester, null)
                        impl.updateRememberedValue(focusEffect)
                    }
                    impl.end(false)
                    Effects.LaunchedEffect(Unit, focusEffect as Function2<*, *, *>, impl)
                    impl.end(false)
                } else if (step is PhoneCodeStep) {
                    impl.startReplaceableGroup(1786205344)
                    ComposeUtils.BackHandler(false, OnboardingAction(fragment, 0), impl, 0, 1)
                    val phoneNumber = step.phoneNumber
                    ArticleComposables.CodeVerificationScreen(phoneNumber, ViewComposables.defaultCodeConfig(), OnboardingCallbacks.noop,
                            OnboardingAction(fragment, 1), a_2.s(d_2.d(modifier, 1.0f), 20f, 24f), impl, 25024, 0)
                    impl.end(false)
                } else if (step == OnboardingSteps.EMAIL) {
                    impl.startReplaceableGroup(1786206017)
                    ComposeUtils.BackHandler(false, OnboardingAction(fragment, 2), impl, 0, 1)
                    impl.startReplaceableGroup(1786206164)
                    val rememberedFocus = impl.rememberedValue()
                    val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                    impl.end(false)
                    val fillModifier = d_2.d(modifier, 1.0f)
                    val bottomPadding = 24f
                    val paddedModifier = a_2.s(fillModifier, 20f, bottomPadding)
                    val gap = 12f
                    val columnModifier = a_2.v(paddedModifier, 0.0f, gap, 0.0f, bottomPadding, 5)
                    impl.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, startAlignment, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeInternals.currentCompositeKeyHash(impl)
                    val localMap = impl.currentCompositionLocalMap()
                    val nodeFactory = NodeSetters.Constructor
                    val materializer = androidx.compose.ui.layout.a_2.o(columnModifier)
                    if (impl.applier !is Applier) {
                        ComposeInternals.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeInternals.updateNode(impl, measurePolicy, NodeSetters.SetMeasurePolicy)
                    ComposeInternals.updateNode(impl, localMap, NodeSetters.SetCompositionLocals)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    materializer.invoke(GroupHelpers.skippableUpdater(impl, "composer", impl), impl, noChanges)
                    impl.startReplaceableGroup(2058660585)
                    val title = ResourceLookups.stringResource(R.string.sign_up_email_title, impl)
                    val headingStyle = (impl.consume(ThemeLocals.LocalTypography) as AppTypography).heading2
                    Texts.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle,
                            impl, 0, 0, 65534)
                    a_2.f(d_2.f(modifier, gap), impl, 6)
                    EmailScreens.ConfirmEmailScreen(OnboardingInputAction(fragment, 0), null, null, focusRequester, impl, 3072, 6)
                    GroupHelpers.endLayout(impl, false, true, false, false)
                    impl.startReplaceableGroup(1786207057)
                    var focusEffect = impl.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = EmailFocusEffect(focusRequester, null)
                        impl.updateRememberedValue(focusEffect)
                    }
                    impl.end(false)
                    Effects.LaunchedEffect(Unit, focusEffect as Function2<*, *, *>, impl)
                    impl.end(false)
                } else if (step is EmailCodeStep) {
                    impl.startReplaceableGroup(1786207191)
                    ComposeUtils.BackHandler(false, OnboardingAction(fragment, 3), impl, 0, 1)
                    val email = step.email
                    val disclaimer = ResourceLookups.stringResource(R.string.social_onboarding_email_sign_up_disclaimer, impl)
                    val formModifier = a_2.s(d_2.d(modifier, 1.0f), 20f, 24f)
                    EmailScreens.EmailVerificationContent(email, OnboardingAction(fragment, 4), OnboardingAction(fragment, 5), formModifier, disclaimer, impl, 3072, 0)
                    impl.end(false)
                } else if (step == OnboardingSteps.DISPLAY_NAME) {
                    // Opens both groups and returns the remembered value. The end() right below
                    // closes the inner group, and the end() after the focus effect closes the
                    // outer one.
                    val rememberedFocus = GroupHelpers.startGroupsAndRemembered(impl, 1786207971, 1786208014)
                    val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                    impl.end(false)
                    // The submit callback captures the remembered coroutine scope, so work it
                    // launches is bound to this composition.
                    SharedComposables.DisplayNameScreen(fragment.nameSubmitting.value as Boolean, PairedCallback(scope, 16, fragment), focusRequester, impl, 384)
                    impl.startReplaceableGroup(1786208468)
                    var focusEffect = impl.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = NameFocusEffect(focusRequester, null)
                        impl.updateRememberedValue(focusEffect)
                    }
                    impl.end(false)
                    Effects.LaunchedEffect(Unit, focusEffect as Function2<*, *, *>, impl)
                    impl.end(false)
                } else if (step == OnboardingSteps.PERMISSION) {
                    impl.startReplaceableGroup(1786208604)
                    SharedComposables.PermissionScreen(fragment.permissionDelegate.inProgress.value as Boolean, OnboardingAction(fragment, 6),
                            OnboardingAction(fragment, 7), impl, 0)
                    impl.end(false)
                } else if (step == OnboardingSteps.COMPLETE_PROFILE) {
                    impl.startReplaceableGroup(1786208945)
                    val profile = UserSessionLookup.requireUserSession(fragment).appState.currentUser
                    val title = ResourceLookups.stringResource(R.string.social_edit_profile_complete_profile_title, impl)
                    val profileModifier = d_2.e(modifier, 1.0f)
                    AccountScreens.ProfileEditScreen(profile, title, true, OnboardingAction(fragment, 8), profileModifier, impl, 24960, 0)
                    impl.end(false)
                } else if (step == null) {
                    impl.startReplaceableGroup(1786209342)
                    Effects.LaunchedEffect(Unit, OnboardingStartEffect(fragment, null), impl)
                    impl.end(false)
                } else {
                    impl.startReplaceableGroup(1786209619)
                    impl.end(false)
                }
            }
            26 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1721803703)
                val activity = target as RageShakeActivity
                val activityChanged = impl.changed(activity)
                var onClose = impl.rememberedValue()
                if (activityChanged || onClose === empty) {
                    onClose = FragmentAction(25, activity)
                    impl.updateRememberedValue(onClose)
                }
                impl.end(false)
                IconButtons.IconButton(onClose as Function0<*>, null, false, null, RageShakeContent.closeButtonContent, impl, 24576, 14)
            }
            27 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = target as ShareArticleImageFragment
                val shareData = fragment.shareImageData.value as ProfileRepository?
                if (shareData != null) {
                    ShareArticleImageFragment.renderShare(fragment, shareData, composer, 64)
                }
            }
            else -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1586166684)
                val rememberedFocus = impl.rememberedValue()
                val focusRequester = (if (rememberedFocus === empty) GroupHelpers.rememberFocusRequester(impl) else rememberedFocus) as FocusRequester
                impl.end(false)
                val fragment = target as CommentEditorFragment
                // Keyed on the fragment's effect key, so the editor effect restarts whenever that
                // key changes.
                Effects.LaunchedEffect(CommentEditorFragment.effectKey(fragment), CommentEditorEffect(fragment, null), impl)
                val editingId = fragment.editingCommentIdArg
                // The title and the action label both switch on whether an editing comment id is
                // present, which gives edit and save versus add and post. Each string sits in its
                // own group.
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
                val text = fragment.currentText.value as TextFieldValue
                val quote = fragment.quoteArg.value as String?
                val userId = UserSessionLookup.requireUserSession(fragment).appState.currentUser.id
                val user = UserSessionLookup.requireUserSession(fragment).appState.currentUser
                val fullName = user.fullName
                // Uses the full name when it is non-empty, then the username, then an empty
                // string. For example, full name "" and username "reader1" give "reader1".
                val displayName = if (fullName != null && fullName.length > 0) fullName else user.username ?: ""
                // Submitting needs non-blank text and no send in progress. For example, "   "
                // gives false, and so does any text while isSending is true.
                val canSubmit = !(fragment.textFieldValue.value as String).isBlank() && !(fragment.isSending.value as Boolean)
                ComposeUtils.showCommentEditor(title, actionLabel, text, SaveCommentDraft(2, fragment), quote, userId, displayName, canSubmit,
                        focusRequester, CommentEditorAction(fragment, 0), CommentEditorAction(fragment, 1), impl, 100663296, 0)
                impl.startReplaceableGroup(-1586165304)
                var focusEffect = impl.rememberedValue()
                if (focusEffect === empty) {
                    focusEffect = CommentFocusEffect(focusRequester, null)
                    impl.updateRememberedValue(focusEffect)
                }
                impl.end(false)
                Effects.LaunchedEffect(Unit, focusEffect as Function2<*, *, *>, impl)
            }
        }
    }

    /**
     * This one lambda type serves two roles. Index 1 maps a heading level to a text style, and
     * every other index renders a screen through render().
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (screenIndex) {
            1 -> {
                // Picks the text style for a heading level
                val level = (p1 as Number).toInt()
                var style = p2 as TextStyleHolder.TextStyle
                val typography = target as AppTypography
                // Level 0 merges the incoming style onto the base style. Levels 1 to 5 replace it
                // with the matching heading style. Any other level, such as 6 or -1, returns p2
                // unchanged.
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
                // p2 is the changed mask that the skip checks in every branch test.
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
