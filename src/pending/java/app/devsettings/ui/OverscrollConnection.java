/*
 * A nested scroll connection that lets upward drags first scroll a ScrollState host forward, with
 * the scroll launched in the given coroutine scope. Only onPreScroll consumes anything;
 * post-scroll and both fling callbacks report a zero offset or zero velocity.
 */
package app.devsettings.ui;

import app.compat.Velocity;
import app.article2.CoroutineScope;

import l4.ScrollState;

import ui.geometry.Offset;

import pd.ComposeRuntime;

import tk.Continuation;

import ui.nestedscroll.NestedScrollConnection;

public final class OverscrollConnection implements NestedScrollConnection {
    public final ScrollState connectionHost;
    public final CoroutineScope scope;

    public OverscrollConnection(ScrollState scrollState, CoroutineScope coroutineScope) {
        this.connectionHost = scrollState;
        this.scope = coroutineScope;
    }

    @Override // ui.nestedscroll.NestedScrollConnection
    public final long onPostScroll(long j, int i, long j2) {
        return Offset.Zero;
    }

    @Override // ui.nestedscroll.NestedScrollConnection
    public final Object onPostFling(long j, long j2, Continuation continuation) {
        long j3 = Velocity.Zero;
        return new Velocity(j3);
    }

    @Override // ui.nestedscroll.NestedScrollConnection
    public final Object onPreFling(long j, Continuation continuation) {
        long j2 = Velocity.Zero;
        return new Velocity(j2);
    }

    @Override // ui.nestedscroll.NestedScrollConnection
    public final long onPreScroll(long j, int i) {
        // Upward drags are consumed first to scroll the host forward, up to the remaining distance
        if (Offset.getY(j) < 0.0f) {
            ScrollState scrollState = this.connectionHost;
            if (scrollState.canScrollForward()) {
                // The amount is the drag distance capped by the room left; for example a drag of
                // -30 with position 80 and maximum 100 gives 20.
                float fMin = Math.min(Math.abs(Offset.getY(j)), scrollState.maxPosition.get() - scrollState.position.get());
                // The scroll runs in a launched job, so the value returned here is computed from
                // the drag and not from the host's position after scrolling.
                ComposeRuntime.launch(this.scope, null, 0, new SuspendingRevealJob(scrollState, fMin, null), 3);
                return ComposeRuntime.offset(0.0f, kotlin.ranges.f_2.a(Offset.getY(j) + fMin, 0.0f));
            }
        }
        return Offset.Zero;
    }
}
