/*
 * Packs many bound member references into one Function1 class, where the integer caseId picks both
 * the metadata passed to FunctionReferenceImpl and the code that invoke runs against the bound
 * receiver. invoke casts its single argument to the type its case expects. It then either handles
 * the argument inline (opening the comments screen, opening the post-type flow) or forwards it to
 * one of three helpers grouped by argument type, and each helper switches on caseId again. The
 * companion's ownerOf, nameOf and signatureOf only describe the member, while invoke does the
 * call, so each id must mean the same member in all four places. The only state is the immutable
 * caseId and the receiver fixed at construction.
 */
package app.feed

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment
import ai.zalvilix.wire.login.WelcomeFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.responses.TopicTrainerSection
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.ButtonType
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.enums.PromoPlacement
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import ai.zalvilix.wire.webview.tldr.TldrDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyCharacterMap
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import app.network.ApiError
import app.comments.CommentActionHandler
import app.comments.CommentErrorSnackbar
import app.feed4.PostActionHandler
import androidx.compose.ui.input.key.KeyEvent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import app.placepicker.PlacePickerViewModel
import app.blocking.PublisherStore
import app.search.SearchController
import app.social.feed.SocialFeedEntry
import app.comments.ArticleCommentsScreenArgs as ArticleCommentsArgs
import app.callbacks3.createNavigator as navigatorFor
import androidx.compose.foundation.text.TextFieldKeyInput
import app.ui3.showFragmentToast
import app.ui3.showGenericErrorToastDefault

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
     * Every branch casts p1 and the receiver without checking, so an argument or receiver of the
     * wrong type throws ClassCastException; helper branches yield Unit, while the else branch
     * returns the Boolean from process.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> onApiError(
            p1 as ApiError,
        )
        1 -> (receiver as CommentActionHandler).openArticle(
            p1 as Article,
        )
        // These string-argument ids all go through dispatchString, which itself only tells id 21
        // apart from the rest.
        4, 5, 6, 7, 9, 10, 11 -> dispatchString(
            p1 as String,
        )
        8 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        14 -> (receiver as CommentActionHandler).openArticle(
            p1 as Article,
        )
        15, 20 -> onApiError(
            p1 as ApiError,
        )
        // Opens the comments screen for the tapped entry's article, keyed only by its id.
        16 -> {
            val entry = p1 as SocialFeedEntry
            val fragment = receiver as SocialFeedFragment
            val navigator = navigatorFor(fragment)
            // Set on the navigator before push, so the setting is already in effect when this push
            // runs.
            navigator.animateFromBottom = true
            val articleId = entry.article.id
            val commentsFragment = ArticleCommentsFragment()
            // The Bundle gets exactly one entry: the article id wrapped in ArticleCommentsArgs
            // with both flags false.
            val bundle = Bundle(1)
            bundle.putParcelable("arg_args", ArticleCommentsArgs(articleId, false, false))
            commentsFragment.arguments = bundle
            navigator.push(commentsFragment)
            Unit
        }
        17 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        18 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        // Starts link-post creation from the picked button and then closes the picker sheet.
        19 -> {
            val buttonType = p1 as ButtonType
            val sheet = receiver as PostTypePickerBottomSheet
            val navigator = navigatorFor(sheet)
            navigator.animated = true
            // buttonType.value picks the post type; a null postSource falls back to
            // UGC_FEED_BUTTON, and the place picker is enabled only when the picked button is
            // PLACE.
            FragmentNavigator.navigate(
                navigator,
                CreateLinkPostFragment.buildCreateLinkPostFragment(
                    buttonType.value,
                    sheet.postSource ?: PromoPlacement.UGC_FEED_BUTTON,
                    showPlacePicker = buttonType == ButtonType.PLACE,
                    prefilledBodyText = sheet.prefillBodyText,
                ),
                BottomSheetArgs(true),
            )
            // A fresh navigator is taken from the same sheet, and goBack runs only after navigate
            // has been called, so the picker is dismissed after the new screen has been requested.
            navigatorFor(sheet).goBack(0, null)
            Unit
        }
        21, 22, 23 -> dispatchString(
            p1 as String,
        )
        24 -> onTextFieldValue(
            p1 as TextFieldValue,
        )
        26 -> dispatchString(
            p1 as String,
        )
        else -> {
            // Compose's own TextFieldKeyInput.process; its inlined body waits in FunctionReferenceAdapter.uncreated.kt.
            (receiver as TextFieldKeyInput).process(p1 as KeyEvent)
        }
    }

    /**
     * Stores the new value in the receiver's observable state for ids 8 and 18; any other id that
     * reaches here, such as 17 or 24, matches no branch and changes nothing.
     */
    fun onTextFieldValue(value: TextFieldValue) {
        when (caseId) {
            8 -> {
                (receiver as PublisherStore).queryState.value = value
            }
            18 -> {
                (receiver as PlacePickerViewModel).input.value = value
            }
        }
    }

    /**
     * Id 0 turns the error into a toast on the feed fragment; every other id hands the error
     * unchanged to CommentErrorSnackbar.showError.
     */
    fun onApiError(error: ApiError) {
        when (caseId) {
            0 -> {
                val fragment = receiver as FeedFragment
                // The nullable cast lets null data through to the generic toast, but non-null data
                // of any other type throws.
                val emptyError = error.data as EmptyError?
                val message = emptyError?.detail
                // A present detail message is shown as given, with -1 as the first argument;
                // missing data or a missing detail falls back to the default generic error toast.
                if (message != null) {
                    showFragmentToast(-1, fragment, message)
                } else {
                    showGenericErrorToastDefault(fragment)
                }
            }
            // Ids 15 and 20 both reach the snackbar, either through this branch or through else,
            // so the result is the same.
            15 -> (receiver as CommentErrorSnackbar).showError(error)
            else -> (receiver as CommentErrorSnackbar).showError(error)
        }
    }

    /** Handles the references that take a single string argument. */
    fun dispatchString(value: String) {
        // Id 21 opens the hashtag feed for the string; any other id treats the string as a URI and
        // opens it in a view intent.
        when (caseId) {
            21 -> (receiver as PostActionHandler).openHashtagFeed(value)
            else -> {
                val activity = receiver as ReaderActivity
                // Uri.parse does not validate its input, and startActivity throws
                // ActivityNotFoundException when no installed app handles the URI.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
            }
        }
    }

    companion object {
        /**
         * Several ids share an owner; for example, 1 and 14 both resolve to CommentActionHandler,
         * while ids listed nowhere here, such as 0, 2, 6, 7, 17 and 22 to 24, default to
         * FeedFragment.
         */
        private fun ownerOf(caseId: Int): Class<*> = when (caseId) {
            1, 14 -> CommentActionHandler::class.java
            3 -> CreateHighlightBottomSheet::class.java
            4 -> ConfirmCodeLoginFragment::class.java
            5 -> WelcomeFragment::class.java
            8 -> PublisherStore::class.java
            9 -> AddEmailFragment::class.java
            10 -> SocialOnboardingFragment::class.java
            11, 12, 13 -> SearchController::class.java
            15, 20 -> CommentErrorSnackbar::class.java
            16 -> SocialFeedFragment::class.java
            18 -> PlacePickerViewModel::class.java
            19 -> PostTypePickerBottomSheet::class.java
            21 -> PostActionHandler::class.java
            25 -> ArticleFragment::class.java
            26, 27 -> ReaderActivity::class.java
            28 -> TldrDialog::class.java
            29 -> TextFieldKeyInput::class.java
            else -> FeedFragment::class.java
        }

        /**
         * Every id from 1 to 29 has its own entry, so only 0, or an id outside that range, gets
         * handleCommentError.
         */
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

        /**
         * Returns a JVM method descriptor: parameter types in parentheses, then the return type,
         * where V is void, Z is boolean and L…; is a class. For example, id 3 takes a Continuation
         * and returns Object, the shape of a suspend function with no declared parameters.
         */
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
            // The suffix after "process" is the name change Kotlin applies to functions that take
            // an inline value class, here Compose's KeyEvent, which shows up as
            // android.view.KeyEvent in the descriptor.
            29 -> "process-ZmokQxo(Landroid/view/KeyEvent;)Z"
            else -> "handleCommentError(Lai/zalvilix/wire/common/api/ApiError;)V"
        }
    }
}
