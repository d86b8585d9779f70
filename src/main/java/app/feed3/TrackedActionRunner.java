/*
 * Binds a link action on an article to the horizontal-scroll holder that reports it, as a
 * no-argument function. run reads the article id from the ArticleViewModel and the tracking source
 * from the TrendingViewModel. It then opens that source (selector 0) or saves it (any other
 * selector) through the LinkActions object, and finally reports the interaction at the stored
 * target index. invoke runs it and returns Unit.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackedActionRunner extends Lambda implements Function0 {
    public final int $r8$classId;
    public final LinkActions $tracker;
    public final ArticleViewModel $events;
    public final TrendingViewModel $viewModel;
    public final HScrollHolder $source;
    /**
     * Index passed to reportInteraction. It is the fifth constructor argument, and the selector is
     * the last.
     */
    public final int $target;

    public TrackedActionRunner(LinkActions linkActions, ArticleViewModel articleViewModel,
            TrendingViewModel trendingViewModel, HScrollHolder holder, int i, int i2) {
        super(0);
        this.$r8$classId = i2;
        this.$tracker = linkActions;
        this.$events = articleViewModel;
        this.$viewModel = trendingViewModel;
        this.$source = holder;
        this.$target = i;
    }

    public final void run() {
        int classId = this.$r8$classId;
        HScrollHolder source = this.$source;
        int target = this.$target;
        SourceMappingListener tracker = this.$tracker;
        TrendingViewModel viewModel = this.$viewModel;
        ArticleViewModel events = this.$events;
        switch (classId) {
            case 0:
                tracker.openSource(events.getArticleId(), viewModel.getTracking().getSource());
                // Reporting happens after the open call, so it does not run if openSource throws.
                source.reportInteraction(target, events.getArticleId());
                return;
            default:
                tracker.saveSource(events.getArticleId(), viewModel.getTracking().getSource());
                source.reportInteraction(target, events.getArticleId());
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }
}
