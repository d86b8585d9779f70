/*
 * Holds one static o5.a_2 value, built at class load from SelectImageLabel.INSTANCE.
 */
package app.diffusion;

public abstract class ToolbarSlots {
    public static final o5.a_2 toolbarButtonSlot = t1.f_2.i1(SelectImageLabel.INSTANCE, false, -1740156570);
}
