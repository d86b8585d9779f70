/*
 * Scans a CharSequence left to right and yields LinkSpan objects built by the rules object's three
 * span factories. Only ':', '@' and 'w' trigger a factory lookup; every other character is stepped
 * over. hasNext scans lazily and caches one found span in currentSpan, and next hands it out and
 * clears the cache. SpanSequenceIterator reads and clears currentSpan directly, so these fields
 * are public shared state.
 */
package linkify;

import java.util.Iterator;
import java.util.NoSuchElementException;

import rules.LinkRules;
import text.LinkSpan;
import text.SpanFactory;

public final class LinkSpanIterator implements Iterator {

    public final CharSequence text;

    public LinkSpanIterator(LinkRules rules, CharSequence input) {
        this.rules = rules;
        this.currentSpan = null;
        this.offset = 0;
        this.lastEnd = 0;
        this.text = input;
    }

    @Override
    public final boolean hasNext() {
        // A cached span means an earlier call already found the next link, so repeated hasNext
        // calls do no scanning until next clears it.
        if (this.currentSpan == null) {
            CharSequence input = this.text;
            int length = input.length();
            while (this.offset < length) {
                char c = input.charAt(this.offset);
                SpanFactory spanFactory;
                switch (c) {
                    case ':':
                        spanFactory = (SpanFactory) this.rules.colonRule;
                        break;
                    case '@':
                        spanFactory = (SpanFactory) this.rules.atRule;
                        break;
                    case 'w':
                        spanFactory = (SpanFactory) this.rules.wwwRule;
                        break;
                    default:
                        spanFactory = null;
                        break;
                }
                // A null factory, from a non-trigger character or an unset rule, advances one
                // character.
                if (spanFactory == null) {
                    this.offset++;
                } else {
                    // The factory receives the trigger position, the end of the previous span (0
                    // before any span) and the whole text; for "see a@b" the '@' at 5 yields
                    // createLink(5, 0, input).
                    LinkSpan linkSpan = spanFactory.createLink(this.offset, this.lastEnd, input);
                    // No link at this trigger, so scanning resumes at the next character.
                    if (linkSpan == null) {
                        this.offset++;
                    } else {
                        this.currentSpan = linkSpan;
                        // Scanning resumes at the span's end, so triggers inside the link are not
                        // examined again, and lastEnd records that boundary for the next factory
                        // call; a span ending at 20 sets both to 20.
                        int end = linkSpan.end;
                        this.offset = end;
                        this.lastEnd = end;
                        break;
                    }
                }
            }
        }
        // Once offset reaches the text length with nothing cached, this stays false, since offset
        // never moves back.
        return this.currentSpan != null;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        LinkSpan obj = this.currentSpan;
        this.currentSpan = null;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }

    public LinkSpan currentSpan;
    public int offset;
    public int lastEnd;
    public final LinkRules rules;

}
