/*
 * Builds the search sheet's data and handles its button actions as one zero-argument callback,
 * with step choosing the behaviour. Step 0 reads the click history and the session's cached
 * models, and returns a Triple of recent items, suggested publishers and suggested categories.
 * Steps 1 to 3 and every other value go through runStep, which sends a prompt event, deactivates
 * the controller, or navigates to the publishers or categories fragment. All of this work runs on
 * the SearchController passed in at construction.
 */
package app.search;

import ai.zalvilix.wire.common.session.cache.ModelHolder;
import ai.zalvilix.wire.models.Author;
import ai.zalvilix.wire.models.Category;
import ai.zalvilix.wire.models.Favicon;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.search.CategoriesFragment;
import ai.zalvilix.wire.search.PublishersFragment;
import ai.zalvilix.wire.search.SearchClick;
import ai.zalvilix.wire.search.SearchHistory;

import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;

import app.executor.ApiClient;

import app.model2.StateCache;

import app.session2.UserSession;


import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.Triple;

public final class SearchSheetAction extends Lambda implements Function0 {
    public final SearchController controller;
    /**
     * Selects the branch in both invoke and runStep. Only 0 builds data, 1, 2 and 3 each have
     * their own action, and any other value opens categories.
     */
    public final int step;

    public SearchSheetAction(SearchController searchController, int i) {
        super(0);
        this.step = i;
        this.controller = searchController;
    }

    /**
     * Runs the side-effect steps. It is reached from invoke only for steps other than 0, so its
     * default branch covers 4 and any other value.
     */
    public final void runStep() {
        int i = this.step;
        SearchController searchController = this.controller;
        switch (i) {
            case 1:
                // Step 1 wraps the controller's current query in a SearchPrompt and passes it to
                // handleEvent.
                searchController.handleEvent(new SearchPrompt(searchController.getQuery()));
                return;
            case 2:
                searchController.setActive(false);
                return;
            case 3:
                // Step 3 opens PublishersFragment on a navigator created from the controller's
                // host and then resets focus; the default branch does the same with
                // CategoriesFragment.
                FragmentNavigator.navigate(FragmentNavigatorKt.createNavigator(searchController.getHost()), new PublishersFragment(), null, 6);
                searchController.resetFocus();
                return;
            default:
                FragmentNavigator.navigate(FragmentNavigatorKt.createNavigator(searchController.getHost()), new CategoriesFragment(), null, 6);
                searchController.resetFocus();
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                {
                    SearchController searchController = this.controller;
                    // Dereferencing the controller here throws NullPointerException at once if it
                    // is null, before any history is read.
                    searchController.getClass();
                    // Recent clicks, resolved against the cached models; unknown ids are skipped
                    ArrayList recent = new ArrayList();
                    // Walks the clicks of the current SearchHistory value in order, so recent
                    // keeps the history order, minus any skipped entries.
                    Iterator clicks = ((SearchHistory) searchController.getHistory().getValue()).getClicks().iterator();
                    UserSession userSession;
                    while (true) {
                        boolean hasNext = clicks.hasNext();
                        // Reset on each pass so that a favicon URL from an earlier publisher never
                        // carries over to a publisher without a favicon.
                        String faviconUrl = null;
                        // Read on every pass, including the final pass that breaks, so userSession
                        // is set even when there are no clicks and the suggestion code below can
                        // use it.
                        userSession = searchController.getNavigator();
                        if (!hasNext) {
                            break;
                        }
                        SearchClick searchClick = (SearchClick) clicks.next();
                        String query = searchClick.getQuery();
                        // A click is classified by its first non-null field in the order query,
                        // publisher id, category id, user id, writer id. A click with all five
                        // null adds nothing.
                        if (query != null) {
                            recent.add(new RecentClick(query));
                            continue;
                        }
                        String publisherId = searchClick.getPublisherId();
                        if (publisherId != null) {
                            ai.zalvilix.wire.models.Publisher publisher = (ai.zalvilix.wire.models.Publisher) userSession.holder.getPublishers().getStateStorage().get(publisherId);
                            // A publisher id that is absent from the cache is skipped, not added
                            // with empty fields.
                            if (publisher != null) {
                                Favicon favicon = publisher.getFavicon();
                                if (favicon != null) {
                                    faviconUrl = favicon.getUrl();
                                }
                                recent.add(new Publisher(publisher.getId(), publisher.getTitle(), faviconUrl));
                            }
                            continue;
                        }
                        Long categoryId = searchClick.getCategoryId();
                        if (categoryId != null) {
                            Category category = (Category) userSession.holder.getCategories().getStateStorage().get(categoryId);
                            if (category != null) {
                                recent.add(new Category2(category.getName(), category.getId(), category.getGroupIcon()));
                            }
                            continue;
                        }
                        String userId = searchClick.getUserId();
                        if (userId != null) {
                            // User clicks are added only while the session's experiment flag is
                            // off. With the flag on they are dropped, even if the user is cached.
                            if (!userSession.isExperimentEnabled()) {
                                User user = (User) userSession.holder.getUsers().getStateStorage().get(userId);
                                if (user != null) {
                                    recent.add(new UserResult(user.getId(), user.getUsername(), user.getFullName()));
                                }
                            }
                            continue;
                        }
                        String writerId = searchClick.getWriterId();
                        if (writerId != null) {
                            Author author = (Author) userSession.holder.getWriters().getStateStorage().get(writerId);
                            if (author != null) {
                                // Writer entries carry a verified flag that ApiClient.isVerified
                                // computes from the cached author.
                                recent.add(new WriterResult(ApiClient.isVerified(author), author.getId(), author.getName(), author.getDescription(), author.getProfileSmallURL()));
                            }
                        }
                    }
                    ArrayList suggestedPublishers = new ArrayList();
                    // Suggestions come from the same session holder. Each id is looked up in the
                    // publisher cache, and ids that are not found are skipped.
                    Iterable<String> suggestedPublisherIds = userSession.holder.getSuggestedPublisherIds();
                    ArrayList addResults = new ArrayList();
                    Iterator<String> publisherIds = suggestedPublisherIds.iterator();
                    ModelHolder modelHolder;
                    while (true) {
                        boolean hasNext = publisherIds.hasNext();
                        // As with userSession above, modelHolder is assigned on every pass, so it
                        // is set for the category loop even when there are no suggested publisher
                        // ids.
                        modelHolder = userSession.holder;
                        if (!hasNext) {
                            break;
                        }
                        String publisherId = publisherIds.next();
                        ai.zalvilix.wire.models.Publisher publisher = (ai.zalvilix.wire.models.Publisher) modelHolder.getPublishers().getStateStorage().get(publisherId);
                        Boolean added;
                        if (publisher != null) {
                            Favicon favicon = publisher.getFavicon();
                            String faviconUrl = favicon != null ? favicon.getUrl() : null;
                            added = suggestedPublishers.add(new Publisher(publisher.getId(), publisher.getTitle(), faviconUrl));
                        } else {
                            added = null;
                        }
                        if (added != null) {
                            addResults.add(added);
                        }
                    }
                    // The publisher list is passed to SearchControllerKt.truncateList with 4; the
                    // category list gets 8 below.
                    SearchControllerKt.truncateList(4, suggestedPublishers);
                    ArrayList suggestedCategories = new ArrayList();
                    for (Number number : modelHolder.getSuggestedCategoryIds()) {
                        long longValue = number.longValue();
                        StateCache categories = modelHolder.getCategories();
                        // Boxing to Long matches the key type used for category lookups in the
                        // click loop above.
                        Long id = longValue;
                        Category category = (Category) categories.getStateStorage().get(id);
                        if (category != null) {
                            suggestedCategories.add(new Category2(category.getName(), category.getId(), category.getGroupIcon()));
                        }
                    }
                    SearchControllerKt.truncateList(8, suggestedCategories);
                    // The Triple holds recent items, then suggested publishers, then suggested
                    // categories, in that order.
                    return new Triple(recent, suggestedPublishers, suggestedCategories);
                }
            case 1:
                // Steps 1 to 3 and the default all delegate to runStep, which switches on step
                // again, and then return Unit.
                runStep();
                return Unit.INSTANCE;
            case 2:
                runStep();
                return Unit.INSTANCE;
            case 3:
                runStep();
                return Unit.INSTANCE;
            default:
                runStep();
                return Unit.INSTANCE;
        }
    }
}
