/*
 * A link node with a destination and a title, visited through dispatchChain; toString shows both,
 * for example Link{destination=a, title=null}.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Link extends Node {
    public String destination;
    public String title;

    public Link() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
