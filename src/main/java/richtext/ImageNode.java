/*
 * Field-less commonmark custom block, set apart from other blocks only by its type.
 */
package richtext;

public final class ImageNode extends org.commonmark.node.CustomBlock {
}
