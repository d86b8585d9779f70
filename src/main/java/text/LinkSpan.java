/*
 * A record of a detected link: its LinkType plus begin and end indices in final fields, exposed
 * through SpanBounds, with a readable toString.
 */
package text;

import linkify.LinkType;
import linkify.SpanBounds;

public final class LinkSpan implements SpanBounds {
    public final LinkType link;
    public final int begin;
    public final int end;

    public LinkSpan(LinkType linkType, int from, int to) {
        this.link = linkType;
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
        // Example: begin 3 and end 10 print as "beginIndex=3, endIndex=10" after the link type,
        // all inside "Link{...}".
        return new StringBuilder("Link{type=").append(this.link).append(", beginIndex=").append(this.begin)
                .append(", endIndex=").append(this.end).append("}").toString();
    }
}
