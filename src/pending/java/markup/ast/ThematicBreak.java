/*
 * A thematic break container block without data, visited through the visitor's dispatchChain
 * method.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class ThematicBreak extends ContainerBlock {
    public ThematicBreak() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
