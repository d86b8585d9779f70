/*
 * A heading container block that holds its level number and is visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Heading extends ContainerBlock {
    public int level;

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
