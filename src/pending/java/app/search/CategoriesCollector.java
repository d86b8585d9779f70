/*
 * A suspend lambda that receives a list of categories and makes the fragment's search state hold
 * exactly those items. create binds the list to a fresh instance, and invokeSuspend then replaces
 * the state in a single step.
 */
package app.search;

import ai.zalvilix.wire.search.CategoriesFragment;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.ResultKt;

import q5.SnapshotStateList;

import tk.Continuation;

import uk.CoroutineSingletons;

import vk.SuspendLambda;

public final class CategoriesCollector extends SuspendLambda implements Function2 {
    public final CategoriesFragment fragment;
    /**
     * Holds the list passed to create until invokeSuspend copies it.
     */
    public Object items;

    public CategoriesCollector(CategoriesFragment categoriesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = categoriesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CategoriesCollector categoriesCollector = new CategoriesCollector(this.fragment, continuation);
        categoriesCollector.items = obj;
        return categoriesCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoriesCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the state is touched.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        SnapshotStateList searchState = this.fragment.searchState;
        // Clearing first means the state is replaced rather than extended; an empty list leaves
        // the fragment's search state empty.
        searchState.clear();
        searchState.addAll((Collection) list);
        return Unit.INSTANCE;
    }
}
