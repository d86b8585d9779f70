/*
 * Packs an integer kind and two untyped values into one two-argument function that serves as
 * either an event callback or a composable body. invoke reads switchIndex: kind 27 scrolls a
 * pager, kinds 8, 9 and 15 pass the Composer and change flags to renderContent, and any other kind
 * starts an article summary fetch. renderContent draws the freeform report sheet, the reason-list
 * report sheet, or the signed-in user's profile, whose taps go to selectReportReason,
 * submitReportSheet or the header icons. Each branch casts payload and receiver, so a caller must
 * pair every kind with values of the matching types.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.feed5

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.sheet.FreeformUserReportSheet
import ai.zalvilix.wire.feed.sheet.UserReportSheet
import ai.zalvilix.wire.models.Article
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import app.factory.submitUserReport
import app.feed.menu.ReasonRow
import app.feed.menu.ReportReasonConfig
import app.feed.menu.ReportReasons
import app.feed.menu.SelectionState
import app.ui.widgets.LargeAppButton
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.webview.ArticleFragment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.article.ReaderModeOption
import app.article.fetchTldr
import app.compat.GroupHelpers
import app.compat.composeIn
import ai.zalvilix.wire.apiclient.ktx.UserProfileView
import app.feed.sections.toUser
import app.profiles.ProfileArgs
import app.compat.composeValue
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import app.devsettings.ui.ProfileTabsProvider
import app.session2.requireUserSession
import app.ui.wrappers.animatedScroll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

// Composable bodies and callbacks, chosen by switchIndex.
class ContentLambda2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Fixes the kind at 18 and makes the first argument the receiver, not the payload, which
     * reverses the general constructor's order.
     */
    constructor(fragment: ArticleCommentsFragment, article: Article) : super(2) {
        switchIndex = 18
        receiver = fragment
        payload = article
    }

    /**
     * Arity 2 goes to Lambda to match Function2. Arguments come as payload, kind, receiver; for
     * example, ContentLambda2(scope, 27, pagerState) builds the pager-scroll callback, which casts
     * payload to CoroutineScope and receiver to PagerState.
     */
    constructor(payload: Any?, switchIndex: Int, receiver: Any?) : super(2) {
        this.switchIndex = switchIndex
        this.payload = payload
        this.receiver = receiver
    }

    /**
     * p1 and p2 mean different things per kind: a page index for 27, a Composer and change flags
     * for the composable kinds, and an Article for the rest. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            27 -> {
                // p1 may be any Number and is truncated to Int, so 2.9 becomes page 2, and p2 is
                // ignored. The scroll is launched in the payload scope and is tied to that scope's
                // lifetime.
                val index = (p1 as Number).toInt()
                (payload as CoroutineScope).launch { animatedScroll(receiver as PagerState, index) }
            }
            8, 9, 15 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
            }
            else -> {
                // Any kind not listed above lands here, so a p1 that is not an Article, or a
                // payload that is not an ArticleFragment, fails its cast with ClassCastException.
                val article = p1 as Article
                val fragment = payload as ArticleFragment
                val state = fragment.pageStateFlow.value
                val loading = ReaderModeOption.SECOND
                // Starts loading the summary only once.
                if (state != loading) {
                    // The state is set before the coroutine starts, so a second invoke that
                    // arrives while the fetch is still running already sees the loading value and
                    // launches nothing.
                    fragment.pageStateFlow.value = loading
                    val owner = fragment.viewLifecycleOwner
                    // The coroutine runs in the view lifecycle's scope, so it is cancelled when
                    // the fragment's view is destroyed. The receiver must be a TLDRConfig.
                    owner.lifecycleScope.launch { fetchTldr(fragment, article, receiver as TLDRConfig) }
                }
            }
        }
        return Unit
    }

    /**
     * Only kinds 8, 9 and 15 match a branch; any other switchIndex emits nothing. The locals are
     * shared values that the branches build their modifiers and alignments from.
     */
    fun renderContent(composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val boxScope = BoxScopeInstance
        val baseModifier = Modifier
        // Child calls receive this as their changed flags, so they get no information about their
        // parameters.
        val noChanges: Int = 0
        val start = Alignment.Start
        val topStart = Alignment.TopStart
        when (switchIndex) {
            8 -> renderReportSheet(composer, changed)
            9 -> {
                val sheet = payload as UserReportSheet
                // The list order is the on-screen order of the rows. An empty list leaves only the
                // title, the spacers and the submit button.
                val reasons = receiver as List<ReportReasonConfig>
                composer.composeIn { Column(baseModifier.fillMaxWidth(1.0f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(sheet.getString(R.string.report_problem), textAlign = TextAlign.Center)
                    Spacer(baseModifier.height(16.dp))
                    for (reason in reasons) {
                        // The order of checks matters. A reason with a prompt is always NAVIGATE (it
                        // opens the freeform sheet), so only reasons without one can show as SELECTED.
                        val optionState = if (reason.promptForFreeformFeedback != null) {
                            SelectionState.NAVIGATE
                        } else if (reason.reason == sheet.reasonState.value) {
                            SelectionState.SELECTED
                        } else {
                            SelectionState.UNSELECTED
                        }
                        // The row's click goes through selectReportReason, which either stores the
                        // reason or opens the freeform sheet, depending on whether the reason has
                        // a prompt.
                        ReasonRow(sheet.getString(reason.label), { selectReportReason(sheet, reason) }, optionState)
                    }
                    Spacer(baseModifier.height(6.dp))
                    // Nothing here checks for a chosen reason; submitReportSheet itself returns
                    // without sending while none is stored.
                    LargeAppButton(sheet.getString(R.string.submit), { submitReportSheet(sheet) }, baseModifier.fillMaxWidth(1.0f))
                    Spacer(baseModifier.height(8.dp))
                } }
            }
            15 -> {
                // changed and 0xb equals 2 only when bit 1 is set and bits 0 and 3 are clear: 2
                // gives 2 and 6 gives 2, while 3 gives 3 and 10 gives 10. Only in that case, and
                // only if the composer is skipping, is the whole group skipped.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val fragment = payload as NeoProfileFragment
                val profile = receiver as SelfProfile
                val composerImpl = composer
                // The Column is built by hand. Each startReplaceableGroup opens a group that a
                // later end call must close, and the measure policy stacks children from the top
                // with start alignment.
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = composerImpl.composeValue { columnMeasurePolicy(Arrangement.Top, start) }
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val nodeConstructor = ComposeUiNode.Constructor
                val content = GroupHelpers.materializerOf(baseModifier)
                // This is computed once and checked again before the header box node. When it is
                // false, invalidApplier runs and a NullPointerException is thrown before any node
                // is created.
                val validApplier = composerImpl.applier is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // On first composition the node is created; on later compositions the existing
                // node is reused through useNode.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(locals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only for a new node or when the remembered value differs
                // from compoundKeyHash, so a reused node with an equal hash skips the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                content.invoke(GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.startReplaceableGroup(2058660585)
                // The header is full width and 48 dp tall. The box places its children from the
                // top start unless an icon aligns itself.
                val headerModifier = baseModifier.fillMaxWidth(1.0f).height(48f.dp).padding(vertical = 0.dp)
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = composerImpl.composeValue { rememberBoxMeasurePolicy(topStart, false) }
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxContent = GroupHelpers.materializerOf(headerModifier)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    GroupHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                boxContent.invoke(GroupHelpers.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.startReplaceableGroup(2058660585)
                // The settings icon sits at the box's centre start; on click it builds
                // ProfileTabsProvider for the fragment with 0 and invokes it.
                composerImpl.composeIn { IconButton(
                    { ProfileTabsProvider(fragment, 0).invoke() }, with(boxScope) { baseModifier.align(Alignment.CenterStart) }, content = { Icon(Icons.Filled.Settings, contentDescription = null) },
                ) }
                composerImpl.startReplaceableGroup(-1652541273)
                // The share icon appears only while the session's experiment flag is off. With the
                // flag on, the header holds the settings icon alone.
                if (!requireUserSession(fragment).isExperimentEnabled) {
                    composerImpl.composeIn { IconButton(
                        ProfileHeaderAction(profile, 18, fragment), with(boxScope) { baseModifier.align(Alignment.CenterEnd) }, content = { Icon(Icons.Filled.Share, contentDescription = null) },
                    ) }
                }
                GroupHelpers.endLayout(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
                // The profile view of the signed-in user over the fragment's tab list (statsState, which
                // ProfileTabsProvider kind 4 builds as an array).
                composerImpl.composeIn { UserProfileView(
                    ProfileArgs(requireUserSession(fragment).holder.currentUser.toUser(), requireUserSession(fragment).holder.currentUser),
                    (fragment.statsState.value as Array<*>).asList(),
                ) }
                GroupHelpers.endLayout(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Lays out a full-width column holding the text field, a flexible spacer, the submit button
     * and an 8 dp spacer. The field, the hasText check and the submitted text all read the same
     * sheet.reportText state.
     */
    private fun renderReportSheet(composer: Composer, changed: Int) {
        val sheet = payload as FreeformUserReportSheet
        val focusRequester = receiver as FocusRequester
        val baseModifier = Modifier
        composer.composeIn { Column(baseModifier.fillMaxWidth(1.0f)) {
            // Each keystroke writes straight back to reportText. The placeholder exists only when
            // the reason config has a prompt; otherwise it is null and the field shows none.
            TextField(
                sheet.reportText.value, { sheet.reportText.value = it },
                baseModifier.fillMaxWidth(1.0f).focusRequester(focusRequester),
                placeholder = sheet.reasonConfig.promptForFreeformFeedback?.let { prompt -> { Text(sheet.getString(prompt)) } },
            )
            // Weight 1 with fill takes the leftover height, which keeps the button at the bottom
            // of the column.
            Spacer(baseModifier.weight(1.0f, true))
            // Blank means empty or whitespace only, so "   " gives false.
            val hasText = !sheet.reportText.value.isBlank()
            LargeAppButton(sheet.getString(R.string.submit), {
                // The text is trimmed before sending, so "  spam  " is sent as "spam". The sheet
                // is popped after the call returns.
                submitUserReport(sheet.requireActivity() as MainActivity, sheet.requireUserSession(), sheet.subjectId,
                    sheet.subjectType, sheet.reasonConfig, sheet.reportText.value.trim())
                createNavigator(sheet).popBackStack(0, null)
            }, baseModifier.fillMaxWidth(1.0f), hasText)
            Spacer(baseModifier.height(8.dp))
        } }
    }

    /** A reason with a prompt opens the freeform sheet for it; any other is chosen in the sheet. */
    private fun selectReportReason(sheet: UserReportSheet, reason: ReportReasonConfig) {
        // A promptless reason is only stored; kind 9 then marks its row SELECTED on recomposition.
        if (reason.promptForFreeformFeedback == null) {
            sheet.reasonState.value = reason.reason
            return
        }
        // The new sheet learns its subject and reason only through these three strings.
        // subject_type and reason are stored as their value strings.
        val reportSheet = FreeformUserReportSheet()
        reportSheet.arguments = Bundle(3).apply {
            putString("subject_id", sheet.subjectId)
            putString("subject_type", sheet.subjectType.value)
            putString("reason", reason.reason.value)
        }
        createNavigator(sheet).push(reportSheet, BottomSheetArgs(true))
        createNavigator(sheet).popBackStack(0, null)
    }

    /** Sends the chosen reason (nothing is sent while none is chosen) and closes the sheet. */
    private fun submitReportSheet(sheet: UserReportSheet) {
        // A null reasonState ends the call here, so tapping submit with nothing chosen sends
        // nothing and leaves the sheet open.
        val reason = sheet.reasonState.value ?: return
        // The config is looked up by reason in ReportReasons.reportReasonConfigs, and first throws
        // NoSuchElementException if nothing matches. No report text is sent because this sheet has
        // no text field.
        submitUserReport(sheet.requireActivity() as MainActivity, sheet.requireUserSession(), sheet.subjectId,
            sheet.subjectType, ReportReasons.reportReasonConfigs.first { it.reason == reason }, null)
        createNavigator(sheet).popBackStack(0, null)
    }

    /**
     * Picks the branch in both invoke and renderContent. It is set only by a constructor.
     */
    @JvmField
    val switchIndex: Int

    /**
     * The second stored value, typed by kind: a PagerState for 27, a FocusRequester for 8, the
     * reason list for 9, a SelfProfile for 15, a TLDRConfig for the summary branch, and the
     * comments fragment for 18.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val payload: Any?
}
