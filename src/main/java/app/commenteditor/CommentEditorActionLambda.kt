package app.commenteditor

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentEditResponse
import ai.zalvilix.wire.models.responses.EditBodyRequest
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import a7.CommentState
import b6.CoroutineScopes
import app.lambdas2.ApiResponseHandler
import app.lambdas2.WireApi
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import pd.ComposeRuntime
import app.callbacks3.FragmentNavigatorKt
import app.session2.UserSessionLookup
import app.enums.CommentSubjectType
import app.executor.ApiClient
import app.ui3.CommentComposables

/**
 * Editor callback whose [type] selects what it does: 0 closes the editor, 1 sends the comment,
 * 2 returns the current editor state value and any other type returns the comment subject type.
 */
class CommentEditorActionLambda(val fragment: CommentEditorFragment, val type: Int) : Function0<Any?> {
    /**
     * Types 0 and 1 return Unit; type 1 returns as soon as the coroutine is launched, before the
     * send completes.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> { FragmentNavigatorKt.getNavigator(fragment).close(0, null); return Unit }
            1 -> {
                val i = CommentEditorFragment.DEFAULT_VALUE
                ComposeRuntime.launch(CoroutineScopes.lifecycleScope(fragment.viewLifecycleOwner)) {
                    // The sending flag stays true while the request is in flight and is cleared
                    // once a response is returned, whatever its result.
                    fragment.sending.value = true
                    val responseClass = fragment.editingCommentIdArg.value
                    val session = UserSessionLookup.requireUserSession(fragment)
                    // A new comment is created when no comment id is being edited.
                    val apiResponse = if (responseClass == null) {
                        WireApi.createSubjectComment(
                            session,
                            fragment.subjectIdArg.value,
                            fragment.repositoryLazy.value,
                            fragment.currentText.value,
                            fragment.quoteArg.value,
                        )
                    } else {
                        val body = (EditBodyRequest(fragment.currentText.value))
                        val call = ApiClient.newRequest(session)
                        // The edited comment id goes into the path, so id 42 gives
                        // "/comments/42/edit".
                        call.setPath(("/comments/" + responseClass + "/edit"))
                        call.method = HttpMethod.POST
                        call.setBody(body)
                        val handler = ApiResponseHandler(session, 8)
                        call.responseClass = ArticleCommentEditResponse::class.java
                        call.errorClass = EmptyError::class.java
                        val request = call.build()
                        request.listen(onResponse = handler)
                        // Suspends until the edit request completes, so both branches yield an API
                        // result that is checked below.
                        ApiClient.await(request)
                    }
                    fragment.sending.value = false
                    if (apiResponse is Success) {
                        // On success the stored entry under quoteCommentKey is removed before the
                        // editor closes.
                        UserSessionLookup.requireUserSession(fragment).getPreferences().edit()
                            .remove(fragment.quoteCommentKey())
                            .apply()
                        FragmentNavigatorKt.getNavigator(fragment).close(0, null)
                    } else if (apiResponse is Failure) {
                        // On failure the editor stays open with a generic error toast; any other
                        // result type does nothing.
                        CommentComposables.showGenericErrorToastDefault(fragment)
                    }
                }
                return Unit
            }
            // The cast requires textFieldValue to hold a CommentState; any other value throws
            // ClassCastException.
            2 -> return (fragment.textFieldValue.value as CommentState).state.value
            else -> return fragment.requireArguments().getSerializable("subjectType") as CommentSubjectType
        }
    }
}
