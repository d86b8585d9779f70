/*
 * KeySelector whose value is always 1. Any two ValueSelector instances are therefore equal and
 * share hash code 1, so they collapse to one key in hash-based collections.
 */
package layout;

public final class ValueSelector implements KeySelector {
    public final int value;

    public ValueSelector() {
        this.value = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ValueSelector) && this.value == ((ValueSelector) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
