/*
 * Coroutine body that saves the comment editor's current text in the user's app preferences under
 * the fragment's quote-comment key, or deletes that key when the text is empty. invoke builds a
 * fresh instance through create, which carries the same fragment, and runs it straight to
 * completion with Unit as its result. No step suspends, so invokeSuspend finishes the preference
 * edit in one pass.
 */
package app.commenteditor;

import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.session2.UserSessionLookup;

public final class SaveCommentDraft extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentEditorFragment fragment;

    public SaveCommentDraft(CommentEditorFragment fragment, Continuation cont) {
        super(2, cont);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveCommentDraft(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope value is only cast; the new instance starts from Unit rather than from any
        // earlier result.
        return ((SaveCommentDraft) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure, so no preference is written in
        // that case.
        ResultKt.throwOnFailure(result);
        // Store the typed text as a draft, or drop the stored draft when the text is empty
        if (CommentEditorFragment.currentText(this.fragment).length() > 0) {
            UserSessionLookup.requireUserSession(this.fragment).getAppPreferences().edit().putString(this.fragment.quoteCommentKey(), CommentEditorFragment.currentText(this.fragment)).apply();
        } else {
            // Removing the key, rather than storing an empty string, leaves no entry behind for
            // the empty case.
            UserSessionLookup.requireUserSession(this.fragment).getAppPreferences().edit().remove(this.fragment.quoteCommentKey()).apply();
        }
        return Unit.INSTANCE;
    }

}
