/*
 * An abstract node base whose accept is final, so every subclass is visited through dispatchChain.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;

public abstract class Inline extends Node {

    @Override
    public final void accept(ViewDragCallback visitor) {
        visitor.dispatchChain(this);
    }
}
