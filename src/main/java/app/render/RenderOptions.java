/*
 * Holds an immutable group of boolean flags and three links to other option groups, built by a
 * constructor whose bit mask fills in defaults. The static DEFAULT is a two-level chain whose
 * parent is a base built entirely from defaults.
 */
package app.render;

public final class RenderOptions {
    public static final RenderOptions DEFAULT;
    public final boolean hasDefaultName;
    public final boolean hasDefaultType;
    public final boolean isInline;
    public final boolean isReified;
    public final boolean isCrossinline;
    public final RenderOptions parent;
    public final boolean isNoinline;
    public final RenderOptions receiver;
    public final RenderOptions extensionReceiver;
    public final boolean isVararg;

    static {
        // Mask 1023 sets all ten bits, so base gets true for both name flags and for noinline,
        // false for every other flag, and null for all three links.
        RenderOptions base = new RenderOptions(false, false, false, false, false, null, false, null, null, false,
                1023);
        // Mask 988 leaves bits 1, 2 and 0x20 clear, so DEFAULT keeps both name flags false and
        // keeps base as parent, while bits 0x80 and 0x100 copy base into receiver and
        // extensionReceiver.
        DEFAULT = new RenderOptions(false, false, false, false, false, base, false, null, null, false, 988);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public RenderOptions(boolean hasDefaultName, boolean hasDefaultType, boolean isInline, boolean isReified,
            boolean isCrossinline, RenderOptions parent, boolean noinline,
            RenderOptions receiver, RenderOptions extensionReceiver, boolean vararg,
            int mask) {
        if ((mask & 1) != 0) {
            hasDefaultName = true;
        }
        if ((mask & 2) != 0) {
            hasDefaultType = true;
        }
        if ((mask & 4) != 0) {
            isInline = false;
        }
        if ((mask & 8) != 0) {
            isReified = false;
        }
        if ((mask & 0x10) != 0) {
            isCrossinline = false;
        }
        if ((mask & 0x20) != 0) {
            parent = null;
        }
        boolean isNoinline = (mask & 0x40) != 0 ? true : noinline;
        // Bits 0x80 and 0x100 copy parent after bit 0x20 may have cleared it, so when bit 0x20 is
        // also set both receivers become null.
        RenderOptions receiver2 = (mask & 0x80) != 0 ? parent : receiver;
        RenderOptions extensionReceiver2 = (mask & 0x100) != 0 ? parent : extensionReceiver;
        boolean isVararg = (mask & 0x200) != 0 ? false : vararg;
        this.hasDefaultName = hasDefaultName;
        this.hasDefaultType = hasDefaultType;
        this.isInline = isInline;
        this.isReified = isReified;
        this.isCrossinline = isCrossinline;
        this.parent = parent;
        this.isNoinline = isNoinline;
        this.receiver = receiver2;
        this.extensionReceiver = extensionReceiver2;
        this.isVararg = isVararg;
    }
}
