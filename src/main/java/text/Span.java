/*
 * A plain pair of begin and end indices implementing SpanBounds; it is the counterpart of LinkSpan
 * without a link type.
 */
package text;

import linkify.SpanBounds;

public final class Span implements SpanBounds {
    public final int begin;
    public final int end;

    public Span(int from, int to) {
        this.begin = from;
        this.end = to;
    }

    @Override
    public final int getBeginIndex() {
        return this.begin;
    }

    @Override
    public final int getEndIndex() {
        return this.end;
    }

    @Override
    public final String toString() {
        // Example: begin 0 and end 5 print as "Span{beginIndex=0, endIndex=5}".
        return new StringBuilder("Span{beginIndex=").append(this.begin).append(", endIndex=").append(this.end).append("}").toString();
    }
}
