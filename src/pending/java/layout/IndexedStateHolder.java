package layout;

import app.commenteditor.ComposeUtils;
import h5.o1_2;

public final class IndexedStateHolder {
    public final o1_2 leadingSlots;
    public final o1_2 trailingSlots;
    public final o1_2 counter;
    public boolean pending;
    public Object pendingValue;
    public final s4.e0_2 window;

    /**
     * Both slot states start at i and counter starts at 0. window is built from i, 30 and 100.
     */
    public IndexedStateHolder(int i) {
        this.leadingSlots = ComposeUtils.createIntState(i);
        this.trailingSlots = ComposeUtils.createIntState(i);
        this.counter = ComposeUtils.createIntState(0);
        this.window = new s4.e0_2(i, 30, 100);
    }

    public final void recordIndex(int i, int counterValue) {
        // A negative index throws. The int is widened to float for this check, which keeps its
        // sign.
        if (!(i >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + i + ')').toString());
        }
        // Only leadingSlots, window and counter change. trailingSlots is left as is.
        this.leadingSlots.j(i);
        this.window.b(i);
        this.counter.j(counterValue);
    }
}
