/*
 * An immutable link reference whose destination and title are set once, in the constructor. Unlike
 * most nodes here, it is visited through dispatchReference, and describe puts both fields into
 * toString.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class LinkReference extends Node {
    public final String destination;
    public final String title;

    public LinkReference(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchReference(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
