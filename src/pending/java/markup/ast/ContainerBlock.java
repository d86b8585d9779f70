package markup.ast;

public abstract class ContainerBlock extends Node {

    /**
     * @param parent the parent node to set; it must itself be a block
     */
    @Override
    public final void setParent(Node parent) {
        // A null parent also fails this check, so setParent can never clear a block's parent.
        if (!(parent instanceof ContainerBlock)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        super.setParent(parent);
    }
}
