/*
 * An inline raw HTML node that holds its literal text and is visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class HtmlInline extends Node {
    public String literal;

    public HtmlInline() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
