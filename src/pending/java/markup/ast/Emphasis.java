/*
 * An emphasis node with an optional literal, visited through the visitor's dispatchChain method.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Emphasis extends Node {
    public String literal;

    public Emphasis() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
