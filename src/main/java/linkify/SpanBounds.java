/*
 * Contract for anything that reports a begin index and an end index.
 */
package linkify;

public interface SpanBounds {
    int getBeginIndex();
    int getEndIndex();
}
