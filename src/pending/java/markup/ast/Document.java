/*
 * The root container block of the tree, dispatched to visitors through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Document extends ContainerBlock {
    public Document() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
