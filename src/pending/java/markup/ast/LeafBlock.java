/*
 * An abstract block with no members that inherits the rule that its parent must be a block.
 */
package markup.ast;

public abstract class LeafBlock extends ContainerBlock {
}
