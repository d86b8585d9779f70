package parser.rules;

import app.sync.DefaultSettings;
import app.text.CharSource;

import parsing.MessageHandler;

import runtime.ListBuilder;

import markup.ast.Literal;
import markup.ast.Node;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import traversal.SiblingIterator;

/**
 * Delimiter rule for '~' runs. Greedy mode reports a length of two characters instead of one.
 */
public final class SpliceRule implements CharSource {
  public final boolean greedy;

  public SpliceRule(boolean greedy) {
    this.greedy = greedy;
  }

  @Override
  public final char readChar() {
    return '~';
  }

  @Override
  public final char peekChar() {
    return '~';
  }

  @Override
  public final int length() {
    return greedy ? 2 : 1;
  }

  @Override
  public final int compareRange(MessageHandler open, MessageHandler close) {
    List<Literal> openNodes = open.items;
    int numOpens = openNodes.size();
    List<Literal> closeNodes = close.items;
    int numCloses = closeNodes.size();
    // Runs of unequal length, or runs longer than two, are left unmatched and 0 is returned.
    if (numOpens != numCloses) {
      return 0;
    }
    if (numOpens > 2) {
      return 0;
    }

    // The opener nearest the content is the last one in its run, so the children start right after
    // it.
    Literal leftDelim = openNodes.get(openNodes.size() - 1);
    Node splice = new DefaultSettings();

    ListBuilder leftSpans = new ListBuilder(5);
    leftSpans.addAll(open.sublist(openNodes.size()));

    // Move every node between the two delimiters into the new node.
    Literal rightDelim = closeNodes.get(0);
    Node next = leftDelim.next;
    Iterator childNodes = new SiblingIterator(next, rightDelim, 0);
    while (childNodes.hasNext()) {
      Node child = (Node) childNodes.next();
      splice.appendChild(child);
      leftSpans.add(child.getSourceSpans());
    }

    // Spans are gathered in source order: opener, then children, then closer.
    leftSpans.addAll(close.closingSublist(closeNodes.size()));
    List spans = leftSpans.list;
    // A null span list becomes an empty list.
    splice.setSourceSpans(spans == null ? Collections.emptyList() : spans);
    leftDelim.insertAfter(splice);

    // Both counts are equal here, so this is also the number of closers used.
    return openNodes.size();
  }
}
