/*
 * The base of the markup tree. Each node links to its parent, its first and last child and both of
 * its siblings, so the children of a node form a doubly linked list. A node may also carry source
 * spans. appendChild and insertAfter unlink the incoming node before relinking it, so a moved node
 * never stays in two lists. Subclasses route visitors through accept and add their own text to
 * toString through describe.
 */
package markup.ast;

import app.ui.drag.ViewDragCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Node {

    public Node parent = null;
    public Node firstChild = null;
    public Node lastChild = null;
    public Node prev = null;
    public Node next = null;
    /**
     * The list is created on the first added span and reset to null when an empty list is set, so
     * null means the node has no spans.
     */
    public ArrayList<SourceSpan> sourceSpans = null;

    public abstract void accept(ViewDragCallback visitor);

    public String describe() {
        return "";
    }

    /**
     * This only assigns the parent; the child and sibling links are kept in step by appendChild,
     * insertAfter and unlink.
     */
    public void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * Insert a sibling directly after this node.
     */
    public final void insertAfter(Node sibling) {
        // Detaching first repairs the sibling's old parent and neighbours before the sibling is
        // rewired after this node.
        sibling.unlink();
        sibling.next = next;
        if (sibling.next != null) {
            sibling.next.prev = sibling;
        }
        sibling.prev = this;
        this.next = sibling;
        sibling.parent = this.parent;
        // The parent's lastChild moves only when the sibling ends up last, for example when it is
        // inserted after the current last child.
        if (sibling.next == null) {
            sibling.parent.lastChild = sibling;
        }
    }

    /**
     * Append a child to this node, after any previous children.
     */
    public final void appendChild(Node child) {
        child.unlink();
        // setParent runs before any linking, so a block's parent check throws after the child is
        // detached but before it joins this node's children.
        child.setParent(this);
        if (lastChild != null) {
            lastChild.next = child;
            child.prev = lastChild;
            lastChild = child;
        } else {
            firstChild = child;
            lastChild = child;
        }
    }

    /**
     * Unlink this node from its current position.
     */
    public final void unlink() {
        // When there is no previous sibling, this node is the first child, so the parent's
        // firstChild moves on to the next sibling (null if it was the only child).
        if (this.prev != null) {
            this.prev.next = this.next;
        } else if (this.parent != null) {
            this.parent.firstChild = this.next;
        }
        if (this.next != null) {
            this.next.prev = this.prev;
        } else if (this.parent != null) {
            this.parent.lastChild = this.prev;
        }
        this.parent = null;
        this.next = null;
        this.prev = null;
    }

    /**
     * @return source spans of this node
     */
    public final List<SourceSpan> getSourceSpans() {
        // Callers get a read-only view, or an empty list when no span was ever added.
        return sourceSpans != null ? Collections.unmodifiableList(sourceSpans) : Collections.emptyList();
    }

    public final void addSourceSpan(SourceSpan sourceSpan) {
        if (sourceSpans == null) {
            sourceSpans = new ArrayList<>();
        }
        sourceSpans.add(sourceSpan);
    }

    public final void setSourceSpans(List<SourceSpan> list) {
        if (list.isEmpty()) {
            sourceSpans = null;
        } else {
            // The given list is copied, so later changes to it do not affect this node.
            sourceSpans = new ArrayList<>(list);
        }
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '{' + this.describe() + '}';
    }
}
