/*
 * Supplier whose get returns a new object on every call, picked by kind: a Stack for 0, a
 * PooledState for 1, an IdentityHashMap for 2, and for any other value a NodeCursor over
 * DomElement.
 */
package dom.support;

import java.util.IdentityHashMap;
import java.util.Stack;
import java.util.function.Supplier;

import internal.PooledState;
import internal.SharedLocals;

import nodes.DomElement;
import nodes.NodeCursor;

import parser.HtmlTag;
import parser.ParseOptions;

public final class CollectionFactory implements Supplier {
    public final int kind;

    public CollectionFactory(final int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new Stack<>();
            case 1:
                return new PooledState();
            case 2:
                return new IdentityHashMap<>();
            default:
                ThreadLocal threadCache = SharedLocals.threadCache;
                // The root element uses the "html" tag, looked up in the XHTML namespace with
                // ParseOptions.DEFAULTS, plus an empty string and a null third argument.
                return new NodeCursor(new DomElement(HtmlTag.lookup("html", "http://www.w3.org/1999/xhtml", ParseOptions.DEFAULTS), "", null), DomElement.class);
        }
    }
}
