/*
 * Holds three static o5.a_2 values, built once at class load from EmptyStateContent's three slot
 * contents.
 */
package app.diffusion;

public abstract class PreviewSlots {

    public static final o5.a_2 slotA = t1.f_2.i1(EmptyStateContent.SLOT_A, false, -512279434);
    public static final o5.a_2 slotB = t1.f_2.i1(EmptyStateContent.SLOT_B, false, 1279194079);
    public static final o5.a_2 slotC = t1.f_2.i1(EmptyStateContent.SLOT_C, false, -1329919913);
}
