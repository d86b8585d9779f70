package richtext;

public final class TextNode extends hp.a_2 {
    /**
     * Hands this node to the visitor through C.
     */
    @Override
    public final void a(wp.e_2 visitor) {
        visitor.C(this);
    }
}
