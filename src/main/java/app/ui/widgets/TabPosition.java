/*
 * Value type for a tab's left offset and width, both floats formatted through ComposeBridges.
 * Equality compares each field with dpEquals, hashing combines the raw float bits, and toString
 * reports a right edge derived from the two fields.
 */
package app.ui.widgets;

import app.compat.ComposeBridges;

public final class TabPosition {
    public final float left;
    public final float width;

    public TabPosition(float f, float f2) {
        this.left = f;
        this.width = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabPosition)) {
            return false;
        }
        TabPosition tabPosition = (TabPosition) obj;
        // Each field is compared with ComposeBridges.dpEquals rather than ==, and hashCode must stay
        // consistent with this pair.
        return ComposeBridges.dpEquals(this.left, tabPosition.left) && ComposeBridges.dpEquals(this.width, tabPosition.width);
    }

    @Override
    public final int hashCode() {
        // Computes width bits + 31 × left bits in int arithmetic, which may wrap on overflow; this
        // does not affect correctness.
        return Float.floatToIntBits(this.width) + (Float.floatToIntBits(this.left) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TabPosition(left=");
        float f = this.left;
        sb.append((Object) ComposeBridges.dpString(f));
        sb.append(", right=");
        // The right edge is computed here, not stored: left 8 and width 40 print right=48.
        float f2 = this.width + f;
        sb.append((Object) ComposeBridges.dpString(f2));
        sb.append(", width=");
        float f3 = this.width;
        sb.append((Object) ComposeBridges.dpString(f3));
        sb.append(')');
        return sb.toString();
    }
}
