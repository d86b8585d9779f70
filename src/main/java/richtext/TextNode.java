package richtext;

public final class TextNode extends org.commonmark.node.CustomNode {
    /**
     * Hands this node to the visitor through visit.
     */
    @Override
    public final void accept(org.commonmark.node.Visitor visitor) {
        visitor.visit(this);
    }
}
