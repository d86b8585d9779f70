/*
 * Turns matching runs of '~' into commonmark Strikethrough nodes. The parser hands an opener run
 * and a closer run to process. It accepts them only when both runs have the same length of at most
 * 2. It then moves the inline nodes between them under a new Strikethrough inserted after the
 * opener and reports how many delimiters it used. The greedy flag raises the minimum run length
 * from 1 to 2.
 */
package parser.rules;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.parser.delimiter.DelimiterProcessor;

import org.commonmark.parser.delimiter.DelimiterRun;

import org.commonmark.node.SourceSpans;

import org.commonmark.node.Text;
import org.commonmark.node.Node;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.commonmark.node.Nodes;

public final class SpliceRule implements DelimiterProcessor {
  public final boolean greedy;

  public SpliceRule(boolean greedy) {
    this.greedy = greedy;
  }

  @Override
  public final char getOpeningCharacter() {
    return '~';
  }

  @Override
  public final char getClosingCharacter() {
    return '~';
  }

  @Override
  public final int getMinLength() {
    return greedy ? 2 : 1;
  }

  @Override
  public final int process(DelimiterRun open, DelimiterRun close) {
    int numOpens = open.length();
    int numCloses = close.length();
    // Unequal runs are rejected with 0: "~a~~" does not match, while "~~a~~" returns 2.
    if (numOpens != numCloses) {
      return 0;
    }
    if (numOpens > 2) {
      return 0;
    }

    Text leftDelim = open.getOpener();
    Node splice = new Strikethrough();

    SourceSpans leftSpans = SourceSpans.empty();
    // Spans are gathered in document order: the opening delimiters, then each moved child, then
    // the closing delimiters.
    leftSpans.addAllFrom(open.getOpeners(numOpens));

    // Move every node between the two delimiters into the new node.
    Text rightDelim = close.getCloser();
    Iterator childNodes = Nodes.between(leftDelim, rightDelim).iterator();
    while (childNodes.hasNext()) {
      Node child = (Node) childNodes.next();
      splice.appendChild(child);
      leftSpans.addAll(child.getSourceSpans());
    }

    leftSpans.addAllFrom(close.getClosers(numCloses));
    List spans = leftSpans.getSourceSpans();
    splice.setSourceSpans(spans == null ? Collections.emptyList() : spans);
    leftDelim.insertAfter(splice);

    return numOpens;
  }
}
