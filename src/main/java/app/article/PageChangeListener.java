/*
 * Handles ViewPager2 page callbacks in one of two modes, set by the constructor that is used. Kind
 * 0 is built from an ArticleFragment and an article id. On each page selection it updates the
 * fragment's reader-view flag and, when a user session can be found, sends an
 * article_fragment_change_page analytics event. Kind 1 is built from a LinearLayoutManager and
 * only null-checks its owner while scrolling.
 */
package app.article;

import ai.zalvilix.wire.webview.ArticleFragment;

import analytics.AnalyticsLogger;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.collections.MapsKt;

import app.reading.ui.ArticleComposablesKt;

import kotlin.Pair;

import androidx.viewpager2.widget.ViewPager2;

import app.session2.UserSession;
import app.session2.UserSessionLookup;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    /**
     * Not final, and left null by the layout-manager constructor; only kind 0 reads it, and it
     * casts the value to String.
     */
    public Object articleId;
    public final Object owner;

    public PageChangeListener(LinearLayoutManager linearLayoutManager) {
        this.kind = 1;
        this.owner = linearLayoutManager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
        switch (this.kind) {
            case 1:
                java.util.Objects.requireNonNull(this.owner);
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                ArticleFragment fragment = (ArticleFragment) this.owner;
                // Only index 1 enables reader view, so going back to page 0 sets the flag to false
                // again.
                boolean isReader = position == 1;
                fragment.isReaderViewEnabled().setValue(isReader);
                String pageName;
                // Index 0 maps to main, 1 to reader, and any other index, such as 2, to unknown.
                if (position != 0) {
                    if (position != 1) {
                        pageName = "unknown";
                    } else {
                        pageName = "reader";
                    }
                } else {
                    pageName = "main";
                }

                UserSession userSession = UserSessionLookup.findUserSession(fragment);
                // With no session the event is dropped, but the reader-view flag set above still
                // stands.
                if (userSession != null) {
                    AnalyticsLogger stateHolder =
                            ArticleComposablesKt.obtainStateHolder(userSession);
                    String articleId = (String) this.articleId;
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("page_name", pageName);
                    pairs[1] = new Pair("article_id", articleId);
                    stateHolder.sendEvent(MapsKt.mapOf(pairs), "article_fragment_change_page");
                }
                break;
        }
    }

    public PageChangeListener(ArticleFragment articleFragment, String str) {
        this.kind = 0;
        this.owner = articleFragment;
        this.articleId = str;
    }
}
