/*
 * A list container block without fields, visited through the visitor's dispatchChain method.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class ListBlock extends ContainerBlock {
    public ListBlock() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
