/*
 * An image node with destination, title and alt text fields, visited through the visitor's
 * dispatchChain method.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class Image extends Node {
    public String destination;
    public String title;
    public String altText;

    public Image() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
