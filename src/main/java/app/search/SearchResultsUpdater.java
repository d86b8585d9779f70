/*
 * A suspend lambda that takes a Triple of three lists and copies them into the controller's
 * pending results, categories and publishers lists. create makes a fresh instance bound to the
 * same controller and stores the incoming Triple. invokeSuspend then unpacks the Triple in one
 * pass without suspending.
 */
package app.search;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Triple;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchResultsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchController controller;
    /**
     * Set only by create, so it must be set before invokeSuspend runs; otherwise getFirst throws
     * NullPointerException.
     */
    public Object result;

    public SearchResultsUpdater(SearchController searchController, Continuation continuation) {
        super(2, continuation);
        this.controller = searchController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchResultsUpdater searchResultsUpdater = new SearchResultsUpdater(this.controller, continuation);
        searchResultsUpdater.result = obj;
        return searchResultsUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchResultsUpdater) create((Triple) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any list is touched.
        ResultKt.throwOnFailure(obj);
        Triple searchResults = (Triple) this.result;
        List list = (List) searchResults.getFirst();
        List list2 = (List) searchResults.getSecond();
        List list3 = (List) searchResults.getThird();
        SearchController searchController = this.controller;
        // Each list is cleared before addAll, so its contents are replaced rather than appended;
        // an empty list in the Triple leaves the target empty.
        searchController.getPendingResults().clear();
        searchController.getPendingResults().addAll((Collection) list);
        searchController.getCategories().clear();
        searchController.getCategories().addAll((Collection) list2);
        searchController.getPublishers().clear();
        searchController.getPublishers().addAll((Collection) list3);
        return Unit.INSTANCE;
    }
}
