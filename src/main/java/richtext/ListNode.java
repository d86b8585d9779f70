/*
 * Empty commonmark custom block whose only distinguishing trait is its class.
 */
package richtext;

public final class ListNode extends org.commonmark.node.CustomBlock {
}
