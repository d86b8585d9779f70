/*
 * An indented code container block that holds its literal body text and is visited through the
 * visitor's dispatchChain method.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class IndentedCodeBlock extends ContainerBlock {
    public String literal;

    public IndentedCodeBlock() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
