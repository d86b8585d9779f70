/*
 * Supplies the home screen's ViewPager2 pages from a mutable tab list that starts with one "For
 * You" tab. getItemId hashes each tab's filter id and containsItem recomputes that hash, letting
 * FragmentStateAdapter match saved fragments to tabs still in the list. createFragment builds a
 * HeadlineFragment for a headlines filter and a feed fragment otherwise, stores the page position
 * in its arguments and records it in fragmentsByPosition.
 */
package app.feed;

import ai.zalvilix.wire.feed.FeedFragment;
import ai.zalvilix.wire.feed.HeadlineFragment;
import ai.zalvilix.wire.feed.HomeFragment;

import android.os.BaseBundle;

import app.wire.util.WireUtils;

import java.util.Iterator;
import java.util.List;

public final class HomeTabsAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final HomeFragment hostFragment;
    public List<FeedTab2> tabs;
    /**
     * Keyed by page position; a later createFragment for the same position replaces the entry, so
     * it holds the latest fragment made there.
     */
    public final androidx.collection.SparseArrayCompat<androidx.fragment.app.Fragment> fragmentsByPosition;

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final long getItemId(int i) {
        return ((FeedTab2) this.tabs.get(i)).filter.getTabId().hashCode();
    }

    @Override
    public final boolean containsItem(long j) {
        Iterator it = this.tabs.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Nulling the iterator marks no match, so the method returns false; a match breaks
                // with it still set and returns true.
                it = null;
                break;
            }
            // The int hash widens to long just as in getItemId, so any id b returned is found while its
            // tab is still in the list.
            if (((long) ((FeedTab2) it.next()).filter.getTabId().hashCode()) == j) {
                break;
            }
        }
        return it != null;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int i) {
        androidx.fragment.app.Fragment expandableHostFragment;
        if (((FeedTab2) this.tabs.get(i)).filter instanceof HeadlinesFilter) {
            expandableHostFragment = new HeadlineFragment();
        } else {
            int i2 = FeedFragment.DEFAULT_INDEX;
            expandableHostFragment = WireUtils.newFeedFragment(((FeedTab2) this.tabs.get(i)).filter, ((FeedTab2) this.tabs.get(i)).refreshMode);
        }
        // A fragment created without an arguments bundle does not get its position stored.
        BaseBundle bundle = expandableHostFragment.getArguments();
        if (bundle != null) {
            bundle.putInt("tab_position", i);
        }
        this.fragmentsByPosition.put(i, expandableHostFragment);
        return expandableHostFragment;
    }

    public HomeTabsAdapter(HomeFragment homeFragment) {
        super(homeFragment);
        this.hostFragment = homeFragment;
        this.tabs = kotlin.collections.CollectionsKt.mutableListOf(new FeedTab2[]{new FeedTab2("For You", FeedSectionsEndpoint.INSTANCE, FeedRefreshMode.NEW_ARTICLES_BANNER)});
        this.fragmentsByPosition = new androidx.collection.SparseArrayCompat<>(0);
    }
}
