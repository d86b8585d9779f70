/*
 * A plain text node that holds its literal string and is visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Text extends Node {
    public String literal;

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
