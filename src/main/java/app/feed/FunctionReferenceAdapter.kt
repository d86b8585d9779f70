package app.feed

import actions.PendingAction
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment
import ai.zalvilix.wire.login.WelcomeFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.responses.TopicTrainerSection
import ai.zalvilix.wire.preferences.content.AddBlockedPhraseFragment
import ai.zalvilix.wire.preferences.content.BlockPhrasesFragment
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import ai.zalvilix.wire.webview.tldr.TldrDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.input.key.a_2
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import api.ApiCall
import app.network.ApiError
import comments.ArticleCommentsArgs
import app.comments.CommentActionHandler
import app.comments.CommentErrorSnackbar
import composer.ApplyKeyCommand
import composer.BaseComposerView
import content.DeletePhraseTask
import content.SubmitPhraseTask
import coroutines.CoroutineLauncher
import createpost.BaseCreatePostViewModel
import selreto.AddEmailGoogleLoginTask
import hashtags.AttachmentPreviewViewModel
import io.ktor.utils.io.o_2
import io.sentry.hints.i_2
import selection.KeyEventContext
import keys.KeyEventTypes
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import lifecycle.LifecycleScopes
import login.CodeLoginCallback
import login.WelcomeGoogleLoginTask
import navigation.Navigation
import app.callbacks3.Navigator
import navigation.PresentationStyle
import onboarding.OnboardingGoogleLoginTask
import app.placepicker.PlacePickerViewModel
import posttypes.ButtonType
import app.blocking.PublisherStore
import requests.UserRequests
import search.QueryResultsCallback
import search.RemoteUserResultsHandler
import app.search.SearchController
import search.SearchSupport
import search.SearchViewModel
import search.UserSearchResult
import selection.SelectionEditor
import services.ServiceLocator
import app.social.feed.SocialFeedEntry
import app.feed.sections.KeyEventProcessor
import tldr.TldrUiState
import tldrfetch.FetchTldrTask
import topics.TopicTrainerSectionButtonListener
import ui.ErrorMessages
import util.TextUtils

/**
 * Bound function reference that dispatches on [caseId] to the referenced member
 * of the bound receiver.
 */
class FunctionReferenceAdapter(
    val caseId: Int,
    target: Any?,
) : FunctionReferenceImpl(
    1,
    target,
    ownerOf(caseId),
    nameOf(caseId),
    signatureOf(caseId),
    0,
), Function1<Any?, Any?> {

    /**
     * Each case must match the owner, name and signature chosen for the same id in the companion.
     * The typed helpers below branch on caseId again, and their else branches serve ids 24, 28, 20
     * and 26. A new id therefore needs a branch here and in the helper. Any id not listed here, 29
     * included, is handled as a key event and returns a Boolean.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> onApiError(
            p1 as ApiError<*>,
        )
        1 -> (receiver as CommentActionHandler).onShowLinkedArticle(
            p1 as Article,
        )
        2 -> (receiver as TopicTrainerSectionButtonListener).onTopicTrainerCardButtonClicked(
            p1 as TopicTrainerSection,
        )
        3 -> CreateHighlightBottomSheet.submit(
            receiver as CreateHighlightBottomSheet,
            p1 as Continuation<Any?>,
        )
        4, 5, 6, 7, 9, 10, 11 -> dispatchString(
            p1 as String,
        )
        8 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        12, 13 -> SearchController.handleResultClick(
            receiver as SearchController,
            p1 as SearchViewModel,
        )
        14 -> (receiver as CommentActionHandler).onShowLinkedArticle(
            p1 as Article,
        )
        15, 20 -> onApiError(
            p1 as ApiError<*>,
        )
        16 -> {
            val entry = p1 as SocialFeedEntry
            val fragment = receiver as SocialFeedFragment
            val navigator = Navigation.from(fragment)
            // Animation is switched on before the push.
            navigator.animated = true
            val articleId = entry.article.id
            val commentsFragment = ArticleCommentsFragment()
            // The bundle is sized for its single entry. The comments screen opens for the tapped
            // entry's article, with both flags false.
            val bundle = Bundle(1)
            bundle.putParcelable("arg_args", ArticleCommentsArgs(articleId, false, false))
            commentsFragment.arguments = bundle
            Navigator.push(navigator, commentsFragment, null, 6)
            // The referenced member returns nothing, so Unit is returned.
            Unit
        }
        17 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        18 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        19 -> {
            val buttonType = p1 as ButtonType
            val sheet = receiver as PostTypePickerBottomSheet
            val navigator = Navigation.from(sheet)
            navigator.animated = true
            // The PLACE flag is true only for the place button, and the new screen is pushed as a
            // modal.
            Navigator.push(
                navigator,
                i_2.E(
                    buttonType.value,
                    sheet.source.value,
                    null,
                    buttonType == ButtonType.PLACE,
                    sheet.prefillBodyText.value,
                    4,
                ),
                PresentationStyle.MODAL,
                4,
            )
            // The sheet pops itself only after the push, because the push uses the navigator taken
            // from the sheet.
            Navigation.from(sheet).pop(0, null)
            Unit
        }
        21, 22, 23 -> dispatchString(
            p1 as String,
        )
        24 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        25, 27, 28 -> onTldrConfig(
            p1 as TLDRConfig,
        )
        26 -> dispatchString(
            p1 as String,
        )
        else -> {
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
        }
    }

    fun onTextFieldValue(value: TextFieldValue) {
        when (caseId) {
            8 -> {
                (receiver as PublisherStore).query.value = value
            }
            17 -> (receiver as BaseComposerView).updateBodyText(value)
            18 -> {
                (receiver as PlacePickerViewModel).input.value = value
            }
            else -> {
                (receiver as BaseCreatePostViewModel).input.value = value
            }
        }
    }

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

    fun onApiError(error: ApiError<*>) {
        when (caseId) {
            0 -> {
                val fragment = receiver as FeedFragment
                // error.error must be null or an EmptyError. Its message is shown when present;
                // otherwise a generic error appears.
                val emptyError = error.error as EmptyError?
                val message = emptyError?.message
                if (message != null) {
                    ErrorMessages.showError(-1, fragment, message)
                } else {
                    ErrorMessages.showGenericError(fragment, null, 3)
                }
            }
            15 -> (receiver as CommentErrorSnackbar).handle(error)
            else -> (receiver as CommentErrorSnackbar).handle(error)
        }
    }

    /** Handles the references that take a single string argument. */
    fun dispatchString(value: String) {
        when (caseId) {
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
            21 -> (receiver as AttachmentPreviewViewModel).onHashtagClicked(value)
            22 -> (receiver as AttachmentPreviewViewModel).onHashtagClicked(value)
            23 -> (receiver as AttachmentPreviewViewModel).onHashtagClicked(value)
            else -> {
                val activity = receiver as ReaderActivity
                // The string is parsed as a URI and handed to any app that can view it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
            }
        }
    }

    companion object {
        /**
         * These three tables feed FunctionReferenceImpl and must name the member that invoke
         * really calls for each id. Their else branch covers id 0, the FeedFragment error handler.
         */
        private fun ownerOf(caseId: Int): Class<*> = when (caseId) {
            1, 14 -> CommentActionHandler::class.java
            2 -> TopicTrainerSectionButtonListener::class.java
            3 -> CreateHighlightBottomSheet::class.java
            4 -> ConfirmCodeLoginFragment::class.java
            5 -> WelcomeFragment::class.java
            6 -> AddBlockedPhraseFragment::class.java
            7 -> BlockPhrasesFragment::class.java
            8 -> PublisherStore::class.java
            9 -> AddEmailFragment::class.java
            10 -> SocialOnboardingFragment::class.java
            11, 12, 13 -> SearchController::class.java
            15, 20 -> CommentErrorSnackbar::class.java
            16 -> SocialFeedFragment::class.java
            17 -> BaseComposerView::class.java
            18 -> PlacePickerViewModel::class.java
            19 -> PostTypePickerBottomSheet::class.java
            21, 22, 23 -> AttachmentPreviewViewModel::class.java
            24 -> BaseCreatePostViewModel::class.java
            25 -> ArticleFragment::class.java
            26, 27 -> ReaderActivity::class.java
            28 -> TldrDialog::class.java
            29 -> KeyEventProcessor::class.java
            else -> FeedFragment::class.java
        }

        private fun nameOf(caseId: Int): String = when (caseId) {
            1, 14 -> "onShowLinkedArticle"
            2 -> "onTopicTrainerCardButtonClicked"
            3 -> "onSubmit"
            4 -> "onNewConfirmationCode"
            5, 9, 10 -> "handleGoogleLogin"
            6 -> "onSubmitPhrase"
            7 -> "onDeletePhrase"
            8, 18, 24 -> "updateQuery"
            11 -> "onQueryChanged"
            12, 13 -> "onResultClicked"
            15, 20 -> "handle"
            16 -> "onClickCommentPreview"
            17 -> "updateBodyText"
            19 -> "onClickButton"
            21, 22, 23 -> "onHashtagClicked"
            25, 27 -> "fetchTLDR"
            26 -> "onNavigateToUrl"
            28 -> "fetchTldr"
            29 -> "process"
            else -> "handleCommentError"
        }

        private fun signatureOf(caseId: Int): String = when (caseId) {
            1, 14 -> "onShowLinkedArticle(Lai/zalvilix/wire/models/Article;)V"
            2 -> "onTopicTrainerCardButtonClicked(Lai/zalvilix/wire/models/responses/TopicTrainerSection;)V"
            3 -> "onSubmit(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            4 -> "onNewConfirmationCode(Ljava/lang/String;)V"
            5, 9, 10 -> "handleGoogleLogin(Ljava/lang/String;)V"
            6 -> "onSubmitPhrase(Ljava/lang/String;)V"
            7 -> "onDeletePhrase(Ljava/lang/String;)V"
            8, 18, 24 -> "updateQuery(Landroidx/compose/ui/text/input/TextFieldValue;)V"
            11 -> "onQueryChanged(Ljava/lang/String;)V"
            12, 13 -> "onResultClicked(Lai/zalvilix/wire/search/SearchViewModel;)V"
            15, 20 -> "handle(Lai/zalvilix/wire/common/api/ApiError;)V"
            16 -> "onClickCommentPreview(Lai/zalvilix/wire/social/feed/SocialFeedEntry;)V"
            17 -> "updateBodyText(Landroidx/compose/ui/text/input/TextFieldValue;)V"
            19 -> "onClickButton(Lai/zalvilix/wire/usercontent/links/creation/posttypepicker/ButtonType;)V"
            21, 22, 23 -> "onHashtagClicked(Ljava/lang/String;)V"
            25, 27 -> "fetchTLDR(Lai/zalvilix/wire/models/TLDRConfig;)V"
            26 -> "onNavigateToUrl(Ljava/lang/String;)V"
            28 -> "fetchTldr(Lai/zalvilix/wire/models/TLDRConfig;)V"
            // This string must match the member's JVM name exactly as written.
            29 -> "process-ZmokQxo(Landroid/view/KeyEvent;)Z"
            else -> "handleCommentError(Lai/zalvilix/wire/common/api/ApiError;)V"
        }
    }
}
