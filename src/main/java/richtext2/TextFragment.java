/*
 * Pairs a piece of text with its optional commonmark SourceSpan and can cut out a sub-fragment
 * whose span is shifted to match.
 */
package richtext2;

import org.commonmark.node.SourceSpan;

public final class TextFragment {
   public final CharSequence content;
   public final SourceSpan span;

   public TextFragment(CharSequence content, SourceSpan span) {
      if (content == null) {
         throw new NullPointerException("content must not be null");
      }
      this.content = content;
      this.span = span;
   }

   /**
    * The new span keeps the line, moves the column by start and has length end minus start. For
    * example, a span at column 4 with subFragment(2, 5) gives column 6 and length 3. An empty
    * slice or a missing span gives null.
    */
   public final TextFragment subFragment(int start, int end) {
      CharSequence subContent = this.content.subSequence(start, end);
      SourceSpan currentSpan = this.span;
      SourceSpan subSpan;
      if (currentSpan != null) {
         int subStart = currentSpan.getColumnIndex() + start;
         int length = end - start;
         if (length != 0) {
            int type = currentSpan.getLineIndex();
            subSpan = SourceSpan.of(type, subStart, length);
         } else {
            subSpan = null;
         }
      } else {
         subSpan = null;
      }

      return new TextFragment(subContent, subSpan);
   }
}
