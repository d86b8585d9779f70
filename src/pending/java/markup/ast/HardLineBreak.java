/*
 * A node that marks a hard line break, carries no data and is visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class HardLineBreak extends Node {
    public HardLineBreak() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
