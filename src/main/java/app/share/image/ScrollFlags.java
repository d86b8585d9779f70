/*
 * Four shared instances cover every combination of the base class's two booleans; each constant's
 * name lists enabled first, then visible.
 */
package app.share.image;

public final class ScrollFlags extends ScrollFlagsBase {
    public static final ScrollFlags TRUE_FALSE;
    public static final ScrollFlags FALSE_TRUE;
    public static final ScrollFlags TRUE_TRUE;
    public static final ScrollFlags FALSE_FALSE;

    static {
        ScrollFlags c = new ScrollFlags(true, false);
        TRUE_FALSE = c;
        ScrollFlags c2 = new ScrollFlags(false, true);
        FALSE_TRUE = c2;
        ScrollFlags c3 = new ScrollFlags(true, true);
        TRUE_TRUE = c3;
        ScrollFlags c4 = new ScrollFlags(false, false);
        FALSE_FALSE = c4;
    }

    /**
     * Public, so instances beyond the four constants can still be built.
     */
    public ScrollFlags(boolean z, boolean z2) {
        super(z, z2);
    }
}
