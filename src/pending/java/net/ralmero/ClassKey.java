/*
 * Subclass of ClickDelegate that forwards its Class argument to the superclass constructor.
 */
package net.ralmero;

public final class ClassKey extends ClickDelegate {
    public static final int DEFAULT = 0;

    public ClassKey(Class clazz) {
        super(clazz);
    }
}
