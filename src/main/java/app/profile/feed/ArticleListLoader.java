/*
 * Supplies lazily computed data for a WriterArticlesFeed by reading the user session's state
 * caches. Variant 0 returns a list of articles, and any other variant returns an Author or throws.
 */
package app.profile.feed;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.Author;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function0;

// Resolves the set of referenced article IDs into a list of cached Article objects, or looks up the cached writer.
public final class ArticleListLoader extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final WriterArticlesFeed feed;

    public ArticleListLoader(WriterArticlesFeed writerArticlesFeed, int variant) {
        super(0);
        this.variant = variant;
        this.feed = writerArticlesFeed;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Ids are visited in the set's iteration order, so the list follows that order.
                // Ids with no cached Article are skipped rather than failing, so an empty set or
                // fully uncached ids yield an empty list.
                Set ids = (Set) this.feed.getSeenArticleIds();
                ArrayList list = new ArrayList();
                for (Object item$iv$iv : (Iterable) ids) {
                    String id = (String) item$iv$iv;
                    Article article = (Article) this.feed.getUserSession().holder.getArticles().getStateStorage().get(id);
                    if (article != null) {
                        list.add(article);
                    }
                }
                return list;
            default:
                // Unlike the list branch, a missing writer is an error: with no cache entry for
                // getWriterId the call throws IllegalStateException instead of returning null.
                Object writer = this.feed.getUserSession().holder.getWriters().getStateStorage().get(this.feed.getWriterId());
                if (writer != null) {
                    return (Author) writer;
                }
                throw new IllegalStateException("Writer must be in cache".toString());
        }
    }
}
