/*
 * A coroutine body that logs a swipe on a horizontal-scroll list as an analytics event. invoke
 * receives the new item index, and create stores it in I$0 on a fresh instance bound to the same
 * holder. invokeSuspend then builds a HscrollInteractionEvent from the holder's tracking id and
 * context, the SWIPE type, the index and, when a target list exists, the target looked up at that
 * index. Nothing is logged while the holder has no tracking data.
 */
package app.feed3;

import ai.zalvilix.wire.models.HScrollTracking;
import ai.zalvilix.wire.models.HscrollInteractionEvent;

import java.util.List;

import analytics.AnalyticsLogger;
import collections.CollectionUtils2;
import composables.ArticleComposablesKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.enums.HorizontalScrollEvent;
import app.enums.InteractionType;

public final class HscrollInteractionReporter extends SuspendLambda implements Function2 {
    /**
     * Item index for this run, set by create before invokeSuspend reads it.
     */
    public int I$0;
    public final HScrollHolder $tracker;

    public HscrollInteractionReporter(HScrollHolder holder, Continuation continuation) {
        super(2, continuation);
        this.$tracker = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HscrollInteractionReporter reporter = new HscrollInteractionReporter(this.$tracker, continuation);
        reporter.I$0 = ((Number) obj).intValue();
        return reporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        // The index arrives boxed as a Number and is unboxed here, then boxed again when passed to
        // create. A non-numeric argument fails with ClassCastException.
        return ((HscrollInteractionReporter) create(index, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        int i = this.I$0;
        HScrollHolder holder = this.$tracker;
        HScrollTracking hScrollTracking = holder.tracking;
        if (hScrollTracking != null) {
            // The analytics logger is obtained from the holder's user session on every call, not
            // cached.
            AnalyticsLogger logger = ArticleComposablesKt.obtainStateHolder(holder.userSession);
            List targets = holder.targets;
            logger.logEvent(HorizontalScrollEvent.HSCROLL_INTERACTION, new HscrollInteractionEvent(
                    hScrollTracking.trackingId, hScrollTracking.trackingContext, InteractionType.SWIPE, new Long(i),
                    targets != null ? (String) CollectionUtils2.getOrNull(i, targets) : null));
        }
        return Unit.INSTANCE;
    }
}
