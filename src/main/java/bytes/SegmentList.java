/*
 * Presents an array of ByteString values as a read-only random-access List, with a parallel int
 * array stored beside it; BufferedSource.select takes this type as its set of options.
 */
package bytes;

import java.util.RandomAccess;

import okio.ByteString;

public final class SegmentList extends java.util.AbstractList implements RandomAccess {
    public static final int version = 0;
    public final ByteString[] segments;
    public final int[] offsets;

    public SegmentList(ByteString[] segments, int[] offsets) {
        this.segments = segments;
        this.offsets = offsets;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        // Reads the array directly, so an index outside 0 to size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object obj) {
        // Uses the same type guard as contains: anything but a ByteString yields -1 without
        // scanning.
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int size() {
        return this.segments.length;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
