package app.common;

import ai.zalvilix.wire.common.fragment.WireFragment;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import app.feed3.FeedSectionComposablesKt;
import app.feed3.NuxTraySectionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** The list content of a feed tray holder: kind 10 draws the NUX tray of its section. */
public final class HolderContentLambda extends Lambda<Unit> implements Function3<LazyListState, Composer, Integer, Unit> {
    private final Object holder;
    private final Object model;
    private final Object fragment;
    private final int kind;

    public HolderContentLambda(Object holder, Object model, Object fragment, int kind) {
        super(3);
        this.holder = holder;
        this.model = model;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LazyListState listState, Composer composer, Integer changed) {
        // Only the NUX tray (kind 10) uses this lambda.
        FeedSectionComposablesKt.NuxTrayUi((NuxTraySectionViewModel) model, (WireFragment) fragment, composer, 0);
        return Unit.INSTANCE;
    }
}
