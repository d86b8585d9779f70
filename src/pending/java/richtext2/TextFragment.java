package richtext2;

import markup.ast.SpanStyle;

public final class TextFragment {
   public final CharSequence content;
   public final SpanStyle span;

   public TextFragment(CharSequence content, SpanStyle span) {
      // Content is required. Only the span may be null.
      if (content == null) {
         throw new NullPointerException("content must not be null");
      }
      this.content = content;
      this.span = span;
   }

   public final TextFragment subFragment(int start, int end) {
      CharSequence subContent = this.content.subSequence(start, end);
      SpanStyle currentSpan = this.span;
      SpanStyle subSpan;
      if (currentSpan != null) {
         // The span is moved into the parent's coordinates. For example, span start 5 with
         // subFragment(2, 6) gives start 7 and length 4.
         int subStart = currentSpan.start + start;
         int length = end - start;
         // An empty range drops the span entirely.
         if (length != 0) {
            int type = currentSpan.type;
            subSpan = new SpanStyle(type, subStart, length);
         } else {
            subSpan = null;
         }
      } else {
         subSpan = null;
      }

      return new TextFragment(subContent, subSpan);
   }
}
