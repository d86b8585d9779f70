/*
 * Walks the input in order, alternating plain-text SpanItemData ranges with LinkSpan objects taken
 * from a LinkSpanIterator. position marks where the next piece starts, and pendingLink holds a
 * link whose preceding gap has not yet been returned. Link positions index into input, so both
 * iterators are expected to scan the same text.
 */
package linkify;

import java.util.Iterator;
import java.util.NoSuchElementException;

import text.LinkSpan;
import text.SpanItemData;

public final class SpanSequenceIterator implements Iterator {

    public final CharSequence input;

    public SpanSequenceIterator(CharSequence input, LinkSpanIterator linkSpanIterator) {
        this.pendingLink = null;
        this.position = 0;
        this.input = input;
        this.linkSpanIterator = linkSpanIterator;
    }

    @Override
    public final boolean hasNext() {
        // Depends only on position, so an empty input yields no pieces at all.
        return this.position < this.input.length();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (this.pendingLink == null) {
            LinkSpanIterator linkSpanIterator = this.linkSpanIterator;
            // With no links left, the rest of the text becomes one final range; at position 12 of
            // a 30-character input it returns SpanItemData(12, 30) and moves position to 30,
            // ending iteration.
            if (!linkSpanIterator.hasNext()) {
                int n = this.input.length();
                SpanItemData spanItemData = new SpanItemData(this.position, n);
                this.position = n;
                return spanItemData;
            }
            if (!linkSpanIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // Takes the cached span straight from the link iterator's field and clears it,
            // matching what that iterator's next does.
            LinkSpan link = linkSpanIterator.currentSpan;
            linkSpanIterator.currentSpan = null;
            this.pendingLink = link;
        }
        int n = this.position;
        LinkSpan link = this.pendingLink;
        int n2 = link.begin;
        // A gap before the link is returned first: at position 5 with a link spanning 9 to 15,
        // this returns SpanItemData(5, 9), and the following call returns the link and moves
        // position to 15.
        if (n < n2) {
            SpanItemData spanItemData = new SpanItemData(n, n2);
            this.position = n2;
            return spanItemData;
        } else {
            int n4 = link.end;
            this.position = n4;
            this.pendingLink = null;
            return link;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }

    public LinkSpan pendingLink;
    public int position;
    public final LinkSpanIterator linkSpanIterator;

}
