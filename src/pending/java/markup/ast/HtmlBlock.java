/*
 * Block-level raw HTML, kept as a literal string and visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class HtmlBlock extends ContainerBlock {
    public String literal;

    public HtmlBlock() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
