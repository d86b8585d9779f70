/*
 * Coroutine body, called with a page index, that asks a reacters-list fragment to load reaction
 * pages that are still empty. Each call goes through create, which copies the index into a fresh
 * instance, and then runs invokeSuspend on that instance. The body never suspends, so it returns
 * Unit directly.
 */
package app.reactions;

import ai.zalvilix.wire.social.ReactersListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import core.ResultHolder;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

public final class EnsurePagesLoaded extends SuspendLambda implements Function2 {
    /**
     * Set only by create. An instance built directly by the constructor keeps index 0.
     */
    public int index;
    public final ReactersListFragment fragment;

    public EnsurePagesLoaded(ReactersListFragment reactersListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reactersListFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EnsurePagesLoaded continuation2 = new EnsurePagesLoaded(fragment, continuation);
        continuation2.index = ((Number) value).intValue();
        return continuation2;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int i = ((Number) value).intValue();
        Continuation continuation2 = (Continuation) continuation;
        // The index is re-boxed when create is called, then unboxed again inside create.
        return ((EnsurePagesLoaded) create(i, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the selected page and its direct neighbours when they are still empty
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        int index = this.index;
        ReactersListFragment fragment = this.fragment;
        // A page counts as unloaded when its userIds list is empty; pages that already have users
        // are not reselected.
        if (((ReactionPage) fragment.reactionItems.get(index)).userIds.isEmpty()) {
            fragment.selectReaction(index);
        }
        // The bounds checks guard against invalid list positions. With three pages and index 0,
        // only pages 0 and 1 are checked; with index 2, only pages 1 and 2.
        if (index > 0 && ((ReactionPage) fragment.reactionItems.get(index - 1)).userIds.isEmpty()) {
            fragment.selectReaction(index - 1);
        }
        if (index < fragment.reactionItems.size() - 1 && ((ReactionPage) fragment.reactionItems.get(index + 1)).userIds.isEmpty()) {
            fragment.selectReaction(index + 1);
        }
        return Unit.INSTANCE;
    }
}
