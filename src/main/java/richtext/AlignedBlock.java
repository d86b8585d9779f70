/*
 * Commonmark custom block that carries an Alignment and a visibility flag.
 */
package richtext;

public final class AlignedBlock extends org.commonmark.node.CustomBlock {
    public Alignment alignment;
    public boolean visible;
}
