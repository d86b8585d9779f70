/*
 * A suspend lambda that receives a list of publishers and makes the fragment's search state hold
 * exactly those items. create binds the list to a fresh instance, and invokeSuspend then replaces
 * the state in a single step.
 */
package app.search;

import ai.zalvilix.wire.search.PublishersFragment;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.ResultKt;

import q5.SnapshotStateList;

import tk.Continuation;

import uk.CoroutineSingletons;

import vk.SuspendLambda;

public final class PublishersCollector extends SuspendLambda implements Function2 {
    public final PublishersFragment fragment;
    /**
     * Holds the list passed to create until invokeSuspend copies it into the fragment.
     */
    public Object items;

    public PublishersCollector(PublishersFragment publishersFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = publishersFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PublishersCollector publishersCollector = new PublishersCollector(this.fragment, continuation);
        publishersCollector.items = obj;
        return publishersCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishersCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state changes.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        SnapshotStateList searchState = this.fragment.searchState;
        // The state is cleared before addAll, so it ends up equal to the received list; an empty
        // list empties it.
        searchState.clear();
        searchState.addAll((Collection) list);
        return Unit.INSTANCE;
    }
}
