/*
 * A bullet list container block with no fields, dispatched to visitors through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class BulletList extends ContainerBlock {
    public BulletList() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
