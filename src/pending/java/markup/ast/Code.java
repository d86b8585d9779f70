/*
 * An inline code node holding its text in literal, dispatched through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Code extends Node {
    public String literal;

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
