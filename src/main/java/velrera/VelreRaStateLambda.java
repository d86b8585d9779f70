/*
 * Runs one of three jobs on a VelreRaState, chosen by mode: apply a pending topics-and-flag pair,
 * look up the topic at the page index, or report progress through the topics. All three go through
 * the state's topics value and page index, so what case 0 writes is what the other two read next.
 */
package velrera;

import ai.zalvilix.wire.models.NuxTopic;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VelreRaStateLambda extends Lambda implements Function0 {
    public final int mode;
    public final VelreRaState viewModel;

    public VelreRaStateLambda(VelreRaState velreRaState, int i) {
        super(0);
        this.mode = i;
        this.viewModel = velreRaState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Applies the pending topics and restarts at the first page.
                Pair pending = this.viewModel.getLastPair();
                // With no pending pair, nothing in the state changes.
                if (pending != null) {
                    VelreRaState velreRaState = this.viewModel;
                    List list = (List) pending.getFirst();
                    velreRaState.getTopics().setValue(list);
                    // The pair's second part is read as a long; any value above zero enables, and
                    // zero or below disables.
                    boolean z = ((Number) pending.getSecond()).longValue() > 0L;
                    velreRaState.setEnabled(z);
                    velreRaState.setPageIndex(0);
                    // Clearing the pair makes a repeat call do nothing until a new pair is set.
                    velreRaState.setLastPair(null);
                }
                return Unit.INSTANCE;
            case 1:
                // Current topic, or null past the end of the list.
                return (NuxTopic) CollectionsKt.getOrNull((List) this.viewModel.getTopics().getValue(), this.viewModel.getPageIndex());
            default:
                // Progress through the topics, 1 when there are none.
                List list3 = (List) this.viewModel.getTopics().getValue();
                // For example, page index 2 of 4 topics gives 0.5, and index 0 gives 0.
                return list3.isEmpty() ? Float.valueOf(1.0f) : Float.valueOf((float) this.viewModel.getPageIndex() / ((List) this.viewModel.getTopics().getValue()).size());
        }
    }
}
