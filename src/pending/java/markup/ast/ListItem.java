/*
 * A leaf block for one list item that stores its number and delimiter character and is visited
 * through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public final class ListItem extends LeafBlock {
    public int number;
    public char delimiter;

    public ListItem() {
    }

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
