/*
 * A fenced code container block that stores its info string, literal body and fence character,
 * length and indent, and is visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class FencedCodeBlock extends ContainerBlock {
    public String info;
    public String literal;
    public int fenceLength;
    public int fenceIndent;
    public char fenceChar;

    public FencedCodeBlock() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
