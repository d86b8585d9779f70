/*
 * A leaf block that records an emphasis delimiter character and is visited through the visitor's
 * dispatchChain method.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class EmphasisDelimiter extends LeafBlock {
    public char delimiter;

    public EmphasisDelimiter() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
