/*
 * A block quote container node that visitors receive through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class BlockQuote extends ContainerBlock {
    public BlockQuote() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
