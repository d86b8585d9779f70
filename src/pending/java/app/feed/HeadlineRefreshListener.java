/*
 * Adapts a HeadlineFragment to a listener interface whose E callback makes the fragment fetch its
 * headlines again.
 */
package app.feed;

import ai.zalvilix.wire.feed.HeadlineFragment;

public final class HeadlineRefreshListener implements c0.a1_2 {
    public final HeadlineFragment fragment;

    public HeadlineRefreshListener(HeadlineFragment headlineFragment) {
        this.fragment = headlineFragment;
    }

    @Override
    public final void E() {
        int i = HeadlineFragment.DEFAULT_INDEX;
        this.fragment.fetchHeadlines();
    }
}
