/*
 * A node that wraps a literal string given at construction. Visitors receive it through
 * dispatchEvent, and toString prints it as, for example, Literal{literal=x}.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Literal extends Node {
     public String literal;

    public Literal(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchEvent(this);
    }

    @Override
    public final String describe() {
        return "literal=" + this.literal;
    }
}
