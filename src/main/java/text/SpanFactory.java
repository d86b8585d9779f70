/*
 * Creates a LinkSpan for the range from begin to end within the given text.
 */
package text;

public interface SpanFactory {
    LinkSpan createLink(int begin, int end, CharSequence text);
}
