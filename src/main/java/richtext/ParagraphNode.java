/*
 * Commonmark custom block with no members, recognised purely by its type.
 */
package richtext;

public final class ParagraphNode extends org.commonmark.node.CustomBlock {
}
