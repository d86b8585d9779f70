/*
 * Suspend block called with a page number that logs a carousel swipe event for the share fragment.
 * invoke boxes the page, builds a fresh copy through create with that page and runs it at once;
 * the body never suspends. The event carries the fragment's event properties plus the page as a
 * string, under the name share_article_image.carousel_swiped.
 */
package app.share.image;

import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment;

import analytics.AnalyticsLogger;

import app.reading.ui.ArticleComposablesKt;

import app.session2.UserSessionLookup;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import core.ResultHolder;

import util.MapUtils;

import coroutine.Resumable;

import coroutine.state.SuspendMarker;

import coroutine.impl.SuspendBlock;

public final class CarouselSwipeTracker extends SuspendBlock implements Function2 {
    /**
     * Set only by create; an instance made by the constructor alone keeps 0.
     */
    public int page;
    public final ShareArticleImageFragment fragment;

    public CarouselSwipeTracker(ShareArticleImageFragment shareArticleImageFragment, Resumable continuation) {
        super(2, continuation);
        this.fragment = shareArticleImageFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        CarouselSwipeTracker carouselSwipeTracker = new CarouselSwipeTracker(this.fragment, continuation);
        carouselSwipeTracker.page = ((Number) obj).intValue();
        return carouselSwipeTracker;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Resumable continuation = (Resumable) obj2;
        return ((CarouselSwipeTracker) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is logged.
        ResultHolder.throwOnFailure(result);
        int page = this.page;
        ShareArticleImageFragment shareArticleImageFragment = this.fragment;
        AnalyticsLogger logger = ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(shareArticleImageFragment));
        Map map = MapUtils.toMutableMap(shareArticleImageFragment.eventProperties());
        // put replaces any page entry already present, so page 3 is always sent as "3".
        map.put("page", String.valueOf(page));
        logger.sendEvent(map, "share_article_image.carousel_swiped");
        return Unit.INSTANCE;
    }
}
