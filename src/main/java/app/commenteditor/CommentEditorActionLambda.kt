/*
 * Runs the comment editor's actions for a fragment, reading and writing the state holders that
 * fragment exposes. The send path marks the editor as sending, then either creates a comment or
 * posts an edit to an existing one, depending on whether an edited comment id is set. It suspends
 * until the request returns and clears the sending flag. On Success it removes the stored quote
 * preference and navigates back; on Failure it shows a generic error toast.
 */
package app.commenteditor

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentEditResponse
import ai.zalvilix.wire.models.responses.EditBodyRequest
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.lambdas2.ApiResponseHandler
import app.lambdas2.WireApi
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.callbacks3.createNavigator
import app.session2.UserSessionLookup
import app.enums.ContentKind as CommentSubjectType
import app.executor.ApiClient
import app.ui3.CommentComposables

/**
 * Editor callback whose [type] selects what it does: 0 closes the editor, 1 sends the comment,
 * 2 returns the current editor state value and any other type returns the comment subject type.
 */
class CommentEditorActionLambda(val fragment: CommentEditorFragment, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> { createNavigator(fragment).goBack(0, null); return Unit }
            1 -> {
                // The coroutine runs in the view lifecycle scope, so destroying the editor's view
                // cancels a pending send along with the steps after it.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.isSending.value = true
                    // Despite its name, this value holds the id of the comment being edited, or
                    // null when writing a new one.
                    val responseClass = fragment.editingCommentId.value
                    val session = UserSessionLookup.requireUserSession(fragment)
                    // A new comment is created when no comment id is being edited.
                    val apiResponse = if (responseClass == null) {
                        // The subject type and text are cast from the fragment's state values, so
                        // a value of another type throws ClassCastException inside the coroutine.
                        WireApi.createSubjectComment(
                            session,
                            fragment.subjectId.value,
                            fragment.editorActions.value as CommentSubjectType,
                            fragment.currentText.value as String,
                            fragment.quote.value,
                        )
                    } else {
                        val body = (EditBodyRequest(fragment.currentText.value as String))
                        val call = ApiClient.newRequest(session)
                        // For an id of 42, the path becomes "/comments/42/edit", sent as POST with
                        // the current text wrapped as the body.
                        call.setPath(("/comments/" + responseClass + "/edit"))
                        call.method = HttpMethod.POST
                        call.setBody(body)
                        val handler = ApiResponseHandler(session, 8)
                        call.responseClass = ArticleCommentEditResponse::class.java
                        call.errorClass = EmptyError::class.java
                        // Build runs only after the path, method, body and classes are set; the
                        // handler is then attached, and await suspends until a result arrives.
                        val request = call.build()
                        request.addCallbacks(onResponse = handler)
                        ApiClient.await(request)
                    }
                    // The flag is cleared before the result is checked, so both outcomes leave the
                    // editor out of its sending state.
                    fragment.isSending.value = false
                    if (apiResponse is Success) {
                        // A result that is neither Success nor Failure does nothing here: the
                        // editor stays open and no toast appears.
                        UserSessionLookup.requireUserSession(fragment).appPreferences.edit()
                            .remove(fragment.quoteCommentKey())
                            .apply()
                        createNavigator(fragment).goBack(0, null)
                    } else if (apiResponse is Failure) {
                        CommentComposables.showGenericErrorToastDefault(fragment)
                    }
                }
                return Unit
            }
            // The cast requires textFieldValue to hold a TextFieldValue; any other value throws
            // ClassCastException.
            2 -> return fragment.textFieldValue.value.text
            else -> return fragment.requireArguments().getSerializable("subjectType") as CommentSubjectType
        }
    }
}
