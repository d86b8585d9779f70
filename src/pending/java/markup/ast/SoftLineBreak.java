/*
 * A node that marks a soft line break, holds no data and is visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class SoftLineBreak extends Node {
    public SoftLineBreak() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
