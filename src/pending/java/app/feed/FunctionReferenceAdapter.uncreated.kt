// Branches of FunctionReferenceAdapter that no code creates yet; they wait here until their classes exist
// (code creates only kinds 6 and 7, from ScreenRenderer's screens 18 and 19, which no code creates, and kind 21, from
// the pending PostBodyComposable with a PostActionHandler receiver).
package app.feed

import actions.PendingAction
import ai.zalvilix.wire.preferences.content.AddBlockedPhraseFragment
import ai.zalvilix.wire.preferences.content.BlockPhrasesFragment
import androidx.compose.ui.input.key.a_2
import api.ApiCall
import comments.ArticleCommentsArgs
import composer.ApplyKeyCommand
import composer.BaseComposerView
import content.DeletePhraseTask
import content.SubmitPhraseTask
import coroutines.CoroutineLauncher
import createpost.BaseCreatePostViewModel
import selreto.AddEmailGoogleLoginTask
import hashtags.AttachmentPreviewViewModel
import io.ktor.utils.io.o_2
import selection.KeyEventContext
import keys.KeyEventTypes
import lifecycle.LifecycleScopes
import login.CodeLoginCallback
import login.WelcomeGoogleLoginTask
import onboarding.OnboardingGoogleLoginTask
import requests.UserRequests
import search.QueryResultsCallback
import search.RemoteUserResultsHandler
import search.SearchSupport
import search.SearchViewModel
import search.UserSearchResult
import selection.SelectionEditor
import services.ServiceLocator
import app.feed.sections.KeyEventProcessor
import tldr.TldrUiState
import tldrfetch.FetchTldrTask
import topics.TopicTrainerSectionButtonListener
import ui.ErrorMessages
import util.TextUtils

// From class FunctionReferenceAdapter:

// invoke, case 2 (TopicTrainerSectionButtonListener exists nowhere):
        2 -> (receiver as TopicTrainerSectionButtonListener).onTopicTrainerCardButtonClicked(
            p1 as TopicTrainerSection,
        )

// invoke, case 3 (the referenced onSubmit is CreateHighlightBottomSheet's private suspend submitHighlight):
        3 -> CreateHighlightBottomSheet.submit(
            receiver as CreateHighlightBottomSheet,
            p1 as Continuation<Any?>,
        )

// invoke, cases 12 and 13 (SearchViewModel and handleResultClick exist nowhere):
        12, 13 -> SearchController.handleResultClick(
            receiver as SearchController,
            p1 as SearchViewModel,
        )

// invoke, cases 25, 27 and 28 (served by onTldrConfig below):
        25, 27, 28 -> onTldrConfig(
            p1 as TLDRConfig,
        )

// invoke, else branch (case 29): the inlined body of Compose's internal TextFieldKeyInput.process;
// the else now calls TextFieldKeyInput.process itself:
            val keyEvent = (p1 as KeyEventContext).event
            val processor = receiver as KeyEventProcessor
            var consumed = false
            // Typed key presses become a text commit; pending dead keys are combined first.
            val command: CommitTextCommand? =
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyState = processor.deadKeyState
                    val unicodeChar = keyEvent.unicodeChar
                    // A set top bit (Int.MIN_VALUE) marks a dead key such as an accent. It is
                    // stored without the flag and nothing is committed until the next key arrives.
                    val codePoint: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        deadKeyState.pendingDeadKey = unicodeChar and 0x7fffffff
                        null
                    } else {
                        val pendingDeadKey = deadKeyState.pendingDeadKey
                        if (pendingDeadKey != null) {
                            deadKeyState.pendingDeadKey = null
                            // The pending dead key is cleared first so it combines with one key
                            // only. getDeadChar returns 0 when the pair has no combined form, and
                            // the plain typed character is used then. For example, a dead acute
                            // followed by "e" gives "é", while one followed by a key it cannot
                            // combine with commits that key unchanged.
                            KeyCharacterMap.getDeadChar(pendingDeadKey, unicodeChar).takeIf { it != 0 }
                                ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
            val selectionCache = processor.selectionCache
            val editable = processor.editable
            if (command != null) {
                // On a read-only field a typed character is dropped and the event is reported as
                // not consumed.
                if (editable) {
                    processor.applyCommands(listOf(command))
                    // The cached x position is cleared because the text just changed.
                    selectionCache.cachedX = null
                    consumed = true
                }
            } else if (KeyEventTypes.matches(a_2.c(keyEvent), 2)) {
                val keyCommand = processor.keyMapping.commandFor(keyEvent)
                // Commands that edit text need an editable field. Other commands, such as moving
                // the selection, also run on read-only text.
                if (keyCommand != null && (!keyCommand.editsText || editable)) {
                    val handled = Ref.BooleanRef()
                    // This starts as handled, and only ApplyKeyCommand can set it false. That
                    // final value becomes the result of this case.
                    handled.element = true
                    val applyCommand = ApplyKeyCommand(keyCommand, processor, handled, 12)
                    val layoutResult = processor.state.layoutResult()
                    val offsetMapping = processor.offsetMapping
                    val value = processor.value
                    val editor = SelectionEditor(value, offsetMapping, layoutResult, selectionCache)
                    applyCommand.invoke(editor)
                    // onValueChange fires only when the command changed the text or the selection,
                    // so no-op commands send no update.
                    if (editor.selection != value.selection || editor.annotatedString != value.annotatedString) {
                        processor.onValueChange.invoke(
                            value.copy(annotatedString = editor.annotatedString, selection = editor.selection),
                        )
                    }
                    // A snapshot is forced after every applied command, even one that changed
                    // nothing.
                    processor.history?.forceSnapshot = true
                    consumed = handled.element
                }
            }
            consumed

// onTextFieldValue, case 17 (BaseComposerView exists nowhere):
            17 -> (receiver as BaseComposerView).updateBodyText(value)

// onTextFieldValue, else branch (case 24; BaseCreatePostViewModel exists nowhere):
            else -> {
                (receiver as BaseCreatePostViewModel).input.value = value
            }

// onTldrConfig, whole (cases 25, 27, 28; PendingAction, runWhenReady, loadTldr, TldrUiState, FetchTldrTask exist nowhere):
    fun onTldrConfig(config: TLDRConfig) {
        when (caseId) {
            25 -> {
                val fragment = receiver as ArticleFragment
                fragment.runWhenReady(PendingAction(fragment, 29, config))
            }
            27 -> (receiver as ReaderActivity).loadTldr(config)
            else -> {
                val dialog = receiver as TldrDialog
                // Loading is set before the fetch is launched, so the dialog never shows an older
                // state while the new request runs.
                dialog.uiState.update(TldrUiState.Loading)
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(dialog),
                    null,
                    0,
                    FetchTldrTask(dialog, config, null),
                    3,
                )
            }
        }
    }

// dispatchString, cases 4 to 7 (CodeLoginCallback, WelcomeGoogleLoginTask, Submit/DeletePhraseTask, the phrase fragments exist nowhere;
// 6 and 7 are created only by ScreenRenderer's screens 18 and 19, which no code creates):
            4 -> {
                val fragment = receiver as ConfirmCodeLoginFragment
                // The progress bar is shown before the confirmation call is built and started.
                fragment.showProgressBar.value = true
                val apiClient = ServiceLocator.apiClient()
                val call = o_2.f0(apiClient, fragment.phoneNumber, value, fragment.extraFields.value)
                // Observers are attached before start so they are in place for the call's result.
                ApiCall.observe(call, null, null, CodeLoginCallback(fragment, 1), CodeLoginCallback(fragment, 2), 3)
                call.start(fragment)
            }
            5 -> {
                val fragment = receiver as WelcomeFragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                // This launch is scoped to the view's lifecycle owner, not the fragment itself.
                // Case 7 instead scopes its task to the fragment.
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(lifecycleOwner),
                    null,
                    0,
                    WelcomeGoogleLoginTask(fragment, value, null),
                    3,
                )
            }
            6 -> {
                val fragment = receiver as AddBlockedPhraseFragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(lifecycleOwner),
                    null,
                    0,
                    SubmitPhraseTask(fragment, value, null),
                    3,
                )
            }
            7 -> {
                val fragment = receiver as BlockPhrasesFragment
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(fragment),
                    null,
                    0,
                    DeletePhraseTask(fragment, value, null),
                    3,
                )
            }

// dispatchString, cases 9 to 11 (AddEmailGoogleLoginTask, OnboardingGoogleLoginTask, QueryResultsCallback, UserRequests, SearchSupport exist nowhere):
            9 -> {
                val fragment = receiver as AddEmailFragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(lifecycleOwner),
                    null,
                    0,
                    AddEmailGoogleLoginTask(fragment, value, null),
                    3,
                )
            }
            10 -> {
                val fragment = receiver as SocialOnboardingFragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(lifecycleOwner),
                    null,
                    0,
                    OnboardingGoogleLoginTask(fragment, value, null),
                    3,
                )
            }
            11 -> {
                val controller = receiver as SearchController
                // Nothing happens when the query is unchanged, so repeated identical input does
                // not trigger another search.
                if (controller.query != value) {
                    controller.queryState.value = value
                    val callback = QueryResultsCallback(controller, 3)
                    val userSession = controller.userSession
                    // An empty query reports empty results immediately and searches nothing.
                    if (value.isEmpty()) {
                        callback.onResults(value, emptyList())
                    } else {
                        // A leading "@" searches mentionable users, unless the session is a guest.
                        val isMention = !userSession.isGuest() && value.startsWith("@")
                        val searchText = if (isMention) value.substring(1) else value
                        val regex = TextUtils.queryRegex(searchText, RegexOption.IGNORE_CASE)
                        // A lone "@" lists at most 20 mentionable users without a search. Every id
                        // in that list must exist in users.byId, or the !! throws.
                        if (isMention && searchText.isEmpty()) {
                            val modelHolder = userSession.modelHolder
                            val users = modelHolder.mentionableUsers.take(20).map { userId ->
                                modelHolder.users.byId[userId]!!
                            }
                            val results = users.map { user ->
                                UserSearchResult(user.id, user.name, user.username)
                            }
                            callback.onResults(value, results)
                        } else {
                            // The remote search runs only for two or more characters, while the
                            // local search always runs. For "@al" both report through the same
                            // callback; for "a" only the local one does.
                            if (searchText.length >= 2) {
                                val call = UserRequests.searchUsers(userSession, searchText)
                                if (call != null) {
                                    ApiCall.observe(
                                        call,
                                        null,
                                        null,
                                        null,
                                        RemoteUserResultsHandler(userSession, value, regex, isMention, callback, 0),
                                        7,
                                    )
                                    call.start(null)
                                }
                            }
                            SearchSupport.searchLocally(userSession, value, regex, isMention, callback)
                        }
                    }
                }
            }

// dispatchString, cases 22 and 23 (AttachmentPreviewViewModel exists nowhere; case 21 is PostActionHandler.openHashtagFeed):
            22 -> (receiver as AttachmentPreviewViewModel).onHashtagClicked(value)
            23 -> (receiver as AttachmentPreviewViewModel).onHashtagClicked(value)

// ownerOf, case 2:
            2 -> TopicTrainerSectionButtonListener::class.java

// ownerOf, cases 6 and 7:
            6 -> AddBlockedPhraseFragment::class.java
            7 -> BlockPhrasesFragment::class.java

// ownerOf, case 17:
            17 -> BaseComposerView::class.java

// ownerOf, cases 22 and 23:
            22, 23 -> AttachmentPreviewViewModel::class.java

// ownerOf, case 24:
            24 -> BaseCreatePostViewModel::class.java
